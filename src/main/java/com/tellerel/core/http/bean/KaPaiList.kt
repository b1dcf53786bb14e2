/*
 * KaPaiResp wraps a list of KaPaiList items, each with a single biaoqian string.
 */
package com.tellerel.core.http.bean

data class KaPaiList(
        var id: String,
        var icon: String,
        var name: String,
        var biaoqian: String
)

data class KaPaiResp(
        var list: ArrayList<KaPaiList>
)
