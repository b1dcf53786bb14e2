/*
 * A gift pack's name and content, which GiftFragment shows as a row's title and text.
 */
package com.tellerel.core.http.bean

data class GiftBean(
        var name: String,
        var content: String
)
