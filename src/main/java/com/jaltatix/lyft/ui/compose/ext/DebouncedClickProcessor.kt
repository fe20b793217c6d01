/*
 * Click handler interface, with processors shared by id through a global map.
 */
package com.jaltatix.lyft.ui.compose.ext

interface DebouncedClickProcessor {
    fun processClick(event: () -> Unit)

    companion object {
        val buttonClickMap = mutableMapOf<String, DebouncedClickProcessor>()
    }
}
