package com.tellerel.core.http.bean

/** A game's header: lb and jinquan count its gifts and vouchers; system_type "1" is a native game. */
data class GameDetailBean(
        var name: String,
        var icon: String,
        var biaoqian: ArrayList<String>,
        var lb: String,
        var jinquan: String,
        var jinquan_price: String,
        var time: String,
        var num_a: String,
        var type: String,
        var size: String,
        var point: String,
        var fanli: String,
        var system_type: String
)
