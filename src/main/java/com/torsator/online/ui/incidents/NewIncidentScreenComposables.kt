package com.torsator.online.ui.incidents

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Constant slots for the new-incident form. submitButtonText takes a RowScope receiver so it can be
 * passed directly as button content.
 */
object NewIncidentScreenComposables {
    val titleText: @Composable () -> Unit = {
        Text("Registrar Ocorrência")
    }

    val backIcon: @Composable () -> Unit = {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, "Voltar")
    }

    val subjectLabel: @Composable () -> Unit = {
        Text("Título / Assunto")
    }

    val descriptionLabel: @Composable () -> Unit = {
        Text("Descrição detalhada do problema")
    }

    // Button content
    val submitButtonText: @Composable RowScope.() -> Unit = {
        Text(
            "Registrar Ocorrência"
        )
    }
}
