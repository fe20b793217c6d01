/*
 * Sends debounced state-spinner selection events to StateCollector, which writes the chosen state
 * to the view model.
 */
package com.jaltatix.lyft.ui.billpay

import com.jaltatix.core.viewmodel.billpay.BillPayeeEditViewModel
import com.jaltatix.lyft.databinding.ActivityBillPayeeEditBinding
import com.jaltatix.lyft.ext.scopedSelectAndDebounce
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.drop

internal suspend fun CoroutineScope.collectState(
    binding: ActivityBillPayeeEditBinding,
    model: BillPayeeEditViewModel
) {
    // The first two selection events are skipped.
    binding.viewBillPayeeStateSpinner.scopedSelectAndDebounce(250L)
        .drop(2)
        .collect(StateCollector(binding, model))

    // This reset runs only after the collect above returns, which happens once the selection flow
    // completes.
    binding.viewBillPayeeStateSpinner.setSelection(0)
}
