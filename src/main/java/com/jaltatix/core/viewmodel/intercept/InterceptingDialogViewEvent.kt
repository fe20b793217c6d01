/*
 * Events for the intercepting dialog: dismiss it, or report a failure.
 */
package com.jaltatix.core.viewmodel.intercept

sealed class InterceptingDialogViewEvent {
    object DismissDialog : InterceptingDialogViewEvent()
    data class Error(val exception: Throwable) : InterceptingDialogViewEvent()
}
