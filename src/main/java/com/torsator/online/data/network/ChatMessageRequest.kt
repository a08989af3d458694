/*
 * Body posted by sendChatMessage, carrying only the message text.
 */
package com.torsator.online.data.network

data class ChatMessageRequest(
    val message: String
)
