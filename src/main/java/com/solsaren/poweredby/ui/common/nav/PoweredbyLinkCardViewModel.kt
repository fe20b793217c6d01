/*
 * Specializes the card-linking view model for the SDK: every constructor argument is passed
 * unchanged to LinkCardViewModel, and only the card-linked step is overridden.
 */
package com.solsaren.poweredby.ui.common.nav

import android.app.Application

import androidx.fragment.app.FragmentActivity

import com.solsaren.poweredby.ui.cardlinking.LinkCardViewModel

import dosh.core.SupportedCallbacksManager
import dosh.core.arch.redux.translator.FeatureTranslator
import dosh.core.arch.redux.translator.LinkCardTranslator
import dosh.core.arch.redux.translator.TravelTranslator
import dosh.core.arch.utils.IGlobalPreferences

import kf.CaeAnalytics

import lf.LinkCardAnalyticsService

import s7.PoweredByDosh

import org.rekotlin.StoreType
import dosh.core.redux.appstate.PoweredByAppState

class PoweredbyLinkCardViewModel(
    application: Application,
    store: StoreType<PoweredByAppState>,
    globalPreferences: IGlobalPreferences,
    cardLinkingAnalyticsService: LinkCardAnalyticsService,
    caeAnalyticsService: CaeAnalytics,
    featureTranslator: FeatureTranslator,
    linkCardTranslator: LinkCardTranslator,
    travelTranslator: TravelTranslator
) : LinkCardViewModel(application, store, globalPreferences, cardLinkingAnalyticsService, caeAnalyticsService, featureTranslator, linkCardTranslator, travelTranslator) {

    override fun onCardLinked(activity: FragmentActivity) {
        // The handler chain is reached only when the "card_link_success" callback is reported as
        // supported. Each safe call on the singleton, its component and its deep link handler ends
        // the expression with null when a link is missing, so a missing link does not throw here.
        if (SupportedCallbacksManager.isSdkCallbackSupported("card_link_success")) {
            PoweredByDosh.getInstance()?.component()?.deepLinkHandler()?.doshCallbackInterface
        }
    }
}
