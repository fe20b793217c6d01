/*
 * One-shot outcomes of sending an invitation, emitted by the registration view model.
 */
package com.jaltatix.core.viewmodel.register

sealed class RegistrationScreenViewModelEvent {
    /**
     * Falls back to a bare Throwable when no cause is supplied.
     */
    data class OnInvitationFailure(val exception: Throwable = Throwable()) :
        RegistrationScreenViewModelEvent()

    object OnInvitationSent : RegistrationScreenViewModelEvent()
}
