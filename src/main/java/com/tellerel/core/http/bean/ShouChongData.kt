package com.tellerel.core.http.bean

/** The first-recharge page: its picture, its text and the games with a benefit. */
data class ShouChongData(
    var img: String,
    var msg: String,
    var game_list: MutableList<ShouChongGame>
)
