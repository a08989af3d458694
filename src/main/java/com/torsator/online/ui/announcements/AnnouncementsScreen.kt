/*
 * Shows the mural's announcements as a scrollable list of cards under a top bar with a back
 * button. It uses the HomeViewModel passed in rather than creating its own. It hands MuralContent
 * the scaffold padding and a lambda that draws the announcements of the mural it receives.
 */
package com.torsator.online.ui.announcements

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.torsator.online.ui.home.HomeViewModel
import com.torsator.online.ui.home.MuralContent

/**
 * The mural's announcements (title, date and text), taken from the home screen's HomeViewModel.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AnnouncementsScreen(navigateBack: () -> Unit, vm: HomeViewModel) {
    // Going back is left to the caller through navigateBack; the screen holds no navigation state
    // of its own.
    Scaffold(
        topBar = {
            TopAppBar(
                title = AnnouncementsTitle,
                navigationIcon = { IconButton(onClick = navigateBack, content = AnnouncementsBackButton) }
            )
        }
    ) { padding ->
        MuralContent(vm, padding) { mural ->
            LazyColumn(
                contentPadding = PaddingValues(16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // One card per announcement, in the order the mural lists them. An empty list
                // draws nothing under the top bar.
                items(mural.announcements) { announcement ->
                    Card(modifier = Modifier.fillMaxWidth()) {
                        Column(modifier = Modifier.padding(16.dp)) {
                            Text(announcement.title, style = MaterialTheme.typography.titleMedium)
                            // created_at is shown exactly as received, with no date parsing or
                            // formatting.
                            Text(announcement.created_at, style = MaterialTheme.typography.bodySmall)
                            // Top padding separates the body text from the title and date lines
                            // above it.
                            Text(announcement.content, modifier = Modifier.padding(top = 8.dp))
                        }
                    }
                }
            }
        }
    }
}
