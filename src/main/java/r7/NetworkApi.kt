package r7

import dosh.core.Location
import dosh.core.deeplink.ContentFeedIdType
import dosh.core.model.AccountTransactionInfo
import dosh.core.model.Card
import dosh.core.model.CardLinkConfiguration
import dosh.core.model.ConfigurationResponse
import dosh.core.model.EducationalAlert
import dosh.core.model.LinkCardResponse
import dosh.core.model.OfferItemActivationDetails
import dosh.core.model.OffersWidgetDetails
import dosh.core.model.RemoveLinkedCardResponse
import dosh.core.model.SearchLocation
import dosh.core.model.Section
import dosh.core.model.TransactionStatus
import dosh.core.model.feed.Content
import dosh.core.model.feed.ContentFeed
import dosh.core.model.feed.ContentFeedScreenResponse
import dosh.core.model.feed.FeedContext
import dosh.core.model.feed.Venue
import i7.EndPoint

/**
 * The SDK's requests to its server. Each call answers through one of its two callbacks, on the
 * main thread.
 */
interface NetworkApi {
    fun loadEducationalAlert(
        alertId: String,
        endPoint: EndPoint,
        onSuccess: (EducationalAlert) -> Unit,
        onFailure: (Throwable) -> Unit
    )

    fun activateExperiments(
        featureNames: List<String>,
        endPoint: EndPoint,
        onSuccess: () -> Unit,
        onFailure: (Throwable) -> Unit
    )

    /** Runs doAsync off the main thread with what it finds for param, then doUi on the main thread. */
    fun <P> execute(param: P, doAsync: (String?) -> Unit, doUi: () -> Unit)

    /** Fetches the Braintree client token card vaulting starts with. */
    fun fetchBraintreeConfiguration(onSuccess: (String) -> Unit, onFailure: (Throwable) -> Unit)

    fun activate(details: OfferItemActivationDetails, onSuccess: () -> Unit, onFailure: (Throwable) -> Unit)

    fun activateProductOffer(details: OfferItemActivationDetails, onSuccess: () -> Unit, onFailure: (Throwable) -> Unit)

    fun mapVenues(
        searchTerm: String?,
        categories: List<String>?,
        location: Location?,
        endPoint: EndPoint,
        onSuccess: (List<Venue>?) -> Unit,
        onFailure: (Throwable) -> Unit
    )

    fun searchLocations(
        endPoint: EndPoint,
        text: String,
        onSuccess: (List<SearchLocation>) -> Unit,
        onFailure: (Throwable) -> Unit
    )

    fun fetchCardLinkConfiguration(onSuccess: (CardLinkConfiguration) -> Unit, onFailure: (Throwable) -> Unit)

    /** Links the vaulted card; affiliate is credited with it when set. */
    fun linkCard(
        cardNonce: String,
        nickname: String?,
        affiliate: String?,
        onSuccess: (LinkCardResponse) -> Unit,
        onFailure: (Throwable) -> Unit
    )

    /** A page of the wallet's transactions with one of [statuses]; a null token asks for the first page. */
    fun loadTransactions(
        token: String?,
        limit: Int,
        statuses: List<TransactionStatus>,
        onSuccess: (AccountTransactionInfo) -> Unit,
        onError: (Throwable) -> Unit
    )

    /** Fetches the user's configuration: feature flags, experiments and event exclusions. */
    fun fetch(endPoint: EndPoint, onSuccess: (ConfigurationResponse) -> Unit, onFailure: (Throwable) -> Unit)

    /** The user's linked cards. */
    fun fetchCards(onSuccess: (List<Card>) -> Unit, onFailure: (Throwable) -> Unit)

    fun deLinkCard(card: Card, onSuccess: (RemoveLinkedCardResponse) -> Unit, onFailure: (Throwable) -> Unit)

    /** Renames the card; answers with the renamed card. */
    fun setCardName(card: Card, cardName: String, onSuccess: (Card) -> Unit, onFailure: (Throwable) -> Unit)

    /** The offers widget's content for the session; the request can be cancelled. */
    fun fetchOffersWidget(
        sessionId: String?,
        onSuccess: (OffersWidgetDetails) -> Unit,
        onFailure: (Throwable) -> Unit
    ): WidgetRequest

    /** Activates the bonus, or redeems it once it is completed. */
    fun activateBonus(bonusId: String, success: () -> Unit, failure: (Throwable) -> Unit)

    /** The section as it stands now; null when the feed no longer has it. */
    fun fetchSection(
        sectionId: String,
        sessionId: String,
        context: FeedContext,
        feedEndpoint: EndPoint,
        success: (Section?) -> Unit,
        failure: (Throwable) -> Unit
    )

    /** Adds the brand to the user's favourites, or takes it out. */
    fun favoriteBrand(brandId: String, favorite: Boolean, success: () -> Unit, failure: (Throwable) -> Unit)

    /** Tells the server the user dismissed the feed item for good. */
    fun dismissFeedItem(id: String, success: () -> Unit, failure: (Throwable) -> Unit)

    /** The feed's screen with the first page of its sections. */
    fun fetchContentFeedScreen(
        id: String,
        idType: ContentFeedIdType,
        sessionId: String?,
        context: FeedContext,
        feedEndpoint: EndPoint,
        success: (ContentFeedScreenResponse) -> Unit,
        failure: (Throwable) -> Unit
    ): CancelableRequest

    /** The page of the feed's sections after [cursor]. */
    fun fetchFeedSections(
        feedEndpoint: EndPoint,
        id: String,
        sessionId: String?,
        context: FeedContext,
        cursor: String?,
        limit: Int,
        success: (ContentFeed?) -> Unit,
        failure: (Throwable) -> Unit
    ): CancelableRequest

    /** The items of the section after [cursor]. */
    fun fetchSectionContent(
        id: String,
        sessionId: String,
        context: FeedContext,
        cursor: String?,
        limit: Int,
        feedEndpoint: EndPoint,
        success: (Content) -> Unit,
        failure: (Throwable) -> Unit
    ): CancelableRequest

    /** Activates the cash back of an offer the user revealed. */
    fun revealOffer(offerId: String, endPoint: EndPoint, success: () -> Unit, failure: (Throwable) -> Unit)

    /** Activates the welcome offer; answers with the section that now shows it activated. */
    fun activateWelcomeOffer(offerId: String, sessionId: String, success: (Section) -> Unit, failure: (Throwable) -> Unit)
}
