/*
 * Shows the service photos from ServicesGalleryViewModel as a two-column grid of square, cropped
 * images, each with its title below. The view model's three flows are read separately and resolved
 * in a fixed order: loading takes precedence over an error, and an error over the photos. The
 * cards are not clickable, and nothing on this screen starts a reload; the view model starts the
 * first fetch itself.
 */
package com.torsator.online.ui.services_gallery

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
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
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage

/**
 * Galeria de serviços do condomínio: as fotos em grade, cada uma com seu título.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ServicesGalleryScreen(
    navigateBack: () -> Unit,
    viewModel: ServicesGalleryViewModel
) {
    // These are three independent flows, and a change in any of them recomposes the screen.
    val photos by viewModel.photos.collectAsState()
    val isLoading by viewModel.isLoading.collectAsState()
    val error by viewModel.error.collectAsState()

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Galeria de Serviços") },
                navigationIcon = {
                    IconButton(onClick = navigateBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, "Voltar")
                    }
                }
            )
        }
    ) { padding ->
        Box(
            modifier = Modifier.fillMaxSize().padding(padding),
            contentAlignment = Alignment.Center
        ) {
            // The local copy lets the when smart-cast error to a non-null String in its second
            // branch.
            val message = error
            when {
                // Checked first, so during a reload the spinner replaces photos that were already
                // loaded until the reload ends.
                isLoading -> CircularProgressIndicator()
                // An error hides the grid, even though the view model keeps the previous photos.
                message != null -> Text(message, modifier = Modifier.padding(16.dp))
                else -> LazyVerticalGrid(
                    columns = GridCells.Fixed(2),
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(16.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // An empty list draws an empty grid with no message.
                    items(photos) { photo ->
                        Card {
                            Column {
                                // Cropping into a square gives every cell the same height whatever
                                // the photo's shape.
                                AsyncImage(
                                    model = photo.image_url,
                                    contentDescription = photo.title,
                                    contentScale = ContentScale.Crop,
                                    modifier = Modifier.fillMaxWidth().aspectRatio(1f)
                                )
                                Text(
                                    photo.title,
                                    style = MaterialTheme.typography.bodyMedium,
                                    modifier = Modifier.padding(8.dp)
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
