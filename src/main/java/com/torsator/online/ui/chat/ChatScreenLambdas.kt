/*
 * Holds fixed composable slot contents for the chat screen: title, back and clear-chat icons,
 * input placeholder and send icon. Each value is a single lambda created once with the object and
 * reused wherever it is passed.
 */
package com.torsator.online.ui.chat

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Send
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object ChatScreenLambdas {
    val titleText: @Composable () -> Unit = {
        Text("Síndico Online")
    }
    val backIcon: @Composable () -> Unit = {
        Icon(Icons.Default.ArrowBack, "Voltar")
    }
    val clearChatIcon: @Composable () -> Unit = {
        Icon(Icons.Default.Delete, "Limpar Conversa")
    }
    val messagePlaceholder: @Composable () -> Unit = {
        Text("Digite sua mensagem...")
    }
    /**
     * Only the send icon sets a tint; the other icons use the default content colour.
     */
    val sendIcon: @Composable () -> Unit = {
        Icon(Icons.Default.Send, "Enviar", tint = MaterialTheme.colorScheme.onPrimary)
    }
}
