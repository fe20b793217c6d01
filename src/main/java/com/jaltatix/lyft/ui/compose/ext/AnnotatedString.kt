/*
 * Builds styled Compose text in two ways. A clickable text composable colours the first occurrence
 * of a substring with the link colour, optionally bold or underlined. A parser turns `<b>`, `<i>`
 * and `<u>` tags into nested span styles. The parser first drops `<p>` tags and turns `<br>` into
 * newlines, then walks the string recursively: it pushes a style at each opening tag, pops at each
 * closing tag and appends the text between tags.
 */
package com.jaltatix.lyft.ui.compose.ext

import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import com.jaltatix.lyft.R

@Composable
fun ClickableText(
    modifier: Modifier = Modifier,
    text: String,
    clickableText: String,
    style: TextStyle,
    isUnderlined: Boolean = false,
    isBold: Boolean = false,
    onClick: () -> Unit
) {
    val idTag = "tag"
    // Marks the clickable part with a placeholder so its position can be found; for example, "Read
    // terms" with "terms" gives "Read {.}", start 5 and end 8, and the text is expected to contain
    // clickableText.
    val tempText = text.replaceFirst(clickableText, "{.}")
    val indexOfStart = tempText.indexOf("{.}")
    val indexOfEnd = indexOfStart + "{.}".length
    val textDecoration = if (isUnderlined) {
        TextDecoration.Underline
    } else
        TextDecoration.None
    val fontWeight = if (isBold) {
        FontWeight.Bold
    } else
        FontWeight.Normal
    val clickableTextStyle = SpanStyle(
        color = colorResource(R.color.lyft_highlightLink),
        fontWeight = fontWeight,
        textDecoration = textDecoration
    )
    val annotatedString = buildAnnotatedString {
        append(tempText.subSequence(0, indexOfStart))
        pushStringAnnotation(tag = idTag, annotation = idTag)
        withStyle(clickableTextStyle) {
            append(clickableText)
        }
        append(tempText.subSequence(indexOfEnd, tempText.length))
        pop()
    }
    // The click offset is ignored, so a tap anywhere on the text calls onClick.
    ClickableText(
        text = annotatedString,
        modifier = modifier,
        style = style,
        onClick = {
            onClick()
        }
    )
}

/**
 * The linked map keeps insertion order, so tags are matched in the order b, i, u.
 */
private val tags = linkedMapOf(
    "<b>" to "</b>",
    "<i>" to "</i>",
    "<u>" to "</u>"
)

fun String.parseHtml(): AnnotatedString {
    val sourceString = this@parseHtml
                .replace("<br>", "\n")
                .replace("<p>", "")
                .replace("</p>", "")
    return AnnotatedString.Builder().apply { recurse(sourceString, this) }.toAnnotatedString()
}

/**
 * Each call consumes one closing tag, one opening tag or the text up to the nearest tag, then
 * recurses on the rest; a string with no tags is appended whole.
 */
private fun recurse(string: String, builder: AnnotatedString.Builder) {
    val beginTag = tags.keys.find(string::startsWith)
    val endTag = tags.values.find(string::startsWith)

    when {
        // an end tag at the front closes the current style
        tags.entries.find { string.startsWith(it.value) } != null -> {
            // Pops the most recently pushed style whatever the closing tag's name, so
            // `<b><i>x</b>` ends the italic first.
            builder.pop()
            recurse(string.removeRange(0, endTag!!.length).toString(), builder)
        }
        tags.entries.find { string.startsWith(it.key) } != null -> {
            builder.pushStyle(tagToStyle(beginTag!!))
            recurse(string.removeRange(0, beginTag.length).toString(), builder)
        }
        tags.filter { string.contains(it.key) || string.contains(it.value) }
            .isNotEmpty() -> {
            // For "ab<i>c</b>", startIdx is 2 and endIdx is 6, so "ab" is appended and the rest
            // starts at `<i>`.
            val startIdx =
                tags.keys.map { string.indexOf(it) }.filter { it != -1 }.minOrNull() ?: -1
            val endIdx =
                tags.values.map { string.indexOf(it) }.filter { it != -1 }.minOrNull() ?: -1
            val nextTagIdx = if (startIdx == -1) endIdx else
                if (endIdx == -1) startIdx else minOf(startIdx, endIdx)

            val substring = string.substring(0, nextTagIdx)
            builder.append(substring)
            recurse(string.removeRange(0, nextTagIdx).toString(), builder)
        }
        else -> builder.append(string)
    }
}

/**
 * Only called with keys of tags, so the throwing branch handles any other string.
 */
private fun tagToStyle(tag: String) = when (tag) {
    "<b>" -> SpanStyle(fontWeight = FontWeight.Bold)
    "<i>" -> SpanStyle(fontStyle = FontStyle.Italic)
    "<u>" -> SpanStyle(textDecoration = TextDecoration.Underline)
    else -> throw IllegalArgumentException("Tag $tag is not valid.")
}
