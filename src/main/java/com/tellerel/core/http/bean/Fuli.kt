package com.tellerel.core.http.bean

/** A welfare entry: type picks the screen it opens, login 1 asks for a login first. */
data class Fuli(
        var name: String,
        var icon: String,
        var login: Int,
        var type: Int
)
