/*
 * Drives a card web-view screen: it fetches a link for a card and web-view type, loads the user's
 * primary card, and logs the user out. Each loader is a flow launched in viewModelScope on the IO
 * dispatcher, which raises isLoading when collection starts and clears it when collection ends.
 * Results either go into state (primary card, logout flag, feature) or are sent as one-shot events
 * (a URL to load, or an error).
 */
package com.jaltatix.core.viewmodel.card

import androidx.lifecycle.viewModelScope
import com.jaltatix.api.client.model.CardWebViewType
import com.jaltatix.core.contentful.ContentfulClient
import com.jaltatix.core.coroutines.DispatcherProvider
import com.jaltatix.core.services.ApiService
import com.jaltatix.core.services.PreferenceService
import com.jaltatix.core.viewmodel.MviBaseViewModel
import com.jaltatix.core.custom.GoToFeature
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class CardWebViewModel(
    val api: ApiService,
    val contentfulClient: ContentfulClient,
    val preferenceService: PreferenceService,
    val dispatchers: DispatcherProvider
): MviBaseViewModel<CardWebViewModelState, CardWebViewEvent>(CardWebViewModelState()) {

    // Falls back to the primary card when no card is given
    fun getWebViewUrl(cardWebViewType: CardWebViewType,cardTing: String?) =
        api.getCardWebViewLinkFlow(cardTing ?: primaryCardTing, cardWebViewType).onStart {
            setState { copy(isLoading = true) }
        }.onCompletion {
            // onCompletion runs on success, error or cancellation, so the loading flag is cleared
            // however the request ends.
            setState { copy(isLoading = false) }
        }.onEach {
            // A response without data, or with data but no URL, sends no event, so the screen only
            // sees loading end.
            if (it.data != null) {
                it.data?.url?.let {url ->
                    sendEvent(CardWebViewEvent.LoadWebView(url = url,cardWebViewType))
                }
            }
        }.catch { throwable ->
            sendEvent(CardWebViewEvent.OnError(throwable))
        }.flowOn(dispatchers.io).launchIn(viewModelScope)

    /**
     * This is read from preferences on each access, so a primary card stored after construction is
     * still used.
     */
    val primaryCardTing: String
        get() = preferenceService.primaryCard.ting.orEmpty()

   fun isPinSet(): Boolean {
       return preferenceService.primaryCard.isPinSet
   }

    fun loadPrimaryCard() = api.loadPrimaryCard(preferenceService.userId)
        .onStart { setState { copy(isLoading = true) } }
        .onCompletion {
            setState { copy(isLoading = false) }
        }.onEach {
        // Each emission replaces the stored primary card, so the latest one wins.
        setState { _ -> copy(primaryCard = it) }
    }.catch {
        sendEvent(CardWebViewEvent.OnError(it))
    }.flowOn(dispatchers.io).launchIn(viewModelScope)

    fun logout() = viewModelScope.launch(dispatchers.io) {
        api.logout()
        // The qualified receiver reaches the view model's setState from inside the coroutine, and
        // it runs only after api.logout returns without throwing.
        this@CardWebViewModel.setState { copy(isLoggedOut = true) }
    }

    fun setupFlow(feature: GoToFeature){
        updateState { copy(feature = feature) }
    }
}
