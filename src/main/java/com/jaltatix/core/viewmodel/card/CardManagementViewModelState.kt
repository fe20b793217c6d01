/*
 * Holds the card management screen's state as one immutable value under the MviBaseViewState
 * contract. The defaults describe a screen before any data arrives: no loading, no action
 * disabled, no email request sent, no card or reason list loaded, and the intent set to UPDATE_UI.
 */
package com.jaltatix.core.viewmodel.card

import com.jaltatix.api.client.model.CardStatusReason
import com.jaltatix.core.contentful.UPCCardActivationBottomSheet
import com.jaltatix.core.model.PrimaryCard
import com.jaltatix.core.model.ReplaceCardReasonItemModel
import com.jaltatix.core.viewmodel.MviBaseViewState

/**
 * Being a data class, each change is made by copy() with only the changed fields, and equality
 * compares every field. isCardClosedForDormancy is Boolean?, so it takes three values, true, false
 * or null, and starts at false.
 */
data class CardManagementViewModelState(
    val showLoading: Boolean = false,
    val isCardActivationDisabled: Boolean = false,
    val isCardChangePinDisabled: Boolean = false,
    val isReportCardDisabled: Boolean = false,
    val isVirtualCardDisabled: Boolean = false,
    val isLockCardDisabled: Boolean = false,
    val isCardStatusDisabled: Boolean = false,
    val isUserRestrictedToViewVC: Boolean = false,
    val userIntentState: UserIntentState = UserIntentState.UPDATE_UI,
    val isEmailRequestSent: Boolean = false,
    val phoneRequestSent: String? = null,
    val isCardActivated: Boolean = false,
    val isVirtualCardActivated: Boolean = false,
    val isVirtualCard: Boolean = false,
    val shouldLogoutUser: Boolean = false,
    val primaryCard: PrimaryCard? = null,
    val isCardClosedForDormancy: Boolean? = false,
    val reasonForReplaceCard: CardStatusReason = CardStatusReason.__BLANK,
    val descriptionAboutReplaceCard: String = "",
    val isReplaceCardButtonEnabled: Boolean = false,
    val showReasonReplaceCardPicker: Boolean = false,
    val reasonToReplaceList: List<ReplaceCardReasonItemModel>? = null,
    val showBiometricBottomSheet: Boolean = false,
    val isPushProvisioningEnabled: Boolean = false,
    val showUnableToReplaceCardBottomSheet: Boolean = false,
    val openActivateCardBottomSheet: UPCCardActivationBottomSheet? = null
) : MviBaseViewState
