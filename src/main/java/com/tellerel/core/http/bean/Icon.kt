package com.tellerel.core.http.bean

/** A card privilege: icon when selected, icon_no otherwise. */
data class Icon(
    var title: String,
    var icon: String,
    var icon_no: String
)
