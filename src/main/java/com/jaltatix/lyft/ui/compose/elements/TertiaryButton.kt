/*
 * Defines a rounded light-gray Material 3 button with a black text label, plus a preview that
 * renders it with a sample label.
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
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.jaltatix.lyft.ui.compose.styles.ComposeUiColor
import com.jaltatix.lyft.ui.compose.styles.primaryButtonTextStyle

@Composable
fun TertiaryButton(
    text: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    textStyle : TextStyle = primaryButtonTextStyle,
) {
    // Container and content colors are both light gray, but the label still shows black because
    // Text is given an explicit color, which takes precedence over the content color.
    Button(
        onClick = onClick,
        modifier = modifier.heightIn(min = 48.dp),
        shape = RoundedCornerShape(25.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = ComposeUiColor.lightGray,
            contentColor = ComposeUiColor.lightGray,
        ),
        contentPadding = PaddingValues(15.dp),
    ) {
        Text(
            text = text,
            style = textStyle,
            color = ComposeUiColor.black,
        )
    }
}

@Preview(showSystemUi = true, apiLevel = 28)
@Composable
fun TertiaryButtonSecondaryButtonPreview() {
    TertiaryButton(text = "Continue", onClick = {})
}
