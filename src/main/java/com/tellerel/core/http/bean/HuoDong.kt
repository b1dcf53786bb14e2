/*
 * Holds a flag, a HuoDongList list and two strings, each defaulting to false or empty.
 */
package com.tellerel.core.http.bean

data class HuoDong(
        var is_view:Boolean=false,
        var list:List<HuoDongList> = ArrayList(),
        var msg : String = "",
        var title : String = ""
)
