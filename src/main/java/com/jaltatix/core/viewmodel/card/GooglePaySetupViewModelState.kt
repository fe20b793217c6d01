/*
 * Immutable state for the Google Pay card setup screen; every field defaults to null or false, so
 * a new instance starts empty and values arrive through copies.
 */
package com.jaltatix.core.viewmodel.card

import com.jaltatix.api.client.model.Card
import com.jaltatix.api.client.model.push_provisioning.PushProvisioningResponseData
import com.jaltatix.core.services.provisioning.GPayUiService
import com.jaltatix.core.viewmodel.MviBaseViewState

data class GooglePaySetupViewModelState(
    val intentData: IntentData? = null,
    val pushProvisioningStatus: Boolean? = null,
    val showLoading: Boolean = false,
    val embossedName: String?  = null,
    val phoneNumber: String? = null,
    val region: String? = null,
    val card: Card? = null,
    val tapAndPayIds: GPayUiService.TapAndPayIds? = null,
    val pushProvisioningData: PushProvisioningResponseData? = null,
    val tokenStatus: GPayUiService.TokenStatus? = null
): MviBaseViewState
