/*
 * Keeps the documents screen's fixed slot content as composable lambdas stored once in an object,
 * so callers reuse the same title, back icon and download label.
 */
package com.torsator.online.ui.documents

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.torsator.online.R

object ComposableSingletonsDocumentsScreenKt {
    internal val titleText: @Composable () -> Unit = {
        Text(stringResource(R.string.title_documents))
    }

    internal val backIcon: @Composable () -> Unit = {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Voltar")
    }

    /**
     * The RowScope receiver lets this lambda fill a button's content slot, which is laid out in a
     * Row.
     */
    internal val downloadButtonText: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.btn_download))
    }
}
