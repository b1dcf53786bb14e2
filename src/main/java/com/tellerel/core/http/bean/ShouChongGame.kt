package com.tellerel.core.http.bean

/** A game's first-recharge benefit (jin); status 1 when the user has claimed it. */
data class ShouChongGame(
    var id: String,
    var gid: String,
    var status: Int,
    var name: String,
    var type: String,
    var icon: String,
    var play_num: Int,
    var jin: String,
    var biaoqian: List<String>
)
