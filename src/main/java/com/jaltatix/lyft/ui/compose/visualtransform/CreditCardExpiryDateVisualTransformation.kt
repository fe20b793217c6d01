/*
 * Inserts a slash after the second character for display only, while the field keeps the raw
 * characters. It also maps cursor offsets across the slash.
 */
package com.jaltatix.lyft.ui.compose.visualtransform

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

/**
 * Shows a card's expiry digits MMYY as "MM/YY"; the slash appears once the month is complete.
 */
class CreditCardExpiryDateVisualTransformation : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        val digits = text.text
        // Three or more characters get the slash: "1225" shows "12/25", "122" shows "12/2", and
        // "12" stays "12".
        val out = if (digits.length > 2) digits.substring(0, 2) + "/" + digits.substring(2) else digits
        val offsetMapping = object : OffsetMapping {
            // Offsets past 2 shift by one for the slash. Original 3 becomes transformed 4, and
            // transformed 3, just after the slash, maps back to 2.
            override fun originalToTransformed(offset: Int): Int = if (offset > 2) offset + 1 else offset
            override fun transformedToOriginal(offset: Int): Int = if (offset > 2) offset - 1 else offset
        }
        return TransformedText(AnnotatedString(out), offsetMapping)
    }
}
