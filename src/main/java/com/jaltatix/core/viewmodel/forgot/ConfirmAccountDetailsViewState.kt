package com.jaltatix.core.viewmodel.forgot

import com.jaltatix.api.client.model.forgot_password.ConfirmUserIdentityModel
import com.jaltatix.core.custom.ConfirmDetailsField
import com.jaltatix.core.viewmodel.MviBaseViewState

/**
 * fieldsWithErrors is one set shared by every copy of the state; the view model adds and removes
 * fields in place. cardExists stays null until the card check answers.
 */
data class ConfirmAccountDetailsViewState(
    val isLoading: Boolean = false,
    val isButtonEnabled: Boolean = false,
    val cardExists: Boolean? = null,
    val confirmUserIdentityModel: ConfirmUserIdentityModel = ConfirmUserIdentityModel(),
    val fieldsWithErrors: MutableSet<ConfirmDetailsField> = mutableSetOf()
) : MviBaseViewState
