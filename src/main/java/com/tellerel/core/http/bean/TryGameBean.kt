package com.tellerel.core.http.bean

/** The trial-play tasks; msg holds the steps as HTML. */
data class TryGameBean(
    var data: MutableList<TryGameData>,
    var msg: String
)
