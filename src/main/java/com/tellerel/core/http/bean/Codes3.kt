package com.tellerel.core.http.bean

/** An answer without data: code 1 is success, message says what happened. */
data class Codes3(
    var code: Int,
    var message: String
)
