package com.jaltatix.core.custom

import android.text.Editable
import android.text.TextWatcher

/**
 * Keeps a card expiry field in the "MM/YY" form: the slash is added after the month as the user
 * types and removed again when they delete back into the month.
 */
object CardExpiryTextWatcher : TextWatcher {

    private var deleting = false

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        deleting = count > after
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable) {
        if (deleting) {
            if (s.length == SLASH_POSITION + 1 && s.endsWith("/")) s.delete(SLASH_POSITION, s.length)
            return
        }
        if (s.length == SLASH_POSITION && s.all { it.isDigit() }) {
            s.append('/')
        } else if (s.length > SLASH_POSITION && s[SLASH_POSITION] != '/') {
            s.insert(SLASH_POSITION, "/")
        }
    }

    private const val SLASH_POSITION = 2
}
