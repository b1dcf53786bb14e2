package com.tellerel.core.http.bean

/** A banner; type is the promotion page it opens. */
data class BannerTopList(
        var image: String,
        var type: String
)
