/*
 * Extensions that treat each child of a Pinview as one input cell, chosen by index, for focusing,
 * clearing and adding a paste menu entry.
 */
package com.jaltatix.lyft.ext

import android.widget.EditText
import com.goodiebag.pinview.Pinview
import timber.log.Timber

fun Pinview.requestCellFocus(cellIndex: Int = 0) {
    try {
        // An index out of range gives a null child, so the cast throws, and the error is logged,
        // not rethrown.
        val cell = getChildAt(cellIndex) as EditText
        cell.requestFocus()
    } catch (e: Exception) {
        Timber.e(e)
    }
}

fun Pinview.clearAllCellValues() {
    for (index in 0 until this.childCount) {
        val cell = getChildAt(index) as EditText
        cell.text.clear()
    }
}

fun Pinview.clearCellFocus(cellIndex: Int = 0) {
    try {
        val cell = getChildAt(cellIndex) as EditText
        cell.clearFocus()
    } catch (e: Exception) {
        Timber.e(e)
    }
}

fun Pinview.listenPastingFromClipboard(onPaste: () -> Unit) {
    for (index in 0 until this.childCount) {
        val cell = getChildAt(index)
        // Sets each cell's context-menu listener; onPaste is only notified and must read the
        // clipboard itself.
        cell.setOnCreateContextMenuListener { menu, _, _ ->
            menu.add(PASTE_BUTTON_TEXT).apply {
                setOnMenuItemClickListener {
                    onPaste()
                    true
                }
            }
        }
    }
}

private const val PASTE_BUTTON_TEXT = "Paste"
