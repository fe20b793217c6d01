/*
 * Starts card validation by passing the delegate and false to setAreErrorsValidated. Only after
 * that does it call validateLyftOctCardRequest on the view model.
 */
package com.jaltatix.lyft.ui.sendmoney.oct

import N.l0_2
import com.jaltatix.core.viewmodel.sendmoney.SendMoneyAddOCTCardViewModel

internal class AddOCTCardValidateAction(
    private val viewModel: SendMoneyAddOCTCardViewModel,
    private val areErrorsValidatedDelegate: l0_2
) : Function0<Unit> {
    override fun invoke() {
        setAreErrorsValidated(areErrorsValidatedDelegate, false)
        viewModel.validateLyftOctCardRequest()
    }
}
