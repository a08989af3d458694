/*
 * Keeps the expenses screen's fixed slot content as composable lambdas created once in an object:
 * a hardcoded Portuguese title, back and close icons, and a receipt button body.
 */
package com.torsator.online.ui.expenses

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

object ComposableSingletonsExpensesScreenKt {
    internal val titleText: @Composable () -> Unit = {
        Text("Presta\u00e7\u00e3o de Contas")
    }

    internal val backIcon: @Composable () -> Unit = {
        Icon(Icons.Filled.ArrowBack, contentDescription = "Voltar")
    }

    /**
     * The tint is fixed to white here, so the close icon ignores the surrounding content color.
     */
    internal val closeIcon: @Composable () -> Unit = {
        Icon(Icons.Filled.Close, contentDescription = "Fechar", tint = Color.White)
    }

    /**
     * Runs inside the button's Row: the icon has no content description because the text beside it
     * names the action.
     */
    internal val receiptButtonContent: @Composable RowScope.() -> Unit = {
        Icon(Icons.Filled.Info, contentDescription = null)
        Spacer(Modifier.size(8.dp))
        Text("Ver Comprovante")
    }
}
