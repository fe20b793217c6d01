/*
 * Styles only the first occurrence of target and returns the same instance for chaining; empty
 * text, an empty target or a target that is not found throws.
 */
package com.jaltatix.core.ext

import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan

fun SpannableString.setSpan(target: String, style: Int): SpannableString {
    val source: String = this.toString()

    if (source.isEmpty()) {
        throw IllegalArgumentException("source string should not be empty")
    }
    if (target.isEmpty()) {
        throw IllegalArgumentException("target='$target' string should not be empty")
    }
    val startIndex = source.indexOf(target)
    if (startIndex < 0) {
        throw IllegalArgumentException("starting index should be above or equal zero")
    }
    // For "Pay $5 now" and "$5" the span covers 4 to 6; exclusive edges leave text typed at either
    // end unstyled.
    this.setSpan(
        StyleSpan(style),
        startIndex,
        startIndex + target.length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
    )

    return this
}
