/*
 * Appends a vertical section's slide-to-reveal card, with its lock state, to a row list the caller
 * owns, once a content-feed navigation is delivered.
 */
package com.solsaren.poweredby.ui.feed

import dosh.core.SectionContentItem
import dosh.core.deeplink.DeepLinkAction

/** Adds the slide-to-reveal card of a vertical section as its own row. */
internal class RevealedItemVerticallyAction(
    private val wrappers: MutableList<FeedItemWrapper>,
    private val sectionId: String,
    private val slideToRevealCard: SectionContentItem.ContentFeedItemSlideToRevealCard,
    private val isLocked: Boolean,
) : (DeepLinkAction.FeedNavigation.ContentFeed) -> Unit {
    override fun invoke(feed: DeepLinkAction.FeedNavigation.ContentFeed) {
        // Each call appends one more row, so two calls add the card twice.
        wrappers.add(FeedItemWrapper.RevealCard(sectionId, slideToRevealCard, isLocked))
    }
}
