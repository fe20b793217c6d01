/*
 * Builds the welcome offer modal's UI model from the shared feed state and turns user actions into
 * store dispatches. The constructor reads the current store state into uiModel first and only then
 * subscribes. After that, newState only copies the loading, error and dismiss flags from the
 * welcome offer state; it does not rebuild uiModel. onCleared unsubscribes, so the store does not
 * keep calling newState after the view model is gone.
 */
package com.solsaren.poweredby.ui.feed.viewholders.welcomeoffer.modal

import android.app.Application
import android.text.style.URLSpan
import androidx.core.text.HtmlCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import dosh.core.SectionContentItem.ContentFeedItemWelcomeOffer
import dosh.core.arch.redux.translator.FeedTranslator
import dosh.core.deeplink.DeepLinkAction
import dosh.core.deeplink.DeepLinkManager
import dosh.core.extensions.update
import dosh.core.model.Section
import dosh.core.model.feed.WelcomeOfferDetails
import dosh.core.redux.action.WelcomeOfferAction
import dosh.core.redux.appstate.BaseAppState
import org.rekotlin.StoreType
import dosh.core.redux.appstate.PoweredByAppState
import org.rekotlin.StoreSubscriber

internal class WelcomeOfferViewModel(
    application: Application,
    private val store: StoreType<PoweredByAppState>,
    private val feedTranslator: FeedTranslator,
    private val deepLinkManager: DeepLinkManager,
) : AndroidViewModel(application),
    StoreSubscriber<BaseAppState> {

    /**
     * Only updateUiModel writes this, and it leaves the value untouched when no welcome offer
     * section is found.
     */
    val uiModel = MutableLiveData<WelcomeOfferModalUiModel?>()
    val loading = MutableLiveData<Boolean?>()
    val error = MutableLiveData<Throwable?>()
    val shouldDismiss = MutableLiveData<Boolean?>()

    init {
        updateUiModel(store.state)
        store.subscribe(this)
    }

    fun updateUiModel(state: BaseAppState) {
        // No feed state means the method returns without touching any LiveData.
        val feedAppState = feedTranslator.getFeedAppState(state) ?: return
        val section = feedAppState
            .getFeedEntryByAction(DeepLinkAction.FeedNavigation.MAIN_FEED)
            ?.pagedData
            ?.items
            ?.firstOrNull {
                it.content?.items?.firstOrNull() is ContentFeedItemWelcomeOffer
            }
        // Takes the first welcome offer item within the chosen section.
        val welcomeOffers: ContentFeedItemWelcomeOffer? = section
            ?.content
            ?.items
            ?.filterIsInstance<ContentFeedItemWelcomeOffer>()
            ?.firstOrNull()

        if (welcomeOffers != null) {
            val deepLinkAction = getDeepLinkAction(welcomeOffers, deepLinkManager)
            // When the resolved action is null or is not a WelcomeOffer, the title, subtitle and
            // button text all become empty strings.
            val title = (deepLinkAction as? DeepLinkAction.WelcomeOffer)?.title.orEmpty()
            val subtitle = (deepLinkAction as? DeepLinkAction.WelcomeOffer)?.subtitle.orEmpty()
            val buttonText = (deepLinkAction as? DeepLinkAction.WelcomeOffer)?.button.orEmpty()

            val selectedOffer = welcomeOffers.selectedOffer
            // indexOf matches by equality. For example, offers [A, B, C] with B selected give 1,
            // while a selected offer equal to none of them gives -1 rather than null.
            val selectedPosition = if (selectedOffer != null) {
                welcomeOffers.offers.indexOf(selectedOffer)
            } else {
                null
            }

            // Only Timed sections carry an expiration; any other section yields null.
            val expiration = (section as? Section.Timed)?.expiration

            val uiModel = WelcomeOfferModalUiModel(
                title,
                subtitle,
                buttonText,
                expiration,
                welcomeOffers.offers,
                selectedPosition
            )

            this.uiModel.update(uiModel)
        }
    }

    override fun newState(state: BaseAppState) {
        // Without a welcome offer state, the loading, error and dismiss values keep whatever they
        // last held.
        val welcomeOffersAppState = feedTranslator.getWelcomeOfferAppState(state) ?: return

        loading.update(welcomeOffersAppState.loading)
        error.update(welcomeOffersAppState.error)
        shouldDismiss.update(welcomeOffersAppState.shouldDismiss)
    }

    override fun onCleared() {
        super.onCleared()
        store.unsubscribe(this)
    }

    fun activateOffer(offer: WelcomeOfferDetails) {
        // Marks the activation as featured whenever the current model holds a selected position,
        // whichever offer is passed in.
        val featured = uiModel.value?.selectedPosition != null
        store.dispatch(WelcomeOfferAction.ActivateWelcomeOffer(offer, featured))
    }

    fun onErrorHandled() {
        store.dispatch(WelcomeOfferAction.ActivateWelcomeOfferErrorHandled)
    }

    fun reset() {
        store.dispatch(WelcomeOfferAction.Reset)
    }

    fun onModalShown() {
        store.dispatch(WelcomeOfferAction.ModalShown)
    }

    // Prefers the button's welcome offer action, otherwise parses the first link in the sub text.
    private fun getDeepLinkAction(welcomeOffers: ContentFeedItemWelcomeOffer, deepLinkManager: DeepLinkManager): DeepLinkAction? {
        return welcomeOffers.buttonAction?.deepLinkAction as? DeepLinkAction.WelcomeOffer
            ?: welcomeOffers.subText?.htmlText?.let {
                HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY)
                    .let { spanned -> spanned.getSpans(0, spanned.length, URLSpan::class.java) }
                    .firstOrNull()
                    ?.url
                    .orEmpty()
                    .let { url -> deepLinkManager.parse(url) }
            }
    }
}
