/*
 * On each emitted view click, builds and shows a delete-confirmation bottom sheet from string
 * resources. Confirming asks the view model to delete the recipient.
 */
package com.jaltatix.lyft.ui.billpay

import android.view.View
import com.jaltatix.lyft.R
import com.jaltatix.lyft.widgets.LyftDeleteBottomSheet
import kotlinx.coroutines.flow.FlowCollector

private class DeleteRecipientCollector(private val activity: BillPayeeEditActivity) : FlowCollector<View> {
    override suspend fun emit(value: View) {
        val deleteDialog = LyftDeleteBottomSheet.newInstance(
            activity.getString(R.string.title_remove_bill_payee_recipient_bill_pay),
            activity.getString(R.string.action_bill_pay_recipient),
            activity.getString(R.string.action_message_remove),
            activity.getString(R.string.action_delete_recipient_cancel)
        )
        deleteDialog.setOnYes {
            activity.billPayeeEditViewModel.callDeleteRecipient()
        }

        // Only the cancel handler calls dismiss here.
        deleteDialog.setOnCancel {
            deleteDialog.dismiss()
        }
        // A new sheet is created and shown under the same tag on every emission.
        deleteDialog.show(activity.supportFragmentManager, "OkDialog")
    }
}
