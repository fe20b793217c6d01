/*
 * Holds the calculator's spend progress and, when editing ends, dispatches it with the feed deep
 * link to the store.
 */
package com.solsaren.poweredby.ui.feed.calculator

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import dosh.core.deeplink.DeepLinkAction
import dosh.core.redux.action.FeedAction
import org.rekotlin.StoreType
import dosh.core.redux.appstate.PoweredByAppState

class CashBackCalculatorAmountViewModel(private val store: StoreType<PoweredByAppState>) : ViewModel() {

    var feedActionDeepLink: DeepLinkAction.FeedNavigation? = null

    val progress = MutableLiveData<Int>()

    fun onAmountChangeFinished() {
        // Nothing is dispatched until a deep link is set; unset progress is sent as 0.
        val feedAction = feedActionDeepLink ?: return
        store.dispatch(FeedAction.CashBackCalculatorSpendAmountChangeFinished(progress.value ?: 0, feedAction))
    }
}
