package com.torsator.online.ui.gallery

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.torsator.online.R

/**
 * Singletons do GalleryScreen (lambdas Composable que nao capturam estado).
 */
object ComposableSingletonsGalleryScreen {

    /**
     * Title text comes from a string resource, so it follows the device language.
     */
    internal val titleText: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.title_gallery)
        )
    }

    internal val backIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.ArrowBack,
            contentDescription = "Voltar"
        )
    }

    /**
     * Same arrow as backIcon, but read aloud as "Fechar" and tinted with the theme's onSurface
     * colour.
     */
    internal val closeIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.ArrowBack,
            contentDescription = "Fechar",
            tint = MaterialTheme.colorScheme.onSurface
        )
    }
}
