/*
 * Models a response whose data.items is a list of packs, each with icon, id, name and summary
 * strings that default to empty.
 */
package com.tellerel.core.activities.home.model

// 一个游戏的礼包
data class GiftPackResponse(
    var data: PackList = PackList()
) {
    data class PackList(
        var items: List<Pack> = listOf()
    ) {
        data class Pack(
            var icon: String = "",
            var id: String = "",
            var name: String = "",
            var summary: String = ""
        )
    }
}
