/*
 * Plain holder of a user name, a time, the content text and face, all strings.
 */
package com.tellerel.core.http.bean

data class CommentBeanItem(
        var user_name: String,
        var time: String,
        var content: String,
        var face: String
)
