/*
 * Regroups typed digits into blocks of four separated by spaces, so "12345" becomes "1234 5".
 */
package com.jaltatix.core.custom

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher

object FullCreditCardNumberTextWatcher : TextWatcher {
    private var current: String = ""

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        // Skips the callback fired by the replace below, whose text already equals current.
        if (s.toString() != current) {
            val cleanString = s.toString().replace("""[^\d]""".toRegex(), "")
            // Past 16 digits, current keeps its old value, so the replace puts back the last
            // accepted text.
            if (cleanString.length <= 16) {
                current = cleanString.chunked(4).joinToString(" ")
                s?.filters = arrayOf<InputFilter>()
            }
            s?.replace(0, s.length, current, 0, current.length)
        }
    }
}
