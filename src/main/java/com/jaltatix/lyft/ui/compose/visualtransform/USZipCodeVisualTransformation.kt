/*
 * Inserts a hyphen after the fifth character for display only, leaving the stored text as typed.
 * It also maps cursor offsets across the hyphen.
 */
package com.jaltatix.lyft.ui.compose.visualtransform

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

/**
 * Shows a US ZIP code's digits as ZIP+4 once more than five are typed: "123456789" reads
 * "12345-6789".
 */
class USZipCodeVisualTransformation : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        val digits = text.text
        // Up to five characters show unchanged; "123456" shows "12345-6".
        val out = if (digits.length > 5) digits.substring(0, 5) + "-" + digits.substring(5) else digits
        val offsetMapping = object : OffsetMapping {
            // Offsets above 5 shift by one for the hyphen. Original 6 becomes 7, and transformed
            // 6, just after the hyphen, maps back to 5.
            override fun originalToTransformed(offset: Int): Int = if (offset > 5) offset + 1 else offset
            override fun transformedToOriginal(offset: Int): Int = if (offset > 5) offset - 1 else offset
        }
        return TransformedText(AnnotatedString(out), offsetMapping)
    }
}
