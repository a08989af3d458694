/*
 * Shows the resident's tickets from TicketsViewModel and routes to the other ticket screens.
 * vm.state drives the body: a spinner while loading, the error text on failure, or one card per
 * ticket. Tapping a card stores its id with selectTicket before calling navigateToDetail, which is
 * the order TicketDetailScreen needs to find the ticket. The trash icon calls deleteTicket, the
 * floating button calls navigateToNew, and createState messages are toasted once and reset.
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
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

/**
 * Lista das solicitações do morador (tipo, mensagem, status e data). Tocar numa abre o detalhe; o
 * ícone de lixeira apaga; o botão flutuante abre uma nova.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TicketsScreen(
    navigateToNew: () -> Unit,
    navigateToDetail: () -> Unit,
    navigateBack: () -> Unit,
    vm: TicketsViewModel
) {
    val context = LocalContext.current
    val state by vm.state.collectAsState()
    val createState by vm.createState.collectAsState()

    // Shows a pending message once and resets it; this screen does not navigate on it.
    LaunchedEffect(createState) {
        val message = createState ?: return@LaunchedEffect
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        vm.resetCreateState()
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = ComposableSingletonsTicketsScreen.titleText,
                navigationIcon = {
                    IconButton(onClick = navigateBack, content = ComposableSingletonsTicketsScreen.backIcon)
                }
            )
        },
        floatingActionButton = {
            FloatingActionButton(onClick = navigateToNew, content = ComposableSingletonsTicketsScreen.newTicketIcon)
        }
    ) { padding ->
        Box(
            modifier = Modifier.fillMaxSize().padding(padding),
            contentAlignment = Alignment.Center
        ) {
            // The when covers all three TicketsState cases, so the body always shows exactly one
            // of them.
            when (val s = state) {
                is TicketsState.Loading -> CircularProgressIndicator()
                is TicketsState.Error -> Text(s.message, modifier = Modifier.padding(16.dp))
                is TicketsState.Success -> LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(16.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // No key is given, so items are identified by position rather than by ticket
                    // id.
                    items(s.tickets) { ticket ->
                        Card(
                            onClick = {
                                vm.selectTicket(ticket.id)
                                navigateToDetail()
                            },
                            modifier = Modifier.fillMaxWidth()
                        ) {
                            // The text column takes the remaining width, so the delete icon keeps
                            // its size at the right edge.
                            Row(
                                modifier = Modifier.padding(16.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Column(modifier = Modifier.weight(1f)) {
                                    Text(ticket.type, style = MaterialTheme.typography.titleMedium)
                                    Text(ticket.message)
                                    Text("Status: ${ticket.status}")
                                    Text(ticket.created_at, style = MaterialTheme.typography.bodySmall)
                                }
                                // Deletes at once, with no confirmation. The tap is handled by the
                                // button, so it does not open the detail screen.
                                IconButton(
                                    onClick = { vm.deleteTicket(ticket.id) },
                                    content = ComposableSingletonsTicketsScreen.deleteIcon
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
