/*
 * Shows an error message as a full-width row with a tinted error icon before the text. It renders
 * nothing when isVisible is false, which is the default. The caller's arrangement positions the
 * icon and text horizontally, and the row carries the ERROR_MESSAGE test tag with 8dp of top
 * spacing.
 */
package com.jaltatix.lyft.ui.compose.elements

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.jaltatix.lyft.R
import com.jaltatix.lyft.ui.compose.styles.ComposeUiColor
import com.jaltatix.lyft.ui.compose.styles.errorTextStyle

@Composable
fun ErrorTextIcon(
    modifier: Modifier = Modifier,
    text: String = "",
    arrangement: Arrangement.Horizontal = Arrangement.Center,
    isVisible: Boolean = false
) {
    // When hidden, no layout is emitted, so no space is kept for the message.
    if (isVisible) {
        Row(
            modifier = modifier
                .fillMaxWidth()
                .padding(top = 8.dp)
                .testTag("ERROR_MESSAGE"),
            horizontalArrangement = arrangement,
        ) {
            // The caller's modifier is chained again here and on the text, so whatever it holds
            // applies to the row and again to each child.
            Icon(
                painter = painterResource(R.drawable.ic_circle_error),
                contentDescription = stringResource(R.string.error_icon),
                modifier = modifier
                    .align(Alignment.CenterVertically)
                    .padding(end = 8.dp),
                tint = ComposeUiColor.errorColor,
            )
            Text(
                text = text,
                modifier = modifier,
                style = errorTextStyle
            )
        }
    }
}
