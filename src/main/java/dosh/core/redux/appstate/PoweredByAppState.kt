package dosh.core.redux.appstate

import dosh.core.model.MarketplaceEnvironment
import dosh.core.redux.LocationAppState
import dosh.core.redux.appstate.offers.OffersAppState
import dosh.core.redux.appstate.offers.WelcomeOfferAppState

/**
 * The SDK store's state. Actions change it in place, on the copy the reducer makes of it.
 */
data class PoweredByAppState(
    var isAuthenticated: Boolean? = null,
    var sessionID: String? = null,
    var marketplaceEnvironment: MarketplaceEnvironment? = null,
    var locationAppState: LocationAppState = LocationAppState(),
    var accountSummaryAppState: AccountSummaryAppState = AccountSummaryAppState(),
    var favoritesMap: HashMap<String, FavoriteState> = HashMap(),
    var feedAppState: FeedAppState = FeedAppState(),
    var offersAppState: OffersAppState = OffersAppState(),
    var welcomeOfferAppState: WelcomeOfferAppState = WelcomeOfferAppState(),
    var offersInterstitialAppState: OffersInterstitialAppState = OffersInterstitialAppState(),
    var featuresAppState: FeaturesAppState? = null,
    var experimentsAppState: ExperimentsAppState = ExperimentsAppState(),
    var educationAppState: EducationAppState = EducationAppState(),
    var consumerConfigurationAppState: ConsumerConfigurationAppState? = null,
    var linkCardAppState: LinkCardAppState = LinkCardAppState(),
    var delayAppState: DelayAppState = DelayAppState(),
    var cardVaultingAppState: CardVaultingAppState = CardVaultingAppState(),
    var transactionSummaryAppState: TransactionSummaryAppState = TransactionSummaryAppState(),
    var accountsAndCardsAppState: AccountsAndCardsAppState = AccountsAndCardsAppState(),
    var poweredByOffersWidgetAppState: PoweredByOffersWidgetAppState = PoweredByOffersWidgetAppState(),
    var boostAppState: BoostAppState = BoostAppState(),
    var errorAppState: ErrorAppState = ErrorAppState(),
    var offerSharingAppState: OfferSharingAppState? = null
) : BaseAppState
