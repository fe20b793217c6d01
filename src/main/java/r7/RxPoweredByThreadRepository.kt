/*
 * Implements the SDK's backend calls over OkHttp and Gson. Each public call hands a block to
 * async, which runs it on the io scheduler and delivers its result or error on mainScheduler.
 * Inside the block, send builds the URL and headers in execute, retries once with a new token
 * after a 401, and turns the answer into a JsonObject that json maps into a model. The shared
 * state is token, sessionId and userId, written by onSessionTokenFetcherUpdated and read by every
 * request on io threads. Until that method has run, requests go out without an Authorization or
 * X-Session-Id header.
 */
package r7

import android.os.Handler
import android.os.Looper
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import dosh.core.DeviceIdRetriever
import dosh.core.Location
import dosh.core.authentication.AuthService
import dosh.core.deeplink.ContentFeedIdType
import dosh.core.deeplink.DeepLinkManager
import dosh.core.error.DoshException
import dosh.core.model.AccountTransactionInfo
import dosh.core.model.Card
import dosh.core.model.CardLinkConfiguration
import dosh.core.model.ConfigurationResponse
import dosh.core.model.EducationalAlert
import dosh.core.model.LinkCardResponse
import dosh.core.model.MarketplaceEnvironment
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
import dosh.core.redux.action.AccountSummaryAction
import dosh.core.redux.action.FeatureExperimentAction
import dosh.core.redux.action.AccountsAndCardsAction
import dosh.core.redux.action.SessionAction
import i7.EndPoint
import okhttp3.HttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.rekotlin.Action
import rx.Observable
import rx.Scheduler
import rx.Single
import rx.Subscription
import rx.schedulers.Schedulers
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * The SDK's requests to its backend at [baseUrl], run on the io scheduler and answered on
 * [mainScheduler]. Every request carries the host app's token, asked for through
 * [sessionTokenFetcher]; a refused token is asked for again once before the request fails.
 */
class RxPoweredByThreadRepository(
    private val http: OkHttpClient,
    private val baseUrl: HttpUrl,
    private val applicationId: String,
    private val deviceIdRetriever: DeviceIdRetriever,
    private val mainScheduler: Scheduler = Schedulers.from { Handler(Looper.getMainLooper()).post(it) }
) : NetworkApi, AuthService<String> {

    /** The host app's token fetcher: it is handed a callback and calls it with a token. */
    @Volatile
    var sessionTokenFetcher: (((String) -> Unit) -> Unit)? = null

    /** Where the outcome of starting a session is dispatched: the SDK's store. */
    var dispatch: (Action) -> Unit = {}

    /** Told when starting a session fails, as when the backend refuses the host app's token. */
    var onAuthenticationError: (DoshException) -> Unit = {}

    // Maps the JsonObject that send returns into the SDK's model types; the public calls only pick
    // the right mapper.
    private val json = ModelJson(DeepLinkManager())

    // Written on io threads by session start and by send's 401 retry, and read by execute on
    // others, which is why it is volatile. When it is null, no Authorization header is sent.
    @Volatile
    private var token: String? = null

    /** The signed-in user's id at the SDK's backend, once a session started. */
    @Volatile
    var userId: String? = null
        // Only session start writes it: it is set on success and cleared on failure.
        private set

    // Sent as X-Session-Id on every request once known; cleared when starting a session fails.
    @Volatile
    private var sessionId: String? = null

    /** Starts a session with a token from the new fetcher; the configuration is fetched after it either way. */
    fun onSessionTokenFetcherUpdated() {
        // Until the new fetcher's token arrives, requests started meanwhile carry no Authorization
        // header instead of the old token.
        token = null
        // fetchToken may block this io thread for up to TOKEN_WAIT_SECONDS; with no fetcher, the
        // session POST goes out unauthenticated.
        async({
            token = fetchToken()
            send("POST", "session", body = JsonObject())
        }, { session ->
            sessionId = session.text("sessionId")
            userId = session.text("userId")
            // A missing marketplaceEnvironment gives null; a present one must name a
            // MarketplaceEnvironment constant.
            val environment = session.text("marketplaceEnvironment")?.let(MarketplaceEnvironment::valueOf)
            // Authenticated is dispatched before the other actions, so the store holds the session
            // by the time they are handled.
            dispatch(SessionAction.Authenticated(sessionId!!, environment))
            // The member as the account activity's header shows them.
            dispatch(AccountSummaryAction.UserUpdateAccountSummaryAction(session.text("name"), session.text("profileImageURL")))
            dispatch(FeatureExperimentAction.FetchFeatureVisibility)
            // The feed reads the offers' lock from the member's cards, so they are known from the session's start.
            dispatch(AccountsAndCardsAction.Load)
        }, { error ->
            sessionId = null
            userId = null
            // Clearing sessionId and userId first makes getID answer with an error and stops later
            // requests from sending the stale session id.
            dispatch(SessionAction.AuthenticationFailed(error))
            dispatch(FeatureExperimentAction.FetchFeatureVisibility)
            // A non-Dosh error, such as an IOException, is wrapped with its message and kept as
            // the cause.
            onAuthenticationError(error as? DoshException ?: DoshException(error.message, cause = error))
        })
    }

    // Reads userId when called rather than on subscription, so a Single taken before sign-in stays
    // an error.
    override fun getID(): Single<String> =
        userId?.let { Single.just(it) } ?: Single.error(DoshException("No user is signed in", 401))

    override fun loadEducationalAlert(alertId: String, endPoint: EndPoint, onSuccess: (EducationalAlert) -> Unit, onFailure: (Throwable) -> Unit) {
        // An error status reaches onFailure as a DoshException carrying the server's message and
        // the HTTP code.
        async({ json.educationalAlert(send("GET", "educational-alerts/$alertId")) }, onSuccess, onFailure)
    }

    override fun activateExperiments(featureNames: List<String>, endPoint: EndPoint, onSuccess: () -> Unit, onFailure: (Throwable) -> Unit) {
        // Sends {"features": [...]}; an empty list sends an empty array, and the answer is
        // ignored.
        val body = JsonObject().apply { add("features", JsonArray().apply { featureNames.forEach(::add) }) }
        async({ send("POST", "experiments/activation", body = body) }, { onSuccess() }, onFailure)
    }

    override fun <P> execute(param: P, doAsync: (String?) -> Unit, doUi: () -> Unit) {
        // The device id is read on the io thread. If doAsync throws, doUi is skipped and the error
        // is dropped.
        async({ doAsync(deviceIdRetriever.id) }, { doUi() }, {})
    }

    override fun fetchBraintreeConfiguration(onSuccess: (String) -> Unit, onFailure: (Throwable) -> Unit) {
        // A missing clientToken throws inside the work, so onFailure receives it.
        async({ send("GET", "card-vaulting/client-token").text("clientToken")!! }, onSuccess, onFailure)
    }

    override fun activate(details: OfferItemActivationDetails, onSuccess: () -> Unit, onFailure: (Throwable) -> Unit) {
        // The body holds only the activation id; the server's answer is ignored.
        async({ send("POST", "activations", body = JsonObject().apply { addProperty("activationId", details.activationId) }) }, { onSuccess() }, onFailure)
    }

    override fun activateProductOffer(details: OfferItemActivationDetails, onSuccess: () -> Unit, onFailure: (Throwable) -> Unit) {
        async({ send("POST", "product-offers/activations", body = JsonObject().apply { addProperty("activationId", details.activationId) }) }, { onSuccess() }, onFailure)
    }

    override fun mapVenues(
        searchTerm: String?,
        categories: List<String>?,
        location: Location?,
        endPoint: EndPoint,
        onSuccess: (List<Venue>?) -> Unit,
        onFailure: (Throwable) -> Unit
    ) {
        // Null entries are left out by execute, so without a location neither lat nor lon is sent.
        // Categories ["food", "gas"] become "food,gas"; an empty list still sends categories with
        // an empty value.
        val query = listOf("search" to searchTerm, "categories" to categories?.joinToString(","), "lat" to location?.lat, "lon" to location?.lon)
        // Each element of the venues array becomes one Venue, in the server's order.
        async({ send("GET", "venues", query).array("venues").map { json.venue(it.asJsonObject) } }, onSuccess, onFailure)
    }

    override fun searchLocations(endPoint: EndPoint, text: String, onSuccess: (List<SearchLocation>) -> Unit, onFailure: (Throwable) -> Unit) {
        // HttpUrl percent-encodes the text, so spaces and symbols are safe in the query.
        async({ send("GET", "locations", listOf("text" to text)).array("locations").map { json.searchLocation(it.asJsonObject) } }, onSuccess, onFailure)
    }

    override fun fetchCardLinkConfiguration(onSuccess: (CardLinkConfiguration) -> Unit, onFailure: (Throwable) -> Unit) {
        async({ json.cardLinkConfiguration(send("GET", "card-link/configuration")) }, onSuccess, onFailure)
    }

    override fun linkCard(cardNonce: String, nickname: String?, affiliate: String?, onSuccess: (LinkCardResponse) -> Unit, onFailure: (Throwable) -> Unit) {
        val body = JsonObject().apply {
            addProperty("nonce", cardNonce)
            addProperty("nickname", nickname)
            addProperty("affiliate", affiliate)
        }
        async({ json.linkCardResponse(send("POST", "cards", body = body)) }, onSuccess, onFailure)
    }

    override fun loadTransactions(
        token: String?,
        limit: Int,
        statuses: List<TransactionStatus>,
        onSuccess: (AccountTransactionInfo) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        // Here token is the page cursor, not the auth field; null leaves cursor out, so the first
        // page is asked for. Statuses are joined by their toString, comma-separated.
        val query = listOf("cursor" to token, "limit" to limit, "status" to statuses.joinToString(","))
        async({ json.transactions(send("GET", "transactions", query)) }, onSuccess, onError)
    }

    override fun fetch(endPoint: EndPoint, onSuccess: (ConfigurationResponse) -> Unit, onFailure: (Throwable) -> Unit) {
        async({ json.configuration(send("GET", "configuration")) }, onSuccess, onFailure)
    }

    override fun fetchCards(onSuccess: (List<Card>) -> Unit, onFailure: (Throwable) -> Unit) {
        // Each element of the cards array becomes one Card.
        async({ send("GET", "cards").array("cards").map { json.card(it.asJsonObject) } }, onSuccess, onFailure)
    }

    override fun deLinkCard(card: Card, onSuccess: (RemoveLinkedCardResponse) -> Unit, onFailure: (Throwable) -> Unit) {
        // The answer's cardId builds the response; if it is missing, the call fails.
        async({ RemoveLinkedCardResponse(send("DELETE", "cards/${card.cardId}").text("cardId")!!) }, onSuccess, onFailure)
    }

    override fun setCardName(card: Card, cardName: String, onSuccess: (Card) -> Unit, onFailure: (Throwable) -> Unit) {
        // PATCH with {"name": cardName}; the answer is mapped as the updated card.
        async({ json.card(send("PATCH", "cards/${card.cardId}", body = JsonObject().apply { addProperty("name", cardName) })) }, onSuccess, onFailure)
    }

    // Cancelling unsubscribes, so neither callback is delivered afterwards.
    override fun fetchOffersWidget(sessionId: String?, onSuccess: (OffersWidgetDetails) -> Unit, onFailure: (Throwable) -> Unit): WidgetRequest =
        request(async({ json.offersWidget(send("GET", "offers-widget", listOf("sessionId" to sessionId))) }, onSuccess, onFailure))

    override fun activateBonus(bonusId: String, success: () -> Unit, failure: (Throwable) -> Unit) {
        // OkHttp rejects a POST without a body, hence the empty object.
        async({ send("POST", "bonuses/$bonusId/activation", body = JsonObject()) }, { success() }, failure)
    }

    override fun fetchSection(sectionId: String, sessionId: String, context: FeedContext, feedEndpoint: EndPoint, success: (Section?) -> Unit, failure: (Throwable) -> Unit) {
        // A missing section key yields null, which passes through Rx 1 to success as the
        // interface's null.
        async({ send("GET", "sections/$sectionId", query(sessionId, context)).obj("section")?.let(json::section) }, success, failure)
    }

    override fun dismissFeedItem(id: String, success: () -> Unit, failure: (Throwable) -> Unit) {
        async({ send("POST", "feed-items/$id/dismissal", body = JsonObject()) }, { success() }, failure)
    }

    override fun favoriteBrand(brandId: String, favorite: Boolean, success: () -> Unit, failure: (Throwable) -> Unit) {
        // favorite=true sends PUT and false sends DELETE to the same path, both with an empty
        // body.
        async({ send(if (favorite) "PUT" else "DELETE", "favorites/$brandId", body = JsonObject()) }, { success() }, failure)
    }

    override fun fetchContentFeedScreen(
        id: String,
        idType: ContentFeedIdType,
        sessionId: String?,
        context: FeedContext,
        feedEndpoint: EndPoint,
        success: (ContentFeedScreenResponse) -> Unit,
        failure: (Throwable) -> Unit
    ): CancelableRequest =
        request(async({ json.contentFeedScreen(send("GET", "feeds/$id", query(sessionId, context) + ("idType" to idType.name))) }, success, failure))

    override fun fetchFeedSections(
        feedEndpoint: EndPoint,
        id: String,
        sessionId: String?,
        context: FeedContext,
        cursor: String?,
        limit: Int,
        success: (ContentFeed?) -> Unit,
        failure: (Throwable) -> Unit
    ): CancelableRequest =
        request(async({ json.contentFeed(send("GET", "feeds/$id/sections", query(sessionId, context) + ("cursor" to cursor) + ("limit" to limit))) }, success, failure))

    override fun fetchSectionContent(
        id: String,
        sessionId: String,
        context: FeedContext,
        cursor: String?,
        limit: Int,
        feedEndpoint: EndPoint,
        success: (Content) -> Unit,
        failure: (Throwable) -> Unit
    ): CancelableRequest =
        request(async({ json.content(send("GET", "sections/$id/content", query(sessionId, context) + ("cursor" to cursor) + ("limit" to limit))) }, success, failure))

    override fun revealOffer(offerId: String, endPoint: EndPoint, success: () -> Unit, failure: (Throwable) -> Unit) {
        async({ send("POST", "offers/$offerId/reveal", body = JsonObject()) }, { success() }, failure)
    }

    override fun activateWelcomeOffer(offerId: String, sessionId: String, success: (Section) -> Unit, failure: (Throwable) -> Unit) {
        // sessionId travels in the query while the body stays empty; an answer without a section
        // fails the call.
        async({ json.section(send("POST", "welcome-offers/$offerId/activation", listOf("sessionId" to sessionId), JsonObject()).obj("section")!!) }, success, failure)
    }

    // Null context fields are dropped later by execute. Filters are flattened across all filters:
    // option ids [a,b] and [c] become "a,b,c".
    private fun query(sessionId: String?, context: FeedContext): List<Pair<String, Any?>> = listOf(
        "sessionId" to sessionId,
        "lat" to context.location?.lat,
        "lon" to context.location?.lon,
        "search" to context.searchTerm,
        "segment" to context.segmentId,
        "filters" to context.filters?.flatMap { it.optionIds }?.joinToString(",")
    )

    // fromCallable emits the single result of work, and any exception work throws goes to failure.
    // The returned Subscription is what request turns into a cancel handle.
    private fun <T> async(work: () -> T, success: (T) -> Unit, failure: (Throwable) -> Unit): Subscription =
        Observable.fromCallable(Callable { work() })
            .subscribeOn(Schedulers.io())
            .observeOn(mainScheduler)
            .subscribe({ success(it) }, { failure(it) })

    // One object serves as both handle types, since each only needs cancel.
    private fun request(subscription: Subscription) = object : CancelableRequest, WidgetRequest {
        override fun cancel() = subscription.unsubscribe()
    }

    /** Asks the host app for a token and waits for it; null when no fetcher is set or none comes. */
    private fun fetchToken(): String? {
        // The fetcher may call back on any thread, and the latch publishes fetched to this one.
        val fetcher = sessionTokenFetcher ?: return null
        var fetched: String? = null
        val latch = CountDownLatch(1)
        fetcher { fetched = it; latch.countDown() }
        // If no token comes within the wait, null is returned; a late callback then sets a value
        // nobody reads.
        latch.await(TOKEN_WAIT_SECONDS, TimeUnit.SECONDS)
        return fetched
    }

    /** Sends the request and reads the JSON answer; an error status throws a DoshException with the server's message. */
    private fun send(method: String, path: String, query: List<Pair<String, Any?>> = emptyList(), body: JsonObject? = null): JsonObject {
        // On a 401, and only when a fetcher is set, the token is fetched again and the request is
        // sent a second time. Whatever the second response is, it is used; there is no further
        // retry.
        var response = execute(method, path, query, body)
        if (response.code == 401 && sessionTokenFetcher != null) {
            // Closing the refused response frees its connection before the retry.
            response.close()
            token = fetchToken()
            response = execute(method, path, query, body)
        }
        response.use {
            // The body is read completely; a null body is treated as empty text.
            val text = it.body?.string().orEmpty()
            if (!it.isSuccessful) {
                // The server's {"message": ...} is used when present; a non-JSON body gives null,
                // so a 500 reads "HTTP 500".
                val message = runCatching { JsonParser.parseString(text).asJsonObject.text("message") }.getOrNull()
                throw DoshException(message ?: "HTTP ${it.code}", it.code)
            }
            // A successful blank answer, such as a 204, becomes an empty object, so callers that
            // ignore the answer still succeed.
            return if (text.isBlank()) JsonObject() else JsonParser.parseString(text).asJsonObject
        }
    }

    private fun execute(method: String, path: String, query: List<Pair<String, Any?>>, body: JsonObject?): Response {
        // addPathSegments splits on "/": "cards/abc" appends two segments after baseUrl's path.
        // Each non-null query value is sent by toString, so limit 20 becomes "20".
        val url = baseUrl.newBuilder().addPathSegments(path).apply {
            query.forEach { (name, value) -> if (value != null) addQueryParameter(name, value.toString()) }
        }.build()
        // OkHttp requires a body for POST, PUT and PATCH and rejects one for GET, which is why
        // only writing calls pass a body.
        val request = Request.Builder().url(url)
            .method(method, body?.toString()?.toRequestBody(JSON))
            .header("X-Application-Id", applicationId)
            .header("X-Device-Id", deviceIdRetriever.id)
            .apply {
                // Both headers are added only once their values are known.
                token?.let { header("Authorization", "Bearer $it") }
                sessionId?.let { header("X-Session-Id", it) }
            }
            .build()
        // A synchronous call: it blocks the io thread, and an IOException thrown here reaches the
        // caller's failure callback.
        return http.newCall(request).execute()
    }

    private companion object {
        val JSON = "application/json".toMediaType()
        /**
         * The upper bound fetchToken waits for the host app's token.
         */
        const val TOKEN_WAIT_SECONDS = 30L
    }
}
