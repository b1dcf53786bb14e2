package com.tellerel.core.http.bean

/** A promotion page: its background, message, colours and games. */
data class HomeContentBean(
        var bg_img: String,
        var msg: String,
        var bg_color: String,
        var color: String,
        var list: ArrayList<ListContent>
)
