/*
 * Collects a new incident's title, description and one of three severity levels, and sends them
 * through IncidentsViewModel.createIncident. The ViewModel replies through createState with a
 * message, which is shown as a toast. Whether the send succeeded is inferred by comparing the list
 * state captured at sending time with the current one. The form returns to the list only when that
 * list state has been replaced; otherwise it stays open with its fields kept.
 */
package com.torsator.online.ui.incidents

import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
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
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import common.ComposeHelpers

/**
 * The chips appear in the order of this list, and the initial severity is its first entry.
 */
private val severities = listOf("Baixa", "Média", "Alta")

/**
 * Formulário de nova ocorrência: título, descrição e gravidade. Volta à lista quando o registro
 * dá certo; em erro ou com campos vazios fica no formulário e mostra a mensagem.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NewIncidentScreen(
    navigateBack: () -> Unit,
    vm: IncidentsViewModel
) {
    val context = LocalContext.current
    val createState by vm.createState.collectAsState()
    // rememberSaveable keeps the typed text and the chosen severity across activity recreation.
    var title by rememberSaveable { mutableStateOf("") }
    var description by rememberSaveable { mutableStateOf("") }
    var severity by rememberSaveable { mutableStateOf("Baixa") }
    // The list state when the form was sent; the ViewModel reloads the list (changing the state)
    // only when the creation succeeds. Null while nothing is pending.
    var stateAtSubmit by remember { mutableStateOf<IncidentsState?>(null) }

    // The effect restarts each time createState changes value; a null value means there is nothing
    // to report.
    LaunchedEffect(createState) {
        val message = createState ?: return@LaunchedEffect
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        // !== compares references, so success is detected by the list state being replaced with a
        // new object, even one equal in content. For example, sending with an empty title leaves
        // vm.state as the same object: created is false and the form stays. A successful send
        // replaces it: created is true and the screen goes back. With no send pending, as after
        // recreation, since stateAtSubmit uses plain remember, created is false.
        val created = stateAtSubmit != null && vm.state.value !== stateAtSubmit
        stateAtSubmit = null
        // The reset runs in both outcomes and before any navigation, after the toast has been
        // shown.
        vm.resetCreateState()
        if (created) navigateBack()
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = NewIncidentScreenComposables.titleText,
                navigationIcon = {
                    IconButton(onClick = navigateBack, content = NewIncidentScreenComposables.backIcon)
                }
            )
        }
    ) { padding ->
        Column(
            modifier = Modifier.fillMaxSize().padding(padding).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            OutlinedTextField(
                value = title,
                onValueChange = { title = it },
                label = NewIncidentScreenComposables.subjectLabel,
                modifier = Modifier.fillMaxWidth()
            )
            OutlinedTextField(
                value = description,
                onValueChange = { description = it },
                label = NewIncidentScreenComposables.descriptionLabel,
                minLines = 4,
                modifier = Modifier.fillMaxWidth()
            )
            ComposeHelpers.LabelText("Gravidade", currentComposer, 0, 0)
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // One FilterChip per severity. The selection is a single string, so exactly one
                // chip is selected at a time.
                severities.forEach { option ->
                    FilterChip(
                        selected = severity == option,
                        onClick = { severity = option },
                        label = { Text(option) }
                    )
                }
            }
            // The list state is captured before createIncident is called, so any change the call
            // causes happens after the snapshot.
            Button(
                onClick = {
                    stateAtSubmit = vm.state.value
                    vm.createIncident(title, description, severity)
                },
                modifier = Modifier.fillMaxWidth(),
                content = NewIncidentScreenComposables.submitButtonText
            )
        }
    }
}
