/*
 * Passes each emitted zip code string unchanged to the view model's zip code update.
 */
package com.jaltatix.lyft.ui.billpay

import com.jaltatix.core.viewmodel.billpay.BillPayeeEditViewModel
import kotlinx.coroutines.flow.FlowCollector

internal class ZipCodeCollector(
    private val model: BillPayeeEditViewModel
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        model.updateZipCode(value)
    }
}
