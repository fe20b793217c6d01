/*
 * Renders a full-width card that shows two values, each in a white bordered box with a caption
 * under it: the reference number first, then the cash code. Captions come from string resources.
 * The card's background, border and container all use one color from ComposeUiColor. The preview
 * calls the card with fixed sample values.
 */
package com.jaltatix.lyft.ui.compose.elements

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.jaltatix.lyft.R
import com.jaltatix.lyft.ui.compose.styles.ComposeUiColor
import com.jaltatix.lyft.ui.compose.styles.cashCodePrimaryText
import com.jaltatix.lyft.ui.compose.styles.tertiaryText

/**
 * The caller's modifier comes first in the chain, with fillMaxWidth and styling added after it.
 * Both strings are shown exactly as passed, with no formatting.
 */
@Composable
fun CombinedCard(modifier: Modifier = Modifier, referenceNumber: String, cashCode: String) {
    // Background, border and containerColor all use the same color, so the outer border does not
    // stand out from the card's surface.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .background(ComposeUiColor.progressBarEmptyColor)
            .border(1.dp, ComposeUiColor.progressBarEmptyColor),
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(
            containerColor = ComposeUiColor.progressBarEmptyColor,
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = 1.dp),
    ) {
        Column(
            modifier = Modifier.fillMaxWidth()
        ) {
            // Modifier order matters here. The first paddings sit outside the white background and
            // border, and the last padding(16.dp) insets the text inside them. The text therefore
            // starts 32dp from the card's side: 16 outside the box and 16 inside it.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .padding(top = 16.dp, bottom = 4.dp)
                    .background(Color.White)
                    .border(1.dp, ComposeUiColor.cardBorderColor, RoundedCornerShape(1.dp))
                    .padding(16.dp),
                contentAlignment = Alignment.CenterStart
            ) {
                Text(
                    text = referenceNumber,
                    modifier = Modifier,
                    style = cashCodePrimaryText,
                )
            }
            // The caption has no horizontal padding, so the Column's default start alignment puts
            // it at the card's edge rather than lined up with the box above.
            Text(
                text = stringResource(R.string.reference_number_text),
                modifier = Modifier,
                style = tertiaryText,
            )
            // This spacer plus the next box's 16dp top padding leaves 32dp between the first
            // caption and the second box.
            Spacer(modifier = Modifier.height(16.dp))
            // Uses the same modifier chain as the first box, so both values get identical framing.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .padding(top = 16.dp, bottom = 4.dp)
                    .background(Color.White)
                    .border(1.dp, ComposeUiColor.cardBorderColor, RoundedCornerShape(1.dp))
                    .padding(16.dp),
                contentAlignment = Alignment.CenterStart
            ) {
                Text(
                    text = cashCode,
                    modifier = Modifier,
                    style = cashCodePrimaryText,
                )
            }
            // This bottom padding is the only gap between the last caption and the card's bottom
            // edge.
            Text(
                text = stringResource(R.string.cash_code_description),
                modifier = Modifier.padding(bottom = 16.dp),
                style = tertiaryText,
            )
        }
    }
}

@Preview("Card Preview", showBackground = true)
@Composable
fun CombinedCardPreview() {
    // Fixed sample values are used so the layout can be previewed without real data.
    CombinedCard(referenceNumber = "555 123 7654", cashCode = "876321")
}
