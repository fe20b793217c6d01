package dosh.core.redux.appstate

/** The offers activated (boosted) in this session, by activation id, before the feed reloads them. */
data class BoostAppState(var activatedOffers: HashMap<String, Boolean>? = null)
