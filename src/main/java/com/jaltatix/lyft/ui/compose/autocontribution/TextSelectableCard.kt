/*
 * Shows a plain string as the content of AnySelectableCard, passing the modifier, selection flag
 * and selection callback through unchanged. The card keeps no selection state of its own, so the
 * caller owns isSelected and must change it inside setSelected for the card to update. The preview
 * follows that pattern with a remembered Boolean that its callback flips.
 */
package com.jaltatix.lyft.ui.compose.autocontribution

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

/**
 * Text selectable card
 *
 * A card which shows a text as sub title and can be selected.
 * @param text sub title of the card
 */
@Composable
fun TextSelectableCard(
    modifier: Modifier,
    isSelected: Boolean,
    setSelected: () -> Unit,
    text: String
) {
    // The string goes through AnySelectableCardText as the card's only content, and the other
    // arguments are forwarded without change.
    AnySelectableCard(modifier = modifier, isSelected = isSelected, setSelected = setSelected) {
        AnySelectableCardText(text = text)
    }
}


/**
 * Preview of the text selectable card
 *
 */
@Preview(showBackground = true)
@Composable
fun TextSelectableCardPreview() {

    // Starts selected, and remember keeps the flag across recompositions of the preview.
    var selected by remember { mutableStateOf(true) }

    Box(
        modifier = Modifier
            .padding(10.dp)
            .clip(RoundedCornerShape(16.dp)),
        contentAlignment = Alignment.Center,
    ) {

        TextSelectableCard(
            Modifier.fillMaxWidth(),
            selected,
            {
                // Each call flips true to false or false to true, and the changed state recomposes
                // the card with the new isSelected.
                selected = selected.not()
            },
            text = "Text"
        )

    }
}
