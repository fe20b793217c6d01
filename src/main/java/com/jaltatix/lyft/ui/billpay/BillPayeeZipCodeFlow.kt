/*
 * Sends debounced text from the zip code field to the view model through ZipCodeCollector. The
 * call suspends until that text flow completes.
 */
package com.jaltatix.lyft.ui.billpay

import com.jaltatix.core.viewmodel.billpay.BillPayeeEditViewModel
import com.jaltatix.lyft.databinding.ActivityBillPayeeEditBinding
import com.jaltatix.lyft.ext.scopedTextChangesAndDebounce
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.collectZipCode(
    binding: ActivityBillPayeeEditBinding,
    model: BillPayeeEditViewModel
) {
    binding.viewBillPayeeZip.scopedTextChangesAndDebounce(2L)
        .collect(ZipCodeCollector(model))
}
