/*
 * Models a response whose data.items is a list of games, each with name, id, summary and icon
 * strings that default to empty.
 */
package com.tellerel.core.activities.home.model

// 礼包中心的游戏
data class GiftGameResponse(
    var data: GameList = GameList()
) {
    data class GameList(
        var items: List<Game> = listOf()
    ) {
        data class Game(
            var name: String = "",
            var id: String = "",
            var summary: String = "",
            var icon: String = ""
        )
    }
}
