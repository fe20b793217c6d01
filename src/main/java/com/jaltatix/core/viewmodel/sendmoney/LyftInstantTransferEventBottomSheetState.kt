/*
 * A closed set of sheet variants: DisplayLimits carries whether the card is new and
 * CardNotVerified carries a cardTing, while the other four are singletons with no data.
 */
package com.jaltatix.core.viewmodel.sendmoney

/**
 * The bottom sheet the instant transfer screens show.
 */
sealed class LyftInstantTransferEventBottomSheetState {
    data class DisplayLimits(val isNewCard: Boolean = false) : LyftInstantTransferEventBottomSheetState()
    data class CardNotVerified(val cardTing: String) : LyftInstantTransferEventBottomSheetState()
    object CardPendingVerification : LyftInstantTransferEventBottomSheetState()
    object CardExpired : LyftInstantTransferEventBottomSheetState()
    object VerifyCard : LyftInstantTransferEventBottomSheetState()
    object InstantTransferNotAvailable : LyftInstantTransferEventBottomSheetState()
}
