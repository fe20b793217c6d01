/*
 * Builds the app's main button on top of Material3 Button, with a rounded shape, a minimum height
 * of 48dp and a white label. Every click passes through debouncedClick before it reaches onClick.
 * When disabled, the button uses neutral_800 for both its container and content colours.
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
import com.jaltatix.lyft.ui.compose.ext.debouncedClick
import com.jaltatix.lyft.ui.compose.styles.primaryButtonTextStyle

@Composable
fun PrimaryButton(
    text: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    textStyle: TextStyle = primaryButtonTextStyle,
    isEnabled: Boolean = true,
    containerColor: Color = colorResource(id = R.color.primary_500)
) {
    // Button receives only this wrapped handler, so onClick is never wired to the button directly.
    val onClickDebounced = debouncedClick { onClick() }

    Button(
        onClick = onClickDebounced,
        modifier = modifier
            .heightIn(min = 48.dp),
        enabled = isEnabled,
        shape = RoundedCornerShape(25.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = containerColor,
            contentColor = Color.White,
            disabledContainerColor = colorResource(id = R.color.neutral_800),
            disabledContentColor = colorResource(id = R.color.neutral_800)
        ),
        contentPadding = PaddingValues(15.dp)
    ) {
        // The label sets its colour to white explicitly. This takes priority over the button's
        // contentColor, so the text stays white even when the button is disabled.
        Text(
            text = text,
            color = Color.White,
            style = textStyle
        )
    }
}

/**
 * Renders the enabled state with a fixed label and an empty click handler, for the IDE preview
 * only.
 */
@Preview
@Composable
fun PrimaryButtonPreview() {
    PrimaryButton(text = "Continue", onClick = { }, isEnabled = true)
}
