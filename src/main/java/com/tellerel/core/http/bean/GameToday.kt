package com.tellerel.core.http.bean

/** The games that came out on one day (title). */
data class GameToday(
        var title: String,
        var list: ArrayList<GameTodayList>
)

data class GameTodayList(
        var id: String,
        var name: String,
        var point: String,
        var type: String,
        var icon: String,
        var shangjia: String,
        val biaoqian: ArrayList<String>?
)
