package dosh.core.model.feed

/** Where the user stands with a feed bonus. */
enum class ContentFeedItemBonusState { LOCKED, UNLOCKED, COMPLETED }
