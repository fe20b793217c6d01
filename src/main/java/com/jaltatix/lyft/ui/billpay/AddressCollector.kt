/*
 * Passes each address string that arrives from a collected flow to the view model's address
 * update, one call per value.
 */
package com.jaltatix.lyft.ui.billpay

import com.jaltatix.core.viewmodel.billpay.BillPayeeEditViewModel
import kotlinx.coroutines.flow.FlowCollector

internal class AddressCollector(
    private val model: BillPayeeEditViewModel
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        model.updateAddress(value)
    }
}
