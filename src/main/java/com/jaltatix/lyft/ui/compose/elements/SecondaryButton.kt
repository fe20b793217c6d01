/*
 * Renders a rounded, dark gray Material 3 button with a text label that calls onClick when
 * pressed, padded 15dp on each side and kept at least 48dp tall.
 */
package com.jaltatix.lyft.ui.compose.elements

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.jaltatix.lyft.R
import com.jaltatix.lyft.ui.compose.styles.ComposeUiColor
import com.jaltatix.lyft.ui.compose.styles.primaryButtonTextStyle

@Composable
fun SecondaryButton(
    text: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    textStyle: TextStyle = primaryButtonTextStyle,
) {
    // The caller's modifier is extended with heightIn, so callers can add width or other
    // constraints while the 48dp minimum height still applies.
    Button(
        onClick = onClick,
        modifier = modifier.heightIn(min = 48.dp),
        shape = RoundedCornerShape(25.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = Color.DarkGray,
            contentColor = colorResource(id = R.color.light_gray)
        ),
        contentPadding = PaddingValues(15.dp)

    ) {
        // The explicit color here takes precedence over the button's contentColor, so the label
        // shows the progress fill color instead of the light gray resource.
        Text(
            text = text,
            color = ComposeUiColor.progressBarFillColor,
            style = textStyle
        )
    }
}


@Preview
@Composable
fun SecondaryButtonPreview() {
    // Shows the button with a sample label and a click handler that does nothing.
    SecondaryButton(
        text = "Continue",
        onClick = {}
    )
}
