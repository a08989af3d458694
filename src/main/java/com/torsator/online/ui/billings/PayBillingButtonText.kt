/*
 * The RowScope receiver lets this label lambda be passed directly as a Button's content.
 */
package com.torsator.online.ui.billings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

val PayBillingButtonText: @Composable RowScope.() -> Unit = {
    Text("Pagar Fatura")
}
