/*
 * Immutable shipping confirmation state: a processing flag, the chosen address, null until picked,
 * and two visibility flags.
 */
package com.jaltatix.core.viewmodel.confirmshipping

import com.jaltatix.api.client.model.Address
import com.jaltatix.core.viewmodel.MviBaseViewState

data class ConfirmShippingViewModelState(
    val isProcessing: Boolean = false,
    val selectedShippingAddress: Address? = null,
    val showConfirmationReplacementModal: Boolean = false,
    val showReissueBottomSheet: Boolean = false,
) : MviBaseViewState
