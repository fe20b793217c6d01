/*
 * Keeps a brand's heart (favorite) control in step with the redux store and turns heart taps into
 * favorite actions. The view model subscribes to the store when created and unsubscribes in
 * onCleared. Each newState runs the content-feed handler, then the subclass hook, then the
 * favorites-list handler. onStart must set the feed navigation action first: both state handlers,
 * and the feed update after a list tap, do nothing while it is null. Heart state is published
 * through MutableLiveData fields, and feed sections are found by scanning Standard sections for
 * the brand id.
 */
package com.solsaren.poweredby.ui.favorites

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import dosh.core.SectionContentItem
import dosh.core.arch.redux.translator.BrandFavoritesTranslator
import dosh.core.arch.redux.translator.BrandTranslator
import dosh.core.arch.redux.translator.FeedTranslator
import dosh.core.deeplink.DeepLinkAction
import dosh.core.extensions.update
import dosh.core.model.Section
import dosh.core.redux.action.FavoriteAction
import dosh.core.redux.action.FeedAction
import dosh.core.redux.appstate.BaseAppState
import dosh.core.redux.appstate.FeedEntry
import dosh.core.utils.noOp
import org.rekotlin.StoreType
import dosh.core.redux.appstate.PoweredByAppState
import org.rekotlin.StoreSubscriber

/**
 * Heart icon favorites logic used on numerous screens.
 */
open class FavoritesViewModel(
    private val store: StoreType<PoweredByAppState>,
    application: Application,
    val brandTranslator: BrandTranslator,
    val favoritesTranslator: BrandFavoritesTranslator,
    val feedTranslator: FeedTranslator
) : AndroidViewModel(application), StoreSubscriber<BaseAppState> {

    /**
     * Controls highlighting of heart
     */
    val heartHighlighted = MutableLiveData<Boolean>()

    /**
     * Controls enabled/disabled state of heart
     */
    val isHeartEnabled = MutableLiveData<Boolean>()

    /**
     * Controls visibility of heart
     */
    val displayHeartLiveData = MutableLiveData<Boolean>()

    /**
     * Controls display of tooltip
     */
    val displayTooltipLiveData = MutableLiveData<Boolean>()

    /**
     * Controls animation of heart.
     */
    val shouldAnimateHeart = MutableLiveData<Boolean>()

    /**
     * This is the feed that heart and list updates are tied to. It is null until onStart, and
     * while it is null the state handlers skip all work.
     */
    private var offerFeedAction: DeepLinkAction.FeedNavigation? = null

    init {
        // Subscribing here means newState may run before onStart sets offerFeedAction; such calls
        // do nothing.
        store.subscribe(this)
    }

    override fun onCleared() {
        super.onCleared()
        // Pairs with the subscription in init, so the store stops calling this view model once it
        // is cleared.
        store.unsubscribe(this)
    }

    fun onStart(offerFeedAction: DeepLinkAction.FeedNavigation?) {
        this.offerFeedAction = offerFeedAction
        // The action is stored before dispatching, so the newState this dispatch triggers already
        // sees the feed action.
        store.dispatch(FavoriteAction.ClearSuccessfulAttempts)
    }

    override fun newState(state: BaseAppState) {
        contentFeedNewState(state)
        depositCashBackInterstitialNewState(state)
        favoritesListNewState(state)
    }

    private fun contentFeedNewState(state: BaseAppState) {
        offerFeedAction?.let { action ->
            val feedMapEntryState = feedTranslator.getFeedEntryByAction(state, action)
            // Only the brand in the feed header's favoritedBrand drives the heart; with no header
            // brand, the live data is left unchanged.
            feedMapEntryState?.contentFeedHeader?.favoritedBrand?.brandId?.let { brandId ->
                handleNewState(brandId, state)
            }
        }
    }

    private fun favoritesListNewState(state: BaseAppState) {
        offerFeedAction?.let { action ->
            val favoritesMap = favoritesTranslator.getBrandFavoritesMap(state)
            favoritesMap.forEach { (brandID, favoriteState) ->
                if (favoriteState == null) return@forEach
                // true removes the brand's section from the feed. false dispatches the list update
                // opposite to the stored isFavorite. null means no recorded result and does
                // nothing.
                when (favoriteState.wasAttemptToFavoriteSuccessful) {
                    true -> {
                        // The feed entry is looked up per brand. A brand with no matching section
                        // in that feed is left pending, and its flag is not cleared.
                        val feedEntry = feedTranslator.getFeedEntryByAction(state, action)
                        getSectionByBrandId(brandID, feedEntry)?.let { section ->
                            if (feedEntry != null) {
                                /**
                                 * Data is consumed clear state.
                                 */
                                store.dispatch(FavoriteAction.ClearSuccessfulAttempt(brandID))
                                /**
                                 * Updating Offer Feed.
                                 */
                                store.dispatch(FeedAction.RemoveOfferAction(section, brandID, feedEntry.action))
                            }
                        }
                    }
                    false -> {
                        val feedEntry = feedTranslator.getFeedEntryByAction(state, action)
                        getSectionByBrandId(brandID, feedEntry)?.let { section ->
                            if (feedEntry != null) {
                                // The flag is cleared before the feed update. Any newState
                                // triggered by the following dispatch then no longer sees this
                                // result, so the update is not sent twice.
                                store.dispatch(FavoriteAction.ClearSuccessfulAttempt(brandID))
                                if (favoriteState.isFavorite) {
                                    store.dispatch(
                                        FeedAction.UpdateListToReflectUnFavorite(section, brandID, feedEntry.action)
                                    )
                                } else {
                                    store.dispatch(
                                        FeedAction.UpdateListToReflectFavorite(section, brandID, feedEntry.action)
                                    )
                                }
                            }
                        }
                    }
                    null -> noOp()
                }
            }
        }
    }

    /**
     * Returns the id of the first Standard section holding a brand-info or small-favorite item
     * with this id. It returns null when the entry, its pages or its items are missing. Other
     * section and item types are ignored.
     */
    private fun getSectionByBrandId(brandId: String, feedEntry: FeedEntry?): String? {
        feedEntry?.pagedData?.items?.forEach { section ->
            when (section) {
                is Section.Standard -> {
                    section.content.items?.forEach { content ->
                        when (content) {
                            is SectionContentItem.ContentFeedItemBrandInfo -> {
                                if (content.id == brandId) {
                                    // This return inside the inline forEach leaves the whole
                                    // function at the first match.
                                    return section.id
                                }
                            }
                            is SectionContentItem.ContentFeedItemSmallFavorite -> {
                                if (content.id == brandId) {
                                    return section.id
                                }
                            }
                            else -> noOp()
                        }
                    }
                }
                else -> noOp()
            }
        }
        return null
    }

    /**
     * Hook for subclasses; does nothing by default.
     */
    open fun depositCashBackInterstitialNewState(state: BaseAppState) {
    }

    /**
     * Updates the heart live data from the favorite state of the given brand.
     */
    private fun handleNewState(brandId: String, state: BaseAppState) {
        val favoritesMap = favoritesTranslator.getBrandFavoritesMap(state)
        // A brand with no map entry counts as not in flight, so the heart stays enabled.
        val isInFlight = favoritesMap[brandId]?.isRequestInFlight ?: false
        // Only an explicit false stops the animation; null and true leave it as it is.
        if (favoritesMap[brandId]?.wasAttemptToFavoriteSuccessful == false) {
            shouldAnimateHeart.value = false
        }
        // Disabled while a request for this brand is in flight.
        isHeartEnabled.update(!isInFlight)
        val brandDisplayResult = favoritesMap[brandId]?.isFavorite
        // An unknown favorite state hides both heart and tooltip and leaves the highlight
        // unchanged. A known state shows the heart, highlights it when favorited and shows the
        // tooltip only when not favorited.
        if (brandDisplayResult != null) {
            displayHeartLiveData.update(true)
            displayTooltipLiveData.update(brandDisplayResult == false)
            heartHighlighted.update(brandDisplayResult)
        } else {
            displayHeartLiveData.update(false)
            displayTooltipLiveData.update(false)
        }
    }

    /**
     * Dispatches the favorite or unfavorite attempt for the given source.
     */
    fun onHeartSelected(
        source: FavoriteAction.BrandFavoritedSource,
        brandId: String,
        brandName: String,
        isFavorite: Boolean = false) {
        // BRAND_FAVORITES toggles based on the store's saved state, FAVORITES_LIST relies on the
        // isFavorite argument, and any other source is ignored.
        when (source) {
            FavoriteAction.BrandFavoritedSource.BRAND_FAVORITES -> handleBrandFavoritesHeartSelection(brandId, brandName)
            FavoriteAction.BrandFavoritedSource.FAVORITES_LIST -> handleFavoritesListHeartSelection(brandId,
                brandName,
                isFavorite)
            FavoriteAction.BrandFavoritedSource.CASHBACK_ALERT -> handleCashBackAlertHeartSelection()
            else -> noOp()
        }
    }

    /**
     * Hook for subclasses; does nothing by default.
     */
    open fun handleCashBackAlertHeartSelection() {
    }

    /**
     * If a heart is clicked from the brand favorites page, we animate and then dispatch the favorite toggle.
     */
    private fun handleBrandFavoritesHeartSelection(brandId: String, brandName: String) {
        // Animation starts before the dispatch; handleNewState sets it back to false when the
        // brand's attempt result is false.
        shouldAnimateHeart.value = true
        // A brand missing from the map counts as not favorited, so the tap sends a favorite
        // attempt.
        val isBrandFavorite = favoritesTranslator.getBrandFavoritesMap(store.state)[brandId]?.isFavorite == true
        when (isBrandFavorite) {
            true -> {
                store.dispatch(FavoriteAction.AttemptToUnFavoriteBrand(brandId,
                    brandName,
                    FavoriteAction.BrandFavoritedSource.BRAND_FAVORITES))

            }
            false -> {
                store.dispatch(FavoriteAction.AttemptToFavoriteBrand(brandId,
                    brandName,
                    FavoriteAction.BrandFavoritedSource.BRAND_FAVORITES))
            }
        }
    }

    /**
     * If a heart is selected from the favorites list, we attempt the fav/unfav and then dispatch an update to the Feed to flip
     * the boolean. (No animation)
     */
    private fun handleFavoritesListHeartSelection(brandId: String, brandName: String, isFavorite: Boolean) {
        when (isFavorite) {
            true -> {
                store.dispatch(FavoriteAction.AttemptToUnFavoriteBrand(brandId,
                    brandName,
                    FavoriteAction.BrandFavoritedSource.FAVORITES_LIST))
            }
            false -> {
                store.dispatch(FavoriteAction.AttemptToFavoriteBrand(brandId,
                    brandName,
                    FavoriteAction.BrandFavoritedSource.FAVORITES_LIST))
            }
        }

        // Unlike the newState path, this updates the feed right away from isFavorite, without
        // waiting for the attempt's result. It does so only when offerFeedAction is set and the
        // brand's section exists.
        offerFeedAction?.let { action ->
            val feedEntry = feedTranslator.getFeedEntryByAction(store.state, action)
            getSectionByBrandId(brandId, feedEntry)?.let { section ->
                if (isFavorite) {
                    store.dispatch(
                        FeedAction.UpdateListToReflectUnFavorite(section, brandId, action)
                    )
                } else {
                    store.dispatch(
                        FeedAction.UpdateListToReflectFavorite(section, brandId, action)
                    )
                }
            }
        }
    }
}
