package com.tellerel.core.http.bean

/** A game on a promotion page. */
data class ListContent(
        var id: String,
        var icon: String,
        var name: String,
        var msg: String
)
