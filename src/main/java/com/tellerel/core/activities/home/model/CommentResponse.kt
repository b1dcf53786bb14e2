/*
 * Comment list reply: page wraps comments, each with the poster's avatar and name, the time and
 * the text, all defaulting to empty.
 */
package com.tellerel.core.activities.home.model

data class CommentResponse(
    var page: CommentPage = CommentPage()
) {
    data class CommentPage(
        var comments: List<Comment> = listOf()
    ) {
        data class Comment(
            var avatar: String = "",
            var time: String = "",
            var content: String = "",
            var username: String = ""
        )
    }
}
