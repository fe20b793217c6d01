/*
 * Callback that asks the view model which restricted-card bottom sheet, if any, applies to a card.
 */
package com.jaltatix.lyft.ui.sendmoney.oct

import com.jaltatix.api.client.model.OCTCard
import com.jaltatix.core.viewmodel.sendmoney.LyftInstantTransferEventBottomSheetState
import com.jaltatix.core.viewmodel.sendmoney.SendMoneyLyftInstantTransferViewModel

internal class EditOctCardRestrictedSheet(private val viewModel: SendMoneyLyftInstantTransferViewModel) :
    Function1<OCTCard, LyftInstantTransferEventBottomSheetState?> {
    override fun invoke(octCard: OCTCard): LyftInstantTransferEventBottomSheetState? {
        // The result may be null. Its type matches EditOctCardOpenSheet's parameter, so this
        // result can be passed straight to that callback.
        return viewModel.getOCTCardRestrictedBottomSheet(octCard)
    }
}
