/*
 * Lets launch screen logic read and write flags in PreferenceService and SessionManager directly,
 * while referer and reward category live in the view state instead. makeRequestToContentFulClient
 * loads a help screen off the main thread and reports the outcome only through one-off events.
 * updateNotificationData can set the reward category that this request falls back on when given no
 * id.
 */
package com.jaltatix.core.viewmodel.splash

import androidx.lifecycle.viewModelScope
import com.jaltatix.core.contentful.ContentfulClient
import com.jaltatix.core.coroutines.DispatcherProvider
import com.jaltatix.core.services.PreferenceService
import com.jaltatix.core.services.SessionManager
import com.jaltatix.core.viewmodel.MviBaseViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class SplashViewModel(
    private val contentfulClient: ContentfulClient,
    private val preferenceService: PreferenceService,
    private val sessionManager: SessionManager,
    private val dispatchers: DispatcherProvider
) : MviBaseViewModel<SplashViewState, SplashEvent>(
    SplashViewState()
) {

    val notificationData: Pair<String?, String?>?
        get() = preferenceService.notificationData

    /**
     * Reads and writes go straight through to preferences, and nothing is cached in this view
     * model.
     */
    var cardActivationInPreferences: Boolean
        get() = preferenceService.isCardActivationRequired
        set(value) {
            preferenceService.isCardActivationRequired = value
        }

    fun hasUserLoggedInBefore(): Boolean {
        return preferenceService.hasLoggedInBefore
    }

    fun isUserLoggedIn(): Boolean {
        return sessionManager.isLoggedIn
    }

    /**
     * A null id falls back to the reward category in the current state. Collection runs in
     * viewModelScope, so it is cancelled when the view model is cleared.
     */
    fun makeRequestToContentFulClient(id: String?) =
        contentfulClient.getHelpScreenByIdFlow(id ?: state.value.rewardCategory).onEach {
            sendEvent(SplashEvent.OnHelpTopicLoaded(it))
        }.catch {
            sendEvent(SplashEvent.ContentfulError(it))
        }.flowOn(dispatchers.io).launchIn(viewModelScope)

    fun setupRedirectionToLyft(value: Boolean) {
        preferenceService.canRedirectToLyft = value
    }

    fun updateDeepLinkKeyInPreferences(deepLinkKey: String) {
        preferenceService.deepLinkKey = deepLinkKey
    }

    /**
     * The pair is stored even when null. With isRewardsCategory, its second element becomes the
     * reward category, or an empty string when value is null.
     */
    fun updateNotificationData(value: Pair<String, String>?, isRewardsCategory: Boolean) {
        preferenceService.notificationData = value
        if (isRewardsCategory) {
            updateRewardCategory(value?.second ?: "")
        }
    }

    fun updateReferer(referer: String) {
        updateState {
            copy(referer = referer)
        }
    }

    fun updateRewardCategory(rewardCategory: String) {
        updateState {
            copy(rewardCategory = rewardCategory)
        }
    }

}
