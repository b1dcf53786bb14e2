package com.tellerel.core.http.bean

/** A small account of the user that can be recovered: coin platform coins for what was paid on it (pay). */
data class RecoverSmallListItem(
        var id: String,
        var pay: String,
        var coin: String,
        var user_name: String,
        var game: String,
        var reg_time: String
)
