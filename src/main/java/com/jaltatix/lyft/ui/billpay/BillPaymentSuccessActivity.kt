/*
 * Shows a finished bill payment from the confirmation in the launching intent and lets the user
 * close the screen or cancel the payment. onCreate inflates the binding and injects the view
 * model, then setupView fills or hides each row and wires both buttons. Cancelling goes through a
 * bottom sheet whose yes action calls the view model. A ConfirmBillCancellation event from the
 * view model then finishes with the cancel result code. Error events may log out, enter
 * maintenance mode or show a message.
 */
package com.jaltatix.lyft.ui.billpay

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.lifecycleScope
import com.jaltatix.core.ext.finishSuccessfullyWithResultCode
import com.jaltatix.core.ext.setGone
import com.jaltatix.core.ext.setVisible
import com.jaltatix.core.ext.MoneyUtil
import com.jaltatix.core.ext.TimeUtils
import com.jaltatix.core.model.LocalizedMessageException
import com.jaltatix.core.model.LoginRequiredException
import com.jaltatix.core.model.MaintenanceLogoutException
import com.jaltatix.core.utils.BillPaymentConfirmation
import com.jaltatix.core.viewmodel.billpay.BillPaymentEditEvent
import com.jaltatix.core.viewmodel.billpay.BillPaymentEditViewModel
import com.jaltatix.lyft.App
import com.jaltatix.lyft.R
import com.jaltatix.lyft.custom.Constants
import com.jaltatix.lyft.databinding.ActivityBillPaymentSuccessBinding
import com.jaltatix.lyft.ext.LyftMvpActivity
import com.jaltatix.lyft.ui.security_questions.LyftBottomSheet
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlin.LazyThreadSafetyMode

class BillPaymentSuccessActivity : LyftMvpActivity() {

    /**
     * Built on first access in onCreate; with no locking it must only be touched from the main
     * thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityBillPaymentSuccessBinding.inflate(layoutInflater)
    }

    /**
     * Set by the inject call in onCreate; it is lateinit, so reading it before that call throws.
     */
    @Inject
    lateinit var viewModel: BillPaymentEditViewModel

    private fun setupView() {
        binding.billPaymentToolbar.appToolbarHelp.setGone()
        // The debounced click flow is collected in lifecycleScope, so the collection stops when
        // the activity is destroyed.
        scopedClickAndDebounce(binding.billPaymentToolbar.imvToolbarClose)
            .onEach {
                // closing the screen finishes with the success result code
                finishSuccessfullyWithResultCode(Constants.BILL_PAYMENT_SUCCESS_RESULT_CODE)
            }.launchIn(this.lifecycleScope)

        // The typed getParcelableExtra exists only from API 33. Older versions use the untyped
        // call with a safe cast, so a missing or wrong-type extra yields null and every row takes
        // its fallback branch.
        val confirmation = if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableExtra(PARAM_CONFIRMATION, BillPaymentConfirmation::class.java)
        } else {
            intent.getParcelableExtra<Parcelable>(PARAM_CONFIRMATION) as? BillPaymentConfirmation
        }
        // Each row follows the same rule: a present value fills the text, otherwise its container
        // is hidden. The elvis runs only for a null value, since let returns Unit here.
        confirmation?.amount?.let {
            binding.viewBillPaymentAmount.text = MoneyUtil.formatAmountNoCurrency(it)
        } ?: binding.viewBillPaymentAmountContainer.setGone()
        // Blank strings count as missing, so a name of " " hides the name row.
        confirmation?.name?.takeIf { it.isNotBlank() }?.let {
            binding.viewBillPaymentName.text = it
        } ?: binding.viewBillPaymentNameContainer.setGone()
        confirmation?.date?.let {
            binding.viewBillPaymentDate.text = TimeUtils.toMediumDisplayDate(it)
        } ?: binding.viewBillPaymentDateContainer.setGone()
        // Unlike the other rows, a missing delivery date keeps the row and shows the bp_by string
        // instead.
        confirmation?.deliveryBy?.let {
            binding.viewBillPaymentDeliveryBy.text = TimeUtils.toMediumDisplayDate(it)
        } ?: binding.viewBillPaymentDeliveryBy.setText(getString(R.string.bp_by))
        confirmation?.confirmationNumber?.takeIf { it.isNotBlank() }?.let {
            binding.viewBillPaymentConfirmationConfirmation.text = it
        } ?: binding.viewBillPaymentConfirmationConfirmationContainer.setGone()
        confirmation?.memo?.takeIf { it.isNotBlank() }?.let {
            binding.viewBillPaymentConfirmationMessage.text = it
        } ?: binding.viewBillPaymentConfirmationMessageContainer.setGone()
        // The fee row is shown only for a positive fee. For example, 1.5 is shown formatted, while
        // 0.0, a negative value or null hides it.
        confirmation?.fee?.let {
            if (it > 0.0) {
                binding.viewBillPaymentServiceFeeContainer.setVisible()
                binding.viewBillPaymentServiceFee.text = MoneyUtil.formatAmountNoCurrency(it)
            } else {
                binding.viewBillPaymentServiceFeeContainer.setGone()
            }
        } ?: binding.viewBillPaymentServiceFeeContainer.setGone()

        // The cancel button appears only when the confirmation carries a paymentTing, which is
        // handed to the view model before the button is wired.
        val paymentTing = confirmation?.paymentTing
        if (paymentTing != null) {
            viewModel.updatePaymentTing(paymentTing)
            binding.buttonLayout.setVisible()
            scopedClickAndDebounce(binding.viewBillCancelButton)
                .onEach {
                    showCancellationPopup()
                }.launchIn(this.lifecycleScope)
        }

        viewModel.collectEvents {
            when (it) {
                is BillPaymentEditEvent.ConfirmBillCancellation -> {
                    finishSuccessfullyWithResultCode(Constants.BILL_PAYMENT_CANCEL_RESULT_CODE)
                }
                is BillPaymentEditEvent.BillPaymentEditError -> {
                    val exception = it.exception
                    when {
                        // Only the exception and its direct cause are checked. Deeper causes are
                        // ignored.
                        exception is LoginRequiredException || exception.cause is LoginRequiredException -> viewModel.logout()
                    }

                    // The three checks are independent, so one error can trigger logout,
                    // maintenance mode and a message together. In each check, the top-level
                    // exception wins over its cause.
                    val nestedException: Throwable? = exception.cause
                    when {
                        exception is MaintenanceLogoutException -> maintenanceModeOn(exception.date)
                        nestedException is MaintenanceLogoutException -> maintenanceModeOn(nestedException.date)
                    }
                    when {
                        exception is LocalizedMessageException -> showError(exception.msg)
                        nestedException is LocalizedMessageException -> showError(nestedException.msg)
                    }
                }
                else -> {}
            }
        }
    }

    private fun showCancellationPopup() {
        val okDialog = LyftBottomSheet.newInstance(
            getString(R.string.bp_cancel_popup_title),
            getString(R.string.bp_cancel_popup_description),
            getString(R.string.bp_cancel_popup_cta_yes),
            getString(R.string.bp_cancel_popup_cta_no),
        )
        // Yes only starts the cancellation. The activity finishes later, when the view model emits
        // ConfirmBillCancellation.
        okDialog.onYes = {
            viewModel.cancelBillPayment()
        }
        okDialog.onCancel = {
            okDialog.dismiss()
        }
        okDialog.show(supportFragmentManager, "OkDialog")
    }

    private fun maintenanceModeOn(date: String) {
        onMaintenanceMode(this@BillPaymentSuccessActivity, date)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        App.instance().applicationComponent.viewModelComponentBuilder().build().inject(this)
        setupView()
    }

    companion object {
        private const val PARAM_CONFIRMATION = "CONFIRMATION"

        /**
         * Writes the extra under the same key that setupView reads.
         */
        fun getIntent(context: Context, confirmation: BillPaymentConfirmation) = Intent(context, BillPaymentSuccessActivity::class.java).also {
            it.putExtra(PARAM_CONFIRMATION, confirmation)
        }
    }
}
