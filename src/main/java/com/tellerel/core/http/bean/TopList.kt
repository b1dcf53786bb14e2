/*
 * Entry of the home feed's top section. Here biaoqian is a single string, not a list.
 */
package com.tellerel.core.http.bean

data class TopList(
        var id: String,
        var icon: String,
        var name: String,
        var biaoqian: String,
        var type: String
)
