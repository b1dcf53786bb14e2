package com.tellerel.core.http.bean

/** The backend's answer: code 1 is success, otherwise message says why. */
data class Codes<T>(
        var code: Int,
        var status: Int,
        var message: String,
        var data: T
)
