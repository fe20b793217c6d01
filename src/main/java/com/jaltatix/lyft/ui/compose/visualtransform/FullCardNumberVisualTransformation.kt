package com.jaltatix.lyft.ui.compose.visualtransform

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

/**
 * Shows a card number in groups of four: "4111111111111111" reads "4111 1111 1111 1111".
 */
class FullCardNumberVisualTransformation : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        // A saved card's masked number ("•••• 1234") is shown as the other card rows show it.
        if (!text.text.all { it.isDigit() }) return TransformedText(text, OffsetMapping.Identity)
        val out = text.text.chunked(4).joinToString(" ")
        val offsetMapping = object : OffsetMapping {
            // One space precedes every full group of four before the offset.
            override fun originalToTransformed(offset: Int): Int = offset + (offset - 1).coerceAtLeast(0) / 4
            override fun transformedToOriginal(offset: Int): Int = offset - offset / 5
        }
        return TransformedText(AnnotatedString(out), offsetMapping)
    }
}
