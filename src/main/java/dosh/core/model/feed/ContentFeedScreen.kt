package dosh.core.model.feed

import dosh.core.model.Image
import java.io.Serializable

/** A feed's screen: its header and the first page of its sections. */
class ContentFeedScreen(val header: Header?, val feed: ContentFeed?) {

    sealed class Header : Serializable {
        abstract val title: String

        data class Basic(override val title: String) : Header()

        data class Banner(
            override val title: String,
            val detail: String?,
            val image: Image?
        ) : Header()

        data class Logo(
            override val title: String,
            val subtitle: String?,
            val banner: Image?,
            val logo: Image?,
            val hero: Image?
        ) : Header()

        data class RoundedBanner(
            override val title: String,
            val subtitle: String?,
            val banner: Image?,
            val logo: Image?,
            val button: Any?,
            val favoritedBrand: Any?,
            val offerShare: Any?,
            val separator: Any?
        ) : Header()
    }
}
