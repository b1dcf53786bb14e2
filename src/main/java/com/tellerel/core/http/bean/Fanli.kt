/*
 * Holds an id, name and icon, the biaoqian strings, and play_num as an Int.
 */
package com.tellerel.core.http.bean

import java.util.ArrayList

data class Fanli(
    var biaoqian: ArrayList<String>,
    var icon: String,
    var id: String,
    var name: String,
    var play_num: Int
)
