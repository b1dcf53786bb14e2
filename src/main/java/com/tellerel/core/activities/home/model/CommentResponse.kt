package com.tellerel.core.activities.home.model

import com.google.gson.annotations.SerializedName

// userName 是头像地址，avatar 是时间，time 是内容，content 是用户名
data class CommentResponse(
    var page: CommentPage = CommentPage()
) {
    data class CommentPage(
        var comments: List<Comment> = listOf()
    ) {
        data class Comment(
            @SerializedName("avatar") var userName: String = "",
            @SerializedName("time") var avatar: String = "",
            @SerializedName("content") var time: String = "",
            @SerializedName("username") var content: String = ""
        )
    }
}
