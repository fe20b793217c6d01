/*
 * Draws a horizontal progress indicator as two rounded 14dp bars stacked in a Box: a full-width
 * track in the empty color and, over it, a bar in the fill color whose width follows the given
 * progress. The caller's modifier is applied to each of the two bars, not to the outer Box, so
 * padding or size passed in shapes the track and the fill alike.
 */
package com.jaltatix.lyft.ui.compose.elements

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.jaltatix.lyft.ui.compose.styles.ComposeUiColor

@Composable
fun ProgressBar(modifier: Modifier, progress: Float) {
    // Box stacks its children in declaration order, so the fill Surface below is painted on top of
    // this track.
    Box(
        modifier = Modifier.fillMaxWidth().wrapContentHeight()
    ) {
        Surface(
            modifier = modifier
                .fillMaxWidth()
                .height(14.dp),
            shape = RoundedCornerShape(25.dp
            ),
            color = ComposeUiColor.progressBarEmptyColor,
            border = BorderStroke(1.dp, ComposeUiColor.progressBarEmptyColor),
            tonalElevation = 0.dp,
            shadowElevation = 0.dp,
        ) {
        }
        // fillMaxWidth(progress) takes a fraction of the available width, so progress 0.5 fills
        // half the track and 1 fills all of it.
        Surface(
            modifier = modifier
                .fillMaxWidth(progress)
                .height(14.dp),
            shape = RoundedCornerShape(25.dp
            ),
            color = ComposeUiColor.progressBarFillColor,
            border = BorderStroke(1.dp, ComposeUiColor.progressBarFillColor),
            tonalElevation = 0.dp,
            shadowElevation = 0.dp,
        ) {
        }
    }
}

@Preview(
    showBackground = true,
    name = "ProgressBarPreview"
)
@Composable
fun ProgressBarPreview() {
    // Renders the bar half filled for the preview pane.
    ProgressBar(modifier = Modifier, progress = 0.5f)
}
