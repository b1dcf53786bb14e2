/*
 * Models a response that holds a single string, info.message, which defaults to empty.
 */
package com.tellerel.core.activities.home.model

data class TipResponse(
    var info: Info = Info()
) {
    data class Info(
        var message: String = ""
    )
}
