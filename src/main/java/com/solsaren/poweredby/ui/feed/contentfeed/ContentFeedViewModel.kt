/*
 * Turns store state into header and floating action card updates for a content feed screen opened
 * from a deep link. The view model subscribes to the store when it is constructed and unsubscribes
 * in onCleared. onCreate records the deep link, publishes its header at once if it has one, then
 * replays the current store state through newState. Each newState call looks up the feed entry
 * that matches the recorded action and, when one is found, republishes its header with the program
 * name and its action card. Until onCreate sets the action, store updates produce nothing.
 */
package com.solsaren.poweredby.ui.feed.contentfeed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import dosh.core.arch.redux.translator.FeedTranslator
import dosh.core.arch.redux.translator.RootStateTranslator
import dosh.core.deeplink.DeepLinkAction
import dosh.core.extensions.update
import dosh.core.model.feed.ContentFeedScreen
import dosh.core.redux.appstate.BaseAppState
import org.rekotlin.StoreType
import dosh.core.redux.appstate.PoweredByAppState
import org.rekotlin.StoreSubscriber

internal class ContentFeedViewModel constructor(
    private val store: StoreType<PoweredByAppState>,
    private val feedTranslator: FeedTranslator,
    private val rootStateTranslator: RootStateTranslator
) : ViewModel(), StoreSubscriber<BaseAppState> {

    /**
     * Null until onCreate runs, and newState does nothing while it is null.
     */
    private var feedAction: DeepLinkAction.FeedNavigation? = null

    private val headerLiveData = MutableLiveData<ContentFeedHeaderData>()
    fun getHeaderLiveData(): MutableLiveData<ContentFeedHeaderData> = headerLiveData

    private val actionCardLiveData = MutableLiveData<ContentFeedScreen.FloatingActionCard?>()
    fun getActionCardLiveData(): MutableLiveData<ContentFeedScreen.FloatingActionCard?> = actionCardLiveData

    init {
        // Subscribing here means newState can be called before onCreate, which is why newState
        // checks for a recorded action first.
        store.subscribe(this)
    }

    fun onCreate(deepLink: DeepLinkAction.FeedNavigation.ContentFeed?) {
        this.feedAction = deepLink
        // The deep link's own header uses its title as the program name, so the screen has a
        // header before the store lookup. A header from the store entry later replaces it.
        deepLink?.header?.let { header ->
            updateHeader(header, header.title)
        }
        // Runs the lookup against the current state without waiting for the next store change.
        newState(store.state)
    }

    /**
     * Compares against the header last published, not against the store. The first header
     * therefore always counts as changed, because a null class differs from any class.
     */
    private fun updateHeader(header: ContentFeedScreen.Header, programName: String?) {
        val oldHeader = headerLiveData.value?.header
        val oldHeaderType = oldHeader?.javaClass
        val newHeaderType = header.javaClass
        // Compares runtime classes, so two Logo headers with different content still count as the
        // same kind.
        var headerTypeChanged = oldHeaderType != newHeaderType

        if (header is ContentFeedScreen.Header.Logo) {
            // Logo headers count as changed when the hero image appears or disappears
            val oldLogoHero = (oldHeader as? ContentFeedScreen.Header.Logo)?.hero
            val newLogoHero = header.hero
            // Example: an old Logo without a hero and a new Logo with a hero give true, even
            // though both are Logo.
            headerTypeChanged = headerTypeChanged || ((oldLogoHero == null) != (newLogoHero == null))
        }

        // Rounded banners are always flagged as changed, even when they replace another rounded
        // banner.
        if (header is ContentFeedScreen.Header.RoundedBanner) {
            headerTypeChanged = true
        }

        headerLiveData.update(ContentFeedHeaderData(header = header, headerTypeChanged = headerTypeChanged, programName = programName))
    }

    /**
     * Runs func only when a feed action is set and otherwise returns null.
     */
    private fun <T> withFeedNavigationAction(func: (feedNavigation: DeepLinkAction.FeedNavigation) -> T?): T? {
        return this.feedAction?.let { feedNavigation ->
            func(feedNavigation)
        }
    }

    override fun newState(state: BaseAppState) {
        // The entry is looked up with store.state, while the program name comes from the state
        // passed in.
        withFeedNavigationAction { action: DeepLinkAction.FeedNavigation ->
            feedTranslator.getFeedEntryByAction(store.state, action)?.let { entry ->
                entry.contentFeedHeader?.let { newHeader ->
                    updateHeader(newHeader, rootStateTranslator.getProgramName(state))
                }

                // Runs for every entry that is found, and a null card is passed through as is.
                actionCardLiveData.update(entry.floatingActionCard)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Matches the subscribe in init, so the store stops calling this view model once it is
        // discarded.
        store.unsubscribe(this)
    }
}
