package dosh.core.redux.appstate

/** How the host app configured the SDK for this user. */
data class ConsumerConfigurationAppState(
    var rewardsProgramName: String? = null,
    var legacyFeedTitle: String? = null,
    var showPoweredByDoshMessage: Boolean? = null
)
