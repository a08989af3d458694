/*
 * Holds fixed composable lambdas for the ticket detail screen: its title, back arrow, reply
 * placeholder, send icon, closed-ticket notice and history header. Because each lives in an
 * object, every use shares one lambda instance. Colours and text styles are read from
 * MaterialTheme when the lambda composes, so they follow the active theme.
 */
package com.torsator.online.ui.tickets

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Send
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/**
 * Shared composable content used by the ticket detail screen.
 */
object ComposableSingletonsTicketDetailScreen {
  internal val titleText: @Composable () -> Unit = {
    Text(
      text = "Detalhes da Solicitação",
    )
  }

  internal val backIcon: @Composable () -> Unit = {
    Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Voltar")
  }

  internal val replyPlaceholder: @Composable () -> Unit = {
    Text(text = "Nova mensagem...")
  }

  /**
   * The icon is tinted with onPrimary, the theme colour meant for content drawn on a
   * primary-coloured surface.
   */
  internal val sendIcon: @Composable () -> Unit = {
    Icon(
      imageVector = Icons.Filled.Send,
      contentDescription = "Enviar",
      tint = MaterialTheme.colorScheme.onPrimary,
    )
  }

  /**
   * The explicit color and fontWeight take precedence over the values in the bodyMedium style. The
   * 16.dp padding and centred alignment set the notice apart from the surrounding content.
   */
  internal val closedNotice: @Composable () -> Unit = {
    Text(
      text = "Esta solicitação foi resolvida e encerrada.",
      modifier = Modifier.padding(16.dp),
      color = MaterialTheme.colorScheme.onSurfaceVariant,
      fontWeight = FontWeight.Medium,
      textAlign = TextAlign.Center,
      style = MaterialTheme.typography.bodyMedium,
    )
  }

  /**
   * The LazyItemScope receiver lets this lambda serve as a lazy list item. It emits the label and
   * an 8.dp spacer together, so the gap scrolls with the header.
   */
  internal val historyHeader: @Composable LazyItemScope.() -> Unit = {
    Text(
      text = "Histórico:",
      style = MaterialTheme.typography.labelMedium,
    )
    Spacer(Modifier.height(8.dp))
  }
}
