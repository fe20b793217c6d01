package dosh.core.deeplink

import dosh.core.Location
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DeepLinkActionParserTest {

    /**
     * JUnit 4 creates a new instance of the class for each test method, so each test gets its own
     * manager.
     */
    private val deepLinkManager = DeepLinkManager()

    @Test
    fun brandLinkOpensTheBrandOffersAtItsLocation() {
        // %20 in the name must come back as a space, and the negative longitude must survive being
        // read as a number.
        val link = "dosh://brand?id=42&name=Corner%20Cafe&lat=40.5&lon=-73.25"

        val action = deepLinkManager.parse(link)

        // The whole action is compared by equals, so the link itself is expected back in deepLink,
        // and logo and banner, absent from the link, as null.
        assertEquals(
            DeepLinkAction.FeedNavigation.BrandOffers(
                deepLink = link,
                brandId = "42",
                name = "Corner Cafe",
                logo = null,
                banner = null,
                location = Location(40.5, -73.25)
            ),
            action
        )
    }

    /** A number left empty or not whole is taken as missing: no brand location, the default star rating. */
    @Test
    fun linkWithAnEmptyOrFractionalNumberFallsBack() {
        // If parse returns another kind of action, such as NotHandled, these casts throw
        // ClassCastException and the test fails there.
        val brand = deepLinkManager.parse("dosh://brand?id=42&lat=&lon=") as DeepLinkAction.FeedNavigation.BrandOffers
        val travel = deepLinkManager.parse("dosh://travel_search?city=Boston&min_stars=3.5") as DeepLinkAction.TravelSearch

        // Pairing the two results lets one assertEquals check both, and a failure message shows
        // the location and the star count side by side.
        assertEquals(null to 2, brand.location to travel.minStars)
    }

    @Test
    fun offerMapLinkSplitsItsCategories() {
        val action = deepLinkManager.parse("dosh://offer_map?title=Food&categories=12,34") as DeepLinkAction.OffersMap

        assertEquals(listOf("12", "34"), action.categories)
        assertEquals("Food", action.title)
        // The link names no feed, so the map is expected to belong to MAIN_FEED.
        assertEquals(DeepLinkAction.FeedNavigation.MAIN_FEED, action.feedNavigation)
    }

    @Test
    fun subFeedLinkWithoutANameIsNotHandled() {
        val link = "dosh://offer_subfeed?id=7"

        assertEquals(DeepLinkAction.NotHandled(link), deepLinkManager.parse(link))
    }

    /** An offer's interstitials are handled only with their logo and a merchant link that is handled itself. */
    @Test
    fun interstitialLinkNeedsItsLogoAndAHandledMerchantLink() {
        // The JSON goes in as Base64 without line breaks (NO_WRAP), then URI-encoded so that +, /
        // and = stay intact in the query value.
        fun link(json: String) = "dosh://offer_interstitials?data=" + android.net.Uri.encode(android.util.Base64.encodeToString(json.toByteArray(), android.util.Base64.NO_WRAP))
        val shop = link("""{"logo":"https://logo.example/a.png","out":{"rules":["Pay with a linked card"]},"url":"https://shop.example/"}""")
        val action = deepLinkManager.parse(shop) as DeepLinkAction.OfferInterstitials
        // The https url is expected to become a WebLink, and the rules under out to come through
        // as a list.
        assertEquals(DeepLinkAction.WebLink("https://shop.example/") to listOf("Pay with a linked card"), action.url to action.offerInterstitials.out?.rules)

        // The first payload has its logo but a dosh link that parse does not handle; the second
        // has an https link but no logo.
        for (broken in listOf("""{"logo":"https://logo.example/a.png","url":"dosh://nowhere"}""", """{"url":"https://shop.example/"}""")) {
            assertEquals(DeepLinkAction.NotHandled(link(broken)), deepLinkManager.parse(link(broken)))
        }
    }
}
