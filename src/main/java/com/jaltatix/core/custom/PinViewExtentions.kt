package com.jaltatix.core.custom

import android.widget.EditText
import com.goodiebag.pinview.Pinview
import timber.log.Timber

private const val PASTE_BUTTON_TEXT = "Paste"

/**
 * Every child is cast to EditText, so a child of any other type throws ClassCastException here.
 */
fun Pinview.clearAllCellValues() {
    (0 until childCount).forEach { index ->
        val editText = getChildAt(index) as EditText
        editText.text.clear()
    }
}

/**
 *  Clears the focus of the PIN cell at the given index
 *  @param cellIndex - the index of the cell whose focus should be cleared
 */
fun Pinview.clearCellFocus(cellIndex: Int = 0) {
    // A missing index or a non-EditText child is logged rather than thrown.
    try {
        val cell = getChildAt(cellIndex) as EditText
        cell.clearFocus()
    } catch (e: Exception) {
        Timber.e(e)
    }
}

/**
 * Listens to all of the Pinview's children and adds a 'Paste' item to the
 * context menu of the PIN cells
 *
 * @param onPaste - the lambda which will process the pasting event
 */
fun Pinview.listenPastingFromClipboard(onPaste: () -> Unit) {
    (0 until childCount).forEach { index ->
        getChildAt(index).setOnCreateContextMenuListener { menu, _, _ ->
            menu.add(PASTE_BUTTON_TEXT).setOnMenuItemClickListener {
                onPaste.invoke()
                // Returning true marks the menu click as consumed.
                true
            }
        }
    }
}

/**
 *  Moves the focus from the currently active PIN cell to a desired cell
 *  @param cellIndex - the index of the cell that should receive the focus
 */
fun Pinview.requestCellFocus(cellIndex: Int = 0) {
    // As in clearCellFocus, failures are only logged.
    try {
        val cell = getChildAt(cellIndex) as EditText
        cell.requestFocus()
    } catch (e: Exception) {
        Timber.e(e)
    }
}
