/*
 * Builds the home screen from HomeViewModel's flows: the list state, the condominium name and
 * logo, and one unread flag for each area that can show a badge. The list always starts with the
 * aerial picture and the greeting. The area entries follow only in the success state; loading
 * shows a spinner, and an error shows its message with a retry button. An unauthorized state calls
 * logout from an effect and draws no entries. Tapping a badged entry first calls the view model's
 * matching mark-as-read method and then navigates.
 */
package com.torsator.online.ui.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Badge
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.torsator.online.R

/**
 * Home: the condominium's name and logo, the aerial picture, a greeting and one entry per area,
 * with a "Novo" badge on Avisos, Atendimento and Chat when something new arrived.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HomeScreen(
    userName: String?,
    homeVM: HomeViewModel,
    navigateToChat: () -> Unit,
    navigateToIncidents: () -> Unit,
    navigateToExpenses: () -> Unit,
    navigateToServices: () -> Unit,
    navigateToBilling: () -> Unit,
    navigateToTickets: () -> Unit,
    navigateToAnnouncements: () -> Unit,
    navigateToGallery: () -> Unit,
    navigateToDocuments: () -> Unit,
    logout: () -> Unit
) {
    // Each collectAsState recomposes the screen when its flow emits. The six values are read
    // independently, so the title, logo and badges can change while the list state stays the same.
    val homeState by homeVM.homeState.collectAsState()
    val condominiumName by homeVM.condominiumName.collectAsState()
    val condominiumLogo by homeVM.condominiumLogo.collectAsState()
    val hasNewAnnouncement by homeVM.hasNewAnnouncement.collectAsState()
    val hasNewTicket by homeVM.hasNewTicket.collectAsState()
    val hasNewChat by homeVM.hasNewChat.collectAsState()

    // The session is no longer valid: logout clears it and returns to the login screen.
    LaunchedEffect(homeState) {
        // The effect is keyed on homeState, so it runs once per new state value: logout is called
        // once when Unauthorized arrives, not on every recomposition.
        if (homeState is HomeState.Unauthorized) logout()
    }

    // The title falls back to the app name while no condominium name is known, and the navigation
    // slot stays empty when there is no logo. The logout action is always present.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(condominiumName ?: stringResource(R.string.app_name)) },
                navigationIcon = {
                    condominiumLogo?.let { logo ->
                        AsyncImage(
                            model = logo,
                            contentDescription = "Logo do condomínio",
                            modifier = Modifier
                                .padding(start = 8.dp)
                                .size(40.dp)
                        )
                    }
                },
                actions = {
                    IconButton(onClick = logout, content = ComposableSingletonsHomeScreen.logoutIcon)
                }
            )
        }
    ) { padding ->
        val state = homeState
        // homeState is a delegated property, so the when below works on the local copy, state,
        // which Kotlin can smart-cast to each HomeState subtype.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // The aerial picture and the greeting are the first two items in every state,
            // Unauthorized included.
            item {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(160.dp),
                    content = ComposableSingletonsHomeScreen.aerialViewImage
                )
            }
            item {
                // With userName null the greeting is just "Olá"; otherwise the name follows after
                // a comma.
                Text(
                    text = if (userName != null) "Olá, $userName" else "Olá",
                    style = MaterialTheme.typography.titleLarge
                )
            }
            // Exactly one branch adds items: a spinner, the error block, nothing for Unauthorized,
            // or the nine area entries for Success.
            when (state) {
                is HomeState.Loading -> item { CircularProgressIndicator() }
                is HomeState.Error -> item {
                    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                        Text(state.message)
                        // Retry calls fetchMural directly; the list changes again when homeState
                        // emits its next value.
                        Button(onClick = { homeVM.fetchMural() }) {
                            Text("Tentar novamente")
                        }
                    }
                }
                is HomeState.Unauthorized -> Unit
                is HomeState.Success -> {
                    item {
                        // markAnnouncementsAsRead runs in the same click, before navigation. The
                        // badge itself follows whatever hasNewAnnouncement emits next.
                        HomeEntry("Avisos", hasNewAnnouncement) {
                            homeVM.markAnnouncementsAsRead()
                            navigateToAnnouncements()
                        }
                    }
                    // Entries without a flag take hasNew's default of false, so they never show a
                    // badge.
                    item { HomeEntry("Galeria", onClick = navigateToGallery) }
                    item { HomeEntry("Documentos", onClick = navigateToDocuments) }
                    item {
                        HomeEntry("Chat com o Síndico", hasNewChat) {
                            homeVM.markChatAsRead()
                            navigateToChat()
                        }
                    }
                    item { HomeEntry("Ocorrências", onClick = navigateToIncidents) }
                    item { HomeEntry("Prestação de Contas", onClick = navigateToExpenses) }
                    item { HomeEntry("Galeria de Serviços", onClick = navigateToServices) }
                    item { HomeEntry("Faturas", onClick = navigateToBilling) }
                    item {
                        // Follows the same order as Avisos and Chat: mark the tickets as read,
                        // then navigate.
                        HomeEntry("Atendimento", hasNewTicket) {
                            homeVM.markTicketsAsRead()
                            navigateToTickets()
                        }
                    }
                }
            }
        }
    }
}

/** One area of the app: its label and, when something new arrived, a "Novo" badge. */
@Composable
private fun HomeEntry(label: String, hasNew: Boolean = false, onClick: () -> Unit) {
    Card(onClick = onClick, modifier = Modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier.padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the label all the width left over, which pushes the badge to the
            // end of the row; without a badge the label spans the whole row.
            Text(label, modifier = Modifier.weight(1f))
            if (hasNew) {
                Badge { Text("Novo") }
            }
        }
    }
}
