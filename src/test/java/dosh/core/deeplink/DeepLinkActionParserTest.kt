package dosh.core.deeplink

import dosh.core.Location
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DeepLinkActionParserTest {

    private val deepLinkManager = DeepLinkManager()

    @Test
    fun brandLinkOpensTheBrandOffersAtItsLocation() {
        val link = "dosh://brand?id=42&name=Corner%20Cafe&lat=40.5&lon=-73.25"

        val action = deepLinkManager.parse(link)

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

    @Test
    fun offerMapLinkSplitsItsCategories() {
        val action = deepLinkManager.parse("dosh://offer_map?title=Food&categories=12,34") as DeepLinkAction.OffersMap

        assertEquals(listOf("12", "34"), action.categories)
        assertEquals("Food", action.title)
        assertEquals(DeepLinkAction.FeedNavigation.MAIN_FEED, action.feedNavigation)
    }

    @Test
    fun subFeedLinkWithoutANameIsNotHandled() {
        val link = "dosh://offer_subfeed?id=7"

        assertEquals(DeepLinkAction.NotHandled(link), deepLinkManager.parse(link))
    }
}
