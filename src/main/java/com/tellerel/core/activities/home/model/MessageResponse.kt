/*
 * Models a response whose data.items is a list of messages, each with image, title and date kept
 * as strings.
 */
package com.tellerel.core.activities.home.model

// 部落里的帖子
data class MessageResponse(
    var data: MessageList = MessageList()
) {
    data class MessageList(
        var items: List<Message> = listOf()
    ) {
        data class Message(
            var image: String = "",
            var title: String = "",
            var date: String = ""
        )
    }
}
