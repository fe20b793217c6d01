package dosh.core.redux.appstate

import dosh.core.model.Toast

/** The toasts waiting to be shown, the first one next. */
data class ErrorAppState(var toastMessages: List<Toast> = emptyList())
