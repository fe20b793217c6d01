/*
 * Builds spannable text by replacing each match of a substring and putting fresh spans over every
 * inserted copy. The resource overload resolves its strings and then hands off to the text
 * overload.
 */
package com.solsaren.poweredby.ui.common.extensions

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import androidx.annotation.StringRes

fun Context.applySpans(
    @StringRes textResId: Int,
    @StringRes partResId: Int,
    @StringRes replaceResId: Int = partResId,
    vararg spanBuilders: () -> Any,
): CharSequence {
    val text = getString(textResId)
    val part = getString(partResId)
    val replace = getString(replaceResId)
    return applySpans(text, part, replace, *spanBuilders)
}

fun Context.applySpans(
    text: CharSequence,
    textToReplace: String,
    replace: String,
    vararg spanBuilders: () -> Any,
): CharSequence {
    val builder = SpannableStringBuilder()

    // Splitting on n matches gives n+1 parts, and the replacement goes after every part but the
    // last. For example, "a X b X" split on "X" gives ["a ", " b ", ""] and two insertions.
    val data = text.split(textToReplace)
    val endOfList = data.size - 1

    data.forEachIndexed { index, part ->
        builder.append(part)
        // Marks where the replacement will start, before it is appended.
        val length = builder.length
        if (index < endOfList) {
            builder.append(replace)

            for (spanBuilderIndex in spanBuilders.indices) {
                // Each lambda is called once per match so every range gets its own span object,
                // because setting one span object again moves it.
                val spanBuilder = spanBuilders[spanBuilderIndex]
                builder.setSpan(spanBuilder.invoke(), length, length + replace.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }

    return builder
}
