/*
 * Adapts the view model's submitOctInfo into a no-argument function value for callers.
 */
package com.jaltatix.lyft.ui.sendmoney.oct

import com.jaltatix.core.viewmodel.sendmoney.SendMoneyAddOCTCardViewModel

private class SubmitOctInfoAction(
    private val viewModel: SendMoneyAddOCTCardViewModel,
) : () -> Unit {
    override fun invoke() = viewModel.submitOctInfo()
}
