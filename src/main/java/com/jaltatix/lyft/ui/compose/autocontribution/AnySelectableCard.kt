/*
 * Draws a card that acts as one choice among several. The caller owns the selected flag and gets a
 * callback on each tap, and the card only reflects that flag: indigo fill with a purple border
 * when selected, white fill with a light gray border otherwise. The content lambda receives the
 * same flag so inner content can restyle itself to match. The preview keeps the flag in remembered
 * state and flips it on every tap inside a selectableGroup.
 */
package com.jaltatix.lyft.ui.compose.autocontribution

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ripple
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.ui.graphics.Color
import com.jaltatix.lyft.ui.compose.styles.ComposeUiColor

@Composable
fun AnySelectableCard(
    modifier: Modifier,
    isSelected: Boolean,
    setSelected: () -> Unit,
    content: @Composable (Boolean) -> Unit
) {

    // Remembered so press and ripple state survive recomposition, and passed to selectable so the
    // ripple follows this card's own presses.
    val interactionSource = remember { MutableInteractionSource() }
    // A bounded ripple stays inside the card's bounds.
    val indication = ripple(bounded = true)

    val cornerShape = RoundedCornerShape(12.dp)

    // Padding comes before selectable, so the 5dp margin is outside the tappable area. The onClick
    // calls setSelected even when the card is already selected, which leaves toggling or ignoring
    // that tap to the caller.
    Card(
        modifier = modifier
            .padding(5.dp)
            .selectable(
                selected = isSelected,
                interactionSource = interactionSource,
                indication = indication,
                onClick = {
                    setSelected()
                }
            ),
        shape = cornerShape,
        colors = CardDefaults.cardColors(
            containerColor = if (isSelected) ComposeUiColor.indigo else Color.White,
            disabledContainerColor = Color.White
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp),
        border = BorderStroke(
            width = 1.dp,
            color =
            if (isSelected) ComposeUiColor.purple else ComposeUiColor.lightGray
        )
    ) {

        Box(
            modifier = Modifier.fillMaxWidth()
                .padding(5.dp),
            contentAlignment = Alignment.Center
        ) {

            // Passing isSelected lets the content pick colors that contrast with the indigo fill.
            content(isSelected)
        }
    }
}

@PreviewLightDark
@Composable
fun AnySelectableCardPreview() {


    // Destructuring the MutableState yields the current value and its setter, and the preview
    // starts in the selected state.
    val (isSelected, setSelected) = remember { mutableStateOf(true) }


    Box(
        modifier = Modifier.selectableGroup()
            .padding(10.dp)
    ) {
        // Each tap passes the negated value, so the preview toggles. The content is empty, so only
        // the card's colors show.
        AnySelectableCard(Modifier.fillMaxWidth(), isSelected, { setSelected(!isSelected) }, {

        })

    }
}
