/*
 * Builds the SDK's models from backend JSON objects, with one public method for each kind of
 * response and private helpers for nested objects. All reads go through the JsonObject extensions
 * at the end, which treat a missing key and JSON null alike. Optional parts come back as null.
 * Required ones use !! and throw NullPointerException when absent, and enum names go through
 * valueOf, which throws on unknown names. Numbers and booleans default to 0 and false. Sealed
 * cases fall back to a default case, except feed items, where an unknown type throws.
 */
package r7

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import dosh.core.Location
import dosh.core.SectionContentItem
import dosh.core.deeplink.DeepLinkManager
import dosh.core.model.AccessibilityText
import dosh.core.model.AccountTransactionInfo
import dosh.core.model.ActionButton
import dosh.core.model.EducationAlertType
import dosh.core.model.Alert
import dosh.core.model.BasicAlert
import dosh.core.model.UrlAlert
import dosh.core.model.Base64Image
import dosh.core.model.Card
import dosh.core.model.CardLinkBonus
import dosh.core.model.CardLinkConfiguration
import dosh.core.model.CashBackAmplifiedDetails
import dosh.core.model.CashBackRepresentableDetails
import dosh.core.model.CashBackRepresentableDetails.CashBackFixedDetails
import dosh.core.model.ConfigurationResponse
import dosh.core.model.Distance
import dosh.core.model.DoshCardNetwork
import dosh.core.model.DynamicColor
import dosh.core.model.feed.Bonus
import dosh.core.model.feed.BonusMetadata
import dosh.core.model.feed.ContentFeedItemBonusState
import dosh.core.model.EducationalAlert
import dosh.core.model.Experiment
import dosh.core.model.Experiments
import dosh.core.model.Feature
import dosh.core.model.Features
import dosh.core.model.FormattedText
import dosh.core.model.Image
import dosh.core.model.OfferMoreInfo
import dosh.core.model.OfferLocation
import dosh.core.model.CardType
import dosh.core.model.feed.VenueDetails
import dosh.core.model.LinkCardResponse
import dosh.core.model.MoneyDetails
import dosh.core.model.OfferItemActivationDetails
import dosh.core.model.OffersWidgetDetails
import dosh.core.model.OffersWidgetItem
import dosh.core.model.Pagination
import dosh.core.model.PendingTransaction
import dosh.core.model.PromoType
import dosh.core.model.SearchLocation
import dosh.core.model.Section
import dosh.core.model.TransactionInfo
import dosh.core.model.TransactionItem
import dosh.core.model.TransactionStatus
import dosh.core.model.TransactionType
import dosh.core.model.UrlAction
import dosh.core.model.UrlActionAnalytics
import dosh.core.model.WalletEmpty
import dosh.core.model.brand.Brand
import dosh.core.model.brand.BrandOfferNearbyDetails
import dosh.core.model.features.ProjectJoinFeature
import dosh.core.model.feed.Analytic
import dosh.core.model.feed.Content
import dosh.core.model.feed.ContentFeed
import dosh.core.model.feed.ContentFeedScreen
import dosh.core.model.feed.ContentFeedScreenResponse
import dosh.core.model.feed.ContentFeedSectionLayoutDirection
import dosh.core.model.feed.ContentFeedSectionPill
import dosh.core.model.feed.ContentFeedSeparator
import dosh.core.model.feed.Layout
import dosh.core.model.feed.OfferNearbyDetails
import dosh.core.model.feed.WelcomeOfferDetails
import dosh.core.model.feed.Venue
import dosh.core.model.wallet.Balance
import org.joda.time.DateTime
import org.joda.time.LocalDateTime

/**
 * Reads the models from the JSON of the SDK's backend. A sealed model's case is named by the
 * object's "type"; a url action's deep link is parsed from its "url".
 */
internal class ModelJson(private val deepLinks: DeepLinkManager) {

    /**
     * Missing flags stay null, apart from projectJoin, which falls back to a disabled feature.
     * Missing eventExclusions give null, not an empty list.
     */
    fun configuration(o: JsonObject): ConfigurationResponse {
        // Features are indexed by their required name; when names repeat, associateBy keeps the
        // last.
        val byName = o.array("features").map { it.asJsonObject }.associateBy({ it.text("name")!! }, ::feature)
        fun flag(name: String) = byName[name]
        // Each backend flag name is mapped onto its Features field.
        return ConfigurationResponse(
            Features(
                travelComparePricing = flag("travel_compare_pricing"),
                travelPromo = flag("travel_promo"),
                buttonOfferPromo = flag("button_offer_promo"),
                travelPromoCodeField = flag("travel_promo_code_field"),
                cardLinkRegistration = flag("card_link_registration"),
                unauthenticatedOnboarding = flag("unauthenticatedOnboarding"),
                travelPropertyDetailsV2 = flag("travel_property_details_v2"),
                projectJoin = ProjectJoinFeature(flag("ca_onboarding_join_card") ?: Feature(false, "ca_onboarding_join_card")),
                onboardingEmailFirst = flag("onboarding_email_first"),
                instantOffersIcon = flag("instant_offers_icon"),
                searchContentFeed = flag("ca_content_feed_search"),
                showCfsWidget = flag("ca_show_cfs_widget"),
                favoriting = flag("favoriting"),
                moreInfoButtons = flag("more_info_buttons"),
                boostV1 = flag("ca_boost_v1"),
                shareButtonDeposit = flag("ca_deposit_offer_share_v1"),
                shareButtonBrandDetails = flag("ca_brand_offer_share_v1"),
                spotLightCards = flag("ca_spotlight_cards_v1")
            ),
            Experiments(o.obj("experiments")?.entrySet()?.associate { (name, variant) ->
                name to Experiment(name, variant.takeUnless { it.isJsonNull }?.asString)
            }.orEmpty()),
            o.arrayOrNull("eventExclusions")?.map { it.asString }
        )
    }

    /**
     * enabled is false when missing. Variables keep their order in a LinkedHashMap, and each value
     * is read with asString, so numbers and booleans become their text.
     */
    private fun feature(o: JsonObject) = Feature(
        o.bool("enabled"),
        o.text("name"),
        o.obj("variables")?.let { vars -> LinkedHashMap<String, Any>(vars.entrySet().associate { it.key to it.value.asString }) }
    )

    /**
     * Missing cards give an empty list. A missing type defaults to PAGINATION, while an unknown
     * type throws from valueOf.
     */
    fun educationalAlert(o: JsonObject) = EducationalAlert(
        o.text("title"),
        o.text("subTitle"),
        o.array("cards").map { it.asJsonObject }.map { EducationalAlert.Card(it.obj("image")?.let(::image), it.text("subtitle"), it.obj("body")?.let(::formattedText)) },
        o.obj("leftNavActionButton")?.let(::actionButton),
        o.obj("primaryActionButton")?.let(::actionButton),
        o.obj("rightNavActionButton")?.let(::actionButton),
        o.text("type")?.let(EducationAlertType::valueOf) ?: EducationAlertType.PAGINATION,
        o.obj("additionalInfo")?.let(::formattedText)
    )

    /**
     * Missing rules give an empty list, but invalidCard and terms.body are required.
     */
    fun cardLinkConfiguration(o: JsonObject) = CardLinkConfiguration(
        o.array("rules").map { it.asJsonObject }.map { rule ->
            CardLinkConfiguration.Rule(
                rule.array("bins").map { it.asJsonObject }.map(::bin),
                rule.bool("isLinkingAllowed"),
                rule.obj("cardImageBase64")?.let(::base64Image),
                rule.int("securityCodeLength"),
                rule.obj("rejectionAlert")?.let(::alert),
                rule.obj("rejectionAnalytics")?.let(::analyticsEvent)
            )
        },
        o.obj("invalidCard")!!.let { CardLinkConfiguration.InvalidCard(it.obj("rejectionAlert")?.let(::alert), it.obj("rejectionAnalytics")?.let(::analyticsEvent)) },
        CardLinkConfiguration.Terms(formattedText(o.obj("terms")!!.obj("body")!!))
    )

    /**
     * Only "range" gives a Range with binStart and binEnd; any other or missing type is read as a
     * Single bin. Missing card lengths become 0.
     */
    private fun bin(o: JsonObject): CardLinkConfiguration.Rule.BIN {
        val spaces = o.array("spaceIndices").map { it.asInt }
        return when (o.text("type")) {
            "range" -> CardLinkConfiguration.Rule.BIN.Range(o.text("binStart")!!, o.text("binEnd")!!, o.int("minCardLength"), o.int("maxCardLength"), spaces)
            else -> CardLinkConfiguration.Rule.BIN.Single(o.text("bin")!!, o.int("minCardLength"), o.int("maxCardLength"), spaces)
        }
    }

    /**
     * The bonus is optional, but when present its amount, currency and display are required.
     */
    fun linkCardResponse(o: JsonObject) = LinkCardResponse(
        o.text("cardId")!!,
        o.obj("bonus")?.let { CardLinkBonus(it.obj("amount")!!.let { a -> Balance(a.long("amount"), a.text("currency")!!, a.text("display")!!) }, it.bool("available")) }
    )

    /**
     * cardNetwork must name a DoshCardNetwork value.
     */
    fun card(o: JsonObject) = Card(o.text("cardId")!!, o.text("cardName"), o.text("last"), DoshCardNetwork.valueOf(o.text("cardNetwork")!!))

    /**
     * The transactions page is required, while the pending list, header detail, info and
     * empty-wallet parts are optional.
     */
    fun transactions(o: JsonObject) = AccountTransactionInfo(
        o.text("transactionsTitle"),
        o.obj("transactions")!!.let { page ->
            AccountTransactionInfo.Page(
                page.array("items").map { it.asJsonObject }.map {
                    // Type must name a TransactionType; a missing status means SUCCEEDED.
                    TransactionItem(
                        it.text("id")!!, TransactionType.valueOf(it.text("type")!!), it.text("description"),
                        DateTime.parse(it.text("timestamp")), it.obj("amount")?.let(::money), it.obj("icon")?.let(::image), it.bool("isCashback"),
                        it.text("status")?.let(TransactionStatus::valueOf) ?: TransactionStatus.SUCCEEDED, it.obj("alert")?.let(::alert)
                    )
                },
                page.obj("pagination")?.let(::pagination)
            )
        },
        o.text("pendingTransactionsTitle"),
        o.arrayOrNull("pendingTransactions")?.map { it.asJsonObject }?.map {
            // Only the WITHDRAWAL name picks Withdrawal; any other or missing type is a Deposit.
            // Both constructors take the same arguments.
            val pending = if (it.text("type") == TransactionType.WITHDRAWAL.name) PendingTransaction::Withdrawal else PendingTransaction::Deposit
            // A pending entry with no status defaults to PENDING.
            pending(it.obj("icon")?.let(::image), it.obj("amount")?.let(::money), it.text("description"), it.text("information"), LocalDateTime.parse(it.text("localDateTime")),
                it.obj("alert")?.let(::alert), it.text("status")?.let(TransactionStatus::valueOf) ?: TransactionStatus.PENDING)
        },
        o.text("headerDetail"),
        o.obj("transactionInfo")?.let { TransactionInfo(it.text("info")) },
        o.obj("walletEmpty")?.let { WalletEmpty(it.text("title"), it.text("description"), it.obj("image")?.let(::image)) }
    )

    /**
     * Location, brand and offer are required; when distance is present, its meters and display
     * must be too.
     */
    fun venue(o: JsonObject) = Venue(
        o.text("id")!!,
        location(o.obj("location")!!),
        o.obj("brand")!!.let { Brand(it.text("id")!!, it.text("name")!!, it.obj("logo")?.let(::image)) },
        o.obj("offer")!!.let { BrandOfferNearbyDetails(it.text("id")!!, it.obj("cashBack")?.let(::cashBack)) },
        o.obj("distance")?.let { Distance(it.get("meters").asDouble, it.text("display")!!) }
    )

    /**
     * Name and location are both required.
     */
    fun searchLocation(o: JsonObject) = SearchLocation(o.text("name")!!, location(o.obj("location")!!))

    /**
     * Only "empty" gives the empty widget. Each offer item must parse as an activation item, or
     * the cast throws ClassCastException.
     */
    fun offersWidget(o: JsonObject): OffersWidgetDetails = when (o.text("type")) {
        "empty" -> OffersWidgetDetails.OffersWidgetEmpty(o.text("sessionId"), o.text("title"), o.text("description"), o.obj("button")?.let(::actionButton))
        else -> OffersWidgetDetails.OffersWidget(
            o.text("sessionId"),
            o.arrayOrNull("offerItems")?.map { OffersWidgetItem.OffersWidgetItemActivation(item(it.asJsonObject) as SectionContentItem.ContentFeedItemActivation) },
            o.obj("button")?.let(::actionButton)
        )
    }

    /**
     * Both the header and the feed may be absent.
     */
    fun contentFeedScreen(o: JsonObject) = ContentFeedScreenResponse(
        o.obj("contentFeedScreen")?.let { ContentFeedScreen(it.obj("header")?.let(::header), it.obj("feed")?.let(::contentFeed)) }
    )

    /**
     * Missing sections give an empty list; the pagination may be null.
     */
    fun contentFeed(o: JsonObject) = ContentFeed(o.array("sections").map { section(it.asJsonObject) }, o.obj("pagination")?.let(::pagination))

    /**
     * Title is required in every case; an unknown or missing type gives a Basic header.
     */
    private fun header(o: JsonObject): ContentFeedScreen.Header = when (o.text("type")) {
        "banner" -> ContentFeedScreen.Header.Banner(o.text("title")!!, o.text("detail"), o.obj("image")?.let(::image))
        "logo" -> ContentFeedScreen.Header.Logo(o.text("title")!!, o.text("subtitle"), o.obj("banner")?.let(::image), o.obj("logo")?.let(::image), o.obj("hero")?.let(::image),
            o.obj("favoritedBrand")?.let { ContentFeedScreen.Header.FavoritedBrand(it.text("brandId"), it.text("brandName"), it.bool("isFavorite")) })
        else -> ContentFeedScreen.Header.Basic(o.text("title")!!)
    }

    /**
     * The shared fields are read once and passed to whichever of the three constructors the type
     * picks.
     */
    fun section(o: JsonObject): Section {
        val id = o.text("id")!!
        val title = o.text("title")
        val description = o.text("description")
        val actionButton = o.obj("actionButton")?.let(::actionButton)
        val canFallback = o.bool("canFallbackToInterface")
        val layout = o.obj("layout")?.let(::layout)
        // Only a basic layout is kept as the fallback; a grid fallback becomes null through the
        // safe cast.
        val fallbackLayout = o.obj("fallbackLayout")?.let(::layout) as? Layout.ContentFeedSectionLayoutBasicDetails
        // Content is required even when it holds no items.
        val content = content(o.obj("content")!!)
        val analytics = analytics(o.arrayOrNull("analytics"))
        val autoScroll = o.bool("shouldAutoScroll")
        val separator = o.obj("separator")?.let { ContentFeedSeparator(it.bool("top"), it.bool("bottom")) }
        val pill = o.obj("pill")?.let { ContentFeedSectionPill(it.text("text")!!, it.obj("textColor")?.let(::dynamicColor), it.obj("backgroundColor")?.let(::dynamicColor)) }
        val showsExpired = o.bool("showsExpiredItems")
        val titleIcon = o.obj("titleIconBase64")?.let(::base64Image)
        val titleAction = o.obj("titleAction")?.let(::urlAction)
        val background = o.obj("backgroundColor")?.let(::dynamicColor)
        // Timed puts its required expiration between separator and pill. Standard adds
        // leftTitleIconBase64 last. Any other type gives Default.
        return when (o.text("type")) {
            "timed" -> Section.Timed(
                id, title, description, actionButton, canFallback, layout, fallbackLayout, content, analytics, autoScroll, separator,
                DateTime.parse(o.text("expiration")), pill, showsExpired, titleIcon, titleAction, background
            )
            "standard" -> Section.Standard(
                id, title, description, actionButton, canFallback, layout, fallbackLayout, content, analytics, autoScroll, separator,
                pill, showsExpired, titleIcon, titleAction, background, o.obj("leftTitleIconBase64")?.let(::base64Image)
            )
            else -> Section.Default(
                id, title, description, actionButton, canFallback, layout, fallbackLayout, content, analytics, autoScroll, separator,
                pill, showsExpired, titleIcon, titleAction, background
            )
        }
    }

    /**
     * Missing items give null rather than an empty list.
     */
    fun content(o: JsonObject) = Content(o.arrayOrNull("items")?.map { item(it.asJsonObject) }, o.obj("pagination")?.let(::pagination))

    /**
     * Direction is required. Only "grid" keeps numRowsOrColumns, which is 0 when missing.
     */
    private fun layout(o: JsonObject): Layout {
        val direction = ContentFeedSectionLayoutDirection.valueOf(o.text("direction")!!)
        return if (o.text("type") == "grid") Layout.ContentFeedSectionLayoutGrid(direction, o.int("numRowsOrColumns"))
        else Layout.ContentFeedSectionLayoutBasicDetails(direction)
    }

    /**
     * Every case requires an id. An unknown type throws IllegalArgumentException with that type,
     * and the throw ends the whole content or feed parse.
     */
    private fun item(o: JsonObject): SectionContentItem = when (val type = o.text("type")) {
        "map" -> SectionContentItem.ContentFeedItemMap(
            o.text("id")!!, analytics(o.arrayOrNull("analytics")), o.obj("location")?.let(::location), o.arrayOrNull("venues")?.map { venue(it.asJsonObject) }.orEmpty(),
            action = o.obj("action")?.let(::urlAction)
        )
        "activation" -> SectionContentItem.ContentFeedItemActivation(
            o.text("id")!!, analytics(o.arrayOrNull("analytics")), o.obj("logo")?.let(::image), o.text("title"), o.text("description"),
            o.obj("offerItemActivationDetails")!!.let(::activationDetails), o.obj("cashBack")?.let(::cashBack),
            o.text("expiration")?.let(DateTime::parse), o.arrayOrNull("textItems")?.map { it.asString }, o.obj("action")?.let(::urlAction)
        )
        "activationCard" -> SectionContentItem.ContentFeedItemActivationCard(
            o.text("id")!!, analytics(o.arrayOrNull("analytics")), o.obj("logo")?.let(::image), o.text("title"), o.text("description"),
            o.obj("offerItemActivationDetails")!!.let(::activationDetails), o.obj("cashBack")?.let(::cashBack),
            o.text("expiration")?.let(DateTime::parse), o.obj("action")?.let(::urlAction)
        )
        "productOfferActivation" -> SectionContentItem.ContentFeedItemProductOfferActivation(
            o.text("id")!!, analytics(o.arrayOrNull("analytics")), o.text("title"), o.text("subtitle"), o.obj("image")?.let(::image),
            o.obj("offerItemActivationDetails")!!.let(::activationDetails), o.obj("action")?.let(::urlAction)
        )
        "heroOffer" -> SectionContentItem.ContentFeedItemHeroOffer(
            o.text("id")!!, analytics(o.arrayOrNull("analytics")),
            o.obj("offer")?.let { OfferNearbyDetails(it.text("id")!!, it.obj("cashBack")?.let(::cashBack)) }
        )
        "welcomeOffer" -> SectionContentItem.ContentFeedItemWelcomeOffer(
            o.text("id")!!, analytics(o.arrayOrNull("analytics")), o.arrayOrNull("offers")?.map { welcomeOffer(it.asJsonObject) }.orEmpty(),
            o.text("button"), o.obj("buttonAction")?.let(::urlAction), o.obj("selectedOffer")?.let(::welcomeOffer), o.obj("subText")?.let(::formattedText)
        )
        "bonus" -> SectionContentItem.ContentFeedItemBonus(
            o.text("id")!!, analytics(o.arrayOrNull("analytics")), o.obj("bonus")?.let(::bonus)
        )
        "cashBackCalculator" -> SectionContentItem.ContentFeedItemCashBackCalculator(
            o.text("id")!!, analytics(o.arrayOrNull("analytics")), o.text("title"), o.text("disclaimer"), o.arrayOrNull("offers")?.map { calculatorOffer(it.asJsonObject) }.orEmpty()
        )
        "inlineOffer" -> SectionContentItem.ContentFeedItemInlineOffer(
            o.text("id")!!, analytics(o.arrayOrNull("analytics")), o.text("title"), o.text("description"), o.bool("isInstantOffer"), null, null,
            o.obj("moreInfo")?.let { OfferMoreInfo(it.text("title"), it.text("html"), null) }, null
        )
        "venues" -> SectionContentItem.ContentFeedItemVenues(
            o.text("id")!!, analytics(o.arrayOrNull("analytics")), o.text("offerId")!!, o.text("offerName")!!,
            o.arrayOrNull("venues")?.map { venueDetails(it.asJsonObject) }.orEmpty(), o.int("venuesCurrentlyShowing"), o.bool("showSupportedCards")
        )
        "offerShare" -> SectionContentItem.ContentFeedItemOfferShare(
            o.text("id")!!, analytics(o.arrayOrNull("analytics")), o.text("buttonTitle"), o.text("shareText"), o.text("shareUrl")
        )
        "accountSummary" -> SectionContentItem.ContentFeedItemAccountSummary(
            o.text("id")!!, analytics(o.arrayOrNull("analytics")), o.text("subtitle"), reward(o.obj("lifeTimeReward")!!), reward(o.obj("currentYearReward")!!),
            o.obj("action")?.let(::urlAction)
        )
        "settingsRow" -> SectionContentItem.ContentFeedItemSettingsRow(
            o.text("id")!!, analytics(o.arrayOrNull("analytics")), o.text("title"), o.text("subtitle"), urlAction(o.obj("action")!!)
        )
        else -> throw IllegalArgumentException("Unknown feed item type $type")
    }

    /**
     * The reward's money is required.
     */
    private fun reward(o: JsonObject) = SectionContentItem.ContentFeedItemAccountSummary.Reward(o.text("title"), money(o.obj("money")!!))

    /**
     * Address and offer are required. Latitude and longitude are null when location is absent, and
     * missing supported card types give null.
     */
    private fun venueDetails(o: JsonObject) = VenueDetails(
        o.text("address")!!, o.obj("phone")?.let { OfferLocation.Phone(it.text("countryCode"), it.text("phoneNumber"), it.text("display")) },
        o.arrayOrNull("hours")?.map { it.asJsonObject.let { h -> VenueDetails.Hours(h.int("calendarDayOfWeek"), h.text("day")!!, h.text("hours")!!) } }.orEmpty(),
        o.obj("offer")!!.let { OfferNearbyDetails(it.text("id")!!, it.obj("cashBack")?.let(::cashBack)) },
        o.obj("location")?.get("lat")?.asDouble, o.obj("location")?.get("lon")?.asDouble,
        o.arrayOrNull("supportedCardTypes")?.map { CardType(it.asJsonObject.text("name")!!, image(it.asJsonObject.obj("icon")!!)) }
    )

    /** A bonus to start, one whose reward is redeemed, or one earned by shopping. */
    private fun bonus(o: JsonObject): Bonus {
        // Metadata is required for every kind.
        val metadata = bonusMetadata(o.obj("metadata")!!)
        // "start" requires both post-activation metadata objects. "reward" requires cash back of
        // the money type, or the cast throws. Any other kind is a transact bonus.
        return when (o.text("kind")) {
            "start" -> Bonus.ContentFeedItemBonusAwardStart(metadata, bonusMetadata(o.obj("metadataAfterActivation")!!), bonusMetadata(o.obj("nextBonusMetadataAfterActivation")!!))
            "reward" -> Bonus.ContentFeedItemBonusAwardReward(metadata, fixed(o.obj("cashBack")!!) as CashBackFixedDetails.CashBackMoneyDetails)
            else -> Bonus.ContentFeedItemBonusAwardTransact(metadata)
        }
    }

    /**
     * State must name a ContentFeedItemBonusState. The alert and its parts are optional.
     */
    private fun bonusMetadata(o: JsonObject) = BonusMetadata(
        ContentFeedItemBonusState.valueOf(o.text("state")!!), o.text("title"), o.text("subtitle"), o.obj("titleColor")?.let(::dynamicColor), o.obj("image")?.let(::image),
        o.obj("alert")?.let { BonusMetadata.Alert(it.text("title"), it.obj("body")?.let(::formattedText), it.text("expiration")?.let(DateTime::parse), it.obj("actionButton")?.let(::actionButton)) }
    )

    /**
     * Cash back and all three spend amounts are required.
     */
    private fun calculatorOffer(o: JsonObject) = SectionContentItem.ContentFeedItemCashBackCalculator.Offer(
        o.text("id")!!, o.text("title"), cashBack(o.obj("cashBack")!!), money(o.obj("minSpend")!!), money(o.obj("maxSpend")!!), money(o.obj("initialSpend")!!)
    )

    /**
     * The image is required; the cash back and action are optional.
     */
    private fun welcomeOffer(o: JsonObject) = WelcomeOfferDetails(
        o.text("id")!!, o.text("title"), analytics(o.arrayOrNull("analytics")), image(o.obj("image")!!), o.obj("cashBack")?.let(::fixed), o.obj("action")?.let(::urlAction)
    )

    /**
     * activated is false when missing.
     */
    private fun activationDetails(o: JsonObject) =
        OfferItemActivationDetails(o.text("activationId")!!, o.bool("activated"), o.obj("before")?.let(::cashBack))

    /**
     * Fixed and range details are read on their own, so either, both or neither may be set.
     */
    private fun cashBack(o: JsonObject) = CashBackRepresentableDetails(
        o.obj("cashBackFixedDetails")?.let(::fixed),
        o.obj("cashBackRangeDetails")?.let { CashBackRepresentableDetails.CashBackRangeDetails(fixed(it.obj("min")!!), fixed(it.obj("max")!!), it.text("label")) }
    )

    /**
     * "money" gives a money amount as a long; any other type is read as a percentage from
     * visibleRate. So {"type":"percent","visibleRate":5,"display":"5%"} becomes a percentage of 5
     * shown as "5%".
     */
    private fun fixed(o: JsonObject): CashBackFixedDetails {
        val modifier = o.obj("modifier")?.let(::modifier)
        return if (o.text("type") == "money") CashBackFixedDetails.CashBackMoneyDetails(o.long("amount"), o.text("currency")!!, o.text("display")!!, o.text("label"), modifier)
        else CashBackFixedDetails.CashBackPercentageDetails(o.int("visibleRate"), o.text("display")!!, o.text("label"), modifier)
    }

    /**
     * The optional boosted cash back is read first and passed to whichever case the type picks; an
     * unknown type gives plain CashBackAmplified.
     */
    private fun modifier(o: JsonObject): CashBackAmplifiedDetails {
        val cashBack = o.obj("cashBack")?.let(::fixed)
        return when (o.text("type")) {
            "timeRange" -> CashBackAmplifiedDetails.CashBackAmplifiedTimeRange(cashBack, DateTime.parse(o.text("start")), DateTime.parse(o.text("end")))
            "countDown" -> CashBackAmplifiedDetails.CashBackAmplifiedCountDown(cashBack, DateTime.parse(o.text("end")))
            "promotion" -> CashBackAmplifiedDetails.CashBackAmplifiedPromotion(cashBack, PromoType.valueOf(o.text("promoType")!!))
            else -> CashBackAmplifiedDetails.CashBackAmplified(cashBack)
        }
    }

    /**
     * Light is required; dark may be null.
     */
    private fun dynamicColor(o: JsonObject) = DynamicColor(o.text("light")!!, o.text("dark"))

    /**
     * The url is required.
     */
    private fun urlAction(o: JsonObject) = UrlAction(deepLinks.parse(o.text("url")!!), o.obj("analytics")?.let(::analyticsEvent))

    /**
     * Missing properties give an empty list here, not null.
     */
    private fun analyticsEvent(o: JsonObject) = UrlActionAnalytics(o.text("name")!!, analytics(o.arrayOrNull("properties")).orEmpty())

    /**
     * A null array gives null. Each entry needs key and value as strings.
     */
    private fun analytics(a: JsonArray?) = a?.map { it.asJsonObject }?.map { Analytic(it.text("key")!!, it.text("value")!!) }

    /**
     * The button's action is required.
     */
    private fun actionButton(o: JsonObject) =
        ActionButton(AccessibilityText(o.text("text"), o.text("accessibilityLabel")), urlAction(o.obj("action")!!))

    /**
     * The presence of "action" picks a UrlAlert, which needs title, body, actionButton and
     * cancelButton. Without it, a BasicAlert needs title, body and button.
     */
    private fun alert(o: JsonObject): Alert = o.obj("action")?.let { UrlAlert(o.text("title")!!, o.text("body")!!, o.text("actionButton")!!, o.text("cancelButton")!!, urlAction(it)) }
        ?: BasicAlert(o.text("title")!!, o.text("body")!!, o.text("button")!!)

    private fun formattedText(o: JsonObject) = FormattedText(o.text("plainText")!!, o.text("htmlText"))

    /**
     * A tint becomes a light-only color, and the description fills both accessibility texts.
     */
    private fun base64Image(o: JsonObject) = Base64Image(
        o.text("serializedImage")!!, o.int("scaleFactor"), o.text("tintColor")?.let { DynamicColor(it, null) },
        o.text("description")?.let { AccessibilityText(it, it) }
    )

    /**
     * scalingMode defaults to FILL when missing, and an unknown name throws.
     */
    private fun image(o: JsonObject) =
        Image(o.text("url")!!, o.text("scalingMode")?.let(Image.ScalingMode::valueOf) ?: Image.ScalingMode.FILL,
            o.text("accessibilityText")?.let { AccessibilityText(it, it) })

    /**
     * Amount defaults to 0; currency and display are required.
     */
    private fun money(o: JsonObject) = MoneyDetails(o.long("amount"), o.text("currency")!!, o.text("display")!!)

    /**
     * lat and lon are both required.
     */
    private fun location(o: JsonObject) = Location(o.get("lat").asDouble, o.get("lon").asDouble)

    /**
     * hasNextPage is false when missing.
     */
    fun pagination(o: JsonObject) = Pagination(o.text("token"), o.bool("hasNextPage"))
}

/**
 * Both a missing key and JSON null give null, which lets every reader below handle them the same
 * way.
 */
private fun JsonObject.value(name: String): JsonElement? = get(name)?.takeUnless { it.isJsonNull }

/**
 * asString gives a number's text and throws on an object.
 */
internal fun JsonObject.text(name: String): String? = value(name)?.asString

/**
 * Throws if the value is present but not an object.
 */
internal fun JsonObject.obj(name: String): JsonObject? = value(name)?.asJsonObject

/**
 * Throws if the value is present but not an array.
 */
internal fun JsonObject.arrayOrNull(name: String): JsonArray? = value(name)?.asJsonArray

/**
 * A missing or null array reads as an empty one.
 */
internal fun JsonObject.array(name: String): JsonArray = arrayOrNull(name) ?: JsonArray()

/**
 * A missing or null value reads as false.
 */
private fun JsonObject.bool(name: String): Boolean = value(name)?.asBoolean ?: false

/**
 * A missing or null value reads as 0.
 */
private fun JsonObject.int(name: String): Int = value(name)?.asInt ?: 0

/**
 * A missing or null value reads as 0.
 */
private fun JsonObject.long(name: String): Long = value(name)?.asLong ?: 0
