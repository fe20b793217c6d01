/*
 * Builds the feature's view models on request from the AndroidX ViewModel machinery, handing each
 * one the pieces it needs from a single shared set of dependencies. The constructor takes those
 * dependencies once. create matches the requested class against a fixed list and builds a new
 * instance with a hand-picked subset of arguments. Every branch passes the same Redux store, so
 * all view models from one factory read and dispatch against one app state. Caching and reuse of
 * the returned instances is left to ViewModelProvider.
 */
package com.solsaren.poweredby.ui

import android.app.Application

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModel

import com.solsaren.poweredby.ui.boost.BoostEducationViewModel
import com.solsaren.poweredby.ui.brand.interstitials.OfferInterstitialViewModel
import com.solsaren.poweredby.ui.brand.restrictions.OfferRestrictionsViewModel
import com.solsaren.poweredby.ui.cardlinking.LinkCardViewModel
import com.solsaren.poweredby.ui.cardlinking.PoweredByCardLinkTranslator
import com.solsaren.poweredby.ui.cards.CardsTabViewModel
import com.solsaren.poweredby.ui.cards.PoweredByCardsTabTranslator
import com.solsaren.poweredby.ui.common.nav.PoweredbyLinkCardViewModel
import com.solsaren.poweredby.ui.favorites.FavoritesViewModel
import com.solsaren.poweredby.ui.feed.FeedViewModel
import com.solsaren.poweredby.ui.feed.calculator.CashBackCalculatorAmountViewModel
import com.solsaren.poweredby.ui.feed.calculator.CashBackCalculatorOffersViewModel
import com.solsaren.poweredby.ui.feed.viewholders.welcomeoffer.modal.WelcomeOfferViewModel
import com.solsaren.poweredby.ui.feed.contentfeed.ContentFeedViewModel
import com.solsaren.poweredby.ui.feed.filter.FeedFilterViewModel
import com.solsaren.poweredby.ui.feed.search.SearchCriteriaFeedViewModel
import com.solsaren.poweredby.ui.feed.share.OfferSharingViewModel
import com.solsaren.poweredby.ui.offers.OffersViewModel
import com.solsaren.poweredby.ui.offers.selection.OfferSelectionViewModel
import com.solsaren.poweredby.ui.offers.OffersViewModelUtil
import com.solsaren.poweredby.ui.onboarding.education.EducationalAlertViewModel
import com.solsaren.poweredby.ui.programeducation.ProgramEducationViewModel
import com.solsaren.poweredby.ui.termsandprivacy.PoweredByTermsAndPrivacyTranslator
import com.solsaren.poweredby.ui.termsandprivacy.TermsAndPrivacyViewModel
import com.solsaren.poweredby.ui.toast.ToastViewModel
import com.solsaren.poweredby.ui.widget.OffersWidgetViewModel

import dosh.core.arch.redux.translator.BoostTranslator
import dosh.core.arch.redux.translator.BrandFavoritesTranslator
import dosh.core.arch.redux.translator.BrandTranslator
import dosh.core.arch.redux.translator.EducationTranslator
import dosh.core.arch.redux.translator.FeatureTranslator
import dosh.core.arch.redux.translator.FeedTranslator
import dosh.core.arch.redux.translator.OfferSharingTranslator
import dosh.core.arch.redux.translator.OffersTranslator
import dosh.core.arch.redux.translator.RootStateTranslator
import dosh.core.arch.redux.translator.ToastTranslator
import dosh.core.arch.redux.translator.TravelTranslator
import dosh.core.arch.utils.IGlobalPreferences
import dosh.core.arch.utils.LocationUtils
import dosh.core.deeplink.DeepLinkManager

import dosh.core.redux.appstate.PoweredByAppState

import org.rekotlin.StoreType

import rx.Scheduler

import lf.LinkCardAnalyticsService
import lf.OffersAnalyticsService

/**
 * The two schedulers default to RxJava's computation pool and a scheduler that posts work to a
 * Handler on the main looper, so callers only override them to change threading.
 * offersViewModelUtil is the only nullable dependency and only OffersViewModel receives it.
 */
class PoweredByViewModelFactory(
    private val application: Application,
    private val computationScheduler: Scheduler = rx.schedulers.Schedulers.computation(),
    private val mainScheduler: Scheduler = rx.schedulers.Schedulers.from(android.os.Handler(android.os.Looper.getMainLooper())::post),
    private val store: StoreType<PoweredByAppState>,
    private val locationUtils: LocationUtils,
    private val offersViewModelUtil: OffersViewModelUtil?,
    private val feedTranslator: FeedTranslator,
    private val brandTranslator: BrandTranslator,
    private val offersTranslator: OffersTranslator,
    private val featureTranslator: FeatureTranslator,
    private val rootStateTranslator: RootStateTranslator,
    private val feedAnalyticsService: lf.FeedAnalyticsService,
    private val offersAnalyticsService: OffersAnalyticsService,
    private val globalPreferences: IGlobalPreferences,
    private val caeImpressionsTracker: kf.CaeImpressionsTracker,
    private val caeAnalyticsService: kf.CaeAnalytics,
    private val deepLinkManager: DeepLinkManager,
    private val educationTranslator: EducationTranslator,
    private val brandFavoriteTranslator: BrandFavoritesTranslator,
    private val cardsTabTranslator: PoweredByCardsTabTranslator,
    private val cardLinkingAnalyticsService: LinkCardAnalyticsService,
    private val linkCardTranslator: PoweredByCardLinkTranslator,
    private val boostTranslator: BoostTranslator,
    private val termsAndPrivacyTranslator: PoweredByTermsAndPrivacyTranslator,
    private val travelTranslator: TravelTranslator,
    private val offerSharingTranslator: OfferSharingTranslator,
    private val toastTranslator: ToastTranslator
) : ViewModelProvider.Factory {

    // The built object is cast to T without a runtime check because of generic erasure, so a
    // branch whose instance did not match the requested type would fail only where the caller uses
    // the result.
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Classes are compared by equality, not assignability, so only an exact listed class
        // matches. A subclass, a superclass or ViewModel::class.java itself falls through to else
        // and throws IllegalArgumentException.
        return when (modelClass) {
            // FeedViewModel is the only view model given both the computation and the main-thread
            // scheduler.
            FeedViewModel::class.java -> FeedViewModel(
                application, computationScheduler, mainScheduler, store, locationUtils, feedTranslator, featureTranslator,
                rootStateTranslator,
                offersAnalyticsService, feedAnalyticsService, deepLinkManager, globalPreferences,
                boostTranslator
            )
            // OffersViewModel is handed only the computation scheduler, and it receives the
            // possibly null offersViewModelUtil as is.
            OffersViewModel::class.java -> OffersViewModel(
                store, application, globalPreferences, caeImpressionsTracker,
                offersAnalyticsService, offersViewModelUtil, offersTranslator, feedTranslator, computationScheduler
            )
            SearchCriteriaFeedViewModel::class.java -> SearchCriteriaFeedViewModel(
                application, store, offersTranslator, locationUtils, feedTranslator,
                offersAnalyticsService
            )
            TransactionViewModel::class.java -> TransactionViewModel(application, store)
            OfferInterstitialViewModel::class.java -> OfferInterstitialViewModel(application, store, brandTranslator, globalPreferences, offersAnalyticsService)
            ConsumerConfigurationViewModel::class.java -> ConsumerConfigurationViewModel(
                store,
                rootStateTranslator
            )
            // The educational alert and program education view models take identical arguments:
            // application, store, the education translator and CAE analytics.
            EducationalAlertViewModel::class.java -> EducationalAlertViewModel(application, store, educationTranslator, caeAnalyticsService)
            ProgramEducationViewModel::class.java -> ProgramEducationViewModel(application, store, educationTranslator, caeAnalyticsService)
            FavoritesViewModel::class.java -> FavoritesViewModel(store, application, brandTranslator, brandFavoriteTranslator, feedTranslator)
            CardsTabViewModel::class.java -> CardsTabViewModel(application, store, cardsTabTranslator)
            // A request for LinkCardViewModel is answered with a PoweredbyLinkCardViewModel, so
            // that instance must be assignable to LinkCardViewModel for the unchecked cast to hold
            // at the caller.
            LinkCardViewModel::class.java -> PoweredbyLinkCardViewModel(
                application,
                store,
                globalPreferences,
                cardLinkingAnalyticsService,
                caeAnalyticsService,
                featureTranslator,
                linkCardTranslator,
                travelTranslator
            )
            // Terms and privacy, like several entries below, needs no Application and gets only
            // the store plus its own translator.
            TermsAndPrivacyViewModel::class.java -> TermsAndPrivacyViewModel(
                store,
                termsAndPrivacyTranslator
            )
            OffersWidgetViewModel::class.java -> OffersWidgetViewModel(application, store, caeAnalyticsService)
            ContentFeedViewModel::class.java -> ContentFeedViewModel(store, feedTranslator, rootStateTranslator)
            OfferSharingViewModel::class.java -> OfferSharingViewModel(store, offerSharingTranslator)
            // OfferRestrictionsViewModel, BoostEducationViewModel and
            // CashBackCalculatorAmountViewModel are built from the store alone.
            OfferRestrictionsViewModel::class.java -> OfferRestrictionsViewModel(store)
            BoostEducationViewModel::class.java -> BoostEducationViewModel(store)
            ToastViewModel::class.java -> ToastViewModel(store, toastTranslator)
            // The filter and the cash back offers calculator share feedAnalyticsService with
            // FeedViewModel, so their feed events go to the same service instance.
            FeedFilterViewModel::class.java -> FeedFilterViewModel(store, feedAnalyticsService)
            CashBackCalculatorOffersViewModel::class.java -> CashBackCalculatorOffersViewModel(store, feedTranslator, feedAnalyticsService)
            CashBackCalculatorAmountViewModel::class.java -> CashBackCalculatorAmountViewModel(store)
            WelcomeOfferViewModel::class.java -> WelcomeOfferViewModel(application, store, feedTranslator, deepLinkManager)
            // The last mapped class. Any ViewModel added to the feature needs a branch here, or
            // requesting it throws "ViewModel Not Found".
            OfferSelectionViewModel::class.java -> OfferSelectionViewModel(application, store, offersTranslator, featureTranslator)
            else -> throw IllegalArgumentException("ViewModel Not Found")
        } as T
    }
}
