package dosh.core.model.feed

import dosh.core.model.Image

/** What fills a featured item's card behind its texts. */
sealed class FeedItemFeaturedBackground {
    data class AsImage(val image: Image) : FeedItemFeaturedBackground()

    data class AsVideo(val url: String) : FeedItemFeaturedBackground()
}
