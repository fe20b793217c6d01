/*
 * Holds the add-contact-method screen state, offering email and phone by default, with the button
 * disabled and per-field error text keyed by field.
 */
package com.jaltatix.core.viewmodel.receivemoney

import com.jaltatix.core.viewmodel.MviBaseViewState

data class AddContactMethodsViewModelState(
    val isLoading: Boolean = false,
    val selectedContactMethod: String = "",
    val options: List<SelectionType> = listOf(
        SelectionType.EMAIL,
        SelectionType.PHONE
    ),
    val isButtonEnabled: Boolean = false,
    val email: String? = "",
    val phone: String? = "",
    val fieldErrors: MutableMap<ContactMethodFields, String> = mutableMapOf()
):MviBaseViewState
