/*
 * Immutable state for the menu screen. Reducers such as LogoutStateUpdate return a copy with one
 * field changed. By default nothing is loading, there is no popup, logout is off, and both the
 * location-permission request and the pre-KYC status are true.
 */
package com.jaltatix.core.viewmodel.dashboard

import com.jaltatix.api.client.model.avibra.AvibraBenefitStatus
import com.jaltatix.core.viewmodel.MviBaseViewState

data class MenuViewState(
    val isLoading: Boolean = false,
    val userNotificationPopUps: String = "",
    val interceptionPopUp: PopupWrapper? = null,
    val shouldRequestLocationPermission: Boolean = true,
    val isStatusPreKYC: Boolean = true,
    val avibraPerksState: AvibraBenefitStatus? = null,
    val avibraUrl: String = "",
    val userName: String = "",
    val maskedEmail: String = "",
    val maskedPhone: String = "",
    val shouldLogOut: Boolean = false
) : MviBaseViewState
