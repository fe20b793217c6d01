/*
 * Passes each emitted city string unchanged to the view model's city update.
 */
package com.jaltatix.lyft.ui.billpay

import com.jaltatix.core.viewmodel.billpay.BillPayeeEditViewModel
import kotlinx.coroutines.flow.FlowCollector

internal class CityCollector(
    private val model: BillPayeeEditViewModel
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        model.updateCity(value)
    }
}
