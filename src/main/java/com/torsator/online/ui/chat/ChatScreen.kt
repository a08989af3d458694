/*
 * Renders the chat with the building manager from ChatViewModel. A loading, error or message-list
 * area takes the free height, above a bottom row with a text field and a send button. The top
 * bar's action clears the conversation through clearChat(). Results of actions arrive as
 * actionState and are shown once as a toast, then reset. ChatMessages draws the list, puts the
 * resident's messages on the right and keeps the newest in view.
 */
package com.torsator.online.ui.chat

import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilledIconButton
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.torsator.online.data.network.ChatMessage

/**
 * Chat with the building manager: the conversation (the resident's own messages on the right),
 * a field to send a new message and a button that clears the conversation.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ChatScreen(navigateBack: () -> Unit, vm: ChatViewModel) {
    val state by vm.state.collectAsState()
    val actionState by vm.actionState.collectAsState()
    val context = LocalContext.current
    // Kept with plain remember rather than rememberSaveable, so an unsent draft is lost on a
    // configuration change such as rotation.
    var text by remember { mutableStateOf("") }

    // Reruns whenever actionState changes. A null value shows nothing.
    LaunchedEffect(actionState) {
        actionState?.let {
            Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
            // Resetting to null means the next action, even with the same text, changes the key
            // and shows its own toast.
            vm.resetActionState()
        }
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = ChatScreenLambdas.titleText,
                navigationIcon = { IconButton(onClick = navigateBack, content = ChatScreenLambdas.backIcon) },
                actions = { IconButton(onClick = { vm.clearChat() }, content = ChatScreenLambdas.clearChatIcon) }
            )
        }
    ) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
        ) {
            // weight(1f) gives this area all the height the input row leaves, which keeps the row
            // pinned at the bottom.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
            ) {
                // The local s allows smart casts to the Error and Success cases of the delegated
                // state.
                when (val s = state) {
                    is ChatState.Loading -> CircularProgressIndicator(Modifier.align(Alignment.Center))
                    is ChatState.Error -> Text(
                        text = s.message,
                        modifier = Modifier
                            .align(Alignment.Center)
                            .padding(16.dp)
                    )
                    is ChatState.Success -> ChatMessages(s.messages)
                }
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(8.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                OutlinedTextField(
                    value = text,
                    onValueChange = { text = it },
                    placeholder = ChatScreenLambdas.messagePlaceholder,
                    modifier = Modifier.weight(1f)
                )
                // Blank or whitespace-only text is ignored. Otherwise the text is sent as typed,
                // without trimming, and the field is emptied right after.
                FilledIconButton(
                    onClick = {
                        if (text.isNotBlank()) {
                            vm.sendMessage(text)
                            text = ""
                        }
                    },
                    content = ChatScreenLambdas.sendIcon
                )
            }
        }
    }
}

/** The conversation, kept scrolled to the latest message whenever one arrives. */
@Composable
private fun ChatMessages(messages: List<ChatMessage>) {
    val listState = rememberLazyListState()

    // Keyed on the size, not the content. Going from 5 messages to 6 scrolls to index 5, but a
    // change that keeps the same length doesn't scroll.
    LaunchedEffect(messages.size) {
        // The empty check avoids scrolling to lastIndex -1 when the conversation has been cleared.
        if (messages.isNotEmpty()) listState.scrollToItem(messages.lastIndex)
    }

    LazyColumn(
        state = listState,
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // A message counts as the resident's own only when sender_role is exactly "morador"; every
        // other role is drawn on the left.
        items(messages) { message ->
            val mine = message.sender_role == "morador"
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = if (mine) Arrangement.End else Arrangement.Start
            ) {
                // The width is capped at 280dp, so long messages wrap inside the bubble instead of
                // spanning the row.
                Card(
                    modifier = Modifier.widthIn(max = 280.dp),
                    colors = CardDefaults.cardColors(
                        containerColor = if (mine) {
                            MaterialTheme.colorScheme.primaryContainer
                        } else {
                            MaterialTheme.colorScheme.surfaceVariant
                        }
                    )
                ) {
                    Column(modifier = Modifier.padding(12.dp)) {
                        Text(message.message)
                        // created_at is shown as received, with no date formatting.
                        Text(message.created_at, style = MaterialTheme.typography.labelSmall)
                    }
                }
            }
        }
    }
}
