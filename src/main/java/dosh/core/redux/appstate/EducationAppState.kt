/*
 * Holds an educational alert with its fetch's loading flag and last error.
 */
package dosh.core.redux.appstate

import dosh.core.model.EducationalAlert

data class EducationAppState(
    var loading: Boolean = false,
    var error: Throwable? = null,
    var alert: EducationalAlert? = null
)
