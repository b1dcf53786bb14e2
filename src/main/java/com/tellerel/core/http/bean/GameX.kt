/*
 * Element of HomeBeans' game and gamex lists: id, icon, name and biaoqian.
 */
package com.tellerel.core.http.bean

import java.util.ArrayList

data class GameX(
    var id: String,
    var icon: String,
    var name: String,
    var biaoqian: ArrayList<String>
)
