/*
 * A semantics block that tags a node "getCashCodeBtn" and exposes test tags as resource IDs, so UI
 * automation can find that node by this ID.
 */
package com.jaltatix.lyft.ui.cardless

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.testTagsAsResourceId

@OptIn(ExperimentalComposeUiApi::class)
private val CashCodeScreenSemantics: SemanticsPropertyReceiver.() -> Unit = {
    testTag = "getCashCodeBtn"
    testTagsAsResourceId = true
}
