/*
 * Holds fixed composable lambdas for the new ticket screen: the title, back arrow, message
 * placeholder and send button label. Each is a val in an object, so every caller gets the same
 * lambda instance. Titles and button text come from string resources, while the other texts are
 * literals.
 */
package com.torsator.online.ui.tickets

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.torsator.online.R

/**
 * Shared composable content used by the new ticket screen.
 */
object ComposableSingletonsNewTicketScreen {
  internal val titleText: @Composable () -> Unit = {
    Text(
      text = stringResource(R.string.title_new_ticket),
    )
  }

  internal val backIcon: @Composable () -> Unit = {
    Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Voltar")
  }

  internal val messagePlaceholder: @Composable () -> Unit = {
    Text(text = "Descreva aqui...")
  }

  /**
   * It has a RowScope receiver, so it can only be used where row-scoped content is expected, such
   * as a Material3 button's content slot.
   */
  internal val sendButtonText: @Composable RowScope.() -> Unit = {
    Text(
      text = stringResource(R.string.btn_send),
    )
  }
}
