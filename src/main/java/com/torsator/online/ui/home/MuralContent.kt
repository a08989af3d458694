/*
 * Shared wrapper for the screens that draw part of the mural. It reads HomeViewModel's homeState
 * and applies the Scaffold padding. It then centers a spinner or the error text, or calls the
 * caller's content with the mural data. Unauthorized draws nothing here, so the reaction to it is
 * left to whoever watches that state, as HomeScreen does with logout.
 */
package com.torsator.online.ui.home

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.torsator.online.data.network.MuralData

/**
 * The body of the screens that show a part of the mural (announcements, gallery, documents):
 * progress while it loads, its error, or [content] with its data.
 */
@Composable
fun MuralContent(vm: HomeViewModel, padding: PaddingValues, content: @Composable (MuralData) -> Unit) {
    val homeState by vm.homeState.collectAsState()
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(padding)
    ) {
        // Binding state in the when subject gives a smart-cast value, so state.message and
        // state.muralData can be read in their branches.
        when (val state = homeState) {
            is HomeState.Loading -> CircularProgressIndicator(Modifier.align(Alignment.Center))
            is HomeState.Error -> Text(
                text = state.message,
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(16.dp)
            )
            is HomeState.Unauthorized -> Unit
            is HomeState.Success -> content(state.muralData)
        }
    }
}
