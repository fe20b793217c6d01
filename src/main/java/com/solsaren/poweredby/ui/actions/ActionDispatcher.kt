package com.solsaren.poweredby.ui.actions

import w7.NavDestination

/** What a screen asks the SDK to do. */
sealed class ActionEvent {
    /** Follow [action], a deep link of the SDK. */
    data class DeepLink(val action: dosh.core.model.UrlAction?) : ActionEvent()
}

/** Hands the screens' actions to the SDK's navigation, when it is shown. */
class ActionDispatcher private constructor() {

    fun dispatch(event: ActionEvent) {
        when (event) {
            is ActionEvent.DeepLink -> w7.Voyage.getInstance()?.navigate(NavDestination.DeepLink(event.action))
        }
    }

    companion object {
        private val instance = ActionDispatcher()

        /** Null while the SDK is not set up. */
        fun getInstance(): ActionDispatcher? = instance.takeIf { s7.PoweredByDosh.isInitialized() }
    }
}
