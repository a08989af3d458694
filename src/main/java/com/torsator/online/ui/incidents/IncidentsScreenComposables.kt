/*
 * Holds fixed composable lambdas for the incidents list screen: a title, a back arrow and an add
 * icon, with Portuguese text.
 */
package com.torsator.online.ui.incidents

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object IncidentsScreenComposables {
    val titleText: @Composable () -> Unit = {
        Text("Ocorrências (Privado)")
    }

    /**
     * The second Icon argument is the content description that screen readers announce.
     */
    val backIcon: @Composable () -> Unit = {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, "Voltar")
    }

    val newIncidentIcon: @Composable () -> Unit = {
        Icon(Icons.Filled.Add, "Nova Ocorrência")
    }
}
