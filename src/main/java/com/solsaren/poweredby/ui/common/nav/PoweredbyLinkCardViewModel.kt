package com.solsaren.poweredby.ui.common.nav

import android.app.Application

import androidx.fragment.app.q_2

import com.solsaren.poweredby.ui.cardlinking.LinkCardViewModel

import dosh.core.SupportedCallbacksManager
import dosh.core.arch.redux.translator.FeatureTranslator
import dosh.core.arch.redux.translator.LinkCardTranslator
import dosh.core.arch.redux.translator.TravelTranslator
import dosh.core.arch.utils.IGlobalPreferences

import kf.a_2

import lf.f_2

import s7.e_2

import yh.g_2

/**
 * Passes every dependency through to LinkCardViewModel and overrides only onCardLinked.
 */
class PoweredbyLinkCardViewModel(
    application: Application,
    store: g_2,
    globalPreferences: IGlobalPreferences,
    cardLinkingAnalyticsService: f_2,
    caeAnalyticsService: a_2,
    featureTranslator: FeatureTranslator,
    linkCardTranslator: LinkCardTranslator,
    travelTranslator: TravelTranslator
) : LinkCardViewModel(application, store, globalPreferences, cardLinkingAnalyticsService, caeAnalyticsService, featureTranslator, linkCardTranslator, travelTranslator) {

    override fun onCardLinked(activity: q_2) {
        // Reads the SDK callback interface only when "card_link_success" is supported. A null
        // anywhere in the chain ends the call silently.
        if (SupportedCallbacksManager.isSdkCallbackSupported("card_link_success")) {
            e_2.h.a()?.f()?.g()?.doshCallbackInterface
        }
    }
}
