/*
 * Renders each BillPayment row of a mixed-item RecyclerView list and hands the payment to the
 * onEdit callback when its edit button is tapped. onCreateViewHolder inflates the row layout, and
 * onBindViewHolder rebinds that layout from the holder's view and fills it from the payment. Each
 * optional part (name, amount, scheduled date, address, account number, edit button) is either
 * filled and shown or hidden. The binding field is shared by both methods and reassigned on every
 * call.
 */
package com.jaltatix.lyft.ui.billpay

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.jaltatix.api.client.model.BillPayeeAccountType
import com.jaltatix.api.client.model.BillPayment
import com.jaltatix.api.client.model.BillPaymentStatus
import com.jaltatix.core.ext.MoneyUtil
import com.jaltatix.core.ext.TimeUtils
import com.jaltatix.core.ext.setGone
import com.jaltatix.core.ext.setVisible
import com.jaltatix.core.utils.getMaskedAccountNumber
import com.jaltatix.core.widgets.RecyclerViewAdapterDelegate
import com.jaltatix.core.widgets.RecyclerViewHolder
import com.jaltatix.lyft.R
import com.jaltatix.lyft.databinding.ItemBillPaymentBinding

import org.threeten.bp.LocalDate

class BillPaymentListDelegate(
    private val onEdit: (BillPayment) -> Unit
) : RecyclerViewAdapterDelegate<Any>() {

    /**
     * Holds whichever row was most recently created or bound, so it is only meaningful inside the
     * call that just assigned it.
     */
    private lateinit var binding: ItemBillPaymentBinding

    override fun isForViewType(items: List<Any>, position: Int): Boolean =
        items[position] is BillPayment

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        // Rebinds from the recycled holder's view rather than trusting the field, which may point
        // at a different row.
        binding = ItemBillPaymentBinding.bind(holder.itemView)
        with(items[position] as BillPayment) {
            binding.apply {
                // Every field has an explicit hide branch because rows are recycled; without it a
                // row could keep a previous payment's visibility.
                if (recipient?.name != null) {
                    itemBillPaymentName.text = recipient?.name
                    itemBillPaymentName.setVisible()
                } else {
                    itemBillPaymentName.setGone()
                }

                if (amount != null) {
                    itemBillPaymentAmount.text = MoneyUtil.formatAmountNoCurrency(amount)
                    itemBillPaymentAmount.setVisible()
                } else {
                    itemBillPaymentAmount.setGone()
                }

                if (scheduledDate != null) {
                    itemBillPaymentDate.text =
                        root.resources.getString(
                            R.string.bill_payee_payment_scheduled_on,
                            TimeUtils.toMediumDisplayDate(scheduledDate ?: LocalDate.now())
                        )
                    llItemBillPaymentDate.setVisible()
                } else {
                    llItemBillPaymentDate.setGone()
                }

                // The template prints null fields as the text "null", so any non-null recipient
                // yields a non-blank string, e.g. "1 Main\nReno, NV, 89501". The row is therefore
                // shown whenever the recipient type is CUSTOM, and hidden for a null recipient or
                // any other type.
                recipient?.let { billPayee ->
                    billPayee.run {
                        "${address}\n${city}, ${state}, ${zipCode}"
                    }
                }.let { address ->
                    if (recipient?.accountType == BillPayeeAccountType.CUSTOM &&
                        address != null && !address.isBlank()
                    ) {
                        itemBillPaymentAddress.text = address
                        llItemBillPaymentAddress.setVisible()
                    } else {
                        llItemBillPaymentAddress.setGone()
                    }
                }

                // The account row is shown only when a masked number exists and the recipient type
                // is CERTIFIED; every other combination hides it.
                recipient?.getMaskedAccountNumber()?.let {
                    if ((recipient?.accountType ?: null) == BillPayeeAccountType.CERTIFIED) {
                        recipient?.let { billPayee ->
                            itemBillPaymentAccount.text = root.resources.getString(
                                R.string.bill_payment_options_account_number_masked,
                                billPayee.getMaskedAccountNumber()
                            )
                            llItemBillPaymentAccount.setVisible()
                        }
                    } else {
                        llItemBillPaymentAccount.setGone()
                    }
                } ?: run {
                    llItemBillPaymentAccount.setGone()
                }

                // Only SENT payments offer editing, and the click passes the whole payment object
                // to onEdit.
                if (status == BillPaymentStatus.SENT) {
                    itemBillPaymentEditBtn.setVisible()
                    itemBillPaymentEditBtn.setOnClickListener { onEdit(this@with) }
                } else {
                    itemBillPaymentEditBtn.setGone()
                }
            }
        }
    }

    override fun onCreateViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row to the parent itself.
        binding = ItemBillPaymentBinding.inflate(layoutInflater, parent, false)
        return RecyclerViewHolder(binding.root)
    }
}
