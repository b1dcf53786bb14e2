/*
 * An id and name pair of strings, the element type of HomeBeans' fenlei list.
 */
package com.tellerel.core.http.bean

data class Fenlei(
        var id: String,
        var name: String
)
