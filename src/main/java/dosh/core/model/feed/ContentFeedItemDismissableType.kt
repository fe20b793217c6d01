package dosh.core.model.feed

/** How long a dismissed feed item stays away: until the feed reloads, or for good. */
enum class ContentFeedItemDismissableType { DISMISS, DONT_SHOW_AGAIN }
