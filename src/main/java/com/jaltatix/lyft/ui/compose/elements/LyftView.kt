/*
 * Provides a screen scaffold that lays content out in a full-size, horizontally centered column.
 * It routes an event flow to a collector bound to the current lifecycle owner and adds the loading
 * overlay controlled by isLoading.
 */
package com.jaltatix.lyft.ui.compose.elements

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner

import com.jaltatix.core.view.collectWithLifecycle

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@Composable
fun <T> LyftBaseView(
    events: Flow<T>,
    isLoading: Boolean,
    collector: FlowCollector<T>,
    content: @Composable  () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The lifecycle owner is read from the composition hosting this view, so event delivery
        // follows that owner's lifecycle.
        events.collectWithLifecycle(LocalLifecycleOwner.current, collector = collector)
        content()
    }
    // Drawn after the column so the loader overlays the content
    LyftLoader(isLoading)
}
