package com.tellerel.core.http.bean

/** A picture of a game, or (viewtype 1) a video with its cover image1. */
data class Img(
        var viewtype: Int,
        var imageurl: String,
        var image1: String
)
