/*
 * Draws a selectable card that shows a percent's text beside a pencil icon, and provides a preview
 * that toggles selection locally. The card passes modifier, isSelected and setSelected straight to
 * AnySelectableCard and keeps no state of its own, so the caller owns selection. The preview shows
 * the expected wiring: it stores the flag in remembered state and flips it inside setSelected.
 */
package com.jaltatix.lyft.ui.compose.autocontribution

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.draw.clip
import androidx.compose.foundation.shape.RoundedCornerShape

import com.jaltatix.core.custom.Percent
import com.jaltatix.lyft.R

@Composable
fun EditablePercentAutoSavingsCard(
    modifier: Modifier,
    isSelected: Boolean,
    setSelected: () -> Unit,
    percent: Percent,
) {
    // The trailing lambda is the card's content. The Row centers the label and icon as one group
    // horizontally and aligns them on a shared vertical center.
    AnySelectableCard(modifier, isSelected, setSelected) {
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The label comes from Percent.toString, so that method's formatting decides what
                // the user sees.
                AnySelectableCardText(percent.toString())
            }
            // The 4 dp start padding keeps the icon from touching the label text.
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier.padding(start = 4.dp),
            ) {
                // The description is null, so accessibility services announce nothing for the
                // icon. Padding is applied after size, so the 30 dp box leaves 30 by 26 dp for the
                // image, which Crop scales to fill.
                Image(
                    painter = painterResource(id = R.drawable.ic_pencil),
                    contentDescription = null,
                    modifier =
                        Modifier
                            .size(30.dp)
                            .padding(bottom = 4.dp),
                    contentScale = ContentScale.Crop,
                )
            }
        }
    }
}

@Preview
@Composable
fun EditablePercentAutoSavingsCardPreview() {
    // Destructuring gives the current value and its setter. remember keeps the state across
    // recompositions, and it starts selected.
    val (isSelected, setSelected) = remember { mutableStateOf(true) }

    // The 16 dp rounded clipping is applied by this wrapping Box, not by the card itself.
    Box(
        modifier =
            Modifier
                .padding(10.dp)
                .clip(RoundedCornerShape(16.dp)),
    ) {
        EditablePercentAutoSavingsCard(
            modifier = Modifier.fillMaxWidth(),
            isSelected = isSelected,
            setSelected = { setSelected(!isSelected) },
            percent = Percent.from(25),
        )
    }
}
