/*
 * Turns keyboard Enter or IME Done actions on an EditText or Button into a Flow of true values,
 * with optional debouncing. Each enterPressed flow installs an editor action listener when
 * collection starts and removes it when collection ends.
 */
package com.jaltatix.lyft.ext

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.debounce

fun EditText.enterPressed(): Flow<Boolean> {
    return callbackFlow {
        // The listener returns true in every case, so the action is consumed even when neither
        // condition matches.
        this@enterPressed.setOnEditorActionListener { _: TextView, actionId: Int, event: KeyEvent? ->
            if (event?.keyCode == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_DONE) {
                // trySend never suspends, so if the channel buffer is full the value is dropped
                // instead of blocking the UI thread.
                trySend(true)
            }
            true
        }
        // awaitClose keeps the producer open until the collector cancels, then detaches the
        // listener from the view.
        awaitClose { this@enterPressed.setOnEditorActionListener(null) }
    }
}

/**
 * With the default 100 ms, a key event followed by a Done action within 100 ms yields a single
 * true.
 */
fun EditText.scopedEnterPressed(debounceTime: Long = 100): Flow<Boolean>? =
    this.enterPressed()
        .debounce(debounceTime)

fun Button.enterPressed(): Flow<Boolean> {
    return callbackFlow {
        this@enterPressed.setOnEditorActionListener { _: TextView, actionId: Int, event: KeyEvent? ->
            if (event?.keyCode == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_DONE) {
                trySend(true)
            }
            true
        }
        awaitClose { this@enterPressed.setOnEditorActionListener(null) }
    }
}

fun Button.scopedEnterPressed(debounceTime: Long = 100): Flow<Boolean>? =
    this.enterPressed()
        .debounce(debounceTime)
