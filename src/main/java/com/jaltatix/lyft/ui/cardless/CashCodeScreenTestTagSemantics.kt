/*
 * Tags the cardless withdrawal screen as "cardlessWithdrawalScreen". Unlike the button and link
 * semantics objects, it leaves testTagsAsResourceId unset.
 */
package com.jaltatix.lyft.ui.cardless

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

object CashCodeScreenTestTagSemantics : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.testTag = "cardlessWithdrawalScreen"
    }
}
