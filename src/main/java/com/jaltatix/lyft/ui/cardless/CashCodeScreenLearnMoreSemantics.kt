/*
 * Semantics block for the learn-more link. It sets the test tag "learnMoreLink" and exposes test
 * tags as resource IDs, so UI Automator tests can locate the link.
 */
package com.jaltatix.lyft.ui.cardless

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.testTagsAsResourceId

object CashCodeScreenLearnMoreSemantics : (SemanticsPropertyReceiver) -> Unit {
    @OptIn(ExperimentalComposeUiApi::class)
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.testTag = "learnMoreLink"
        semantics.testTagsAsResourceId = true
    }
}
