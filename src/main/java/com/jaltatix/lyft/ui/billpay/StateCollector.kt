/*
 * Turns a state-spinner event into a state string for the view model.
 */
package com.jaltatix.lyft.ui.billpay

import android.widget.Spinner
import com.jaltatix.core.viewmodel.billpay.BillPayeeEditViewModel
import com.jaltatix.core.widgets.UnitedStatesCode
import com.jaltatix.lyft.databinding.ActivityBillPayeeEditBinding
import kotlinx.coroutines.flow.FlowCollector

internal class StateCollector(
    private val binding: ActivityBillPayeeEditBinding,
    private val model: BillPayeeEditViewModel
) : FlowCollector<Spinner> {
    /**
     * The emitted Spinner is not used. The selection is read from the bound spinner, and the cast
     * requires every adapter item to be a UnitedStatesCode.
     */
    override suspend fun emit(value: Spinner) {
        (binding.viewBillPayeeStateSpinner.selectedItem as UnitedStatesCode).let {
            // The blank entry becomes an empty string. Any other entry sends its enum constant
            // name.
            if (it != UnitedStatesCode.__BLANK) {
                model.updateState(it.name)
            } else {
                model.updateState("")
            }
        }
    }
}
