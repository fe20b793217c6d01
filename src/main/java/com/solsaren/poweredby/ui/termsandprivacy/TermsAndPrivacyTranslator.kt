package com.solsaren.poweredby.ui.termsandprivacy

import dosh.core.redux.appstate.BaseAppState

/** Reads the addresses of the program's legal pages from the store's state. */
interface TermsAndPrivacyTranslator {
    fun getPrivacy(state: BaseAppState): String?
    fun getTermsOfServiceUrl(state: BaseAppState): String?
    fun getTravelTermsOfServiceUrl(state: BaseAppState): String?
}

/** The SDK's state holds no legal pages of its own: the host app shows its terms and privacy policy. */
class PoweredByTermsAndPrivacyTranslator : TermsAndPrivacyTranslator {
    override fun getPrivacy(state: BaseAppState): String? = null
    override fun getTermsOfServiceUrl(state: BaseAppState): String? = null
    override fun getTravelTermsOfServiceUrl(state: BaseAppState): String? = null
}
