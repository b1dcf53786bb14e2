package com.tellerel.core.http.bean

/**
 * A privilege pack of game gid: what it holds (content) and how to use it (meth). status 1 to
 * claim, 2 claimed with the user's code card_no.
 */
data class Lb(
    var id: String,
    var gid: String,
    var status: Int,
    var card_no: String,
    var cardname: String,
    var name: String,
    var icon: String,
    var content: String,
    var meth: String,
    var biaoqian: List<String>
)
