/*
 * Pairs two mutable array lists, one of Fanli and one of Pay.
 */
package com.tellerel.core.http.bean

data class HomeList(
        var fanli: ArrayList<Fanli>,
        var pay: ArrayList<Pay>
)
