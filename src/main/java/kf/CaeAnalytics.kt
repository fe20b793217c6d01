/*
 * Turns each of the SDK's tracking calls into a named event with a property map and queues it for
 * upload. Every tracking method goes through record, which drops names the config excludes, then
 * through keep, which stamps the user, last location and variants and serializes the event on the
 * caller's thread. The single worker thread then appends the event to the open batch in the
 * database, or to a new one, and schedules one upload. openBatch and uploadScheduled are touched
 * only on that worker thread; variants and lastLocation are written by callers and read in keep.
 */
package kf

import android.content.Context
import android.os.Build
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import dosh.cae.dto.CAEBatch
import dosh.cae.event.CAEBaseEvent
import dosh.cae.event.CAEErrorEvent
import dosh.cae.event.CAEEvent
import dosh.cae.event.ImpressionMetadata
import dosh.cae.model.CAEBaseEventProps
import dosh.cae.model.CAEVariant
import dosh.cae.storage.CAEBatchEntity
import dosh.cae.storage.CAEDatabase
import dosh.core.BuildConfig
import dosh.core.DeviceIdRetriever
import dosh.core.Location
import dosh.core.error.DoshException
import dosh.core.model.DoshCardNetwork
import dosh.core.model.Experiments
import dosh.core.model.UrlActionAnalytics
import dosh.core.SectionContentItem
import dosh.core.model.feed.Analytic
import dosh.core.model.feed.FeedContext
import dosh.core.model.feed.WelcomeOfferDetails
import dosh.core.monitors.LifecycleMonitorStore
import lf.AccountsAnalyticsService
import lf.AnalyticsEvent
import lf.FeedAnalyticsService
import lf.LinkCardAnalyticsService
import lf.LocationAnalyticsService
import lf.OffersAnalyticsService
import lf.StateAnalyticsService
import mf.AnalyticsCategory
import okhttp3.HttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/**
 * The SDK's analytics (CAE): each tracked event is kept in a batch in [database] and the stored
 * batches are sent to [uploadUrl] shortly after. A batch the endpoint refuses is kept and sent
 * again, until it is neither young nor has retries left. Events the server excludes are not kept.
 */
class CaeAnalytics(
    private val context: Context,
    private val database: CAEDatabase,
    private val http: OkHttpClient,
    private val uploadUrl: HttpUrl,
    private val applicationId: String,
    private val deviceIdRetriever: DeviceIdRetriever,
    private val lifecycleMonitorStore: LifecycleMonitorStore,
    private val userId: () -> String?
) : CaeAnalyticsService, CaeProvider, CaeImpressionsTracker, AccountsAnalyticsService, LinkCardAnalyticsService, LocationAnalyticsService,
    FeedAnalyticsService, OffersAnalyticsService, StateAnalyticsService, Analytics {

    /**
     * getConfig hands out this same instance, so excluded events set on it apply to every later
     * record call.
     */
    private val config = CaeConfig()
    /**
     * One random id for this instance's life, put into each event's props and each new batch.
     */
    private val sessionId = UUID.randomUUID().toString()
    /**
     * CAE_DATE formats Date fields in events and batches, and upload parses a batch's "ts" back
     * with the same pattern.
     */
    private val gson = GsonBuilder().setDateFormat(CAE_DATE).create()

    /** Storing and sending run one at a time, in order, off the main thread. */
    private val worker = Executors.newSingleThreadScheduledExecutor()
    /**
     * The stored row id, from insert, paired with the batch still taking events; null means the
     * next event starts a new batch.
     */
    private var openBatch: Pair<Long, CAEBatch>? = null
    /**
     * Allows only one pending upload: keep sets it when scheduling, and upload clears it on the
     * same worker thread.
     */
    private var uploadScheduled = false

    /**
     * Written by updateExperiments on any thread and read by keep on the tracking thread, so it is
     * volatile.
     */
    @Volatile
    private var variants: List<CAEVariant>? = null

    /**
     * Set only by trackLocation; every event kept afterwards carries it.
     */
    @Volatile
    private var lastLocation: Location? = null

    /**
     * Used only by trackLocationEvent, where a null identifier leaves that event without
     * properties.
     */
    override var identifier: String? = null

    /**
     * The action's analytics list becomes a map; when keys repeat, the last value wins.
     */
    override fun track(analytics: UrlActionAnalytics) = record(analytics.name, properties(analytics.properties))

    override fun updateExperiments(experiments: Experiments) {
        // A missing variant is stored as an empty string, so an experiment "a" with no variant
        // becomes CAEVariant("a", "").
        variants = experiments.experimentsMap.values.map { CAEVariant(it.name, it.variant.orEmpty()) }
    }

    override fun getConfig(): CaeConfig = config

    override fun track(event: AnalyticsEvent) = record(event.name)

    /**
     * A null user gives an empty string here, but keep stores the null unchanged on the event.
     */
    override fun userId(): String = userId.invoke().orEmpty()

    /**
     * The impression's attributes are merged with its analytics; on a shared key, the analytics
     * value wins because it is added last.
     */
    override fun track(impression: ImpressionMetadata) =
        record(impression.name, impression.attributes?.associate { it.key to it.value }.orEmpty() + properties(impression.analytics).orEmpty())

    override fun trackDeLinkSuccess(userId: String, cardNetwork: DoshCardNetwork) =
        record("CardDeLinked", mapOf("cardNetwork" to cardNetwork.name))

    override fun trackLinkCard(success: Boolean, numberOfFailedAttempts: Int) =
        record("CardLinked", mapOf("success" to success, "failedAttempts" to numberOfFailedAttempts))

    override fun trackCardNumberEntered() = record("CardNumberEntered")

    override fun trackCardSecurityShown() = record("CardSecurityShown")

    override fun trackCardVaultingFailed() = record("CardVaultingFailed")

    /**
     * Sends nothing; it only remembers the location for the events that follow.
     */
    override fun trackLocation(location: Location) {
        lastLocation = location
    }

    override fun trackLocationEvent(location: Location, categories: Array<AnalyticsCategory>) {
        // An event is recorded only when CAE is among the categories; deviceIdentifier is added
        // only once identifier is set.
        if (AnalyticsCategory.CAE in categories) record("LocationUpdated", identifier?.let { mapOf("deviceIdentifier" to it) })
    }

    override fun trackContentFeedItemTapped(analytics: List<Analytic>?) = record("ContentFeedItemTapped", properties(analytics))

    override fun trackContentFeedSectionHeaderActionTapped(analytics: List<Analytic>?) = record("ContentFeedSectionHeaderActionTapped", properties(analytics))

    override fun trackWelcomeOfferModalShown() = record("WelcomeOfferModalShown")

    /**
     * The context key is added only when context is non-null, so trackSdkCallback("x", null)
     * records {name=x}.
     */
    override fun trackSdkCallback(name: String, context: String?) = record("SdkCallback", mapOf("name" to name) + listOfNotNull(context?.let { "context" to it }))

    override fun trackBonusActivated(bonusId: String) = record("BonusActivated", mapOf("bonusId" to bonusId))

    override fun trackContentFeedLoadFailed(feedId: String) = record("ContentFeedLoadFailed", mapOf("feedId" to feedId))

    /**
     * secondsProtected is added after the analytics, so it replaces an analytics entry with the
     * same key.
     */
    override fun trackOfferRevealed(secondsProtected: Int, analytics: List<Analytic>?) =
        record("OfferRevealed", properties(analytics).orEmpty() + ("secondsProtected" to secondsProtected))

    override fun trackWelcomeOfferActivated(offer: WelcomeOfferDetails, didReselect: Boolean) =
        record("WelcomeOfferActivated", properties(offer.analytics).orEmpty() + ("offerId" to offer.id) + ("didReselect" to didReselect))

    override fun trackLoadMoreVenuesTapped(offerId: String, offerName: String) = record("LoadMoreVenuesTapped", mapOf("offerId" to offerId, "offerName" to offerName))

    override fun trackMapOpened() = record("OffersMapOpened")

    override fun trackWidgetLoad(widgetId: String) = record("OffersWidgetLoaded", mapOf("widgetId" to widgetId))

    override fun trackWidgetInitialized(widgetId: String, widgetStyle: String) =
        record("OffersWidgetInitialized", mapOf("widgetId" to widgetId, "widgetStyle" to widgetStyle))

    /**
     * The marker's brand and venue ids are sent together with the given location's coordinates.
     */
    override fun trackMarkerClicked(location: dosh.core.Location, venue: dosh.core.model.OffersMapMarkerData) =
        record("OffersMapMarkerClicked", mapOf("brandId" to venue.brandId, "venueId" to venue.venueId, "lat" to location.lat, "lon" to location.lon))

    override fun trackContentFeedScreenViewed(screen: String) = record("ContentFeedScreenViewed", mapOf("screen" to screen))

    /**
     * Amounts are sent as whole US cents next to their display strings.
     */
    override fun trackCashBackCalculatorUsed(
        offer: SectionContentItem.ContentFeedItemCashBackCalculator.Offer,
        totalInUSCents: Int,
        totalDisplay: String,
        cashBackInUSCents: Int,
        cashBackDisplay: String
    ) = record(
        "CashBackCalculatorUsed",
        mapOf("offerId" to offer.id, "total" to totalInUSCents, "totalDisplay" to totalDisplay, "cashBack" to cashBackInUSCents, "cashBackDisplay" to cashBackDisplay)
    )

    override fun trackFilterBarTapped(feedId: String) = record("FilterBarTapped", mapOf("feedId" to feedId))

    /**
     * optionId is added only when non-null, as in trackSdkCallback.
     */
    override fun trackFilterRemoved(feedId: String, selectorId: String, optionId: String?) =
        record("FilterRemoved", mapOf("feedId" to feedId, "selectorId" to selectorId) + listOfNotNull(optionId?.let { "optionId" to it }))

    override fun trackCashBackCalculatorOfferSelected(offerId: String, offerTitle: String?) =
        record("CashBackCalculatorOfferSelected", mapOf("offerId" to offerId) + listOfNotNull(offerTitle?.let { "offerTitle" to it }))

    override fun trackBonusActionTapped(bonus: SectionContentItem.ContentFeedItemBonus) = record("BonusActionTapped", properties(bonus.analytics).orEmpty() + ("bonusId" to bonus.id))

    override fun trackBonusTapped(bonus: SectionContentItem.ContentFeedItemBonus) = record("BonusTapped", properties(bonus.analytics).orEmpty() + ("bonusId" to bonus.id))

    override fun trackWelcomeOfferLinkTapped() = record("WelcomeOfferLinkTapped")

    /**
     * The option ids of all options are flattened into one comma-joined string: options with ids
     * [a, b] and [c] give "a,b,c".
     */
    override fun trackApplyFilters(feedId: String, options: List<FeedContext.ShowByOption>) =
        record("FiltersApplied", mapOf("feedId" to feedId, "options" to options.flatMap { it.optionIds }.joinToString(",")))

    override fun trackResetFilters(feedId: String) = record("FiltersReset", mapOf("feedId" to feedId))

    override fun trackBonusStateModalViewed() = record("BonusStateModalViewed")

    override fun trackOfferViewed(brandName: String, offerAmount: Float, offerID: String, offerType: String) =
        record("OfferViewed", mapOf("brandName" to brandName, "offerAmount" to offerAmount, "offerId" to offerID, "offerType" to offerType))

    override fun trackSearch(term: String, location: String, locationNormalized: String) =
        record("OffersSearched", mapOf("term" to term, "location" to location, "locationNormalized" to locationNormalized))

    override fun trackLocationSearch() = record("OffersLocationSearched")

    /** Records a navigation between the SDK's screens, by the tag of the action or destination. */
    fun trackNavigation(tag: String) = record("Navigation", mapOf("tag" to tag))

    override fun trackEditNickname(cardId: String) = record("CardNicknameEditTapped", mapOf("cardId" to cardId))

    override fun trackNicknameSaved(cardId: String) = record("CardNicknameSaved", mapOf("cardId" to cardId))

    override fun logRemoveCardAction(action: String) = record("RemoveCardAlertAction", mapOf("action" to action))

    override fun trackAddCreditCard() = record("AddCreditCardTapped")

    override fun trackAddDebitCard() = record("AddDebitCardTapped")

    /**
     * Records the chosen sheet action under the fixed name CardSheetAction.
     */
    override fun track(action: String) = record("CardSheetAction", mapOf("action" to action))

    override fun trackAlertFetched() = record("EducationalAlertFetched")

    override fun trackPageSelected(alertId: String, position: Int) =
        record("EducationalAlertPageSelected", mapOf("alertId" to alertId, "position" to position))

    override fun trackEducationView() = record("ProgramEducationViewed")

    override fun trackScreenView() = record("CardsScreenViewed")

    override fun trackEditOrUnlinkOpened() = record("CardSheetOpened")

    /** Records a failure of the SDK the host app was told of. */
    fun trackError(exception: DoshException) = keep(
        CAEErrorEvent(props(), mapOf("statusCode" to (exception.statusCode ?: 0)), "ERROR", exception.message.orEmpty(), exception.javaClass.simpleName)
    )

    /**
     * A null list gives null properties rather than an empty map.
     */
    private fun properties(analytics: List<Analytic>?): Map<String, Any>? = analytics?.associate { it.key to it.value }

    /**
     * The exclusion list is read on every call, so a config change applies to the next event.
     * Props are built now, so the foreground id is the one at tracking time.
     */
    private fun record(name: String, properties: Map<String, Any>? = null) {
        if (name in config.excludedEvents) return
        keep(CAEEvent(props(), name, properties))
    }

    /**
     * The user, location and variants are read here on the caller's thread. Serializing before
     * handing off fixes the event's contents as they were when it was tracked.
     */
    private fun keep(event: CAEBaseEvent) {
        event.userId = userId.invoke()
        event.location = lastLocation
        event.variants = variants
        val element = gson.toJsonTree(event)
        // The single-threaded executor runs these blocks in submission order, so events join
        // batches in the order they were tracked.
        worker.execute {
            // A batch that reports isFull is treated like no open batch, and a new one is started.
            val open = openBatch?.takeUnless { it.second.isFull() }
            if (open == null) {
                val batch = newBatch().apply { addEvent(element) }
                // Inserted with zero retries; the id returned by insert is kept so later appends
                // rewrite this same stored row.
                openBatch = database.batchDao().insert(CAEBatchEntity(retryCounter = 0, serializedContent = gson.toJson(batch))) to batch
            } else {
                open.second.addEvent(element)
                // The whole batch is serialized again and written over its stored row after each
                // appended event.
                database.batchDao().update(CAEBatchEntity(open.first, open.second.retryCounter, gson.toJson(open.second)))
            }
            // Only the first event after an upload schedules the next one: three events within
            // UPLOAD_DELAY_MS share one batch and one upload.
            if (!uploadScheduled) {
                uploadScheduled = true
                worker.schedule(::upload, UPLOAD_DELAY_MS, TimeUnit.MILLISECONDS)
            }
        }
    }

    /** Sends every stored batch; the open one closes, so later events start a new batch. */
    private fun upload() {
        // Cleared first, so events queued behind this upload schedule another one.
        uploadScheduled = false
        // The open batch is already stored, so it is sent in this loop; the next event starts a
        // new batch.
        openBatch = null
        val dao = database.batchDao()
        // Includes batches kept after earlier failed sends, each tried once per upload.
        for (stored in dao.getAll()) {
            // Any exception, from building the request or from the call, counts as not sent.
            val sent = runCatching {
                val request = Request.Builder().url(uploadUrl).post(stored.serializedContent.toRequestBody(JSON))
                    .header("X-Device-Id", deviceIdRetriever.id).build()
                // use closes the response; only a 2xx status counts as sent.
                http.newCall(request).execute().use { it.isSuccessful }
            }.getOrDefault(false)
            // The incremented copy is written only on the keep branch; a sent or dropped batch is
            // deleted as stored.
            val retried = stored.copy(retryCounter = stored.retryCounter + 1)
            when {
                sent -> dao.delete(stored)
                // A failed batch is kept while its new count is below MAX_RETRIES_PER_BATCH, or
                // while its "ts" is less than TIME_SPAN_MS_PER_BATCH milliseconds old. Otherwise
                // it is deleted. So a batch at count 2 becomes 3 and stays only if one of these
                // holds.
                retried.retryCounter < CAEBatch.MAX_RETRIES_PER_BATCH ||
                    Date().time - SimpleDateFormat(CAE_DATE, Locale.US).parse(gson.fromJson(stored.serializedContent, JsonObject::class.java)["ts"].asString).time < CAEBatch.TIME_SPAN_MS_PER_BATCH -> dao.update(retried)
                else -> dao.delete(stored)
            }
        }
    }

    /**
     * appVersion falls back to an empty string when the package lookup fails. Languages holds only
     * the default locale's tag.
     */
    private fun props() = CAEBaseEventProps(
        appVersion = runCatching { context.packageManager.getPackageInfo(context.packageName, 0).versionName }.getOrNull().orEmpty(),
        sdkVersion = BuildConfig.VERSION_NAME,
        applicationId = applicationId,
        sessionId = sessionId,
        foregroundId = lifecycleMonitorStore.foregroundId,
        foregroundTs = lifecycleMonitorStore.foregroundTs,
        timeZone = TimeZone.getDefault().id,
        languages = listOf(Locale.getDefault().toLanguageTag())
    )

    /**
     * Each batch describes the device and takes its "ts" from the moment it is created. That
     * timestamp is what the retry check in upload measures age from.
     */
    private fun newBatch(): CAEBatch {
        val props = props()
        val device = JsonObject().apply {
            addProperty("id", deviceIdRetriever.id)
            addProperty("platform", "android")
            addProperty("osVersion", Build.VERSION.RELEASE)
            addProperty("model", Build.MODEL)
        }
        // Languages are copied from the props into a JSON array, and the user is the one at batch
        // creation.
        return CAEBatch(
            device, SimpleDateFormat(CAE_DATE, Locale.US).format(Date()), props.appVersion, props.sdkVersion, applicationId,
            JsonArray().apply { props.languages?.forEach(::add) }, sessionId, userId.invoke(), null, JsonArray()
        )
    }

    private companion object {
        /**
         * Seconds precision with a numeric zone offset, used both to write and to parse "ts".
         */
        const val CAE_DATE = "yyyy-MM-dd'T'HH:mm:ssZ"
        /**
         * How long events keep joining the open batch before it is sent.
         */
        const val UPLOAD_DELAY_MS = 300L
        /**
         * Content type of each posted batch body.
         */
        val JSON = "application/json".toMediaType()
    }
}
