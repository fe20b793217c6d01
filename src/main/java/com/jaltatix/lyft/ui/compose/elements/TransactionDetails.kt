/*
 * Renders one transaction detail line from TransactionTitleValueData: a title on the left, a
 * colored value on the right and an optional divider below. The row and the divider are emitted as
 * two siblings with no wrapper, so the caller's layout, such as a Column, decides how they stack.
 */
package com.jaltatix.lyft.ui.compose.elements

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.jaltatix.lyft.R
import com.jaltatix.lyft.ui.compose.styles.ComposeUiColor
import com.jaltatix.lyft.ui.compose.styles.cardTitleText
import com.jaltatix.lyft.ui.compose.styles.limitsTitleText

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun TransactionTitleValueDataColumnView(modifier: Modifier = Modifier, data: TransactionTitleValueData) {
    Row(
        modifier = modifier,
    ) {
        // Weight 1 lets the title take all the width left after the value is measured, which
        // pushes the value to the end of the row.
        Text(
            modifier = Modifier.weight(1f),
            text = data.title,
            color = ComposeUiColor.primaryColor,
            style = limitsTitleText
        )
        Text(
            modifier = Modifier.semantics {
                testTag = data.testTag
                // Exposes the tag as a resource id so UI automation tools outside Compose can
                // locate the value.
                testTagsAsResourceId = true
            },
            text = data.subtitle,
            color = data.color,
            style = cardTitleText
        )
    }

    if (data.hasDivider) {
        // The divider is inset 16dp from the start edge.
        Divider(
            modifier = Modifier.padding(start = 16.dp),
            thickness = 1.dp,
            color = ComposeUiColor.borderColor
        )
    }
}

@Preview(apiLevel = 28)
@Composable
fun TransactionTitleValueDataColumnViewPreview() {
    TransactionTitleValueDataColumnView(
        data = TransactionTitleValueData(
            title = stringResource(R.string.transaction_details_fee),
            subtitle = "$2.50",
            testTag = "",
            color = ComposeUiColor.lightBlue,
            hasDivider = true,
        )
    )
}
