/*
 * Outcomes of loading the profile screen: the profile, addresses, user fields, primary payment
 * method and connected platforms, plus errors and logout.
 */
package com.jaltatix.core.viewmodel.settings

import com.jaltatix.api.client.model.ConnectedPlatforms
import com.jaltatix.api.client.model.User
import com.jaltatix.api.client.model.UserShippingAddressGetResponse
import com.jaltatix.core.model.Profile
import com.jaltatix.core.model.UserAddress

sealed class ProfileEvent {
    object LogoutUser : ProfileEvent()
    data class ProfileError(val exception: Throwable) : ProfileEvent()
    data class OnProfileLoaded(val profile: Profile) : ProfileEvent()
    data class OnShippingAddressLoaded(val shippingAddress: UserShippingAddressGetResponse) : ProfileEvent()
    data class OnResidentialAddressLoaded(val address: UserAddress) : ProfileEvent()
    data class DefineProfileFields(val user: User) : ProfileEvent()
    /**
     * paymentMethod is typed Any, so the receiver must check its runtime type before using it.
     */
    data class OnPrimaryPaymentMethodLoaded(val paymentMethod: Any) : ProfileEvent()
    data class OnConnectedPlatformLoaded(val connectedPlatforms: List<ConnectedPlatforms>) : ProfileEvent()
}
