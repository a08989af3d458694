/*
 * Composable lambda that draws a back-arrow icon, passing the second argument as its accessibility
 * content description.
 */
package com.torsator.online.ui.billings

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

val BillingBackButton: @Composable () -> Unit = {
    Icon(
        Icons.Default.ArrowBack, "Voltar"
    )
}
