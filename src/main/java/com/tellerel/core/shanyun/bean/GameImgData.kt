/*
 * One picture of a listed game account, held as its preview string.
 */
package com.tellerel.core.shanyun.bean

data class GameImgData(
        var preview: String
)
