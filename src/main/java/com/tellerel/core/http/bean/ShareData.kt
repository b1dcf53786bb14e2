package com.tellerel.core.http.bean

/**
 * The invite page: two titled figures, the invite count and coins earned, the rules (content1, in
 * HTML) and the invite link.
 */
data class ShareData(
    var msg_left_title: String,
    var msg_right_title: String,
    var msg_left: String,
    var msg_right: String,
    var num: String,
    var coin: String,
    var content1: String,
    var link: String
)
