/*
 * Holds the login screen's view state as one immutable snapshot implementing MviBaseViewState,
 * covering credential inputs, validation flags, biometric and passcode options, dialog content and
 * feature flags. Changes are made by building new instances with copy, except for fieldsError,
 * which is a mutable Compose state map.
 */
package com.jaltatix.core.viewmodel.login

import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.jaltatix.api.client.model.FeatureFlagData
import com.jaltatix.core.model.AlertDialogModel
import com.jaltatix.core.viewmodel.MviBaseViewState
import com.jaltatix.core.viewmodel.welcome.WelcomeScreenViewModel

/**
 * A copy keeps the same fieldsError map reference, so writes to it show up in every copy. A fresh
 * map is created only when the constructor gets no value for it.
 */
data class LoginViewModelState(
    val hasLoggedInBefore: Boolean = false,
    val isLoading: Boolean = false,
    val showInvalidCredentials: Boolean = false,
    val canUseFingerprint: Boolean = false,
    val email: String? = null,
    val phone: String? = null,
    val isEnableBiometric: Boolean? = null,
    val hideFingerPrint: Boolean = false,
    val password: String? = null,
    val loginData: LoginData? = null,
    val isRememberMeEmail: Boolean = false,
    val isAvailableBiometric: Boolean? = null,
    val actionCode: WelcomeScreenViewModel.ActionCode? = null,
    val loginType: LoginType = LoginType.KEY_IN,
    val isButtonEnabled: Boolean = false,
    val isPasswordError: Boolean = false,
    val isPhoneError: Boolean = false,
    val showBiometricBottomSheet: Boolean = false,
    val showOpenSettingsForBiometrics: Boolean = false,
    val passcodeReset: Boolean = false,
    val passcodeError: String = "",
    val isKeyboardHidden : Boolean = false,
    val alertDialogModel: AlertDialogModel? = null,
    val featureFlagData: List<FeatureFlagData> = emptyList(),
    val fieldsError: SnapshotStateMap<LoginFieldType, LoginFieldErrors> = mutableStateMapOf(),
    val logoutUser: Boolean = false,
    val isTouchIdVisible: Boolean = false,
    val touchIdChecked: Boolean = false,
    val isRememberMeDoordash: Boolean = false,
    val formattedPhone: String? = null,
    val emailFieldType: LoginFieldType? = null,
    val passwordFieldType: LoginFieldType? = null
) : MviBaseViewState {
    // Declared in the class body, so it is left out of equals, copy and toString and always
    // mirrors isLoading.
    val showFullScreenLoading: Boolean get() = isLoading
}
