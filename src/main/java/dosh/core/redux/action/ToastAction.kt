package dosh.core.redux.action

import dosh.core.redux.DoshAction
import dosh.core.redux.appstate.PoweredByAppState

sealed class ToastAction : DoshAction() {
    /** The first waiting toast is on screen: it leaves the queue. */
    object ToastDisplayed : ToastAction() {
        override fun reduce(state: PoweredByAppState) {
            state.errorAppState.toastMessages = state.errorAppState.toastMessages.drop(1)
        }
    }
}
