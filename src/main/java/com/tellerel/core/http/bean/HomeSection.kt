package com.tellerel.core.http.bean

/** One titled section of the home feed. */
data class HomeSection<T>(
        var title: String = "",
        var msg: String = "",
        var list: ArrayList<T> = ArrayList()
)
