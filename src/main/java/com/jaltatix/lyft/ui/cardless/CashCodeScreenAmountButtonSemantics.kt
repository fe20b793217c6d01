/*
 * Semantics block for each cash amount button. It sets the test tag "amountBtn" and exposes test
 * tags as resource IDs, so UI Automator tests can find the button.
 */
package com.jaltatix.lyft.ui.cardless

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.testTagsAsResourceId

object CashCodeScreenAmountButtonSemantics : (SemanticsPropertyReceiver) -> Unit {
    @OptIn(ExperimentalComposeUiApi::class)
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.testTag = "amountBtn"
        semantics.testTagsAsResourceId = true
    }
}
