/*
 * A home feed slide: an image plus a gid string.
 */
package com.tellerel.core.http.bean

data class Slide(
        var gid: String,
        var image: String
)
