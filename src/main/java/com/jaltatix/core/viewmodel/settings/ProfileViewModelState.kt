package com.jaltatix.core.viewmodel.settings

import com.jaltatix.api.client.model.UserShippingAddressGetResponse
import com.jaltatix.core.model.Profile
import com.jaltatix.core.model.UserAddress
import com.jaltatix.core.viewmodel.MviBaseViewState
import com.jaltatix.core.widgets.RecyclerViewAdapterImpl

/**
 * [connectedPlatformAdapter] gets its delegates from the screen and is kept across states.
 */
data class ProfileViewModelState(
    val isLoading: Boolean = false,
    val profileSettingFlow: String = "",
    val profile: Profile? = null,
    val residentialAddress: UserAddress? = null,
    val shippingAddress: UserShippingAddressGetResponse? = null,
    val connectedPlatformAdapter: RecyclerViewAdapterImpl<Any> = RecyclerViewAdapterImpl(),
) : MviBaseViewState
