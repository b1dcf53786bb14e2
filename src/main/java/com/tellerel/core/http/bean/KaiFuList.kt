package com.tellerel.core.http.bean

/** A server opening of a game. */
data class KaiFuList(
        var game_id: String,
        var icon: String,
        var name: String,
        var server_name: String,
        var time: String
)
