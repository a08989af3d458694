/*
 * Shows one ticket taken from the list TicketsViewModel already holds, and lets the user reply to
 * it. The ticket is not fetched separately: TicketDetailScreen looks up selectedTicketId in the
 * Success list of vm.state, so selectTicket must run before navigating here, as the card in
 * TicketsScreen does. TicketDetail lays out the ticket card and the reply history. Below them it
 * shows either a reply field or a closed notice. The reply text lives in TicketDetailScreen and is
 * sent with replyTicket, and any createState message is shown as a toast and then reset.
 */
package com.torsator.online.ui.tickets

import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Card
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
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.torsator.online.data.network.TicketData

/**
 * Detalhe da solicitação escolhida na lista: tipo, status, mensagem, resposta e o histórico de
 * mensagens, com o campo para responder enquanto ela não estiver fechada.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TicketDetailScreen(
    navigateBack: () -> Unit,
    vm: TicketsViewModel
) {
    val context = LocalContext.current
    val state by vm.state.collectAsState()
    // The id chosen on the list. If the current list no longer contains it, the not-found text is
    // shown instead.
    val selectedTicketId by vm.selectedTicketId.collectAsState()
    val createState by vm.createState.collectAsState()
    // Draft reply text. rememberSaveable keeps it across recreation, and onSend clears it.
    var reply by rememberSaveable { mutableStateOf("") }

    // Shows any pending message once and then resets it. Unlike the new-ticket form, this screen
    // never navigates on a message.
    LaunchedEffect(createState) {
        val message = createState ?: return@LaunchedEffect
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        vm.resetCreateState()
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = ComposableSingletonsTicketDetailScreen.titleText,
                navigationIcon = {
                    IconButton(onClick = navigateBack, content = ComposableSingletonsTicketDetailScreen.backIcon)
                }
            )
        }
    ) { padding ->
        Box(
            modifier = Modifier.fillMaxSize().padding(padding),
            contentAlignment = Alignment.Center
        ) {
            // Loading shows a spinner and Error shows its message; only Success can display the
            // ticket.
            when (val s = state) {
                is TicketsState.Loading -> CircularProgressIndicator()
                is TicketsState.Error -> Text(s.message, modifier = Modifier.padding(16.dp))
                is TicketsState.Success -> {
                    // Linear search by id over the loaded list. If several tickets share an id,
                    // the first one wins.
                    val ticket = s.tickets.find { it.id == selectedTicketId }
                    // Null when no ticket is selected or the list does not hold the selected id.
                    if (ticket == null) {
                        Text("Solicitação não encontrada.", modifier = Modifier.padding(16.dp))
                    } else {
                        // onSend sends the current draft and clears it straight away, without
                        // waiting for the result. An empty draft is passed on as it is.
                        TicketDetail(
                            ticket = ticket,
                            reply = reply,
                            onReplyChange = { reply = it },
                            onSend = {
                                vm.replyTicket(ticket.id, reply)
                                reply = ""
                            }
                        )
                    }
                }
            }
        }
    }
}

/**
 * O conteúdo de uma solicitação: os dados e o histórico roláveis, e embaixo o campo de resposta ou
 * o aviso de encerrada.
 */
@Composable
private fun TicketDetail(
    ticket: TicketData,
    reply: String,
    onReplyChange: (String) -> Unit,
    onSend: () -> Unit
) {
    // The list takes the remaining weight, so the reply row or closed notice stays at the bottom
    // while the list scrolls.
    Column(modifier = Modifier.fillMaxSize()) {
        LazyColumn(
            modifier = Modifier.weight(1f).fillMaxWidth(),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // The first item is the ticket itself. The response line appears only when response is
            // non-null.
            item {
                Card(modifier = Modifier.fillMaxWidth()) {
                    Column(modifier = Modifier.padding(16.dp)) {
                        Text(ticket.type, style = MaterialTheme.typography.titleMedium)
                        Text("Status: ${ticket.status}")
                        Text(ticket.message)
                        ticket.response?.let { Text("Resposta: $it") }
                    }
                }
            }
            // A null replies list counts as empty, so neither the header nor any reply card is
            // shown.
            val replies = ticket.replies.orEmpty()
            if (replies.isNotEmpty()) {
                // The history header is added only when there is at least one reply.
                item(content = ComposableSingletonsTicketDetailScreen.historyHeader)
                // One card per reply, in list order, showing the sender role, the text and the
                // creation time as the strings hold them.
                items(replies) { r ->
                    Card(modifier = Modifier.fillMaxWidth()) {
                        Column(modifier = Modifier.padding(12.dp)) {
                            Text(r.sender_role, style = MaterialTheme.typography.labelMedium)
                            Text(r.message)
                            Text(r.created_at, style = MaterialTheme.typography.bodySmall)
                        }
                    }
                }
            }
        }
        // Exact match on "Fechado"; any other status value keeps the reply field available.
        if (ticket.status == "Fechado") {
            Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                ComposableSingletonsTicketDetailScreen.closedNotice()
            }
        } else {
            Row(
                modifier = Modifier.fillMaxWidth().padding(8.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // Controlled field: its value comes from the caller, and each edit goes back
                // through onReplyChange.
                OutlinedTextField(
                    value = reply,
                    onValueChange = onReplyChange,
                    placeholder = ComposableSingletonsTicketDetailScreen.replyPlaceholder,
                    modifier = Modifier.weight(1f)
                )
                // Sends whatever the field holds, including empty text.
                FilledIconButton(
                    onClick = onSend,
                    content = ComposableSingletonsTicketDetailScreen.sendIcon
                )
            }
        }
    }
}
