package com.gushenge.core.beans

/** The sign-in calendar of this month: the user's points and streak, and each day signed ("1") or not. */
data class SignV3(
    var my: My,
    var month: String,
    var year: String,
    var list: List<Data>
) {
    data class My(var charge_points: String, var serial: String)

    data class Data(var t: Int, var sign: String)
}
