/*
 * Shows the new-ticket form and submits it through TicketsViewModel. The chosen type and message
 * live in rememberSaveable state, and the send button hands both to createTicket. The screen then
 * reacts to createState: each non-null message is shown as a toast and consumed with
 * resetCreateState. Only the exact success text TICKET_SENT navigates back, so any other message
 * leaves the form open with its input intact.
 */
package com.torsator.online.ui.tickets

import android.widget.Toast
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import common.ComposeHelpers

/**
 * The chip options in display order. The first one is preselected, and the chosen string goes to
 * createTicket unchanged as the type.
 */
private val ticketTypes = listOf("Manutenção", "Reclamação", "Sugestão", "Outros")

/** The message TicketsViewModel.createTicket posts when the ticket was created. */
private const val TICKET_SENT = "Chamado enviado com sucesso!"

/**
 * Formulário de nova solicitação: tipo e mensagem. Volta à lista quando o chamado é enviado; em erro
 * ou com a mensagem vazia fica no formulário e mostra o aviso.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NewTicketScreen(
    navigateBack: () -> Unit,
    vm: TicketsViewModel
) {
    // Toast needs an Android context; this is the one the composition runs in.
    val context = LocalContext.current
    // Collected as state so that each new value recomposes the screen and restarts the effect
    // keyed on it below.
    val createState by vm.createState.collectAsState()
    // Starts at the first option, Manutenção. rememberSaveable keeps the choice when the screen is
    // recreated.
    var type by rememberSaveable { mutableStateOf(ticketTypes.first()) }
    // The typed text, also saved. It is not cleared after sending, because on success the screen
    // leaves.
    var message by rememberSaveable { mutableStateOf("") }

    // Restarts whenever createState changes to a different value.
    LaunchedEffect(createState) {
        // Null means there is no pending result, so the effect ends without a toast.
        val text = createState ?: return@LaunchedEffect
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
        // Consumed through the view model after the toast, so that a later result can be reported.
        vm.resetCreateState()
        // Navigation depends on exact text equality. If the view model's success wording changes
        // and TICKET_SENT does not, the screen stays open after a successful send.
        if (text == TICKET_SENT) navigateBack()
    }

    // The back icon calls the same navigateBack that a successful send uses.
    Scaffold(
        topBar = {
            TopAppBar(
                title = ComposableSingletonsNewTicketScreen.titleText,
                navigationIcon = {
                    IconButton(onClick = navigateBack, content = ComposableSingletonsNewTicketScreen.backIcon)
                }
            )
        }
    ) { padding ->
        Column(
            modifier = Modifier.fillMaxSize().padding(padding).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // Draws the label "Tipo" with the composer in scope, passing 0 for both the changed
            // mask and the default mask.
            ComposeHelpers.LabelText("Tipo", currentComposer, 0, 0)
            // Horizontal scroll keeps all four chips reachable when they are wider than the
            // screen.
            Row(
                modifier = Modifier.horizontalScroll(rememberScrollState()),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // One chip per option. A chip is selected when its text equals type, and type only
                // ever holds one of these options, so exactly one chip is highlighted.
                ticketTypes.forEach { option ->
                    FilterChip(
                        selected = type == option,
                        onClick = { type = option },
                        label = { Text(option) }
                    )
                }
            }
            // At least five lines tall. The text is not checked here; an empty message goes to
            // createTicket as it is.
            OutlinedTextField(
                value = message,
                onValueChange = { message = it },
                placeholder = ComposableSingletonsNewTicketScreen.messagePlaceholder,
                minLines = 5,
                modifier = Modifier.fillMaxWidth()
            )
            // Sends the current type and message. The outcome arrives only through createState.
            Button(
                onClick = { vm.createTicket(type, message) },
                modifier = Modifier.fillMaxWidth(),
                content = ComposableSingletonsNewTicketScreen.sendButtonText
            )
        }
    }
}
