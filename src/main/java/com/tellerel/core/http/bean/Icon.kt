package com.tellerel.core.http.bean

/** A card privilege and what it gives (content): icon when selected, icon_no otherwise. */
data class Icon(
    var title: String,
    var icon: String,
    var icon_no: String,
    var content: String
)
