/*
 * Composable lambda that shows the billings title, looked up from string resources when composed.
 */
package com.torsator.online.ui.billings

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.torsator.online.R

val BillingTitle: @Composable () -> Unit = {
    Text(stringResource(R.string.title_billings))
}
