/*
 * Wraps the Contentful delivery SDK and turns its entries into the app's own models, each
 * delivered as a Kotlin Flow. Each public getter builds a cold flow whose one emission is a fetch
 * limited to entries carrying the project tag. A map lambda or an inline map then reads named
 * fields into a model, and most getters end with a catch step that builds a ContentfulException.
 * Nothing is fetched until a caller collects. The first init block builds the shared SDK client,
 * and the second init block, placed last, starts background collection of help screens, help
 * categories with their topics, and reward promos in a supervised IO scope.
 */
package com.jaltatix.core.contentful

import com.contentful.java.cda.CDAAsset
import com.contentful.java.cda.CDAClient
import com.contentful.java.cda.CDAEntry
import com.contentful.java.cda.LocalizedResource
import com.contentful.java.cda.Logger
import com.contentful.java.cda.QueryOperation
import com.contentful.java.cda.rich.CDARichDocument
import com.contentful.java.cda.rich.CDARichParagraph
import com.contentful.java.cda.rich.CDARichText
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.jaltatix.api.client.model.Configs
import com.jaltatix.api.client.model.Maintenance
import com.jaltatix.api.client.model.SupportData
import com.jaltatix.core.custom.Helpers
import com.jaltatix.core.ext.CalculateUsFedralHolidays
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import timber.log.Timber

/**
 * The constructor parameters feed the init block. topics selects which help screens preloadData
 * fetches and defaults to every HelpScreenName value. endpoint defaults to the public delivery
 * host.
 */
class ContentfulClient(
    spaceId: String,
    accessToken: String,
    isDebug: Boolean,
    environmentId: String,
    contentfulProject: String,
    topics: List<HelpScreenName> = HelpScreenName.values().toList(),
    endpoint: String = "https://cdn.contentful.com/",
) {
    /**
     * Every query in this class matches this value against the entry's metadata tag ids, so only
     * entries tagged for this project are returned.
     */
    private val projectTag = contentfulProject
    /**
     * Read only by preloadData, which runs one help-screen fetch for each name in it.
     */
    private val scopedHelpScreenNames = topics

    /**
     * The SupervisorJob keeps one failed preload from cancelling its siblings. The handler logs
     * any exception that escapes a launched flow, so it does not crash the process.
     */
    private val contentfulClientScope: CoroutineScope = CoroutineScope(
        SupervisorJob() + Dispatchers.IO + CoroutineExceptionHandler { _, throwable -> Timber.e(throwable) }
    )

    private val level: Logger.Level
    private val logger: Logger
    private val gson: Gson
    /**
     * Assigned once in init and shared by every flow. The SDK fetch calls on it block the calling
     * thread.
     */
    private var contentClient: CDAClient

    companion object {
        /**
         * Content type ids passed to withContentType. This makes a one(id) lookup also require the
         * entry to be of that type.
         */
        const val WEB_VIEW_CONTENT_TYPE = "tooltip"
        const val REWARDS_BADGE_CONTENT_TYPE = "badge"
        const val GAS_REWARDS_CONTENTFUL_TYPE = "informationalEyebrow"
        const val CARD_SHIPPING_CONTENTFUL_TYPE = "shippingInformationalCard"
        /**
         * Query path to an entry's tag ids. Used with QueryOperation.HasOneOf and projectTag in
         * every fetch below.
         */
        const val METADATA_TAG = "metadata.tags.sys.id"
    }

    init {
        // BASIC logging is used only in debug builds; release builds get NONE, so the SDK's
        // request log lines are silent.
        level = if (isDebug) Logger.Level.BASIC else Logger.Level.NONE

        // Sends each SDK log line to Timber at verbose level under one tag, so the output can be
        // filtered.
        logger = Logger { log: String ->
            Timber.tag("CONTENTFUL").v(log)
        }

        // A default Gson used to turn the SDK's loosely typed field values (maps and lists) into
        // JSON, and that JSON into model classes.
        gson = GsonBuilder().create()

        // The client is built here, before preloadData runs, because every flow captures it lazily
        // at collection time.
        contentClient = CDAClient.builder()
            .setSpace(spaceId)
            .setToken(accessToken)
            .setLogger(logger)
            .setLogLevel(level)
            .setEnvironment(environmentId)
            .setEndpoint(endpoint)
            .build()
    }

    /**
     * Reads only the first text node of the first paragraph, so any later paragraphs or text runs
     * are dropped. An empty document throws NoSuchElementException, and a different node type
     * throws ClassCastException. Its only caller wraps the call in a try.
     */
    private fun getCharSequenceFromRichDocument(richDocument: CDARichDocument): CharSequence {
        return ((richDocument.content.first() as CDARichParagraph).content.first() as CDARichText).text
    }

    private fun getUrlFromCDAAsset(asset: CDAAsset?): String {
        return if (asset != null) "https:${asset.url()}" else ""
    }

    /**
     * Reads the URL straight from the asset's raw "file" map instead of using url(). A missing
     * image or file field fails the cast and throws, and that error reaches the flow's catch step.
     */
    private fun mapMasterCardSavingBanner(value: CDAEntry): String {
        val imageField = value.getField<CDAAsset>("image") as CDAAsset
        val file = imageField.getField<Map<*, *>>("file") as Map<*, *>
        return "https:${file["url"] as String?}"
    }

    /**
     * Like the other map lambdas, this takes the fetched flow plus an ignored client argument and
     * returns the mapped flow. Getters apply it through run.
     */
    private val masterCardSavingsBannerMap = { flow: Flow<LocalizedResource>, _: ContentfulClient ->
        flow.map {
            mapMasterCardSavingBanner(it as CDAEntry)
        }
    }

    /**
     * Returns the androidValue of the entry's "attributes" object.
     */
    private fun mapAboutRewardsEntryValue(entry: CDAEntry): String {
        lateinit var attributes: DescriptionClick
        try {
            // The field value is serialized to a JSON tree and back to a string so Gson can bind
            // the untyped map to DescriptionClick. asJsonObject throws when the field is absent or
            // is not an object.
            attributes = gson.fromJson(gson.toJsonTree(entry.getField<Any>("attributes")).asJsonObject.toString(), DescriptionClick::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            Timber.e(e)
        }
        return attributes.androidValue
    }

    /**
     * Maps each fetched entry to the Android web-view URL taken from its attributes.
     */
    private val aboutRewardsWebViewUrlMap = { flow: Flow<LocalizedResource>, _: ContentfulClient ->
        flow.map {
            mapAboutRewardsEntryValue(it as CDAEntry)
        }
    }

    /**
     * Maps each fetched entry to the Maintenance section of its configs.
     */
    private val androidConfigMap = { flow: Flow<LocalizedResource>, _: ContentfulClient ->
        flow.map {
            mapAndroidConfigs(it as CDAEntry)
        }
    }

    /**
     * Maps each fetched entry to SupportData parsed from its configs.
     */
    private val androidContactSupportConfigMap = { flow: Flow<LocalizedResource>, _: ContentfulClient ->
        flow.map {
            mapAndroidContactSupportConfigs(it as CDAEntry)
        }
    }

    /**
     * Any failure here, whether a missing configs field, a parse error, or a null maintenance
     * section hitting !!, falls back to a default Maintenance(). The flow therefore emits a value
     * instead of reaching androidConfigCatch.
     */
    private fun mapAndroidConfigs(cdaEntry: CDAEntry): Maintenance {
        return try {
            val configs = gson.fromJson(gson.toJsonTree(cdaEntry.getField<Any>("configs")).asJsonObject.toString(), Configs::class.java)
            configs.maintenance!!
        } catch (e: Exception) {
            e.printStackTrace()
            Timber.e(e)
            Maintenance()
        }
    }

    /**
     * Mirrors mapAndroidConfigs: the whole "configs" object binds to SupportData, and any failure
     * yields a default SupportData() instead of an error.
     */
    private fun mapAndroidContactSupportConfigs(cdaEntry: CDAEntry): SupportData {
        return try {
            val configs: SupportData = gson.fromJson(gson.toJsonTree(cdaEntry.getField<Any>("configs")).asJsonObject.toString(), SupportData::class.java)
            configs
        } catch (e: Exception) {
            e.printStackTrace()
            Timber.e(e)
            SupportData()
        }
    }

    /**
     * Both fields are optional; a missing one becomes an empty string.
     */
    private fun mapCardShippingInstruction(value: CDAEntry): CardShippingInstructions {
        return CardShippingInstructions(
            value.getField<String>("titleText") ?: "",
            value.getField<String>("contextText") ?: "",
        )
    }

    private val cardShippingInstructionsMap = { flow: Flow<LocalizedResource>, _: ContentfulClient ->
        flow.map { cdaEntry ->
            mapCardShippingInstruction(cdaEntry as CDAEntry)
        }
    }

    /**
     * Builds a HelpTopic from "titleText" and "content". rewardScreenByIdMap uses it for reward
     * screens, and its other fields keep their defaults.
     */
    private fun mapCashDepositTopic(value: CDAEntry): HelpTopic {
        return HelpTopic(
            id = value.id(),
            title = value.getField<String>("titleText") ?: "",
            content = value.getField<String>("content") ?: "",
        )
    }

    /**
     * The "configs" list is re-serialized as a JSON array and parsed as NewContactSupportConfig,
     * and that result is cast to ArrayList. A missing field makes asJsonArray throw, and the error
     * surfaces in customerSupportInfoCatch.
     */
    private fun mapCustomerSupportInfo(value: CDAEntry): ArrayList<NewContactSupport> {
        val configs = value.getField<ArrayList<*>>("configs")
        return gson.fromJson(gson.toJsonTree(configs).asJsonArray.toString(), NewContactSupportConfig::class.java) as ArrayList<NewContactSupport>
    }

    private val customerSupportInfoMap = { flow: Flow<LocalizedResource>, _: ContentfulClient ->
        flow.map { cdaEntry ->
            mapCustomerSupportInfo(cdaEntry as CDAEntry)
        }
    }

    /**
     * The icon is required: a missing icon fails the CDAAsset cast. Text fields default to "" and
     * order defaults to 0.0.
     */
    private fun mapFeatureCategory(value: CDAEntry): FeatureItem {
        return FeatureItem(
            id = value.id(),
            title = value.getField<String>("title") ?: "",
            description = value.getField<String>("description") ?: "",
            icon = getUrlFromCDAAsset(value.getField<CDAAsset>("icon") as CDAAsset),
            order = value.getField<Double>("order") ?: 0.0,
        )
    }

    /**
     * Missing topics give an empty list rather than an error.
     */
    private fun mapFeedbackTopics(value: CDAEntry): FeedbackTopics {
        return FeedbackTopics(
            id = value.id(),
            topics = value.getField<List<String>>("topics") ?: emptyList(),
        )
    }

    private val feedbackTopicsByIdMap = { flow: Flow<LocalizedResource>, _: ContentfulClient ->
        flow.map { cdaEntry ->
            mapFeedbackTopics(cdaEntry as CDAEntry)
        }
    }

    /**
     * "text" is required; a null value throws a NullPointerException, which reaches
     * gasCashBackInfoCatch.
     */
    private fun mapGasCashBackInfo(value: CDAEntry): GasCashBackInfo {
        return GasCashBackInfo(
            value.getField<String>("text")!!,
        )
    }

    private val gasCashBackInfoMap = { flow: Flow<LocalizedResource>, _: ContentfulClient ->
        flow.map { cdaEntry ->
            mapGasCashBackInfo(cdaEntry as CDAEntry)
        }
    }

    /**
     * Title, description, collapsed, and hidden are required through the !! checks below. The icon
     * is optional and becomes "" when absent, as is modalTitle.
     */
    private fun mapGasRewardsEyebrowDetails(value: CDAEntry): GasRewardsEyebrow {
        val title = value.getField<String>("title")
        val description = value.getField<String>("description")
        val hidden = value.getField<Boolean>("hidden")
        val icon = value.getField<CDAAsset>("icon")
        val collapsed = value.getField<Boolean>("collapsed")
        val modalTitle = value.getField<String>("modalTitle") ?: ""
        lateinit var titleAttributes: Attributes
        lateinit var descriptionAttributes: Attributes
        lateinit var descriptionClick: DescriptionClick
        // The three JSON objects are parsed in this order inside one try. If an earlier one fails,
        // the later ones are not attempted, and the error is only logged.
        try {
            descriptionAttributes = gson.fromJson(gson.toJsonTree(value.getField<Any>("descriptionAttributes")).asJsonObject.toString(), Attributes::class.java)
            titleAttributes = gson.fromJson(gson.toJsonTree(value.getField<Any>("titleAttributes")).asJsonObject.toString(), Attributes::class.java)
            descriptionClick = gson.fromJson(gson.toJsonTree(value.getField<Any>("descriptionClick")).asJsonObject.toString(), DescriptionClick::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            Timber.e(e)
        }
        return GasRewardsEyebrow(
            title = title!!,
            titleAttributes = titleAttributes,
            description = description!!,
            descriptionAttributes = descriptionAttributes,
            descriptionClick = descriptionClick,
            icon = getUrlFromCDAAsset(icon),
            collapsed = collapsed!!,
            hidden = hidden!!,
            modalTitle = modalTitle
        )
    }

    private val gasRewardsEyebrowDetailsMap = { flow: Flow<LocalizedResource>, _: ContentfulClient ->
        flow.map { cdaEntry ->
            mapGasRewardsEyebrowDetails(cdaEntry as CDAEntry)
        }
    }

    /**
     * hidden defaults to false and the description to "". titleImage is required by the cast. The
     * holiday list is read from the "button" object, which must hold a holidayList shaped like
     * CalculateUsFedralHolidays.HolidayList.
     */
    private fun mapACHBannerInfo(value: CDAEntry): ACHBannerInfo {
        return ACHBannerInfo(
            text = value.getField<String>("description") ?: "",
            hidden = value.getField<Boolean>("hidden") ?: false,
            titleImage = "https:${(value.getField<CDAAsset>("titleImage") as CDAAsset).url() ?: ""}",
            holidayList = Gson().fromJson(
                gson.toJsonTree(value.getField<Any>("button")).asJsonObject.toString(),
                CalculateUsFedralHolidays.HolidayList::class.java
            ).holidayList
        )
    }
    /**
     * Maps each fetched entry to ACHBannerInfo.
     */
    private val achBannerInfoMap = { flow: Flow<LocalizedResource>, _: ContentfulClient ->
        flow.map { mapACHBannerInfo(it as CDAEntry) }
    }

    /**
     * titleImage is required; a missing asset fails the cast and ends the flow in
     * statementBannerInfoCatch.
     */
    private fun mapStatementBannerInfo(value: CDAEntry): StatementBannerInfo {
        val description = value.getField<String>("description") ?: ""
        val titleImageUrl = (value.getField<CDAAsset>("titleImage") as CDAAsset).url()
        val hidden = value.getField<Boolean>("hidden") ?: false
        return StatementBannerInfo(
            description = description,
            hidden = hidden,
            titleImage = "https:$titleImageUrl"
        )
    }
    /**
     * Maps each fetched entry to StatementBannerInfo.
     */
    private val statementBannerInfoMap = { flow: Flow<LocalizedResource>, _: ContentfulClient ->
        flow.map { mapStatementBannerInfo(it as CDAEntry) }
    }

    /**
     * Colour fields use snake_case names in the content model. The icon is required, because url()
     * is called on it directly.
     */
    private fun mapHelpBanner(value: CDAEntry): HelpBanner {
        return HelpBanner(
            id = value.id(),
            title = value.getField<String>("title") ?: "",
            text = value.getField<String>("text") ?: "",
            textColor = value.getField<String>("text_color") ?: "",
            backgroundColor = value.getField<String>("background_color") ?: "",
            icon = "https:${value.getField<CDAAsset>("icon").url()}",
        )
    }

    /**
     * Maps each fetched entry to a HelpBanner.
     */
    private val helpBannersMap = { flow: Flow<LocalizedResource>, _: ContentfulClient ->
        flow.map { cdaEntry ->
            mapHelpBanner(cdaEntry as CDAEntry)
        }
    }

    /**
     * Title and icon are required. iconNew is checked for presence before its cast, so an absent
     * iconNew gives "" instead of an error. order defaults to 0.0, matching the orderBy used when
     * listing categories.
     */
    private fun mapHelpCategory(value: CDAEntry): HelpCategory {
        return HelpCategory(
            id = value.id(),
            title = value.getField<String>("title")!!,
            imageUrl = getUrlFromCDAAsset(value.getField<CDAAsset>("icon")!!),
            subtitle = value.getField<String>("subtitle") ?: "",
            iconNew = if (value.getField<Any>("iconNew") != null) getUrlFromCDAAsset(value.getField<CDAAsset>("iconNew") as CDAAsset) else "",
            order = value.getField<Double>("order") ?: 0.0,
        )
    }

    /**
     * Maps each fetched entry to a HelpCategory.
     */
    private val helpCategoryByIdMap = { flow: Flow<LocalizedResource>, _: ContentfulClient ->
        flow.map { cdaEntry ->
            mapHelpCategory(cdaEntry as CDAEntry)
        }
    }

    /**
     * Topics that list each other as related link back to the same entries, so a topic already
     * being resolved further up ([resolving]) is taken without its related topics.
     */
    internal fun mapHelpTopic(value: CDAEntry, resolving: Set<String> = emptySet()): HelpTopic {
        // Example with topics A and B, each listing the other as related. Mapping A with an empty
        // set maps B with {A}. B is not in {A}, so B's related A is mapped with {A, B}. A is in
        // that set, so this nested A gets no related topics, and the recursion stops after two
        // levels.
        return HelpTopic(
            id = value.id(),
            title = value.getField<String>("title")!!,
            content = value.getField<String>("content")!!,
            categories = (value.getField<List<CDAEntry>>("categories") ?: emptyList()).map { mapHelpCategory(it) },
            relatedTopics = (value.getField<List<CDAEntry>>("relatedTopics")?.takeIf { value.id() !in resolving } ?: emptyList()).map { mapHelpTopic(it, resolving + value.id()) },
            supportChannel = value.getField<String>("supportChannel") ?: "",
        )
    }

    /**
     * screenName and helpTopics are required. Each help topic is mapped with an empty resolving
     * set, so cycle tracking starts fresh for each topic.
     */
    private fun mapHelpScreen(value: CDAEntry): HelpScreen {
        return HelpScreen(
            id = value.id(),
            screenName = value.getField<String>("screenName")!!,
            helpTopics = value.getField<List<CDAEntry>>("helpTopics")!!.map { mapHelpTopic(it) },
        )
    }

    /**
     * Maps each fetched entry to a HelpScreen.
     */
    private val helpScreenByIdMap = { flow: Flow<LocalizedResource>, _: ContentfulClient ->
        flow.map { cdaEntry ->
            mapHelpScreen(cdaEntry as CDAEntry)
        }
    }

    /**
     * The CTA comes from the "button" field. If that field is absent or fails to parse, the badge
     * is still built with a null cta and the description as its text.
     */
    internal fun mapHysaBadgeInfo(value: CDAEntry): InfoBadge {
        val description = value.getField<String>("description") ?: ""
        var hysaInfo: InfoBadgeCTA?
        try {
            hysaInfo = gson.fromJson(
                gson.toJsonTree(value.getField<Any>("button")).asJsonObject.toString(),
                InfoBadgeCTA::class.java
            )
        } catch (e: Exception) {
            e.printStackTrace()
            Timber.e(e)
            hysaInfo = null
        }
        return InfoBadge(
            text = description,
            cta = hysaInfo
        )
    }

    /**
     * Maps each fetched entry to an InfoBadge through mapHysaBadgeInfo.
     */
    private val hysaBadgeInfoByIdMap = { flow: Flow<LocalizedResource>, _: ContentfulClient ->
        flow.map { cdaEntry ->
            mapHysaBadgeInfo(cdaEntry as CDAEntry)
        }
    }

    /**
     * Same shape as mapHysaBadgeInfo, but reads "text" and the "cta" field. A failed parse leaves
     * cta null instead of failing the flow.
     */
    internal fun mapInfoBadge(value: CDAEntry): InfoBadge {
        val text = value.getField<String>("text") ?: ""
        var button: InfoBadgeCTA?
        try {
            button = gson.fromJson(
                gson.toJsonTree(value.getField<Any>("cta")).asJsonObject.toString(),
                InfoBadgeCTA::class.java
            )
        } catch (e: Exception) {
            e.printStackTrace()
            Timber.e(e)
            button = null
        }
        return InfoBadge(
            text = text,
            cta = button
        )
    }

    /**
     * Maps each fetched entry to an InfoBadge through mapInfoBadge.
     */
    private val infoBadgeByIdMap = { flow: Flow<LocalizedResource>, _: ContentfulClient ->
        flow.map { mapInfoBadge(it as CDAEntry) }
    }

    /**
     * Title and content default to ""; the document asset is read with a safe call.
     */
    private fun mapLegalTopic(value: CDAEntry): LegalTopic {
        val title = value.getField<String>("title") ?: ""
        val content = value.getField<String>("content") ?: ""
        val contentDocument = value.getField<CDAAsset>("contentDocument")
        return LegalTopic(
            id = value.id(),
            title = title,
            content = content,
            contentDocument = "https:${contentDocument?.url()}"
        )
    }

    /**
     * Maps each fetched entry to a LegalTopic.
     */
    private val legalTopicByIdMap = { flow: Flow<LocalizedResource>, _: ContentfulClient ->
        flow.map { cdaEntry ->
            mapLegalTopic(cdaEntry as CDAEntry)
        }
    }

    /**
     * Builds the exception for a failed merchant list. Like every catch helper here, its result is
     * discarded by the catch step, so the flow completes with no value.
     */
    private val merchantsListFlowCatch = { throwable: Throwable ->
        ContentfulException(
            throwable,
            customMessage = "Failed to get contentful data of merchants list."
        )
    }

    /**
     * Title and content are required.
     */
    private fun mapOnboardingPhoneFail(value: CDAEntry): OnboardingPhoneFail {
        return OnboardingPhoneFail(
            id = value.id(),
            title = value.getField<String>("title")!!,
            content = value.getField<String>("content")!!)
    }

    /**
     * The input type allows nulls, but a null element fails the cast to CDAEntry and throws.
     */
    private val onboardingPhoneFailMap = { flow: Flow<LocalizedResource?>, _: ContentfulClient ->
        flow.map { cdaEntry ->
            mapOnboardingPhoneFail(cdaEntry as CDAEntry)
        }
    }

    /**
     * Every field is required, including the linked content document asset.
     */
    private fun mapTermsCondition(value: CDAEntry): OnboardingTermsCondition {
        return OnboardingTermsCondition(
            id = value.id(),
            title = value.getField<String>("title")!!,
            content = value.getField<String>("content")!!,
            contentUrl = value.getField<String>("contentUrl")!!,
            contentDocument = "https:${(value.getField<CDAAsset>("contentDocument")!!).url()}"
        )
    }

    /**
     * Maps each fetched entry to OnboardingTermsCondition.
     */
    private val termsnConditionMap = { flow: Flow<LocalizedResource?>, _: ContentfulClient ->
        flow.map { cdaEntry ->
            mapTermsCondition(cdaEntry as CDAEntry)
        }
    }

    /**
     * Title and body default to "". A failed parse of "button" leaves the button null rather than
     * failing the flow.
     */
    private fun mapUPCCardActivationBottomSheetContent(value: CDAEntry): UPCCardActivationBottomSheet {
        val title = value.getField<String>("title") ?: ""
        val body = value.getField<String>("body") ?: ""
        var button: UPCCardActivationBottomSheetButton?
        try {
            button = gson.fromJson(
                gson.toJsonTree(value.getField<Any>("button")).asJsonObject.toString(),
                UPCCardActivationBottomSheetButton::class.java
            )
        } catch (e: Exception) {
            e.printStackTrace()
            Timber.e(e)
            button = null
        }
        return UPCCardActivationBottomSheet(title, body, button)
    }

    /**
     * Maps each fetched entry to the card-activation bottom sheet.
     */
    private val upcCardActivationBottomSheetMap = { flow: Flow<LocalizedResource?>, _: ContentfulClient ->
        flow.map { cdaEntry ->
            mapUPCCardActivationBottomSheetContent(cdaEntry as CDAEntry)
        }
    }

    /**
     * Same text fields as mapCardShippingInstruction, mapped to a different model.
     */
    private fun mapUPCWaitingForCardBottomSheetContent(value: CDAEntry): UPCWaitingForCardBottomSheet {
        return UPCWaitingForCardBottomSheet(
            value.getField<String>("titleText") ?: "",
            value.getField<String>("contextText") ?: "",
        )
    }

    /**
     * Maps each fetched entry to the waiting-for-card bottom sheet.
     */
    private val upcWaitingForCardBottomSheetMap = { flow: Flow<LocalizedResource?>, _: ContentfulClient ->
        flow.map { cdaEntry ->
            mapUPCWaitingForCardBottomSheetContent(cdaEntry as CDAEntry)
        }
    }

    /**
     * Reuses mapCashDepositTopic, so a reward screen is returned as a HelpTopic.
     */
    private val rewardScreenByIdMap = { flow: Flow<LocalizedResource?>, _: ContentfulClient ->
        flow.map { cdaEntry ->
            mapCashDepositTopic(cdaEntry as CDAEntry)
        }
    }

    /**
     * Field ids here are capitalized ("FinePrint", "Category"). Category and howToEarnCashBack are
     * required. A missing category icon gives "", and finePrint may be null.
     */
    private fun mapUpsideOfferDetails(value: CDAEntry, containBanner: Boolean): UpsideOfferDetails {
        val field = value.getField<String>("FinePrint")
        val categoryIcon = getUrlFromCDAAsset(value.getField<CDAAsset>("categoryIcon"))
        val paymentTypes = value.getField<ArrayList<String>>("howToEarnCashBack")

        // With containBanner false the banner asset is never read, so an entry without it still
        // maps.
        val categoryBannerImage = if (containBanner)
            getUrlFromCDAAsset(value.getField<CDAAsset>("categoryBannerImage"))
        else {
            ""
        }
        val category = value.getField<String>("Category")
        return UpsideOfferDetails(
            category!!,
            categoryIcon,
            categoryBannerImage,
            paymentTypes!!,
            finePrint = field
        )
    }

    /**
     * Unlike the other map lambdas, this takes a third argument that is forwarded to
     * mapUpsideOfferDetails.
     */
    private val upsideDetailsMap = { flow: Flow<LocalizedResource?>, _: ContentfulClient, containBanner: Boolean ->
        flow.map { cdaEntry ->
            mapUpsideOfferDetails(cdaEntry as CDAEntry, containBanner)
        }
    }

    /**
     * Text defaults to "" and hidden to false. badgeAttributes is parsed from JSON inside a try,
     * and a failure is only logged.
     */
    private fun mapRewardBadge(value: CDAEntry): RewardsBadge {
        val text = value.getField<String>("text") ?: ""
        val hidden = value.getField<Boolean>("hidden") ?: false
        lateinit var badgeAttributes: BadgeAttributes
        try {
            badgeAttributes = gson.fromJson(
                gson.toJsonTree(value.getField<Any>("badgeAttributes")).asJsonObject.toString(),
                BadgeAttributes::class.java
            )
        } catch (e: Exception) {
            e.printStackTrace()
            Timber.e(e)
        }
        return RewardsBadge(
            id = value.id(),
            text = text,
            hidden = hidden,
            badgeAttributes = badgeAttributes,
        )
    }

    /**
     * Maps each fetched entry to a RewardsBadge.
     */
    private val rewardsBadgeMap = { flow: Flow<LocalizedResource?>, _: ContentfulClient ->
        flow.map { cdaEntry ->
            mapRewardBadge(cdaEntry as CDAEntry)
        }
    }

    /**
     * The text comes from the rich-text field through getCharSequenceFromRichDocument rather than
     * a plain string. hidden is required.
     */
    private fun mapRewardsBadgeContent(value: CDAEntry): RewardsBadge {
        val hidden = value.getField<Boolean>("hidden")
        lateinit var richText: CharSequence
        lateinit var badgeAttributes: BadgeAttributes
        // The rich text is read before badgeAttributes is parsed, so a failure in the rich text
        // also skips the attribute parsing.
        try {
            richText = getCharSequenceFromRichDocument(value.getField<CDARichDocument>("richText"))
            badgeAttributes = gson.fromJson(
                gson.toJsonTree(value.getField<Any>("badgeAttributes")).asJsonObject.toString(),
                BadgeAttributes::class.java
            )
        } catch (e: Exception) {
            e.printStackTrace()
            Timber.e(e)
        }
        return RewardsBadge(
            id = value.id(),
            text = richText,
            hidden = hidden!!,
            badgeAttributes = badgeAttributes,
        )
    }

    /**
     * Maps each fetched entry to a RewardsBadge through mapRewardsBadgeContent.
     */
    private val rewardsBadgeContentMap = { flow: Flow<LocalizedResource?>, _: ContentfulClient ->
        flow.map { cdaEntry ->
            mapRewardsBadgeContent(cdaEntry as CDAEntry)
        }
    }

    /**
     * Every field except rank is required. getDashboardQuickServicesFlow filters out entries
     * missing them before calling this.
     */
    private fun mapQuickServices(value: CDAEntry): QuickService {
        return QuickService(
            id = value.id(),
            titleText = value.getField<String>("titleText")!!,
            backgroundColour = value.getField<String>("backgroundColour")!!,
            icon = getUrlFromCDAAsset(value.getField<CDAAsset>("icon")!!),
            rank = value.getField<Double>("rank") ?: 0.0,
            clickAction = value.getField<String>("clickAction")!!
        )
    }

    /**
     * Builds the exception for a failed reward promo fetch; the catch step discards its result.
     */
    private val rewardPromoFlowCatch = { throwable: Throwable ->
        ContentfulException(
            throwable,
            customMessage = "Failed to get contentful reward promo data."
        )
    }

    /**
     * Runs three independent background collections whose values are dropped; each is launched and
     * not awaited. flowOn moves fetching to IO because the SDK calls block. The separate catch
     * steps keep each failure local to its own chain.
     */
    private fun preloadData() {
        // Fetches each configured help screen concurrently; flatMapMerge merges the per-screen
        // flows.
        scopedHelpScreenNames
            .asFlow()
            .flatMapMerge { screenName ->
                getHelpScreenFlow(screenName = screenName)
            }
            .flowOn(Dispatchers.IO)
            .catch {
                // Reached only by errors outside getHelpScreenFlow's own catch, since that catch
                // already absorbs fetch and not-found failures.
                helpScreenPreloadCatch(it)
            }
            .launchIn(contentfulClientScope)

        // First loads the ordered category list. Each category is then emitted on its own, and its
        // topics are fetched through the entries that link to it.
        getHelpCategoryFlow()
            .flatMapMerge { helpCategories ->
                helpCategoriesAsFlow(helpCategories)
            }
            .flatMapMerge { helpCategory ->
                getHelpTopicsFlow(helpCategory)
            }
            .flowOn(Dispatchers.IO)
            .catch {
                // Builds an exception for a failed topics preload; nothing is logged or rethrown
                // here.
                helpTopicsPreloadCatch(it)
            }
            .launchIn(contentfulClientScope)
        // Runs the reward promo query once in the background, the same query callers get from
        // getRewardPromoFlow.
        getRewardPromoFlow()
            .flowOn(Dispatchers.IO)
            .catch {
                // Handles failures from the reward promo preload.
                rewardPromoPreloadCatch(it)
            }
            .launchIn(contentfulClientScope)
    }

    /**
     * Pattern shared by the by-id getters: the blocking fetch runs only when collected, on the
     * collector's dispatcher. include(10) asks the API to resolve linked entries and assets up to
     * ten levels deep, so linked images arrive as resolved assets.
     */
    fun getACHBannerInfoFlow(id: String) =
        flow { emit(contentClient.fetch(CDAEntry::class.java).include(10).where(METADATA_TAG, QueryOperation.HasOneOf, projectTag).one(id)) }
            .run { achBannerInfoMap(this, this@ContentfulClient) }
            .catch { achBannerInfoCatch(it) }

    /**
     * Same by-id pattern, with an explicit return type and no locale.
     */
    fun getStatementBannerInfoFlow(id: String): Flow<StatementBannerInfo> =
        flow { emit(contentClient.fetch(CDAEntry::class.java).include(10).where(METADATA_TAG, QueryOperation.HasOneOf, projectTag).one(id)) }
            .run { statementBannerInfoMap(this, this@ContentfulClient) }
            .catch { statementBannerInfoCatch(it) }

    /**
     * withLocale asks for the fields in the language code from Helpers; getters without it get the
     * space's default locale.
     */
    fun getMasterCardSavingsBanner(id: String) =
        flow { emit(contentClient.fetch(CDAEntry::class.java).include(10).withLocale(Helpers().getLangCode()).where(METADATA_TAG, QueryOperation.HasOneOf, projectTag).one(id)) }
            .run { masterCardSavingsBannerMap(this, this@ContentfulClient) }
            .catch { masterCardSavingsBannerCatch(it) }

    /**
     * Adds a content-type filter and no include depth, so the entry must be a tooltip, and only
     * its own fields are mapped.
     */
    fun getAboutRewardsWebViewUrlFlow(contentfulID: String) =
        flow { emit(contentClient.fetch(CDAEntry::class.java).withContentType(WEB_VIEW_CONTENT_TYPE).where(METADATA_TAG, QueryOperation.HasOneOf, projectTag).one(contentfulID)) }
            .run { aboutRewardsWebViewUrlMap(this, this@ContentfulClient) }
            .catch { aboutRewardsWebViewUrlCatch(it) }

    /**
     * Because mapAndroidConfigs falls back to a default, this flow emits Maintenance() on bad data
     * and reaches its catch only on fetch errors.
     */
    fun getAndroidConfigFlow(id: String) =
        flow { emit(contentClient.fetch(CDAEntry::class.java).include(10).withLocale(Helpers().getLangCode()).where(METADATA_TAG, QueryOperation.HasOneOf, projectTag).one(id)) }
            .run { androidConfigMap(this, this@ContentfulClient) }
            .catch { androidConfigCatch(it) }


    /**
     * Likewise, bad config data gives a default SupportData instead of an error.
     */
    fun getAndroidContactSupportConfigFlow(id: String) =
        flow { emit(contentClient.fetch(CDAEntry::class.java).include(10).where(METADATA_TAG, QueryOperation.HasOneOf, projectTag).one(id)) }
            .run { androidContactSupportConfigMap(this, this@ContentfulClient) }
            .catch { androidContactSupportConfigCatch(it) }

    /**
     * Returns one list built from every imageList entry with the project tag.
     */
    fun getMerchantsListFlow() =
        flow {
            emit(
                contentClient.fetch(CDAEntry::class.java)
                    .withContentType("imageList").where(METADATA_TAG, QueryOperation.HasOneOf, projectTag).all().entries()
            )
        }
            .map {

                // entries() is keyed by entry id, so only the values are mapped.
                it.values.map { value ->

                    val imageAssets = value.getField<Any>("image") as ArrayList<CDAAsset>
                    // faqLink, externalLink, and supportNumber are required by the !! checks
                    // below. One missing value fails the whole list.
                    val faqLink = value.getField<String>("faqLink")
                    val externalLink = value.getField<String>("externalLink")
                    val supportNumber = value.getField<String>("supportNumber")
                    // Each image asset becomes an https URL, in the order the assets are stored.
                    val imageList = ArrayList<String>()
                    imageAssets.forEach { cdaAsset ->
                        imageList.add("https:${cdaAsset.url()}")
                    }

                    // Builds one MerchantListData per entry.
                    MerchantListData(
                        image = imageList,
                        faqLink = faqLink!!,
                        externalLink = externalLink!!,
                        supportNumber = supportNumber!!
                    )
                }
            }
            .catch { merchantsListFlowCatch(it) }

    /**
     * Only legal entries whose canDisplayInMenu field equals "true" are fetched, in the current
     * language.
     */
    fun getLegalTopicsFlow() =
        flow {
            emit(
                contentClient.fetch(CDAEntry::class.java)
                    .include(10)
                    .where("fields.canDisplayInMenu", "true")
                    .withContentType("legal")
                    .withLocale(Helpers().getLangCode())
                    .where(METADATA_TAG, QueryOperation.HasOneOf, projectTag)
                    .all()
                    .entries()
            )
        }
            .map {
                // Entries with a blank or missing title are dropped before mapping.
                it.filter { entry -> !entry.value.getField<String>("title").isNullOrBlank() }
                    .map { entry -> mapLegalTopic(entry.value) }.toList()
            }
            .catch { legalTopicsFlowCatch(it) }

    /**
     * Returns every tagged rewardsMerchantPromo entry that passes the filter below, as RewardPromo
     * models.
     */
    fun getRewardPromoFlow(): Flow<List<RewardPromo>> {
        return flow {
            emit(
                contentClient.fetch(CDAEntry::class.java)
                    .withContentType("rewardsMerchantPromo").where(METADATA_TAG, QueryOperation.HasOneOf, projectTag)
                    .all()
                    .entries()
            )
        }
            .map {
                // Keeps only promos with a non-blank title, an image, and a thumbnail. Subtitle,
                // article, internalName, and the retail assets are not checked here, so a promo
                // missing one of them throws in the next map and fails the whole list.
                it.filter { entry ->
                    val cdaEntry = entry.value
                    val title = (cdaEntry.getField<String>("title"))
                    val image = (cdaEntry.getField<CDAAsset>("image"))
                    val thumbnail = (cdaEntry.getField<CDAAsset>("thumbnail"))
                    title.isNullOrBlank().not() && image != null && thumbnail != null
                }
                    .map { entry ->
                        val cdaEntry = entry.value
                        val thumbnail = cdaEntry.getField<CDAAsset>("thumbnail")
                        val image = cdaEntry.getField<CDAAsset>("image")
                        val title = cdaEntry.getField<String>("title")
                        val subTitle = cdaEntry.getField<String>("subtitle")
                        val article = cdaEntry.getField<String>("article")
                        val retailImage = cdaEntry.getField<CDAAsset>("retailImage")
                        val retailThumbnail = cdaEntry.getField<CDAAsset>("retailThumbnail")
                        val internalName = cdaEntry.getField<String>("internalName")
                        // Each image field becomes an https URL by prefixing the asset's url()
                        // value.
                        RewardPromo(
                            id = cdaEntry.id(),
                            title = title!!,
                            subtitle = subTitle!!,
                            text = article!!,
                            image = "https:${image.url()}",
                            image_thumbnail = "https:${thumbnail.url()}",
                            retailImageUrl = "https:${retailImage.url()}",
                            retailThumbnail = "https:${retailThumbnail.url()}",
                            internalName = internalName!!
                        )
                    }
            }
            .catch { rewardPromoFlowCatch(it) }
    }

    /**
     * The content-type filter means the id must refer to a badge entry.
     */
    fun getRewardsBadgeContentFlow(rewardsBadgeContentId: String) =
        flow { emit(contentClient.fetch(CDAEntry::class.java).withContentType(REWARDS_BADGE_CONTENT_TYPE).where(METADATA_TAG, QueryOperation.HasOneOf, projectTag).one(rewardsBadgeContentId)) }
            .run { rewardsBadgeContentMap(this, this@ContentfulClient) }
            .catch { rewardsBadgeContentCatch(it) }


    /**
     * By-id fetch mapped with mapRewardBadge.
     */
    fun getRewardsBadgeFlow(id: String) =
        flow { emit(contentClient.fetch(CDAEntry::class.java).include(10).where(METADATA_TAG, QueryOperation.HasOneOf, projectTag).one(id)) }
            .run { rewardsBadgeMap(this, this@ContentfulClient) }
            .catch { rewardsBadgeCatch(it) }

    /**
     * By-id fetch mapped through mapCashDepositTopic.
     */
    fun getRewardScreenByIdFlow(id: String) =
        flow { emit(contentClient.fetch(CDAEntry::class.java).include(10).where(METADATA_TAG, QueryOperation.HasOneOf, projectTag).one(id)) }
            .run { rewardScreenByIdMap(this, this@ContentfulClient) }
            .catch { rewardScreenByIdCatch(it) }

    /**
     * Localized by-id fetch for the card-activation bottom sheet.
     */
    fun getUPCCardActivationBottomSheetContent(id: String) =
        flow { emit(contentClient.fetch(CDAEntry::class.java).include(10).withLocale(Helpers().getLangCode()).where(METADATA_TAG, QueryOperation.HasOneOf, projectTag).one(id)) }
            .run { upcCardActivationBottomSheetMap(this, this@ContentfulClient) }
            .catch { upcCardActivationBottomSheetCatch(it) }

    /**
     * Localized by-id fetch for the waiting-for-card bottom sheet.
     */
    fun getUPCWaitingForCardBottomSheetContent(id: String) =
        flow { emit(contentClient.fetch(CDAEntry::class.java).include(10).withLocale(Helpers().getLangCode()).where(METADATA_TAG, QueryOperation.HasOneOf, projectTag).one(id)) }
            .run { upcWaitingForCardBottomSheetMap(this, this@ContentfulClient) }
            .catch { upcWaitingForCardBottomSheetCatch(it) }

    /**
     * By-id fetch; the "text" field must be present.
     */
    fun getGasCashBackInfoFlow(contentfulID: String) =
        flow { emit(contentClient.fetch(CDAEntry::class.java).include(10).where(METADATA_TAG, QueryOperation.HasOneOf, projectTag).one(contentfulID)) }
            .run { gasCashBackInfoMap(this, this@ContentfulClient) }
            .catch { gasCashBackInfoCatch(it) }

    /**
     * The content-type filter means the id must refer to an informationalEyebrow entry.
     */
    fun getGasRewardsEyebrowDetailsFlow(contentfulID: String) =
        flow { emit(contentClient.fetch(CDAEntry::class.java).withContentType(GAS_REWARDS_CONTENTFUL_TYPE).where(METADATA_TAG, QueryOperation.HasOneOf, projectTag).one(contentfulID)) }
            .run { gasRewardsEyebrowDetailsMap(this, this@ContentfulClient) }
            .catch { gasRewardsEyebrowDetailsCatch(it) }

    // help screen api calls

    fun getHelpScreenFlow(screenName: HelpScreenName) =
        flow {
            // Selects mobileScreen entries whose screenName field equals the enum's value, in the
            // current language.
            emit(
                contentClient.fetch(CDAEntry::class.java)
                    .include(10)
                    .withContentType("mobileScreen")
                    .where("fields.screenName", screenName.value)
                    .withLocale(Helpers().getLangCode())
                    .where(METADATA_TAG, QueryOperation.HasOneOf, projectTag)
                    .all()
                    .entries()
            )
        }.map {
            // Drops entries without a screenName or helpTopics, which mapHelpScreen requires.
            it.filter { entry ->
                !(entry.value.getField<String>("screenName").isNullOrBlank()) &&
                        (entry.value.getField<List<CDAEntry>?>("helpTopics") != null)
            }.map { entry -> mapHelpScreen(entry.value) }.toList()
        }.map {
            // Turns a missing screen into HelpScreenNotFoundException. The catch step below
            // handles it like any fetch error, so collectors see the flow complete with no value.
            it.firstOrNull() ?: throw HelpScreenNotFoundException(screenName)
        }.catch { helpScreenFlowCatch(it) }

    /**
     * Loads every tagged help category, sorted by its order field on the server side.
     */
    fun getHelpCategoryFlow() =
        flow {
            // The sort is applied by the query rather than in memory.
            emit(
                contentClient.fetch(CDAEntry::class.java)
                    .withContentType("helpCategory")
                    .withLocale(Helpers().getLangCode())
                    .orderBy("fields.order")
                    .where(METADATA_TAG, QueryOperation.HasOneOf, projectTag)
                    .all()
                    .entries()
            )
        }
            .map {
                // Entries lacking a title or icon are dropped, so mapHelpCategory's required
                // fields hold.
                it.filter { entry -> !(entry.value.getField<String>("title")
                    .isNullOrBlank()) && (entry.value.getField<CDAAsset?>("icon") != null) }
                    .map { entry -> mapHelpCategory(entry.value) }.toList()
            }
            .catch { helpCategoryFlowCatch(it) }


    /**
     * Emits the help categories of a loaded list one by one.
     */
    private val helpCategoriesAsFlow = { helpCategories: List<HelpCategory> ->
        helpCategories.asFlow()
    }


    /**
     * Handles errors from the categories-to-topics preload chain; only constructs the exception.
     */
    private fun helpTopicsPreloadCatch(cause: Throwable) {
        ContentfulException(cause, customMessage = "Failed to preloadDataHandler5")
    }


    /**
     * Handles errors from the reward promo preload; no custom message is given.
     */
    private fun rewardPromoPreloadCatch(cause: Throwable) {
        ContentfulException(cause, )
    }


    /**
     * The only preload handler that logs, sending the wrapped exception to Timber.
     */
    private fun helpScreenPreloadCatch(cause: Throwable) {
        Timber.e(ContentfulException(cause, customMessage = "Failed to preloadDataHandler2"))
    }

    /**
     * Each catch helper below only builds a ContentfulException with a message. The catch step
     * ignores the return value and neither emits nor rethrows, so a collector sees normal
     * completion.
     */
    private val helpScreenFlowCatch = { cause: Throwable ->
        ContentfulException(cause, customMessage = "Failed to get contentful help screen data.")
    }

    /**
     * Builds the exception for a failed help category fetch.
     */
    private val helpCategoryFlowCatch = { cause: Throwable ->
        ContentfulException(cause, customMessage = "Failed to get contentful help category data.")
    }

    /**
     * Builds the exception for a failed help screen fetch by id.
     */
    private val helpScreenByIdCatch = { cause: Throwable ->
        ContentfulException(cause, customMessage = "Failed to get contentful help screen data by id.")
    }

    /**
     * Builds the exception for a failed fetch of all help topics.
     */
    private val helpTopicsFlowCatch = { cause: Throwable ->
        ContentfulException(cause, customMessage = "Failed to get contentful help topics data.")
    }

    /**
     * Builds the exception for a failed help banner fetch.
     */
    private val helpBannersCatch = { cause: Throwable ->
        ContentfulException(cause, customMessage = "Failed to get contentful help banners data.")
    }

    /**
     * Builds the exception for a failed help category fetch by id.
     */
    private val helpCategoryByIdCatch = { cause: Throwable ->
        ContentfulException(cause, customMessage = "Failed to get contentful help category data by id.")
    }

    /**
     * Builds the exception for a failed card shipping instructions fetch.
     */
    private val cardShippingInstructionsCatch = { cause: Throwable ->
        ContentfulException(cause, customMessage = "Failed to get contentful card shipping instructions.")
    }

    /**
     * Builds the exception for a failed support contact info fetch.
     */
    private val customerSupportInfoCatch = { cause: Throwable ->
        ContentfulException(cause, customMessage = "Failed to get contentful support contact info.")
    }

    /**
     * Builds the exception for a failed gas cash back info fetch.
     */
    private val gasCashBackInfoCatch = { cause: Throwable ->
        ContentfulException(cause, customMessage = "Failed to get contentful cash back data.")
    }

    /**
     * Builds the exception for a failed gas rewards eyebrow fetch.
     */
    private val gasRewardsEyebrowDetailsCatch = { cause: Throwable ->
        ContentfulException(cause, customMessage = "Failed to get contentful cash back details.")
    }

    /**
     * Builds the exception for a failed feedback topics fetch by id.
     */
    private val feedbackTopicsByIdCatch = { cause: Throwable ->
        ContentfulException(cause, customMessage = "Failed to get contentful feedback topics data by id.")
    }

    /**
     * Builds the exception for a failed legal topics fetch.
     */
    private val legalTopicsFlowCatch = { cause: Throwable ->
        ContentfulException(cause, customMessage = "Failed to get contentful legal topics data.")
    }

    /**
     * Builds the exception for a failed info badge fetch by id.
     */
    private val infoBadgeByIdCatch = { cause: Throwable ->
        ContentfulException(cause, customMessage = "Failed to get contentful info badge data by id.")
    }

    /**
     * Builds the exception for a failed HYSA badge info fetch by id.
     */
    private val hysaBadgeInfoByIdCatch = { cause: Throwable ->
        ContentfulException(cause, customMessage = "Failed to get contentful HYSA badge info data by id.")
    }

    /**
     * Builds the exception for a failed onboarding phone fail fetch.
     */
    private val onboardingPhoneFailCatch = { cause: Throwable ->
        ContentfulException(cause, customMessage = "Failed to get contentful onboarding phone fail data.")
    }

    /**
     * Builds the exception for a failed terms and condition fetch.
     */
    private val termsnConditionCatch = { cause: Throwable ->
        ContentfulException(cause, customMessage = "Failed to get contentful terms and condition data.")
    }

    /**
     * Builds the exception for a failed upside offer details fetch.
     */
    private val upsideDetailsCatch = { cause: Throwable ->
        ContentfulException(cause, customMessage = "Failed to get contentful upside offer details.")
    }

    /**
     * Builds the exception for a failed rewards badge fetch by id.
     */
    private val rewardsBadgeCatch = { cause: Throwable ->
        ContentfulException(cause, customMessage = "Failed to get contentful rewards badge data by id.")
    }

    /**
     * Builds the exception for a failed rewards badge content fetch by id.
     */
    private val rewardsBadgeContentCatch = { cause: Throwable ->
        ContentfulException(cause, customMessage = "Failed to get contentful rewards badge content by id.")
    }

    /**
     * Builds the exception for a failed dashboard quick services fetch.
     */
    private val dashboardQuickServicesCatch = { cause: Throwable ->
        ContentfulException(cause, customMessage = "Failed to get contentful dashboard quick services data.")
    }

    /**
     * Builds the exception for a failed direct deposit banner fetch.
     */
    private val directDepositBannerCatch = { cause: Throwable ->
        ContentfulException(cause, customMessage = "Failed to get contentful direct deposit banner data.")
    }

    /**
     * Builds the exception for a failed feature guided tour fetch.
     */
    private val featureGuidedTourListCatch = { cause: Throwable ->
        ContentfulException(cause, customMessage = "Failed to get contentful feature items data.")
    }

    /**
     * Builds the exception for a failed card activation bottom sheet fetch.
     */
    private val upcCardActivationBottomSheetCatch = { cause: Throwable ->
        ContentfulException(cause, customMessage = "Failed to get card activation bottom sheet data.")
    }

    /**
     * Builds the exception for a failed waiting-for-card bottom sheet fetch.
     */
    private val upcWaitingForCardBottomSheetCatch = { cause: Throwable ->
        ContentfulException(cause, customMessage = "Failed to get waiting for card bottom sheet data.")
    }

    /**
     * Used by the per-category topics query, which the preload chain also calls.
     */
    private val helpTopicsByCategoryCatch = { cause: Throwable ->
        ContentfulException(cause, customMessage = "Failed to get help topics by help category.")
    }

    /**
     * Builds the exception for a failed Android config fetch.
     */
    private val androidConfigCatch = { cause: Throwable ->
        ContentfulException(cause, customMessage = "Failed to get android configs value.")
    }

    /**
     * Builds the exception for a failed Android contact support config fetch.
     */
    private val androidContactSupportConfigCatch = { cause: Throwable ->
        ContentfulException(cause, customMessage = "Failed to get android contact support value.")
    }

    /**
     * Builds the exception for a failed reward screen fetch.
     */
    private val rewardScreenByIdCatch = { cause: Throwable ->
        ContentfulException(cause, customMessage = "Failed to get rewards screen info.")
    }

    /**
     * Builds the exception for a failed ACH banner fetch.
     */
    private val achBannerInfoCatch = { cause: Throwable ->
        ContentfulException(cause, customMessage = "Failed to get contentful ACH holiday banner data.")
    }

    /**
     * Builds the exception for a failed statement banner fetch.
     */
    private val statementBannerInfoCatch = { cause: Throwable ->
        ContentfulException(cause, customMessage = "Failed to get contentful statement banner data.")
    }

    /**
     * Builds the exception for a failed about-rewards fetch.
     */
    private val aboutRewardsWebViewUrlCatch = { cause: Throwable ->
        ContentfulException(cause, customMessage = "Failed to get contentful about rewards data.")
    }

    /**
     * Builds the exception for a failed savings banner fetch.
     */
    private val masterCardSavingsBannerCatch = { cause: Throwable ->
        ContentfulException(cause, customMessage = "Failed to get contentful master card savings banner data.")
    }

    /**
     * Localized by-id fetch mapped to a HelpBanner; the call order of locale and include does not
     * change the query.
     */
    fun getHelpBannersFlow(id: String) =
        flow { emit(contentClient.fetch(CDAEntry::class.java).withLocale(Helpers().getLangCode()).include(10).where(METADATA_TAG, QueryOperation.HasOneOf, projectTag).one(id)) }
            .run { helpBannersMap(this, this@ContentfulClient) }
            .catch { helpBannersCatch(it) }


    /**
     * links_to_entry returns only the helpTopic entries that reference the category's id, such as
     * topics listing it under their categories.
     */
    fun getHelpTopicsFlow(category: HelpCategory) =
        flow {
            emit(
                contentClient.fetch(CDAEntry::class.java)
                    .include(10)
                    .where("links_to_entry", category.id)
                    .withLocale(Helpers().getLangCode())
                    .withContentType("helpTopic")
                    .where(METADATA_TAG, QueryOperation.HasOneOf, projectTag)
                    .all()
                    .entries()
            )
        }
            .map {
                // Topics without a title or content are dropped, since mapHelpTopic requires both.
                it.filter { entry ->
                    !entry.value.getField<String>("title").isNullOrBlank() &&
                            !entry.value.getField<String>("content").isNullOrBlank()
                }.map { entry -> mapHelpTopic(entry.value) }.toList()
            }
            .catch { helpTopicsByCategoryCatch(it) }

    /**
     * Same filtering as the per-category overload, but across every tagged help topic.
     */
    fun getHelpTopicsFlow() =
        flow {
            emit(
                contentClient.fetch(CDAEntry::class.java)
                    .include(10)
                    .withContentType("helpTopic")
                    .withLocale(Helpers().getLangCode())
                    .where(METADATA_TAG, QueryOperation.HasOneOf, projectTag)
                    .all()
                    .entries()
            )
        }
            .map {
                // Drops topics missing a title or content before mapping.
                it.filter { entry ->
                    !entry.value.getField<String>("title").isNullOrBlank() &&
                            !entry.value.getField<String>("content").isNullOrBlank()
                }.map { entry -> mapHelpTopic(entry.value) }.toList()
            }
            .catch { helpTopicsFlowCatch(it) }

    /**
     * Localized by-id fetch passed to HelpScreenByIdMappedFlow; failures go to
     * helpScreenByIdCatch.
     */
    fun getHelpScreenByIdFlow(id: String) =
        flow { emit(contentClient.fetch(CDAEntry::class.java).include(10).withLocale(Helpers().getLangCode()).where(METADATA_TAG, QueryOperation.HasOneOf, projectTag).one(id)) }
            .run { HelpScreenByIdMappedFlow(this, this@ContentfulClient) }
            .catch { helpScreenByIdCatch(it) }

    /**
     * By-id fetch mapped with mapHelpCategory, whose title and icon are required.
     */
    fun getHelpCategoryByIdFlow(id: String) =
        flow { emit(contentClient.fetch(CDAEntry::class.java).include(10).where(METADATA_TAG, QueryOperation.HasOneOf, projectTag).one(id)) }
            .run { helpCategoryByIdMap(this, this@ContentfulClient) }
            .catch { helpCategoryByIdCatch(it) }

    /**
     * The id must refer to a shippingInformationalCard entry.
     */
    fun getCardShippingInstructionsFlow(cardShippingId: String) =
        flow { emit(contentClient.fetch(CDAEntry::class.java).withContentType(CARD_SHIPPING_CONTENTFUL_TYPE).where(METADATA_TAG, QueryOperation.HasOneOf, projectTag).one(cardShippingId)) }
            .run { cardShippingInstructionsMap(this, this@ContentfulClient) }
            .catch { cardShippingInstructionsCatch(it) }

    /**
     * By-id fetch whose "configs" list is parsed by mapCustomerSupportInfo.
     */
    fun getCustomerSupportInfoFlow(id: String) =
        flow { emit(contentClient.fetch(CDAEntry::class.java).include(10).where(METADATA_TAG, QueryOperation.HasOneOf, projectTag).one(id)) }
            .run { customerSupportInfoMap(this, this@ContentfulClient) }
            .catch { customerSupportInfoCatch(it) }

    /**
     * Quick service cards come back sorted by their rank field.
     */
    fun getDashboardQuickServicesFlow() =
        flow {
            emit(
                contentClient.fetch(CDAEntry::class.java)
                    .withContentType("quickServicesCard")
                    .orderBy("fields.rank")
                    .where(METADATA_TAG, QueryOperation.HasOneOf, projectTag)
                    .all()
                    .entries()
            )
        }
            .map {
                // These checks match the required fields in mapQuickServices, so its !! calls
                // cannot fail for the entries that pass.
                it.filter { entry ->
                    !entry.value.getField<String>("titleText").isNullOrBlank() &&
                            !entry.value.getField<String>("backgroundColour").isNullOrBlank() &&
                            !entry.value.getField<String>("clickAction").isNullOrBlank() &&
                            entry.value.getField<CDAAsset?>("icon") != null
                }.map { entry -> mapQuickServices(entry.value) }
            }
            .catch { dashboardQuickServicesCatch(it) }

    /**
     * Maps every tagged featuresItem entry into FeatureItem without filtering.
     */
    fun getFeatureGuidedTourListFlow(): Flow<List<FeatureItem>> {
        return flow {
            emit(
                contentClient.fetch(CDAEntry::class.java)
                    .include(10)
                    .withContentType("featuresItem")
                    .where(METADATA_TAG, QueryOperation.HasOneOf, projectTag)
                    .all()
                    .entries()
            )
        }
            .map {
                 // With no filter, a single entry lacking an icon fails the cast in
                 // mapFeatureCategory, and the whole list ends in the catch step.
                 it.values.map { cdaEntry -> mapFeatureCategory(cdaEntry) }
            }
            .catch { featureGuidedTourListCatch(it) }
    }

    /**
     * Mapped inline rather than through a map lambda, reading the id from a content field named
     * "id" rather than the entry's own id.
     */
    fun getDirectDepositBannerFlow(contentfulID: String): Flow<DirectDepositBanner> {
        return flow {
            emit(
                contentClient.fetch(CDAEntry::class.java)
                    .include(10)
                    .where(METADATA_TAG, QueryOperation.HasOneOf, projectTag)
                    .one(contentfulID)
            )
        }
            .map { cdaEntry ->
                val titleImage = cdaEntry.getField<CDAAsset>("titleImage")
                // id, device, hidden, and the button's click_action are all required below.
                val id = cdaEntry.getField<String>("id")
                val device = cdaEntry.getField<String>("device")
                val button = cdaEntry.getField<Any>("button")
                // The button object is re-serialized to read its click_action string. A missing
                // button or key throws and ends the flow in directDepositBannerCatch.
                val clickAction = gson.toJsonTree(button).asJsonObject.get("click_action").asString
                val hidden = cdaEntry.getField<Boolean>("hidden")
                // The first argument is passed by position to the model's first parameter.
                DirectDepositBanner(
                    id!!,
                    clickAction = clickAction!!,
                    image = "https:${titleImage.url()}",
                    device = device!!,
                    hidden = hidden!!
                )
            }
            .catch { directDepositBannerCatch(it) }
    }

    /**
     * containBanner is forwarded to decide whether the banner image is read.
     */
    fun getUpsideDetailsFlow(id: String, containBanner: Boolean) =
        flow { emit(contentClient.fetch(CDAEntry::class.java).include(10).where(METADATA_TAG, QueryOperation.HasOneOf, projectTag).one(id)) }
            .run { upsideDetailsMap(this, this@ContentfulClient, containBanner) }
            .catch { upsideDetailsCatch(it) }

    /**
     * By-id fetch; title and content are required.
     */
    fun getOnboardingPhoneFailFlow(id: String) =
        flow { emit(contentClient.fetch(CDAEntry::class.java).include(10).where(METADATA_TAG, QueryOperation.HasOneOf, projectTag).one(id)) }
            .run { onboardingPhoneFailMap(this, this@ContentfulClient) }
            .catch { onboardingPhoneFailCatch(it) }

    /**
     * By-id fetch; every field of the terms entry is required.
     */
    fun getTermsnConditionFlow(id: String) =
        flow { emit(contentClient.fetch(CDAEntry::class.java).include(10).where(METADATA_TAG, QueryOperation.HasOneOf, projectTag).one(id)) }
            .run { termsnConditionMap(this, this@ContentfulClient) }
            .catch { termsnConditionCatch(it) }

    /**
     * By-id fetch mapped to an InfoBadge from its "button" field.
     */
    fun getHysaBadgeInfoByIdFlow(id: String) =
        flow { emit(contentClient.fetch(CDAEntry::class.java).include(10).where(METADATA_TAG, QueryOperation.HasOneOf, projectTag).one(id)) }
            .run { hysaBadgeInfoByIdMap(this, this@ContentfulClient) }
            .catch { hysaBadgeInfoByIdCatch(it) }

    /**
     * By-id fetch mapped to an InfoBadge from its "cta" field.
     */
    fun getInfoBadgeByIdFlow(id: String) =
        flow { emit(contentClient.fetch(CDAEntry::class.java).include(10).where(METADATA_TAG, QueryOperation.HasOneOf, projectTag).one(id)) }
            .run { infoBadgeByIdMap(this, this@ContentfulClient) }
            .catch { infoBadgeByIdCatch(it) }

    /**
     * There is no catch step here, so fetch or mapping failures reach the collector as exceptions.
     */
    fun getLegalTopicByIdFlow(id: String) =
        flow { emit(contentClient.fetch(CDAEntry::class.java).include(10).withLocale(Helpers().getLangCode()).where(METADATA_TAG, QueryOperation.HasOneOf, projectTag).one(id)) }
            .run { legalTopicByIdMap(this, this@ContentfulClient) }

    /**
     * By-id fetch; missing topics give an empty list.
     */
    fun getFeedbackTopicsByIdFlow(id: String) =
        flow { emit(contentClient.fetch(CDAEntry::class.java).include(10).where(METADATA_TAG, QueryOperation.HasOneOf, projectTag).one(id)) }
            .run { feedbackTopicsByIdMap(this, this@ContentfulClient) }
            .catch { feedbackTopicsByIdCatch(it) }

    // Preloading starts only after every property above has been initialized.
    init {
        // This runs after every lambda property above is assigned, so preloadData can reference
        // them.
        preloadData()
    }
}
