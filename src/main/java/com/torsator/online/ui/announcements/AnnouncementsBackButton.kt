/*
 * Composable lambda that draws a back-arrow icon; the second argument is its accessibility content
 * description.
 */
package com.torsator.online.ui.announcements

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

val AnnouncementsBackButton: @Composable () -> Unit = {
    Icon(
        Icons.Default.ArrowBack,
        "Voltar"
    )
}
