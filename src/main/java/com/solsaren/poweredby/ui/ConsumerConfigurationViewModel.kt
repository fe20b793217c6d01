package com.solsaren.poweredby.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import dosh.core.arch.redux.translator.RootStateTranslator
import dosh.core.extensions.update
import dosh.core.redux.appstate.BaseAppState
import dosh.core.redux.appstate.PoweredByAppState
import org.rekotlin.StoreSubscriber
import org.rekotlin.StoreType

/** The host's rewards program as the SDK's screens title themselves with it. */
class ConsumerConfigurationViewModel(
    private val store: StoreType<PoweredByAppState>,
    private val rootStateTranslator: RootStateTranslator
) : ViewModel(), StoreSubscriber<BaseAppState> {

    val rewardsProgramNameLiveData = MutableLiveData<String?>()
    private var uiOptions: PoweredByUiOptions? = null

    init {
        store.subscribe(this)
    }

    /** The host's options: its feed title names the program until the configuration does. */
    fun setUiOptions(uiOptions: PoweredByUiOptions) {
        this.uiOptions = uiOptions
        newState(store.state)
    }

    override fun newState(state: BaseAppState) {
        rewardsProgramNameLiveData.update(rootStateTranslator.getProgramName(state) ?: uiOptions?.feedTitle)
    }

    override fun onCleared() {
        store.unsubscribe(this)
    }
}
