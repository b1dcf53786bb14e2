/*
 * Groups ten mutable strings and one HomeList in a data class.
 */
package com.tellerel.core.http.bean

/**
 * No parameter has a default, so callers must pass all eleven values.
 */
data class HomeContentTwoBean(

        var a_fanli: String,
        var a_pay: String,
        var bg_color: String,
        var btn_on: String,
        var btn_off: String,
        var font_on: String,
        var font_off: String,
        var bg_img: String,
        var color: String,
        var list: HomeList,
        var msg:String
)
