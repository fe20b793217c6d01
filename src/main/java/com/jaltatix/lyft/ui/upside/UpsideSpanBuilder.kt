/*
 * Concatenates text fragments into one string and styles each fragment with its own color resource
 * and span type. Each append records the fragment's start offset, which is the builder's length
 * before the text is added, so every section's range lines up with the joined string. build then
 * makes a SpannableStringBuilder from the whole text and has each section set its spans on it.
 * Colors are resolved through the shared context only at build time, and toString gives the
 * unstyled text.
 */
package com.jaltatix.lyft.ui.upside

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.jaltatix.lyft.R

/// Builds a spannable text from sections appended with specific formatting.
class UpsideSpanBuilder(private val context: Context) {

    /**
     * Sections are kept in append order, and each holds absolute offsets into stringBuilder.
     */
    private val spanSections = mutableListOf<SpanSection>()
    private val stringBuilder = java.lang.StringBuilder()


    @JvmOverloads
    fun append(
        text: String,
        @ColorRes colorCode: Int = R.color.blueberry_melba,
        formattingStyle: UpsideSpanType = UpsideSpanType.STYLE_COLOR
    ): UpsideSpanBuilder {
        // For example, after append("Save ") then append("$5"), this section starts at 5 and its
        // spans cover offsets 5 to 7.
        val spanSection = SpanSection(text, stringBuilder.length, colorCode, formattingStyle)
        spanSections.add(spanSection)
        stringBuilder.append(text)
        return this
    }

    /**
     * Each call makes a fresh spannable from the current text, so the builder can keep taking
     * appends and be built again.
     */
    fun build(): SpannableStringBuilder {
        val spanStringBuilder = SpannableStringBuilder(stringBuilder.toString())
        for (spanSection in spanSections) {
            spanSection.apply(spanStringBuilder)
        }
        return spanStringBuilder
    }

    override fun toString(): String {
        return stringBuilder.toString()
    }

    /**
     * Inner so it can reach the outer context when resolving colorCode into a color int.
     */
    private inner class SpanSection(
        private val text: String,
        private val startIndex: Int,
        @ColorRes private val colorCode: Int,
        private val formattingStyle: UpsideSpanType
    ) {
        /**
         * All branches use startIndex as the span start, and the end is either the full text
         * length or the first percent sign.
         */
        fun apply(spanStringBuilder: SpannableStringBuilder?) {
            if (spanStringBuilder == null) return
            when (formattingStyle) {
                UpsideSpanType.STYLE_COLOR -> {
                    spanStringBuilder.setSpan(
                        ForegroundColorSpan(ContextCompat.getColor(context, colorCode)),
                        startIndex,
                        startIndex + text.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }

                UpsideSpanType.STYLE_COLOR_BOLD -> {
                    spanStringBuilder.setSpan(
                        ForegroundColorSpan(ContextCompat.getColor(context, colorCode)),
                        startIndex,
                        startIndex + text.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    spanStringBuilder.setSpan(
                        StyleSpan(Typeface.BOLD),
                        startIndex,
                        startIndex + text.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }

                UpsideSpanType.STYLE_COLOR_STRIKE -> {
                    spanStringBuilder.setSpan(
                        ForegroundColorSpan(ContextCompat.getColor(context, colorCode)),
                        startIndex,
                        startIndex + text.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    // EXCLUSIVE_INCLUSIVE means text later inserted right at this section's end is
                    // also struck through, unlike the color span set just above.
                    spanStringBuilder.setSpan(
                        StrikethroughSpan(),
                        startIndex,
                        startIndex + text.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                }

                // The span runs through the first "%". For example, "20% off" at start 5 gives
                // indexOf 2, so the end is 5 + 2 + 1 = 8, covering "20%" and leaving " off"
                // unstyled.
                UpsideSpanType.STYLE_COLOR_BOLD_TILL_PERCENTAGE -> {
                    spanStringBuilder.setSpan(
                        ForegroundColorSpan(ContextCompat.getColor(context, colorCode)),
                        startIndex,
                        startIndex + text.indexOf("%") + 1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    spanStringBuilder.setSpan(
                        StyleSpan(Typeface.BOLD),
                        startIndex,
                        startIndex + text.indexOf("%") + 1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }
    }

    enum class UpsideSpanType {
        STYLE_COLOR, STYLE_COLOR_BOLD, STYLE_COLOR_STRIKE, STYLE_COLOR_BOLD_TILL_PERCENTAGE
    }

}
