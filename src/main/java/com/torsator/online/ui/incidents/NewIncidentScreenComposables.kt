package com.torsator.online.ui.incidents

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Constant slots for the new-incident form. lambda_5 takes a RowScope receiver so it can be passed
 * directly as button content.
 */
object NewIncidentScreenComposables {
    val lambda_1: @Composable () -> Unit = {
        Text("Registrar Ocorrência")
    }

    val lambda_2: @Composable () -> Unit = {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, "Voltar")
    }

    val lambda_3: @Composable () -> Unit = {
        Text("Título / Assunto")
    }

    val lambda_4: @Composable () -> Unit = {
        Text("Descrição detalhada do problema")
    }

    // Button content
    val lambda_5: @Composable RowScope.() -> Unit = {
        Text(
            "Registrar Ocorrência"
        )
    }
}
