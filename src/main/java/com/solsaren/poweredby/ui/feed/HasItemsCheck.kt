/*
 * Looks up a content feed's entry in the current store state and writes into the shared boolean
 * ref whether it has paged items.
 */
package com.solsaren.poweredby.ui.feed

import dosh.core.deeplink.DeepLinkAction
import dosh.core.redux.appstate.BaseAppState
import kotlin.jvm.internal.Ref

internal class HasItemsCheck(
    private val hasItems: Ref.BooleanRef,
    private val model: FeedViewModel,
) : (DeepLinkAction.FeedNavigation.ContentFeed) -> Unit {
    override fun invoke(it: DeepLinkAction.FeedNavigation.ContentFeed) {
        val entry = model.feedTranslator.getFeedEntryByAction(
            appState = model.store.getState() as BaseAppState,
            feedIdentifier = it
        )
        // A missing entry, missing paged data, or a null or empty item list all give false.
        hasItems.element = entry?.pagedData?.items.isNullOrEmpty().not()
    }
}
