package com.tellerel.core.http.bean

/** A save-money card package: money and type go to the payment. */
data class Jifenka(
    var name: String,
    var money: String,
    var type: String,
    var text1: String,
    var text2: String
)
