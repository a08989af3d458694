/*
 * Lists the resident's incidents from IncidentsViewModel's state, with a back arrow and a floating
 * button that opens the new-incident form. The state decides what fills the padded, centered box:
 * a spinner while loading, the error message, or a scrolling list of cards on success. The
 * floating button is shown in every state, so a new incident can be started even while the list is
 * loading or has failed.
 */
package com.torsator.online.ui.incidents

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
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
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Lista das ocorrências do morador (título, descrição, gravidade, status e data), com um botão
 * flutuante para registrar uma nova.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun IncidentsScreen(
    navigateBack: () -> Unit,
    navigateToNew: () -> Unit,
    vm: IncidentsViewModel
) {
    // Recomposes on each new IncidentsState; this screen only reads the state and never changes
    // it.
    val state by vm.state.collectAsState()

    Scaffold(
        topBar = {
            TopAppBar(
                title = IncidentsScreenComposables.titleText,
                navigationIcon = {
                    IconButton(onClick = navigateBack, content = IncidentsScreenComposables.backIcon)
                }
            )
        },
        floatingActionButton = {
            FloatingActionButton(onClick = navigateToNew, content = IncidentsScreenComposables.newIncidentIcon)
        }
    ) { padding ->
        Box(
            modifier = Modifier.fillMaxSize().padding(padding),
            contentAlignment = Alignment.Center
        ) {
            // Bound as s so that each branch can use the smart-cast subtype, such as s.message or
            // s.incidents.
            when (val s = state) {
                is IncidentsState.Loading -> CircularProgressIndicator()
                is IncidentsState.Error -> Text(s.message, modifier = Modifier.padding(16.dp))
                is IncidentsState.Success -> LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(16.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // An empty list shows no cards and no message. Each card shows the fields as
                    // received: severity and status get a label in front, and created_at is
                    // printed unformatted in the small body style.
                    items(s.incidents) { incident ->
                        Card(modifier = Modifier.fillMaxWidth()) {
                            Column(modifier = Modifier.padding(16.dp)) {
                                Text(incident.title, style = MaterialTheme.typography.titleMedium)
                                Text(incident.description)
                                Text("Gravidade: ${incident.severity}")
                                Text("Status: ${incident.status}")
                                Text(incident.created_at, style = MaterialTheme.typography.bodySmall)
                            }
                        }
                    }
                }
            }
        }
    }
}
