package com.tellerel.core.http.bean

/** A recovered small account: the coins it brought and when. */
data class RecoverRecord(
        var id: String,
        var user_name: String,
        var game: String,
        var coin: String,
        var time: String
)
