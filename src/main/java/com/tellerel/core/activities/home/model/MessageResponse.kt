package com.tellerel.core.activities.home.model

import com.google.gson.annotations.SerializedName

// 部落里的帖子
data class MessageResponse(
    var data: MessageList = MessageList()
) {
    data class MessageList(
        var items: List<Message> = listOf()
    ) {
        data class Message(
            @SerializedName("image") var content: String = "",
            var title: String = "",
            var date: String = ""
        )
    }
}
