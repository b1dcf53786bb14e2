/*
 * Models a response whose data.items lists tribes, where each Tribe has an id, a name and a specs
 * list of nested Game entries with id, name and icon.
 */
package com.tellerel.core.activities.home.model

// 部落：specs 是部落里的游戏
data class TribeResponse(
    var data: TribeList = TribeList()
) {
    data class TribeList(
        var items: List<Tribe> = listOf()
    ) {
        data class Tribe(
            var id: String = "",
            var name: String = "",
            var specs: List<Game> = listOf()
        ) {
            data class Game(
                var id: String = "",
                var name: String = "",
                var icon: String = ""
            )
        }
    }
}
