/*
 * Chat entry from getChatMessages, with sender_role and timestamp as strings.
 */
package com.torsator.online.data.network

data class ChatMessage(
    val id: Int,
    val sender_role: String,
    val message: String,
    val created_at: String
)
