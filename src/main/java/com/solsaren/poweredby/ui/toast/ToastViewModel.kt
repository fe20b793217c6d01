/*
 * Links the redux store to the toast UI. The view model subscribes when it is built and
 * unsubscribes in onCleared. Each new state is sent to toastLiveData as its first toast message.
 * After a toast is displayed, the UI calls onToastShown, which dispatches ToastDisplayed.
 */
package com.solsaren.poweredby.ui.toast

import androidx.lifecycle.ViewModel
import com.solsaren.poweredby.ui.utils.SingleLiveEvent
import dosh.core.arch.redux.translator.ToastTranslator
import dosh.core.model.Toast
import dosh.core.redux.action.ToastAction
import dosh.core.redux.appstate.BaseAppState
import org.rekotlin.StoreType
import dosh.core.redux.appstate.PoweredByAppState
import org.rekotlin.StoreSubscriber

internal class ToastViewModel(private val store: StoreType<PoweredByAppState>,
                              private val toastTranslator: ToastTranslator) :
        ViewModel(),
        StoreSubscriber<BaseAppState> {

    val toastLiveData = SingleLiveEvent<Toast?>()

    init {
        store.subscribe(this)
    }

    override fun onCleared() {
        super.onCleared()
        store.unsubscribe(this)
    }

    fun onToastShown() {
        store.dispatch(ToastAction.ToastDisplayed)
    }

    override fun newState(state: BaseAppState) {
        // This is null when there is no error state or the list is empty, and the null is still
        // posted.
        val toast = toastTranslator.getErrorAppState(state)?.toastMessages?.firstOrNull()
        toastLiveData.setValue(toast)
    }
}
