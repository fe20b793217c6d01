/*
 * Renders a paragraph with one or more marked phrases using Compose ClickableText. Each function
 * builds an AnnotatedString by copying the source text piece by piece, styling each matched phrase
 * inside a string annotation. The single-phrase version fires its callback for a tap anywhere on
 * the text. The multi-phrase version checks which phrase annotation covers the tapped offset.
 */
package com.jaltatix.lyft.ui.compose.elements

import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import com.jaltatix.lyft.ui.compose.styles.ComposeUiColor

@Composable
fun LyftClickableText(
    modifier: Modifier = Modifier,
    text: String,
    clickableText: String,
    style: TextStyle,
    isUnderlined: Boolean = false,
    isBold: Boolean = false,
    isLink: Boolean = false,
    onClick: () -> Unit
) {

    // Swapping the first match for a fixed marker lets its position be found while the rest of the
    // text keeps its characters.
    val modifiedText = text.replaceFirst(clickableText, "{.}") // A placeholder for position
    val startIndex = modifiedText.indexOf("{.}")
    // For example, with text "Read terms now" and clickableText "terms", the marked text is "Read
    // {.} now", so startIndex is 5 and endIndex is 8. The output is "Read ", then the styled
    // "terms", then " now".
    val endIndex = startIndex + "{.}".length
    val textDecoration: TextDecoration = if (isUnderlined) TextDecoration.Underline else TextDecoration.None
    val fontWeight: FontWeight = if (isBold) FontWeight.Bold else FontWeight.Normal
    val color: Color = if (isLink) Color.Blue else Color.Black
    val annotatedText = buildAnnotatedString {
        // If the phrase is absent, no replacement happened and no marker is found, so the text is
        // shown plainly with no styling or annotation.
        if (startIndex < 0) {
            append(text)
            return@buildAnnotatedString
        }
        // Append normal text before "{.}"
        append(modifiedText.subSequence(0, startIndex))

        // Add string annotation for the clickable part
        pushStringAnnotation(tag = "tag", annotation = "tag")
        withStyle(style = SpanStyle(color = color, fontWeight = fontWeight, textDecoration = textDecoration)) {
            append(clickableText) // This is the target clickable text
        }

        // Append normal text after "{.}"
        append(modifiedText.subSequence(endIndex, modifiedText.length))
        pop()
    }

    // The tap offset is ignored, so the annotation is never read here.
    ClickableText(
        text = annotatedText,
        modifier = modifier,
        style = style,
        onClick = { offset ->
            onClick() // Called for a click anywhere on the text
        }
    )
}

@Composable
fun LyftMultiClickableText(
    modifier: Modifier = Modifier,
    paragraph: String,
    clickableTextList: Map<String, () -> Unit>,
    style: TextStyle,
) {
    // This is a cursor into paragraph that all keys share. Each search starts after the previous
    // match, so phrases are styled only when they occur in the map's iteration order.
    var startIndex = 0

    val annotatedText = buildAnnotatedString {
        clickableTextList.keys.forEach { clickableText ->
            val idx = paragraph.indexOf(clickableText, startIndex)
            // A key that is not found is skipped and leaves the cursor where it was.
            if (idx >= 0) {
                append(paragraph.substring(startIndex, idx))
                // The phrase itself serves as the tag, so the tap handler can look it up by its
                // map key.
                pushStringAnnotation(clickableText, clickableText)
                withStyle(
                    SpanStyle(
                        color = ComposeUiColor.primaryColor,
                        textDecoration = TextDecoration.Underline
                    )
                ) { append(clickableText) }
                pop()
                // For example, in "See Terms and Privacy" with keys "Terms" and "Privacy", the
                // cursor moves to 9 and then to 21.
                startIndex = idx + clickableText.length
            }
        }

        // This appends the text after the last match; nothing is appended when the cursor has
        // reached the end.
        if (startIndex < paragraph.length) {
            append(paragraph.substring(startIndex))
        }
    }


    ClickableText(
        modifier = modifier,
        style = style,
        text = annotatedText,
        onClick = { offset ->
            clickableTextList.forEach { (clickableTerm, func) ->
                val annotation =
                    annotatedText.getStringAnnotations(
                        tag = clickableTerm,
                        start = offset,
                        end = offset
                    ).firstOrNull()

                // If a clickable term is found, perform the associated action
                if (annotation != null) {
                    // Every key whose annotation covers the offset runs; a tap outside all phrases
                    // runs nothing.
                    func()
                }
            }
        }
    )
}
