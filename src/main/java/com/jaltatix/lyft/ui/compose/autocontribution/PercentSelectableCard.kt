/*
 * Shows a percent as a selectable text card by turning it into text with toString and passing
 * everything else to TextSelectableCard. A preview wraps it with locally toggled selection.
 * isSelected comes in from the caller and setSelected is only a callback.
 */
package com.jaltatix.lyft.ui.compose.autocontribution

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.jaltatix.core.custom.Percent

/**
 * The expression body returns whatever TextSelectableCard emits. The arguments are positional, so
 * their order must match that function's parameter list.
 */
@Composable
fun PercentSelectableCard(
    modifier: Modifier,
    isSelected: Boolean,
    setSelected: () -> Unit,
    percent: Percent,
) = TextSelectableCard(
    modifier,
    isSelected,
    setSelected,
    percent.toString(),
)

@Preview
@Composable
fun PercentSelectableCardPreview() {
    val (isSelected, setSelected) = remember { mutableStateOf(true) }

    Box(
        modifier =
            Modifier
                .padding(10.dp)
                .clip(RoundedCornerShape(16.dp)),
    ) {
        // Each click flips the remembered flag, which recomposes the card with the new isSelected
        // value.
        PercentSelectableCard(
            Modifier.fillMaxWidth(),
            isSelected,
            { setSelected(!isSelected) },
            Percent.from(25),
        )
    }
}
