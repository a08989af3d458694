/*
 * Lists the mural's documents from the HomeViewModel passed in. Each card shows the title and
 * type, plus a button that hands the file's path to the system as a view intent. MuralContent
 * receives the scaffold padding and the lambda that draws the documents of the mural it receives.
 */
package com.torsator.online.ui.documents

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.torsator.online.ui.home.HomeViewModel
import com.torsator.online.ui.home.MuralContent

/**
 * The mural's documents (title and type), each with a button that opens its file.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DocumentsScreen(navigateBack: () -> Unit, vm: HomeViewModel) {
    // Read here, during composition, because the click lambdas that start activities run outside
    // it and can't read LocalContext.
    val context = LocalContext.current

    Scaffold(
        topBar = {
            TopAppBar(
                title = ComposableSingletonsDocumentsScreenKt.titleText,
                navigationIcon = {
                    IconButton(onClick = navigateBack, content = ComposableSingletonsDocumentsScreenKt.backIcon)
                }
            )
        }
    ) { padding ->
        MuralContent(vm, padding) { mural ->
            LazyColumn(
                contentPadding = PaddingValues(16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // One card per document, in the order the mural lists them. An empty list draws
                // nothing.
                items(mural.documents) { document ->
                    Card(modifier = Modifier.fillMaxWidth()) {
                        Column(modifier = Modifier.padding(16.dp)) {
                            Text(document.title, style = MaterialTheme.typography.titleMedium)
                            Text(document.type, style = MaterialTheme.typography.bodySmall)
                            // file_path is parsed as is and handed to whichever app handles
                            // ACTION_VIEW for that URI. If no app can, startActivity throws
                            // ActivityNotFoundException.
                            Button(
                                onClick = {
                                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(document.file_path)))
                                },
                                modifier = Modifier.padding(top = 8.dp),
                                content = ComposableSingletonsDocumentsScreenKt.downloadButtonText
                            )
                        }
                    }
                }
            }
        }
    }
}
