package com.tellerel.core.http.bean

/** A ranked game; title_icon is its rank badge. */
data class GameTopData(
        var id: String,
        var name: String,
        var point: String,
        var type: String,
        var icon: String,
        var title_icon: String,
        var biaoqian: ArrayList<String>
)
