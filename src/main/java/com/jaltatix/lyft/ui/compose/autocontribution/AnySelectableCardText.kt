/*
 * Renders a card label as centered text in the bold app style, at the fixed 20sp size held by the
 * file-level constant.
 */
package com.jaltatix.lyft.ui.compose.autocontribution

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import androidx.compose.ui.text.style.TextAlign
import com.jaltatix.lyft.ui.compose.styles.boldLyftProTextStyle

private val fontSize = 20.sp

@Composable
fun AnySelectableCardText(text: String) {
    Text(
        text = text,
        textAlign = TextAlign.Center,
        style = boldLyftProTextStyle(fontSize = fontSize)
    )
}
