/*
 * Models the chat screen's three states: loading, loaded messages, or error text.
 */
package com.torsator.online.ui.chat

import com.torsator.online.data.network.ChatMessage

sealed class ChatState {
    object Loading : ChatState()
    data class Success(val messages: List<ChatMessage>) : ChatState()
    data class Error(val message: String) : ChatState()
}
