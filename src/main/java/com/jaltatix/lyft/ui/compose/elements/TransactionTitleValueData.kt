/*
 * Holds the text, test tag, value color and divider flag for one transaction detail line.
 */
package com.jaltatix.lyft.ui.compose.elements

import androidx.compose.ui.graphics.Color
import com.jaltatix.lyft.ui.compose.styles.ComposeUiColor

data class TransactionTitleValueData(
    val title : String,
    val subtitle: String,
    val testTag: String,
    val color: Color = ComposeUiColor.primaryColor,
    val hasDivider: Boolean,
)
