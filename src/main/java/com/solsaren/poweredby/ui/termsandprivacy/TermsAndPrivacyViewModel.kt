/*
 * Opens the privacy policy and terms links held in the store. Each navigate method asks the
 * translator for its URL from the current store state and passes it to navigationDelegate. A null
 * URL does nothing.
 */
package com.solsaren.poweredby.ui.termsandprivacy

import androidx.lifecycle.ViewModel
import dosh.core.redux.appstate.BaseAppState
import org.rekotlin.StoreType
import dosh.core.redux.appstate.PoweredByAppState

/**
 * navigationDelegate defaults to the companion's delegate, so callers such as tests can pass their
 * own handler instead.
 */
class TermsAndPrivacyViewModel(
    private val store: StoreType<PoweredByAppState>,
    private val termsAndPrivacyTranslator: TermsAndPrivacyTranslator,
    private val navigationDelegate: (url: String) -> Unit = defaultNavigationDelegate

) : ViewModel() {

    fun navigateToPrivacyPolicy() {
        termsAndPrivacyTranslator.getPrivacy(store.state)?.let { privacyPolicyUrl ->
            navigationDelegate(privacyPolicyUrl)
        }
    }

    fun navigateToTermsOfService() {
        termsAndPrivacyTranslator.getTermsOfServiceUrl(store.state)?.let { termsOfServiceUrl ->
            navigationDelegate(termsOfServiceUrl)
        }
    }

    fun navigateToTravelTermsOfService() {
        termsAndPrivacyTranslator.getTravelTermsOfServiceUrl(store.state)?.let { termsOfServiceUrl ->
            navigationDelegate(termsOfServiceUrl)
        }
    }

    companion object {
        /**
         * If the SDK is not set up, the link is silently dropped.
         */
        private val defaultNavigationDelegate: (url: String) -> Unit = { webLink ->
            s7.PoweredByDosh.getInstance()?.openWebLink(webLink)
        }
    }
}
