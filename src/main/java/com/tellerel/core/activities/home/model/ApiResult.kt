/*
 * Bare status reply: a code and a message, defaulting to 0 and an empty string.
 */
package com.tellerel.core.activities.home.model

data class ApiResult(
    var code: Int = 0,
    var message: String = ""
)
