/*
 * Actions drive the education slice of app state through a load, success and failure cycle,
 * mutating it in place. The inherited app-level reduce hands each action only its education slice.
 */
package dosh.core.redux.action

import dosh.core.model.EducationalAlert
import dosh.core.redux.DoshAction
import dosh.core.redux.appstate.EducationAppState
import dosh.core.redux.appstate.PoweredByAppState

sealed class EducationAction: DoshAction() {

    override fun reduce(state: PoweredByAppState) {
        reduce(state.educationAppState)
    }

    abstract fun reduce(state: EducationAppState)

    data class LoadEducationalAlert(val alertId: String): EducationAction() {

        override fun reduce(state: EducationAppState) {
            state.loading = true
            // Clearing the old error and alert means a new load never shows a previous result
            // while loading is true.
            state.error = null
            state.alert = null
        }
    }

    data class EducationalAlertSuccess(val alert : EducationalAlert): EducationAction() {

        override fun reduce(state: EducationAppState) {
            state.loading = false
            // The error is not reset here, since a preceding load has already cleared it.
            state.alert = alert
        }
    }

    data class EducationalAlertFailure(val throwable: Throwable): EducationAction() {

        override fun reduce(state: EducationAppState) {
            state.loading = false
            // The alert is left untouched, so after a load it stays null.
            state.error = throwable
        }
    }
}
