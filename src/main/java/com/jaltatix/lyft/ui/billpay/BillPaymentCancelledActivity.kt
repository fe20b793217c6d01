/*
 * Shows a read-only summary of a cancelled bill payment. A caller builds the launch intent with
 * getIntent, which stores a BillPaymentCancellation under the CANCEL key. onCreate sets the
 * inflated binding as content view, then setupView reads that extra back. Each field that has a
 * value is formatted into its text view, and each missing field hides its whole container. The
 * close button finishes the activity.
 */
package com.jaltatix.lyft.ui.billpay

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.jaltatix.core.ext.MoneyUtil
import com.jaltatix.core.ext.TimeUtils
import com.jaltatix.core.ext.setGone
import com.jaltatix.core.utils.BillPaymentCancellation
import com.jaltatix.lyft.databinding.ActivityBillPaymentCancelledBinding
import com.jaltatix.lyft.ext.LyftMvpActivity
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlin.LazyThreadSafetyMode
import org.threeten.bp.LocalDate

class BillPaymentCancelledActivity : LyftMvpActivity() {
    /**
     * NONE skips synchronization, so the binding must only be touched from the main thread, as
     * onCreate and setupView do.
     */
    private val binding: ActivityBillPaymentCancelledBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityBillPaymentCancelledBinding.inflate(layoutInflater)
    }

    private fun setupView() = with(binding) {
        // Collection runs in lifecycleScope, so it ends when the activity is destroyed.
        viewBillPaymentCancelledCloseButton.scopedClickAndDebounce().onEach { finish() }.launchIn(lifecycleScope)
        // This is null when the activity was started without the extra, and then all five
        // containers below are hidden.
        val cancellation = intent.getParcelableExtra<BillPaymentCancellation>(PARAM_CANCEL)
        if (cancellation?.amount != null) {
            viewBillPaymentAmount.text = MoneyUtil.formatAmountNoCurrency(cancellation.amount)
        } else {
            viewBillPaymentAmountContainer.setGone()
        }
        if (cancellation?.name != null) {
            viewBillPaymentName.text = cancellation.name
        } else {
            viewBillPaymentNameContainer.setGone()
        }
        val date: LocalDate? = cancellation?.date
        if (date != null) {
            viewBillPaymentDate.text = TimeUtils.toMediumDisplayDate(date)
        } else {
            viewBillPaymentDateContainer.setGone()
        }
        val deliveryBy: LocalDate? = cancellation?.deliveryBy
        if (deliveryBy != null) {
            viewBillPaymentDeliveryBy.text = TimeUtils.toMediumDisplayDate(deliveryBy)
        } else {
            viewBillPaymentDeliveryByContainer.setGone()
        }
        // Unlike the other fields, memo is also hidden when empty or whitespace, so a memo of "  "
        // hides its container.
        if (cancellation?.memo.isNullOrBlank()) {
            viewBillPaymentMemoContainer.setGone()
        } else {
            viewBillPaymentMemo.text = cancellation?.memo
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupView()
    }

    companion object {
        private const val PARAM_CANCEL = "CANCEL"
        /**
         * setupView reads the extra back with the same PARAM_CANCEL key, so both must stay in
         * step.
         */
        fun getIntent(context: Context, cancellation: BillPaymentCancellation) =
            Intent(context, BillPaymentCancelledActivity::class.java).also {
                it.putExtra(PARAM_CANCEL, cancellation)
            }
    }
}
