/*
 * Immutable state of the card issue address screen: the address being edited, shipping profile,
 * province picker data, user identity and button, suggestion and validity flags.
 */
package com.jaltatix.core.viewmodel.card

import com.jaltatix.api.client.model.UserShippingAddressGetResponseProfile
import com.jaltatix.api.client.model.address.Address
import com.jaltatix.core.model.ItemModel
import com.jaltatix.core.model.UserIdentity
import com.jaltatix.core.viewmodel.MviBaseViewState

/**
 * address and userShippingInfo default to freshly built empty objects, not null, so readers need
 * no null check; only profile is nullable. provinceList starts empty and every String starts
 * empty.
 */
data class CardIssueAddressViewModelState(
    val showLoading: Boolean = false,
    val shouldLogoutUser: Boolean = false,
    val isPrimaryCardExpired: Boolean = false,
    val address: Address = Address(),
    val isNextButtonEnabled: Boolean = false,
    val isSuggested: Boolean = false,
    val isAddressInvalid: Boolean = false,
    val userShippingInfo: UserShippingAddressGetResponseProfile = UserShippingAddressGetResponseProfile(),
    val currentSelectedProvince: String = "",
    val showProvincePicker: Boolean = false,
    val profile: UserIdentity? = null,
    val provinceList: List<ItemModel> = emptyList(),
    val stateSpinnerValue: String = "",
) : MviBaseViewState
