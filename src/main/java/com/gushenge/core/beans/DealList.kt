package com.gushenge.core.beans

/** A page of the account market: p is the next page to ask for, max_p the last; top is the top offers. */
data class DealList(
    var p: Int,
    var max_p: Int,
    var list: ArrayList<Deal>,
    var top: ArrayList<Deal>
)
