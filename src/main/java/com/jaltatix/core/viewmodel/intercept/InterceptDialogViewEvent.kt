/*
 * Event telling the dialog which action string was just posted.
 */
package com.jaltatix.core.viewmodel.intercept

sealed class InterceptDialogViewEvent {
    data class OnResponsePosted(
        val action: String
    ) : InterceptDialogViewEvent()
}
