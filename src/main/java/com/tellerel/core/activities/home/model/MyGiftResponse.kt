/*
 * Models a response whose data.items is a list of gifts, each with icon, name, code and game
 * strings that default to empty.
 */
package com.tellerel.core.activities.home.model

// 我领取的礼包
data class MyGiftResponse(
    var data: GiftList = GiftList()
) {
    data class GiftList(
        var items: List<Gift> = listOf()
    ) {
        data class Gift(
            var icon: String = "",
            var name: String = "",
            var code: String = "",
            var game: String = ""
        )
    }
}
