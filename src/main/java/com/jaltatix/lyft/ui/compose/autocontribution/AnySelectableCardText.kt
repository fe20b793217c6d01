package com.jaltatix.lyft.ui.compose.autocontribution

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import L0.j_2
import com.jaltatix.lyft.ui.compose.styles.boldLyftProTextStyle

/**
 * One size shared by every selectable card label.
 */
private val fontSize = 20.sp

@Composable
fun AnySelectableCardText(text: String) {
    Text(
        text = text,
        textAlign = j_2.b.a(),
        style = boldLyftProTextStyle(fontSize = fontSize)
    )
}
