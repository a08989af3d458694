/*
 * Holds fixed composable lambdas for the tickets list screen: its title, back arrow, add icon and
 * delete icon. Each is a val in an object, so every caller gets the same instance. All text is
 * given as literals, not string resources.
 */
package com.torsator.online.ui.tickets

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Shared composable content used by the tickets list screen.
 */
object ComposableSingletonsTicketsScreen {
  internal val titleText: @Composable () -> Unit = {
    Text("Minhas Solicitações")
  }

  internal val backIcon: @Composable () -> Unit = {
    Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Voltar")
  }

  internal val newTicketIcon: @Composable () -> Unit = {
    Icon(imageVector = Icons.Filled.Add, contentDescription = "Novo Chamado")
  }

  /**
   * The delete icon takes the theme's error colour, so it shows in the theme's colour for
   * destructive actions.
   */
  internal val deleteIcon: @Composable () -> Unit = {
    Icon(
      imageVector = Icons.Filled.Delete,
      contentDescription = "Apagar",
      tint = MaterialTheme.colorScheme.error,
    )
  }
}
