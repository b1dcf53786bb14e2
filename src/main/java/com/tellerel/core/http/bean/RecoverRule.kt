/*
 * Holds only a single content string.
 */
package com.tellerel.core.http.bean

data class RecoverRule(
        var content: String
)
