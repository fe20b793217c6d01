package dosh.core.redux.appstate

import dosh.core.deeplink.DeepLinkAction

/** The feeds loaded so far, by the navigation that opened each. */
data class FeedAppState(
    var entries: LinkedHashMap<DeepLinkAction.FeedNavigation, FeedEntry> = LinkedHashMap(),
    var offersLocked: Boolean? = null,
    var isCertificatePinningEnabled: Boolean? = null
) {
    fun getFeedEntryByAction(action: DeepLinkAction.FeedNavigation): FeedEntry? = entries[action]

    fun deepCopy(): FeedAppState =
        copy(entries = LinkedHashMap(entries.mapValues { it.value.deepCopy() }))
}
