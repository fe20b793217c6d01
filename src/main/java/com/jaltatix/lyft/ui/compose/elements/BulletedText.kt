/*
 * Renders each string of a BulletTextData as a numbered row. The numbers come from the list
 * position starting at 1, not from the data. An outer column applies fixed side and bottom
 * padding. Each row puts its number in a column of fixed minimum width before the text, and both
 * use pageSubTitleText. An empty list yields only the padded, empty column.
 */
package com.jaltatix.lyft.ui.compose.elements

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.jaltatix.lyft.ui.compose.styles.pageSubTitleText

/**
 * Bulleted text
 *
 * With this you can input value to show number bulleted text, e.g. 1. Head to an Allpoint Cardless ATM location
 */
@Composable
fun BulletedText(
    data: BulletTextData
) {
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .padding(bottom = 20.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The index is zero-based, so the label is index + 1. Only the last row (index == size -
        // 1, for example index 2 of 3) gets an extra 8dp of bottom padding.
        data.text.forEachIndexed { index, s ->

            Row(
                modifier = Modifier.padding(bottom = if (index == data.text.size - 1) 8.dp else 0.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {

                // The minimum width of 24dp keeps the texts of the rows lined up while the labels
                // are narrower than that. A wider label pushes that row's text to the right.
                Column(
                    Modifier.widthIn(min = 24.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = "${index + 1}.",
                        modifier = Modifier.padding(end = 8.dp),
                        style = pageSubTitleText
                    )
                }

                // fillMaxWidth takes the rest of the row, so long lines wrap beside the number
                // rather than under it.
                Text(
                    text = s,
                    modifier = Modifier.fillMaxWidth(),
                    style = pageSubTitleText
                )
            }
        }
    }
}


/**
 * Bulleted text
 *
 *  This composable fun is demo for BulletedText
 */
@Preview(showBackground = true)
@Composable
fun BulletedTextPreview() {
    // Three lines give rows labelled 1., 2. and 3., and the third row gets the extra bottom
    // padding.
    BulletedText(
        BulletTextData(
            listOf(
                "Head to an Allpoint Cardless ATM location",
                "Select NCR Pay360 at the ATM terminal",
                "Enter the Reference number and Cash code below to proceed"
            )
        )
    )
}
