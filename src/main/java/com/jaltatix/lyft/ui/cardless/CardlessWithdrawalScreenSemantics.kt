/*
 * A semantics block that turns on testTagsAsResourceId, so test tags in the tagged subtree are
 * exposed as resource IDs to UI automation tools.
 */
package com.jaltatix.lyft.ui.cardless

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

@OptIn(ExperimentalComposeUiApi::class)
private val CardlessWithdrawalScreenSemantics: SemanticsPropertyReceiver.() -> Unit = {
    testTagsAsResourceId = true
}
