/*
 * Turns an Android Uri into a DeepLinkAction by choosing one parser object per link type. The
 * companion factory walks the parsers list and takes the first object whose ableToParse accepts
 * the Uri, falling back to NotHandledParser. It stores the Uri in that object's shared mutable uri
 * field and returns the object. The caller then calls parseToAction, which reads query parameters
 * from that stored uri and builds the matching action, or NotHandled when required parameters are
 * missing. Because every parser is a singleton, a later factory call that picks the same object
 * replaces its uri, so parseToAction must run before that happens.
 */
package dosh.core.deeplink.parser

import android.net.Uri
import android.util.Base64
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import dosh.core.BuildConfig
import dosh.core.Constants
import dosh.core.Location
import dosh.core.SupportedCallbacksManager
import dosh.core.TravelSortByType
import dosh.core.deeplink.DeepLinkAction
import dosh.core.deeplink.DeepLinkManager
import dosh.core.extensions.getImage
import dosh.core.extensions.getLocation
import dosh.core.log.DoshLogger
import dosh.core.model.Image
import dosh.core.model.TrackingSource
import dosh.core.model.brand.OfferInterstitials
import dosh.core.model.feed.ContentFeedScreen
import java.net.URLDecoder
import java.util.Locale
import kotlin.text.Charsets

sealed class DeepLinkActionParser {

    open fun ableToParse(uri: Uri) : Boolean {
        return uri.host == host
    }

    /**
     * Host string that the default ableToParse matches against; objects that override ableToParse
     * may never read it.
     */
    protected abstract val host : String

    /**
     * Set by factory just before the parser is handed out, and null until then; parseToAction
     * reads it, so it must be assigned first.
     */
    var uri : Uri? = null

    /**
     * Builds the action from the stored uri; most implementations return null when uri is null and
     * NotHandled when a required query parameter is absent.
     */
    abstract fun parseToAction(deepLinkManager: DeepLinkManager) : DeepLinkAction?

    object ActivityParser : DeepLinkActionParser() {
        override val host = "activity"

        // Reads no query parameter: the action gets the whole URI string, and a null uri gives
        // null.
        override fun parseToAction(deepLinkManager: DeepLinkManager) : DeepLinkAction.Activity? {
            return uri?.toString()?.let { DeepLinkAction.Activity(it) }
        }
    }

    object TravelParser : DeepLinkActionParser() {
        override val host = "travel"

        override fun parseToAction(deepLinkManager: DeepLinkManager) : DeepLinkAction.Travel? {
            return uri?.toString()?.let { DeepLinkAction.Travel(it) }
        }
    }

    object TravelSearchParser : DeepLinkActionParser() {
        override val host = "travel_search"

        override fun parseToAction(deepLinkManager: DeepLinkManager) : DeepLinkAction? {
            return uri?.let {
                // Each missing parameter becomes an empty string rather than null, so the action
                // always receives non-null strings for these fields.
                val city = uri?.getQueryParameter("city") ?: ""
                val latitude = uri?.getQueryParameter("lat") ?: ""
                val longitude = uri?.getQueryParameter("lon") ?: ""
                val checkIn = uri?.getQueryParameter("checkin") ?: ""
                val checkOut = uri?.getQueryParameter("checkout") ?: ""
                val adults = uri?.getQueryParameter("adults") ?: ""
                val children = uri?.getQueryParameter("children") ?: ""
                // Unlike the fields above, a missing name filter stays null.
                val termFilter = uri?.getQueryParameter("property_name_filter")
                // Star ratings outside 1..5 fall back to 2
                val minStars = uri?.getQueryParameter("min_stars")?.toIntOrNull()?.takeIf { it in 1..5 } ?: 2

                // The sort value is lowercased with the default locale before matching, so
                // "PRICE_LOW_TO_HIGH" maps the same as "price_low_to_high"; plain let, not ?.let,
                // lets a missing parameter reach the when as null.
                val sortBy = uri?.getQueryParameter("sort")?.lowercase(Locale.getDefault()).let {
                    when (it) {
                        "price_low_to_high" -> TravelSortByType.PRICE_LOW_TO_HIGH
                        "price_high_to_low" -> TravelSortByType.PRICE_HIGH_TO_LOW
                        "most_cash_back" -> TravelSortByType.MOST_CASH_BACK
                        "percent_cash_back" -> TravelSortByType.PERCENT_CASH_BACK
                        "closest_to_location" -> TravelSortByType.CLOSEST_TO_LOCATION
                        // Both a missing and an unrecognised sort value end as null, which the
                        // elvis below replaces with Constants.Travel.DEFAULT_SORT_BY.
                        null -> null
                        else -> null
                    } ?: Constants.Travel.DEFAULT_SORT_BY
                }
                // The action is only built when uri.toString() is non-null, which holds inside the
                // outer uri let.
                uri?.toString()?.let { url ->
                    DeepLinkAction.TravelSearch(
                        url = url,
                        city = city,
                        latitude = latitude,
                        longitude = longitude,
                        checkIn = checkIn,
                        checkOut = checkOut,
                        adults = adults,
                        children = children,
                        termFilter = termFilter,
                        minStars = minStars,
                        sortBy = sortBy
                    )
                }
            }
        }
    }

    object TravelPropertyParser : DeepLinkActionParser() {
        override val host = "travel_property"

        override fun parseToAction(deepLinkManager: DeepLinkManager) : DeepLinkAction? {
            return uri?.let {
                // Missing values become empty strings, as in TravelSearchParser.
                val propertyId = uri?.getQueryParameter("propertyId") ?: ""
                val propertyName = uri?.getQueryParameter("propertyName") ?: ""
                val city = uri?.getQueryParameter("city") ?: ""
                val latitude = uri?.getQueryParameter("lat") ?: ""
                val longitude = uri?.getQueryParameter("lon") ?: ""
                val checkIn = uri?.getQueryParameter("checkin") ?: ""
                val checkOut = uri?.getQueryParameter("checkout") ?: ""
                val adults = uri?.getQueryParameter("adults") ?: ""
                val children = uri?.getQueryParameter("children") ?: ""
                // String.toBoolean is true only for "true" ignoring case, so onboarding=TRUE
                // selects ONBOARDING while onboarding=1, any other value or no parameter selects
                // DEEP_LINK.
                val source = if (uri?.getQueryParameter("onboarding")?.toBoolean() == true) {
                    TrackingSource.ONBOARDING
                } else {
                    TrackingSource.DEEP_LINK
                }

                uri?.toString()?.let { url ->
                    DeepLinkAction.TravelProperty(
                        url = url,
                        propertyId = propertyId,
                        propertyName = propertyName,
                        city = city,
                        latitude = latitude,
                        longitude = longitude,
                        checkIn = checkIn,
                        checkOut = checkOut,
                        adults = adults,
                        children = children,
                        source = source
                    )
                }
            }
        }
    }

    object BrandParser : DeepLinkActionParser() {
        override val host = "brand"

        override fun parseToAction(deepLinkManager: DeepLinkManager): DeepLinkAction? {
            uri?.let {
                // A brand id is required; without an id the code skips this block and reaches the
                // NotHandled return at the end.
                uri?.getQueryParameter("id")?.let { id ->
                    val name = uri?.getQueryParameter("name")
                    val logo = uri?.getQueryParameter("logo")
                    val banner = uri?.getQueryParameter("banner")
                    val lat = uri?.getQueryParameter("lat")
                    val lon = uri?.getQueryParameter("lon")
                    // A location is built only when both lat and lon parse as doubles; lat=40.7
                    // with lon=abc gives a null location but still produces BrandOffers.
                    val loc = lat?.toDoubleOrNull()?.let { la -> lon?.toDoubleOrNull()?.let { lo -> Location(la, lo) } }

                    // Returns from parseToAction directly out of the nested lets, so the fallback
                    // below runs only when uri or id is null.
                    return uri?.let { url ->
                        DeepLinkAction.FeedNavigation.BrandOffers(
                            deepLink = url.toString(),
                            brandId = id,
                            name = name,
                            logo = logo,
                            banner = banner,
                            location = loc
                        )
                    }
                }
            }
            // Reached when no id was given; the link is reported as NotHandled.
            return uri?.let { DeepLinkAction.NotHandled(uri.toString()) }
        }
    }

    object WalletParser : DeepLinkActionParser() {
        override val host = "wallet"

        override fun parseToAction(deepLinkManager: DeepLinkManager): DeepLinkAction.Wallet? {
            return uri?.toString()?.let { DeepLinkAction.Wallet(it) }
        }
    }

    object OffersParser : DeepLinkActionParser() {
        override val host = "offers"

        override fun parseToAction(deepLinkManager: DeepLinkManager): DeepLinkAction.Offers? {
            return uri?.toString()?.let { DeepLinkAction.Offers(it) }
        }
    }

    object NearbyOffersParser : DeepLinkActionParser() {
        override val host = "nearby_offers"

        override fun parseToAction(deepLinkManager: DeepLinkManager) : DeepLinkAction.NearbyOffers? {
            return uri?.toString()?.let { DeepLinkAction.NearbyOffers(it) }
        }
    }

    object SocialParser : DeepLinkActionParser() {
        override val host = "social"

        override fun parseToAction(deepLinkManager: DeepLinkManager) : DeepLinkAction.Social? {
            return uri?.toString()?.let { DeepLinkAction.Social(it) }
        }
    }

    object CardsParser : DeepLinkActionParser() {
        override val host = "cards"

        override fun parseToAction(deepLinkManager: DeepLinkManager) : DeepLinkAction.Cards? {
            return uri?.toString()?.let { DeepLinkAction.Cards(it) }
        }
    }

    object LinkCardParser : DeepLinkActionParser() {
        override val host = "link_card"

        override fun parseToAction(deepLinkManager: DeepLinkManager) : DeepLinkAction.LinkCards? {
            return uri?.toString()?.let { DeepLinkAction.LinkCards(it) }
        }
    }

    object CharityParser : DeepLinkActionParser() {
        override val host = "charity"

        override fun parseToAction(deepLinkManager: DeepLinkManager) : DeepLinkAction.DonateCharity? {
            // Only the exact value "success" counts; "SUCCESS", any other status or no status
            // gives false.
            val success = when (CharityParser.uri?.getQueryParameter("status")) {
                "success" -> true
                else -> false
            }
            return uri?.toString()?.let { DeepLinkAction.DonateCharity(success, it) }
        }
    }

    object OffersSearchParser : DeepLinkActionParser() {
        override val host = "offers_search"

        /**
         * Accepts two hosts, "offers_search" and "search", so both route to the same search
         * action.
         */
        override fun ableToParse(uri: Uri) : Boolean {
            return uri.host == host || uri.host == "search"
        }

        override fun parseToAction(deepLinkManager: DeepLinkManager): DeepLinkAction? {
            return uri?.let {
                val term = it.getQueryParameter("term")
                val lat = it.getQueryParameter("lat")
                val lon = it.getQueryParameter("lon")
                val locationName = it.getQueryParameter("location_name")
                // Every search field is optional and passed as given, including lat and lon as raw
                // strings.
                val data = DeepLinkAction.OffersSearch.Data(term, lat, lon, locationName)
                DeepLinkAction.OffersSearch(
                    data = data,
                    feedNavigation = DeepLinkAction.FeedNavigation.MAIN_FEED,
                    deepLink = it.toString()
                )
            }
        }
    }

    object OfferFeedParser : DeepLinkActionParser() {
        override val host = "offer_feed"

        override fun parseToAction(deepLinkManager: DeepLinkManager): DeepLinkAction? {
            return uri?.toString()?.let { DeepLinkAction.OfferFeed(it) }
        }
    }

    object RewardFeedParser : DeepLinkActionParser() {
        override val host = "reward_feed"

        override fun parseToAction(deepLinkManager: DeepLinkManager): DeepLinkAction? {
            // Produces the same OfferFeed action as OfferFeedParser, so both hosts lead to the
            // same result.
            return uri?.toString()?.let { DeepLinkAction.OfferFeed(it) }
        }
    }

    object OfferSubFeedParser : DeepLinkActionParser() {
        override val host = "offer_subfeed"

        override fun parseToAction(deepLinkManager: DeepLinkManager): DeepLinkAction? {
            return uri?.let {
                val id = it.getQueryParameter("id")
                val name = it.getQueryParameter("name")
                val loc = it.getLocation()
                // Both id and name are required; if either is missing the link becomes NotHandled.
                if (id != null && name != null) {
                    DeepLinkAction.FeedNavigation.OfferSubFeed(id, name, it.toString(), loc)
                } else {
                    DeepLinkAction.NotHandled(it.toString())
                }
            }
        }
    }

    object OffersMapParser : DeepLinkActionParser() {
        override val host = "offer_map"

        override fun parseToAction(deepLinkManager: DeepLinkManager): DeepLinkAction? {
            return uri?.let {
                val title = it.getQueryParameter("title")
                // Category ids are split on commas, so "a,b" gives ["a", "b"]; an empty value
                // gives a one-element list holding "" and a missing parameter gives null.
                val categoryIds = it.getQueryParameter("categories")?.split(",")
                val loc = it.getLocation()
                // Arguments are positional: URI string, title, category list, a null fourth value,
                // location and the main feed navigation.
                DeepLinkAction.OffersMap(
                    it.toString(),
                    title,
                    categoryIds,
                    null,
                    loc,
                    DeepLinkAction.FeedNavigation.MAIN_FEED
                )
            }
        }
    }

    object OfferCollectionParser : DeepLinkActionParser() {
        override val host = "offer_collection"

        override fun parseToAction(deepLinkManager: DeepLinkManager): DeepLinkAction? {
            return uri?.let {
                val id = it.getQueryParameter("id")
                val title = it.getQueryParameter("title")
                val detail = it.getQueryParameter("detail")
                val logo = it.getImage()
                val loc = it.getLocation()
                // Only id is required; title, detail, logo and location may be null.
                if (id != null) {
                    DeepLinkAction.FeedNavigation.CollectionFeed(id, title, detail, logo, it.toString(), loc)
                } else {
                    DeepLinkAction.NotHandled(it.toString())
                }
            }
        }
    }

    object SignUpParser : DeepLinkActionParser() {
        override val host = "signup"

        override fun parseToAction(deepLinkManager: DeepLinkManager): DeepLinkAction.Signup? {
            return uri?.toString()?.let { DeepLinkAction.Signup(it) }
        }
    }

    object NotHandledParser : DeepLinkActionParser() {
        /**
         * Never read, because ableToParse is overridden to return false.
         */
        override val host = ""

        /**
         * Never selected by the list scan; factory assigns it directly as the fallback when no
         * other parser matches.
         */
        override fun ableToParse(uri: Uri) : Boolean {
            return false
        }

        override fun parseToAction(deepLinkManager: DeepLinkManager): DeepLinkAction? {
            return uri?.toString()?.let { DeepLinkAction.NotHandled(it) }
        }
    }

    object BonusTutorialParser : DeepLinkActionParser() {
        override val host = "bonus_tutorial"

        override fun parseToAction(deepLinkManager: DeepLinkManager): DeepLinkAction? {
            val bonusType = uri?.getQueryParameter("bonus")
            // The bonus parameter is required; without it the link is NotHandled.
            return if (bonusType != null) {
                uri?.let { DeepLinkAction.BonusTutorial(it.toString(), bonusType) }
            } else {
                uri?.let { DeepLinkAction.NotHandled(it.toString()) }
            }
        }
    }

    object SpendingStreakTutorialParser : DeepLinkActionParser() {
        override val host = "spending_streak_tutorial"

        override fun parseToAction(deepLinkManager: DeepLinkManager): DeepLinkAction? {
            val bonusType = uri?.getQueryParameter("bonus")
            // Same rule as BonusTutorialParser: a missing bonus parameter yields NotHandled.
            return if (bonusType != null) {
                uri?.let { DeepLinkAction.SpendingStreakTutorial(it.toString(), bonusType) }
            } else {
                uri?.let { DeepLinkAction.NotHandled(it.toString()) }
            }
        }
    }

    object ShareSheetParser : DeepLinkActionParser() {
        override val host = "share_sheet"

        override fun parseToAction(deepLinkManager: DeepLinkManager): DeepLinkAction? {
            val shareText = uri?.getQueryParameter("shareText")
            // Requires both the internal scheme compared here and a shareText parameter; the same
            // host under any other scheme becomes NotHandled.
            return if (uri?.scheme == "dosh-internal" && shareText != null) {
                DeepLinkAction.ShareSheet(
                    deepLink = uri.toString(),
                    shareText = shareText
                )
            } else {
                DeepLinkAction.NotHandled(uri.toString())
            }
        }
    }

    object SDKCallbackParser : DeepLinkActionParser() {
        override val host = "sdk_callback"

        override fun parseToAction(deepLinkManager: DeepLinkManager): DeepLinkAction? {
            val name = uri?.getQueryParameter("name")
            val callbackContext = uri?.getQueryParameter("context")
            return uri?.run {
                // Three conditions must all hold: the internal scheme, a name parameter, and
                // SupportedCallbacksManager accepting that name; context is optional and may be
                // null.
                if (scheme == "dosh-internal" && name != null && SupportedCallbacksManager.isSdkCallbackSupported(name)) {
                    DeepLinkAction.SDKCallback(
                        name = name,
                        context = callbackContext,
                        deepLink = uri.toString()
                    )
                } else {
                    DeepLinkAction.NotHandled(uri.toString())
                }
            }
        }
    }

    object WelcomeOfferParser : DeepLinkActionParser() {
        override val host = "welcome_offer"

        override fun parseToAction(deepLinkManager: DeepLinkManager): DeepLinkAction.WelcomeOffer? {
            return uri?.let {
                // getQueryParameter already decodes the value once and URLDecoder decodes it
                // again, so "%2520" in the raw URI becomes "%20" and then a space; a lone "%" left
                // after the first pass makes URLDecoder throw IllegalArgumentException, which
                // nothing here catches.
                val title = URLDecoder.decode((it.getQueryParameter("title") ?: ""), "UTF-8")
                val subtitle = URLDecoder.decode((it.getQueryParameter("subtitle") ?: ""), "UTF-8")
                val buttonText = URLDecoder.decode((it.getQueryParameter("button") ?: ""), "UTF-8")
                uri?.toString()?.let { url ->
                    DeepLinkAction.WelcomeOffer(
                        deepLink = url,
                        title = title,
                        subtitle = subtitle,
                        button = buttonText
                    )
                }
            }
        }
    }

    object AccountSummaryParser : DeepLinkActionParser() {
        override val host = "account_summary"

        override fun parseToAction(deepLinkManager: DeepLinkManager): DeepLinkAction.AccountSummary? {
            return uri?.let {
                // The detail parameter, decoded twice as in WelcomeOfferParser, becomes the
                // action's description; a missing value gives an empty string.
                val title = URLDecoder.decode((it.getQueryParameter("detail") ?: ""), "UTF-8")
                uri?.toString()?.let { url ->
                    DeepLinkAction.AccountSummary(
                        deepLink = url,
                        description = title
                    )
                }
            }
        }
    }

    object WebLinkParser : DeepLinkActionParser() {
        override val host = ""

        override fun ableToParse(uri: Uri) : Boolean {
            // Matches on scheme alone, so any http or https link that reaches this entry is taken
            // whatever its host; host-based parsers placed earlier in the list still win for their
            // hosts.
            return uri.scheme == "http" || uri.scheme == "https"
        }

        /**
         * Authorities listed here are turned into NotHandled instead of WebLink.
         */
        private val AUTHORITIES_EXCEPTIONS = listOf<String>(
            "app.onelink.example"
        )

        override fun parseToAction(deepLinkManager: DeepLinkManager): DeepLinkAction {
            val deepLink = uri.toString()
            // Authority includes any port or user info, so an entry only matches when the link's
            // authority is exactly that string.
            return if (uri?.authority in AUTHORITIES_EXCEPTIONS) {
                DeepLinkAction.NotHandled(deepLink)
            } else {
                DeepLinkAction.WebLink(deepLink)
            }
        }
    }

    /**
     * Login, TerminateParser, NoOp and GooglePlayMarket do no null check and read no parameters;
     * each returns a non-null action built from uri.toString().
     */
    object LoginParser : DeepLinkActionParser() {
        override val host = "login"

        override fun parseToAction(deepLinkManager: DeepLinkManager): DeepLinkAction.Login =
            DeepLinkAction.Login(uri.toString())
    }

    object TerminateParser : DeepLinkActionParser() {
        override val host = "terminate"

        override fun parseToAction(deepLinkManager: DeepLinkManager): DeepLinkAction.Terminate =
            DeepLinkAction.Terminate(uri.toString())
    }

    object NoOp : DeepLinkActionParser() {
        override val host = "no_op"

        override fun parseToAction(deepLinkManager: DeepLinkManager): DeepLinkAction.NoOp {
            return DeepLinkAction.NoOp(uri.toString())
        }
    }

    object GooglePlayMarket : DeepLinkActionParser() {
        override val host = "details" // market://details - for Google Play Market

        override fun parseToAction(deepLinkManager: DeepLinkManager): DeepLinkAction.GooglePlayMarket =
            DeepLinkAction.GooglePlayMarket(uri.toString())
    }

    object EducationalAlert : DeepLinkActionParser() {
        override val host = "educational_alert"

        override fun parseToAction(deepLinkManager: DeepLinkManager): DeepLinkAction? {
            return uri?.let {
                val id = it.getQueryParameter("id")
                // The id parameter is required; without it the link is NotHandled.
                if (id != null) {
                    DeepLinkAction.EducationalAlert(it.toString(), id)
                } else {
                    DeepLinkAction.NotHandled(it.toString())
                }
            }
        }
    }

    object ContentFeedParser : DeepLinkActionParser() {
        override val host = "feed_screen"

        @Suppress("ReplaceCallWithBinaryOperator")
        override fun parseToAction(deepLinkManager: DeepLinkManager): DeepLinkAction? {
            return uri?.let {
                val id = it.getQueryParameter("id")
                val title = it.getQueryParameter("title")
                // Both id and title must be non-blank, so title=%20%20 (only spaces) gives
                // NotHandled; this check is what makes the !! below hold.
                if (id.isNullOrBlank().not() && title.isNullOrBlank().not()) {
                    DeepLinkAction.FeedNavigation.ContentFeed(
                        deepLink = it.toString(),
                        feedId = id!!,
                        header = parseHeader(uri = it, title = title!!),
                        location = it.getLocation()
                    )
                } else {
                    DeepLinkAction.NotHandled(it.toString())
                }
            }
        }

        /**
         * Chooses the header type from the style parameter; title is always required, and the
         * other parameters each become null when absent.
         */
        private fun parseHeader(uri: Uri, title: String) : ContentFeedScreen.Header {
            return when (uri.getQueryParameter("style")) {
                "banner" -> {
                    val detail = uri.getQueryParameter("detail")
                    val image = uri.getQueryParameter("image")?.let {
                        Image(uri = it, scalingMode = Image.ScalingMode.FILL)
                    }
                    ContentFeedScreen.Header.Banner(title, detail, image)
                }
                "basic" -> {
                    ContentFeedScreen.Header.Basic(title)
                }
                "logo" -> {
                    // The logo style builds a different header type depending on the
                    // BuildConfig.IS_SDK flag, while reading the same subtitle, banner and logo
                    // parameters in both branches.
                    if (BuildConfig.IS_SDK) {
                        val subtitle = uri.getQueryParameter("subtitle")
                        // Banner images use FILL scaling and logo images use FIT, in both
                        // branches.
                        val banner = uri.getQueryParameter("banner")?.let {
                            Image(uri = it, scalingMode = Image.ScalingMode.FILL)
                        }
                        val logo = uri.getQueryParameter("logo")?.let {
                            Image(uri = it, scalingMode = Image.ScalingMode.FIT)
                        }
                        // The final constructor argument is passed as null.
                        ContentFeedScreen.Header.Logo(title, subtitle, banner, logo, null)
                    } else {
                        val subtitle = uri.getQueryParameter("subtitle")
                        val banner = uri.getQueryParameter("banner")?.let {
                            Image(uri = it, scalingMode = Image.ScalingMode.FILL)
                        }
                        val logo = uri.getQueryParameter("logo")?.let {
                            Image(uri = it, scalingMode = Image.ScalingMode.FIT)
                        }
                        // Every constructor argument after logo is passed as null.
                        ContentFeedScreen.Header.RoundedBanner(title, subtitle, banner, logo, null, null, null, null)
                    }
                }
                else -> {
                    // A missing or unknown style falls back to the basic header, the same as
                    // style=basic.
                    ContentFeedScreen.Header.Basic(title)
                }
            }
        }
    }

    object OfferInterstitialsParser : DeepLinkActionParser() {
        override val host = "offer_interstitials"

        override fun parseToAction(deepLinkManager: DeepLinkManager): DeepLinkAction? {
            return try {
                // The data parameter must hold Base64 text that decodes to a UTF-8 JSON object; a
                // missing parameter or bad Base64 throws and ends in the catch below.
                val json = Base64.decode(uri?.getQueryParameter("data"), Base64.DEFAULT).toString(Charsets.UTF_8)
                val gson = Gson()
                val jsonObject = gson.fromJson(json, JsonObject::class.java)
                // A TypeToken carries the List<String> element type to Gson, which a plain class
                // literal cannot express.
                val token = object : TypeToken<List<String>>() {}.type
                // Analytics identifiers are optional; with no "analytics" key the list is null.
                val analytics = jsonObject.get("analytics")?.let { gson.fromJson<List<String>>(it, token) }
                // Logo and url are required: when the key is absent, get returns null, calling
                // asString on it throws, and the link becomes NotHandled.
                val logo = jsonObject.get("logo").asString
                val `in` = gson.fromJson(jsonObject.get("in"), OfferInterstitials.In::class.java)
                val out = gson.fromJson(jsonObject.get("out"), OfferInterstitials.Out::class.java)
                val url = jsonObject.get("url").asString
                // The embedded url is parsed as its own deep link through deepLinkManager; if that
                // inner link is NotHandled, the whole interstitial link is reported as NotHandled
                // under the outer URI.
                deepLinkManager.parse(url).let {
                    if (it is DeepLinkAction.NotHandled) {
                        DeepLinkAction.NotHandled(uri.toString())
                    } else {
                        DeepLinkAction.OfferInterstitials(
                            deepLink = uri.toString(),
                            analyticsIdentifiers = analytics,
                            logo = logo,
                            offerInterstitials = OfferInterstitials(`in`, out),
                            url = it
                        )
                    }
                }
            } catch (e: Exception) {
                // Any exception from decoding, JSON reading or the inner parse is logged under TAG
                // and turned into NotHandled, so the method never throws.
                DoshLogger.e(TAG, "Error parsing OfferInterstitial", e)
                DeepLinkAction.NotHandled(uri.toString())
            }
        }
    }

    object SDKSettingsParser : DeepLinkActionParser() {
        override val host = "settings"

        override fun parseToAction(deepLinkManager: DeepLinkManager): DeepLinkAction {
            // Returns the same SDKSettings value whatever the uri holds, including null.
            return DeepLinkAction.FeedNavigation.SDKSettings
        }
    }

    object SearchEditParser : DeepLinkActionParser() {
        override val host = "search_edit"

        override fun parseToAction(deepLinkManager: DeepLinkManager) : DeepLinkAction? {
            return uri?.let {
                val termPlaceHolder = it.getQueryParameter("termPlaceholder")
                // Only "true", ignoring case, enables location; any other value or a missing
                // parameter gives false.
                val locationEnabled = it.getQueryParameter("locationEnabled")?.toBoolean() ?: false
                val locationPlaceHolder = it.getQueryParameter("locationPlaceholder")
                DeepLinkAction.SearchEdit(
                    deepLink = it.toString(),
                    termPlaceHolder = termPlaceHolder,
                    locationEnabled = locationEnabled,
                    locationPlaceholder = locationPlaceHolder,
                    feedNavigation = DeepLinkAction.FeedNavigation.MAIN_FEED
                )
            }
        }
    }

    object OSPushPermissionParser : DeepLinkActionParser() {
        override val host = "os_push_permissions"

        override fun parseToAction(deepLinkManager: DeepLinkManager) : DeepLinkAction.OSPushPermissions? {
            return uri?.toString()?.let { DeepLinkAction.OSPushPermissions(it) }
        }
    }

    object CashBackPotentialParser : DeepLinkActionParser() {
        override val host: String = "cashback_potential"

        override fun parseToAction(deepLinkManager: DeepLinkManager) : DeepLinkAction.CashBackPotential? {
            return uri?.toString()?.let { DeepLinkAction.CashBackPotential(it) }
        }
    }

    object ScrollToFeedSectionParser : DeepLinkActionParser() {
        override val host: String = "scroll_to_feed_section"

        override fun parseToAction(deepLinkManager: DeepLinkManager): DeepLinkAction? {
            return uri?.let {
                val sectionId = it.getQueryParameter("sectionId")
                // The sectionId parameter is required; without it the link is NotHandled.
                if (sectionId != null) {
                    DeepLinkAction.ScrollToFeedSection(it.toString(), sectionId)
                } else {
                    DeepLinkAction.NotHandled(it.toString())
                }
            }
        }
    }

    companion object {

        /**
         * Log tag used by OfferInterstitialsParser when it catches a parse error.
         */
        private const val TAG = "DeepLinkActionParser"

        fun factory(uri: Uri) : DeepLinkActionParser {
            parsers
                .firstOrNull { it.ableToParse(uri) }
                ?.let { parser ->
                    return parser.apply { this.uri = uri }
                }
            // Fallback when nothing in the list matches; NotHandledParser then wraps the URI
            // string in NotHandled.
            return NotHandledParser.apply { this.uri = uri }
        }

        /**
         * Order decides which parser wins when more than one matches, and factory only consults
         * the objects in this list.
         */
        private val parsers : MutableList<DeepLinkActionParser> = mutableListOf(
            ActivityParser, // /activity
            TravelParser, // /travel
            TravelSearchParser, // /travel_search
            TravelPropertyParser, // /travel_property
            BrandParser, // /brand
            WalletParser, // /wallet
            OffersParser, // /offers
            NearbyOffersParser, // /nearby_offers
            SocialParser, // /social
            CardsParser, // /cards
            LinkCardParser, // /link_card
            CharityParser, // /charity
            OffersSearchParser, // /offers_search
            OfferSubFeedParser, // /offer_subfeed
            OffersMapParser, // /offer_map
            OfferCollectionParser, // /offer_collection
            SignUpParser, // /signup
            OfferInterstitialsParser, // /offer_interstitials
            WebLinkParser, // http and https links, whatever their host
            NotHandledParser, // never matches (ableToParse returns false)
            BonusTutorialParser, // /bonus_tutorial
            SpendingStreakTutorialParser, // /spending_streak_tutorial
            ShareSheetParser, // /share_sheet
            SDKCallbackParser, // /sdk_callback
            WelcomeOfferParser, // /welcome_offer
            SDKSettingsParser, // /settings
            SearchEditParser, // /search_edit
            AccountSummaryParser, // /account_summary
            EducationalAlert // /educational_alert
        )
    }
}
