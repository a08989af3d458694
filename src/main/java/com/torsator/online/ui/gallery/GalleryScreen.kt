/*
 * Shows the mural's gallery as a two-column grid of square, cropped thumbnails, and opens a tapped
 * photo in a full-screen dialog. The grid appears only once MuralContent reaches the success state
 * and hands it the mural data; MuralContent draws the loading, error and unauthorized states
 * itself. A single piece of local state, the selected photo, links the grid to the dialog: tapping
 * a card sets it, and both the dialog's dismiss request and its close button clear it.
 */
package com.torsator.online.ui.gallery

import androidx.compose.foundation.background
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
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import coil.compose.AsyncImage
import com.torsator.online.data.network.GalleryPhoto
import com.torsator.online.ui.home.HomeViewModel
import com.torsator.online.ui.home.MuralContent

/**
 * The mural's photo gallery in two columns; tapping a photo shows it full screen until closed.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun GalleryScreen(navigateBack: () -> Unit, vm: HomeViewModel) {
    // Kept with remember rather than rememberSaveable, so an open photo closes when the activity
    // is recreated, for example on rotation. Null means no dialog is shown.
    var selectedPhoto by remember { mutableStateOf<GalleryPhoto?>(null) }

    Scaffold(
        topBar = {
            TopAppBar(
                title = ComposableSingletonsGalleryScreen.titleText,
                navigationIcon = {
                    IconButton(onClick = navigateBack, content = ComposableSingletonsGalleryScreen.backIcon)
                }
            )
        }
    ) { padding ->
        MuralContent(vm, padding) { mural ->
            LazyVerticalGrid(
                columns = GridCells.Fixed(2),
                contentPadding = PaddingValues(16.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // Adds one card per entry in mural.gallery, in list order; an empty list leaves
                // the grid empty with no message.
                items(mural.gallery) { photo ->
                    Card(onClick = { selectedPhoto = photo }) {
                        Column {
                            // Crop with aspectRatio(1f) fills a square as wide as the column, so
                            // every cell has the same height whatever the photo's proportions.
                            AsyncImage(
                                model = photo.image_path,
                                contentDescription = photo.title,
                                contentScale = ContentScale.Crop,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .aspectRatio(1f)
                            )
                            Text(photo.title, modifier = Modifier.padding(8.dp))
                        }
                    }
                }
            }
        }
    }

    // Placed after the Scaffold so the dialog sits above the whole screen; it exists only while a
    // photo is selected.
    selectedPhoto?.let { photo ->
        Dialog(
            onDismissRequest = { selectedPhoto = null },
            properties = DialogProperties(usePlatformDefaultWidth = false)
        ) {
            // Without usePlatformDefaultWidth = false the dialog would keep the platform's default
            // width, and this Box could not cover the screen.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(MaterialTheme.colorScheme.surface)
            ) {
                // Fit shows the whole photo, scaled down without cutting, unlike the cropped
                // thumbnail; the surface background fills any margins left around it.
                AsyncImage(
                    model = photo.image_path,
                    contentDescription = photo.title,
                    contentScale = ContentScale.Fit,
                    modifier = Modifier.fillMaxSize()
                )
                // Declared after the image, so it is drawn on top of it inside the Box.
                IconButton(
                    onClick = { selectedPhoto = null },
                    modifier = Modifier
                        .align(Alignment.TopStart)
                        .padding(8.dp),
                    content = ComposableSingletonsGalleryScreen.closeIcon
                )
            }
        }
    }
}
