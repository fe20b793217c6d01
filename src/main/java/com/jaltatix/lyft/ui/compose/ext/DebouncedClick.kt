package com.jaltatix.lyft.ui.compose.ext

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import java.util.UUID

internal const val DEBOUNCE_TIME_MILLIS = 1000L

/**
 * Wraps [onClick] so that a click is processed only if at least [DEBOUNCE_TIME_MILLIS] ms
 * have passed since the previous click. All other clicks are discarded.
 *
 * Example of using:
 *      ...
 *      val myDebouncedOnClick = debouncedClick() {
 *          //do something
 *      }
 *      Button(
 *          onClick = myDebouncedOnClick,
 *      )
 *      ...
 * @param id text id to distinguish which onClick accessor is called.
 *        Calls with the same id share one processor. Defaults to a random id.
 * @param onClick the listener to be notified about the user action
 */
@Composable
fun debouncedClick(
    id: String = UUID.randomUUID().toString(),
    onClick: () -> Unit
): () -> Unit {
    // remember has no keys, so the first composition's processor is kept even if id changes; a
    // regenerated random default is ignored.
    val processor = remember {
        DebouncedClickProcessor[id]
    }

    return {
        processor.processClick {
            onClick()
        }
    }
}

/**
 * Creates the processor on first lookup and keeps it, so every caller using one id shares one
 * timing window.
 */
operator fun DebouncedClickProcessor.Companion.get(id: String): DebouncedClickProcessor {
    if (!DebouncedClickProcessor.buttonClickMap.contains(id)) {
        DebouncedClickProcessor.buttonClickMap[id] = DebouncedClickProcessorImpl()
    }
    return DebouncedClickProcessor.buttonClickMap[id]!!
}
