package dosh.core.redux.appstate

import dosh.core.deeplink.DeepLinkAction

/** The feeds loaded so far, by the navigation that opened each. */
data class FeedAppState(
    var entries: LinkedHashMap<DeepLinkAction.FeedNavigation, FeedEntry> = LinkedHashMap(),
    var offersLocked: Boolean? = null,
    var isCertificatePinningEnabled: Boolean? = null
) {
    fun getFeedEntryByAction(action: DeepLinkAction.FeedNavigation): FeedEntry? = entries[key(action)]

    /** The main feed's entry is the content feed that shows it (what the search links and the welcome modal name MAIN_FEED). */
    fun key(action: DeepLinkAction.FeedNavigation): DeepLinkAction.FeedNavigation =
        if (action == DeepLinkAction.FeedNavigation.MAIN_FEED) action.convertToContentFeed(null) else action

    fun deepCopy(): FeedAppState =
        copy(entries = LinkedHashMap(entries.mapValues { it.value.deepCopy() }))
}
