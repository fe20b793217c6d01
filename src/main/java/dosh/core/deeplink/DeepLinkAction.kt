/*
 * Models each destination a deep link can resolve to as a subtype carrying the values parsed from
 * the link, and every subtype is Serializable through the base class. Feed links are
 * FeedNavigation subtypes, which all go through convertToContentFeed. That call turns any of them
 * into one ContentFeed holding the id, id type, header and location a feed needs, and feedId and
 * feedLocation are both read from it. The travel actions keep their link as url and expose it as
 * deepLink.
 */
package dosh.core.deeplink

import dosh.core.Location
import dosh.core.TravelSortByType
import dosh.core.model.Image
import dosh.core.model.TrackingSource
import dosh.core.model.feed.ContentFeedScreen
import java.io.Serializable

/**
 * What a deep link asks the SDK to do; deepLink is the link it was parsed from.
 */
sealed class DeepLinkAction : Serializable {
    /**
     * This is null only for LocationPermission, MainFeed and SDKSettings, because every other
     * subtype requires a non-null link.
     */
    abstract val deepLink: String?

    /** The link as it was followed; a feed without one is named by its feed id. */
    open val rawAction: String get() = deepLink.orEmpty()

    data class Activity(override val deepLink: String) : DeepLinkAction()
    data class Travel(override val deepLink: String) : DeepLinkAction()
    data class TravelSearch(
        val url: String,
        val city: String,
        val latitude: String,
        val longitude: String,
        val checkIn: String,
        val checkOut: String,
        val adults: String,
        val children: String,
        val termFilter: String?,
        val minStars: Int,
        val sortBy: TravelSortByType
    ) : DeepLinkAction() {
        // The link is stored as url, and deepLink returns it so that callers read every action the
        // same way.
        override val deepLink: String get() = url
    }
    data class TravelProperty(
        val url: String,
        val propertyId: String,
        val propertyName: String,
        val city: String,
        val latitude: String,
        val longitude: String,
        val checkIn: String,
        val checkOut: String,
        val adults: String,
        val children: String,
        val source: TrackingSource
    ) : DeepLinkAction() {
        override val deepLink: String get() = url
    }
    data class Wallet(override val deepLink: String) : DeepLinkAction()
    data class Offers(override val deepLink: String) : DeepLinkAction()
    data class NearbyOffers(override val deepLink: String) : DeepLinkAction()
    data class Social(override val deepLink: String) : DeepLinkAction()
    data class Cards(override val deepLink: String) : DeepLinkAction()
    data class LinkCards(override val deepLink: String) : DeepLinkAction()
    data class DonateCharity(val success: Boolean, override val deepLink: String) : DeepLinkAction()
    /**
     * data holds the search term and place. feedNavigation is a var, so it can be replaced after
     * the action is built, and as a data class property it also takes part in equals and copy.
     */
    data class OffersSearch(
        val data: Data,
        var feedNavigation: FeedNavigation,
        override val deepLink: String
    ) : DeepLinkAction() {
        data class Data(
            val term: String?,
            val lat: String?,
            val lon: String?,
            val locationName: String?
        ) : Serializable
    }
    data class OfferFeed(override val deepLink: String) : DeepLinkAction()
    data class OffersMap(
        override val deepLink: String,
        val title: String?,
        val categories: List<String>?,
        val venues: List<Any>?,
        val location: Location?,
        var feedNavigation: FeedNavigation
    ) : DeepLinkAction()
    data class Signup(override val deepLink: String) : DeepLinkAction()
    data class NotHandled(override val deepLink: String) : DeepLinkAction()
    data class BonusTutorial(override val deepLink: String, val bonusType: String) : DeepLinkAction()
    data class SpendingStreakTutorial(override val deepLink: String, val bonusType: String) : DeepLinkAction()
    data class ShareSheet(override val deepLink: String, val shareText: String) : DeepLinkAction()
    data class SDKCallback(
        val name: String,
        val context: String?,
        override val deepLink: String
    ) : DeepLinkAction()
    data class WelcomeOffer(
        override val deepLink: String,
        val title: String,
        val subtitle: String,
        val button: String
    ) : DeepLinkAction()
    data class AccountSummary(override val deepLink: String, val description: String) : DeepLinkAction()
    data class WebLink(override val deepLink: String) : DeepLinkAction()
    data class Login(override val deepLink: String) : DeepLinkAction()
    data class Terminate(override val deepLink: String) : DeepLinkAction()
    data class NoOp(override val deepLink: String) : DeepLinkAction()
    data class GooglePlayMarket(override val deepLink: String) : DeepLinkAction()
    data class EducationalAlert(override val deepLink: String, val id: String) : DeepLinkAction()

    /** The device's location is to be turned on (the offers map's button, when location is off). */
    object LocationPermission : DeepLinkAction() {
        // This action has no link, so its rawAction falls back to the empty string.
        override val deepLink: String? = null
    }
    /**
     * url is itself a DeepLinkAction, nested inside this one.
     */
    data class OfferInterstitials(
        override val deepLink: String,
        val analyticsIdentifiers: List<String>?,
        val logo: String,
        val offerInterstitials: dosh.core.model.brand.OfferInterstitials,
        val url: DeepLinkAction
    ) : DeepLinkAction()
    data class SearchEdit(
        override val deepLink: String,
        val termPlaceHolder: String?,
        val locationEnabled: Boolean,
        val locationPlaceholder: String?,
        var feedNavigation: FeedNavigation
    ) : DeepLinkAction()
    data class OSPushPermissions(override val deepLink: String) : DeepLinkAction()
    data class CashBackPotential(override val deepLink: String) : DeepLinkAction()
    data class ScrollToFeedSection(override val deepLink: String, val sectionId: String) : DeepLinkAction()

    /**
     * The feeds a link can open; each one keys its own feed entry in the state.
     */
    sealed class FeedNavigation : DeepLinkAction() {

        /** The id of the feed this navigation opens. */
        open val feedId: String get() = convertToContentFeed(null).feedId

        /** The feed this one was opened from, shown again when the user goes back. */
        var parentDeepLinkAction: FeedNavigation? = null

        /**
         * A feed's raw action is its link, or its feedId when the link is null or empty. For
         * example, MainFeed gives "main", and a ContentFeed with an empty link gives its own
         * feedId.
         */
        override val rawAction: String get() = deepLink?.takeIf { it.isNotEmpty() } ?: feedId

        /** Where the feed's offers are looked for; null leaves it to the user's location. */
        val feedLocation: Location? get() = convertToContentFeed(null).location

        /**
         * The content feed this navigation opens, with its id, the kind of id and its header;
         * a non-null [location] stands in for the navigation's own.
         */
        fun convertToContentFeed(location: Location?): ContentFeed = when (this) {
            is ContentFeed -> if (location == null) this else copy(location = location)
            // MainFeed and SDKSettings convert with an empty link, their fixed id and an empty
            // basic header. In every branch a passed location wins over the navigation's own: a
            // BrandOffers at A converted with B is placed at B, and converted with null it stays
            // at A. Brand links get the BRAND id type and collections get COLLECTION, while the
            // rest default to FEED.
            MainFeed -> ContentFeed("", MAIN_FEED_ID, ContentFeedScreen.Header.Basic(""), location)
            SDKSettings -> ContentFeed("", SETTINGS_FEED_ID, ContentFeedScreen.Header.Basic(""), location)
            is BrandOffers -> ContentFeed(
                deepLink, brandId, ContentFeedScreen.Header.Logo(name.orEmpty(), null, banner?.let(::Image), logo?.let(::Image), null),
                location ?: this.location, ContentFeedIdType.BRAND
            )
            is OfferSubFeed -> ContentFeed(deepLink, id, ContentFeedScreen.Header.Basic(name), location ?: this.location)
            is CollectionFeed -> ContentFeed(
                deepLink, id, ContentFeedScreen.Header.Banner(title.orEmpty(), detail, logo),
                location ?: this.location, ContentFeedIdType.COLLECTION
            )
        }

        object MainFeed : FeedNavigation() {
            override val deepLink: String? get() = null
            /**
             * readResolve hands back the single instance, so a deserialized MainFeed is the same
             * object and equality and when checks still match it.
             */
            private fun readResolve(): Any = MainFeed
        }

        object SDKSettings : FeedNavigation() {
            override val deepLink: String? get() = null
            /**
             * As with MainFeed, readResolve keeps deserialization from making a second
             * SDKSettings.
             */
            private fun readResolve(): Any = SDKSettings
        }

        /**
         * brandId becomes the feed id, and the logo and banner strings are wrapped as Images in a
         * logo header.
         */
        data class BrandOffers(
            override val deepLink: String,
            val brandId: String,
            val name: String?,
            val logo: String?,
            val banner: String?,
            val location: Location?
        ) : FeedNavigation()

        /**
         * Converts to a FEED-type content feed whose basic header shows name.
         */
        data class OfferSubFeed(
            val id: String,
            val name: String,
            override val deepLink: String,
            val location: Location?
        ) : FeedNavigation()

        /**
         * Converts to a COLLECTION feed with a banner header of title (empty when null), detail
         * and logo.
         */
        data class CollectionFeed(
            val id: String,
            val title: String?,
            val detail: String?,
            val logo: Image?,
            override val deepLink: String,
            val location: Location?
        ) : FeedNavigation()

        /**
         * The form every feed navigation converts to. It overrides feedId with its own value, and
         * idType defaults to FEED.
         */
        data class ContentFeed(
            override val deepLink: String,
            override val feedId: String,
            val header: ContentFeedScreen.Header,
            val location: Location?,
            val idType: ContentFeedIdType = ContentFeedIdType.FEED
        ) : FeedNavigation()

        companion object {
            val MAIN_FEED: FeedNavigation get() = MainFeed
            /**
             * These are the ids that MainFeed and SDKSettings report as their feedId.
             */
            const val MAIN_FEED_ID = "main"
            const val SETTINGS_FEED_ID = "settings"
        }
    }
}

/** What a content feed's id names: a feed of its own, a brand's offers, or a collection of brands. */
enum class ContentFeedIdType { FEED, BRAND, COLLECTION }
