package com.tellerel.core.http.bean

/** The privilege packs page: its picture, its text and the packs. */
data class TeQuanData(
    var img: String,
    var msg: String,
    var lb_list: MutableList<Lb>
)
