package dosh.core.model.feed

import dosh.core.SectionContentItem
import dosh.core.model.ActionButton
import dosh.core.model.Base64Image
import dosh.core.model.FormattedText
import dosh.core.model.Image
import dosh.core.model.UrlAction
import java.io.Serializable

/**
 * A feed's screen: its header, the bars above its sections ([inlineHeader]), the first page of its
 * sections, the card that floats over them and the name its views are reported under.
 */
class ContentFeedScreen(
    val header: Header?,
    val feed: ContentFeed?,
    val inlineHeader: InlineHeaderItem.InlineHeader? = null,
    val floatingActionCard: FloatingActionCard? = null,
    val analyticsScreen: String? = null
) {

    sealed class Header : Serializable {
        abstract val title: String
        open val favoritedBrand: FavoritedBrand? get() = null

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
            val hero: Image?,
            override val favoritedBrand: FavoritedBrand? = null
        ) : Header()

        data class RoundedBanner(
            override val title: String,
            val subtitle: String?,
            val banner: Image?,
            val logo: Image?,
            val button: ActionButton?,
            override val favoritedBrand: FavoritedBrand?,
            val offerShare: SectionContentItem.ContentFeedItemOfferShare?,
            val separator: ContentFeedSeparator?,
            val hero: Image? = null
        ) : Header()

        /** A navigation bar with a title (or a title and subtitle) and an item on its right. */
        data class TitleView(
            override val title: String,
            val titleView: NavBarTitleView?,
            val rightItem: NavBarItem?
        ) : Header()

        /** The brand a header lets the user add to their favourites, and whether it is one now. */
        data class FavoritedBrand(val brandId: String?, val brandName: String?, val isFavorite: Boolean = false) : Serializable
    }

    /** What the navigation bar's middle shows; "use program name" puts the program's name there. */
    sealed class NavBarTitleView : Serializable {
        data class Title(val dynamicTitle: String?, val useProgramNameForTitle: Boolean) : NavBarTitleView()

        data class Subtitle(
            val title: String?,
            val dynamicSubtitle: String?,
            val useProgramNameForSubtitle: Boolean,
            val subtitleAction: UrlAction?,
            val subtitleRightIcon: Base64Image?
        ) : NavBarTitleView()
    }

    /** The navigation bar's right item, with a badge when [badge] is set. */
    sealed class NavBarItem : Serializable {
        abstract val badge: String?
        abstract val action: UrlAction?

        data class Icon(val icon: Base64Image, val accessibilityTitle: String?, override val badge: String?, override val action: UrlAction?) : NavBarItem()

        data class Text(val title: String, override val badge: String?, override val action: UrlAction?) : NavBarItem()
    }

    /** A card that floats above the bottom of a feed, asking the user to do something. */
    data class FloatingActionCard(
        val title: String,
        val titleIconBase64: Base64Image?,
        val body: FormattedText,
        val primaryActionButton: ActionButton?,
        val secondaryActionButton: ActionButton?
    )
}
