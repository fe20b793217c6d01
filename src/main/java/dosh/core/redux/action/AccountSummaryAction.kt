/*
 * Account summary actions route from PoweredByAppState to its accountSummaryAppState slice, which
 * each subclass changes in place.
 */
package dosh.core.redux.action

import dosh.core.redux.DoshAction
import dosh.core.redux.appstate.AccountSummaryAppState
import dosh.core.redux.appstate.PoweredByAppState

sealed class AccountSummaryAction : DoshAction() {

    override fun reduce(state: PoweredByAppState) {
        reduce(state.accountSummaryAppState)
    }

    abstract fun reduce(state: AccountSummaryAppState)

    data class UserUpdateAccountSummaryAction(val name: String?, val profileImageURL: String?) : AccountSummaryAction() {
        override fun reduce(state: AccountSummaryAppState) {
            // Both fields are always overwritten, so a null name or URL clears the stored value.
            state.name = name
            state.profileImageUrl = profileImageURL
        }
    }

}
