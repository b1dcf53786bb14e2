/*
 * Pairs an image string with an integer type, and neither has a default.
 */
package com.tellerel.core.http.bean

data class HuoDongList(

        var image: String,
        var type : Int

)
