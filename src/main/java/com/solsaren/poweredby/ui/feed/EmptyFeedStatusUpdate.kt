/*
 * Decides a feed's empty state from the loading output: it publishes the matching feed entry's
 * empty state to the model's live data, or clears it to null.
 */
package com.solsaren.poweredby.ui.feed

import dosh.core.deeplink.DeepLinkAction
import dosh.core.extensions.update
import dosh.core.redux.appstate.BaseAppState

internal class EmptyFeedStatusUpdate(
    private val wrappersFormerOut: FeedViewModel.WrappersFormerOut,
    private val model: FeedViewModel,
) : (DeepLinkAction.FeedNavigation.ContentFeed) -> Boolean? {
    override fun invoke(it: DeepLinkAction.FeedNavigation.ContentFeed): Boolean? {
        val showEmpty = with(wrappersFormerOut) {
            // Empty needs all three: not loading, null or empty wrappers, and no error.
            this.loadingMode is LoadingMode.NotLoading && feedWrappers.isNullOrEmpty() && feedError == null
        }
        return if (showEmpty) {
            // If no entry matches the feed, the live data is left unchanged and null is returned.
            model.feedTranslator.getFeedEntryByAction(
                appState = model.store.getState() as BaseAppState,
                feedIdentifier = it
            )?.let {
                model.emptyFeedStatusLiveData.update(it.emptyState)
            }
        } else {
            model.emptyFeedStatusLiveData.update(null)
        }
    }
}
