package com.solsaren.poweredby.ui.termsandprivacy

import androidx.lifecycle.ViewModel
import dosh.core.redux.appstate.BaseAppState
import w7.WebLauncher
import yh.Store

/**
 * Passing a navigationDelegate lets callers replace the default web launch.
 */
class TermsAndPrivacyViewModel(
    private val store: Store<BaseAppState>,
    private val termsAndPrivacyTranslator: TermsAndPrivacyTranslator,
    private val navigationDelegate: (url: String) -> Unit = defaultNavigationDelegate

) : ViewModel() {

    fun navigateToPrivacyPolicy() {
        // A null URL from the translator means nothing happens.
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
         * If WebLauncher.instance() is null, the link is silently dropped.
         */
        private val defaultNavigationDelegate: (url: String) -> Unit = { webLink ->
            WebLauncher.instance()?.openWebLink(webLink)
        }
    }
}
