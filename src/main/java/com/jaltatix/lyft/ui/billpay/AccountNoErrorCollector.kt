/*
 * Collects a Boolean flow and turns it into account-number updates on the payee edit view model. A
 * true value sends the account number field's text to the model, and false clears it. It then
 * clears or sets the account-number error on the activity, depending on which exception, if any,
 * the update throws.
 */
package com.jaltatix.lyft.ui.billpay

import com.jaltatix.core.utils.AccountNumberInvalidException
import com.jaltatix.core.utils.AccountNumberMandatoryException
import com.jaltatix.core.utils.BillPaymentRecipientField
import com.jaltatix.core.viewmodel.billpay.BillPayeeEditViewModel
import com.jaltatix.lyft.R
import com.jaltatix.lyft.databinding.ActivityBillPayeeEditBinding
import kotlinx.coroutines.flow.FlowCollector

private class AccountNoErrorCollector(
    private val model: BillPayeeEditViewModel,
    private val binding: ActivityBillPayeeEditBinding,
    private val activity: BillPayeeEditActivity
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        try {
            if (value)
                // updateAccountNo may throw. If it returns normally, the error indicator is
                // cleared on the next line.
                model.updateAccountNo(binding.viewBillPayeeAccountNo.text.toString())
            else
                model.updateAccountNo("")
            activity.setErrorMessage(
                BillPaymentRecipientField.ACCOUNT_NO, false
            )
        } catch (e: Exception) {
            // Both the exception and its cause are checked, so a wrapped validation exception
            // still shows the mismatch message with the error flag on.
            if ((e is AccountNumberInvalidException) || (e.cause is AccountNumberInvalidException)) {
                activity.setErrorMessage(
                    BillPaymentRecipientField.ACCOUNT_NO,
                    true,
                    activity.getString(R.string.message_patient_account_no_mismatch)
                )
            }
            // The mandatory case passes false as the flag but still supplies a message. Other
            // exception types are caught and change nothing.
            if ((e is AccountNumberMandatoryException) || (e.cause is AccountNumberMandatoryException)) {
                activity.setErrorMessage(
                    BillPaymentRecipientField.ACCOUNT_NO,
                    false,
                    activity.getString(R.string.message_patient_account_no_mandatory)
                )
            }
        }
    }
}
