/*
 * Immutable card shipping details state: shipping data and bottom sheet content, both null until
 * loaded, plus loading, restriction, activation-status and logout flags.
 */
package com.jaltatix.core.viewmodel.card

import com.jaltatix.api.client.model.CardShippingDetailsData
import com.jaltatix.core.contentful.UPCWaitingForCardBottomSheet
import com.jaltatix.core.viewmodel.MviBaseViewState

/**
 * isContentfulLoading covers only the bottom sheet content, not the shipping details.
 */
data class ViewCardShippingDetailsViewModelState(
    val isContentfulLoading: Boolean = false,
    val cardShippingDetails: CardShippingDetailsData? = null,
    val waitingForCardBottomSheet: UPCWaitingForCardBottomSheet? = null,
    val isUserRestrictedToViewVirtualCard: Boolean = false,
    val showActivatePhysicalCardStatus: Boolean = false,
    val isLoggingOut: Boolean = false,
) : MviBaseViewState
