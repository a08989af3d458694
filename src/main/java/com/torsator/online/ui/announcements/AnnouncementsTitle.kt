/*
 * Composable lambda that shows the announcements title, looked up from string resources when
 * composed.
 */
package com.torsator.online.ui.announcements

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.torsator.online.R

val AnnouncementsTitle: @Composable () -> Unit = {
    Text(stringResource(R.string.title_announcements))
}
