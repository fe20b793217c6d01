/*
 * Handles save clicks. It proceeds only when the current view state has no fields in error. A
 * certified payee is then saved directly, while any other account type first has its entered
 * address sent to the view model for USPS validation.
 */
package com.jaltatix.lyft.ui.billpay

import android.view.View
import com.jaltatix.api.client.model.BillPayeeAccountType
import com.jaltatix.api.client.model.address.Address
import com.jaltatix.api.client.model.address.AddressValidateRequest
import com.jaltatix.core.viewmodel.billpay.BillPayeeEditViewModel
import com.jaltatix.core.widgets.UnitedStatesCode
import com.jaltatix.lyft.databinding.ActivityBillPayeeEditBinding
import kotlinx.coroutines.flow.FlowCollector

private class SaveRecipientCollector(
    private val activity: BillPayeeEditActivity, private val model: BillPayeeEditViewModel, private val binding: ActivityBillPayeeEditBinding
) : FlowCollector<View> {
    override suspend fun emit(value: View) {
        // If any field is in error, the click does nothing here.
        if (!activity.getCurrentState(model).fieldsInError.any()) {
            if (activity.getCurrentState(activity.billPayeeEditViewModel).payeeToEdit.accountType == BillPayeeAccountType.CERTIFIED) {
                activity.billPayeeEditViewModel.callSaveRecipient()
            } else {
                // The spinner must have a UnitedStatesCode selected, or the cast throws. The
                // selection's name becomes the address state.
                val state = binding.viewBillPayeeStateSpinner.selectedItem as UnitedStatesCode
                activity.billPayeeEditViewModel.validateAddressWithUSPS(
                    addressValidateRequest = AddressValidateRequest(
                        "1",
                        "USPS_USER_ID_PLACEHOLDER",
                        "",
                        Address(
                            binding.viewBillPayeeAddress.text?.toString() ?: "",
                            "",
                            binding.viewBillPayeeCity.text?.toString() ?: "",
                            state.name,
                            binding.viewBillPayeeZip.text?.toString() ?: "",
                            ""
                        )
                    )
                )
            }
        }
    }
}
