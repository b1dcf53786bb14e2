package com.tellerel.core.shanyun.bean

/**
 * The launch switch: data "0" opens the trading shell, "1" the game box.
 */
data class OpenType(
        var data: String
)
