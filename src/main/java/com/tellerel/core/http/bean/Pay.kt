/*
 * Plain mutable data holder with one tag list, an integer play count and ten string fields,
 * compared by value as a data class.
 */
package com.tellerel.core.http.bean

import java.util.ArrayList

data class Pay(
    var biaoqian: ArrayList<String>,
    var curl: String,
    var huodong: String,
    var icon: String,
    var id: String,
    var image: String,
    var name: String,
    var play_num: Int,
    var point: String,
    var size: String,
    var sort: String,
    var type: String
)
