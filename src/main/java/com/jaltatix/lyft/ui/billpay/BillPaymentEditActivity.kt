/*
 * Screen for editing or cancelling one scheduled bill payment, driven by a
 * BillPaymentEditViewModel. onCreate injects the view model, wires the views and observers, and
 * only then passes the BillPayment from the intent to loadPayment. The view model's
 * OnPaymentLoaded event then fills the form. Edits to amount, memo and send date flow back through
 * setters on the view model. Saving and cancelling both end by finishing the activity with
 * separate result codes once the view model emits ConfirmBillPayment or ConfirmBillCancellation.
 */
package com.jaltatix.lyft.ui.billpay

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.jaltatix.api.client.model.BillPayment
import com.jaltatix.core.ext.MoneyUtil
import com.jaltatix.core.ext.TimeUtils
import com.jaltatix.core.ext.finishSuccessfullyWithResultCode
import com.jaltatix.core.ext.hideKeyboard
import com.jaltatix.core.ext.nextBusinessDay
import com.jaltatix.core.ext.setGone
import com.jaltatix.core.ext.setVisible
import com.jaltatix.core.model.LocalizedMessageException
import com.jaltatix.core.model.LoginRequiredException
import com.jaltatix.core.model.MaintenanceLogoutException
import com.jaltatix.core.viewmodel.billpay.BillPaymentEditEvent
import com.jaltatix.core.viewmodel.billpay.BillPaymentEditViewModel
import com.jaltatix.core.viewmodel.billpay.BillPaymentEditViewModelState
import com.jaltatix.core.widgets.MoneyTextWatcher
import com.jaltatix.lyft.App
import com.jaltatix.lyft.R
import com.jaltatix.lyft.custom.Constants
import com.jaltatix.lyft.databinding.ActivityBillPaymentEditBinding
import com.jaltatix.lyft.ext.LyftMvpActivity
import com.jaltatix.lyft.ext.scopedTextChangesAndDebounce
import com.jaltatix.lyft.ui.help.ContactMeBottomSheet
import com.jaltatix.lyft.ui.security_questions.LyftBottomSheet
import com.jaltatix.lyft.widgets.DatePickerDialog
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.threeten.bp.LocalDate
import org.threeten.bp.temporal.Temporal
import java.text.DecimalFormat
import javax.inject.Inject

class BillPaymentEditActivity : LyftMvpActivity() {

    @Inject
    lateinit var viewModel: BillPaymentEditViewModel

    /**
     * Created without synchronization because it is only touched from main-thread lifecycle and UI
     * callbacks.
     */
    private val binding: ActivityBillPaymentEditBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityBillPaymentEditBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Injection must happen before setupView and observeViewModelProperties, since both read
        // the lateinit viewModel and would throw if it were still unset.
        App.instance()
            .applicationComponent
            .viewModelComponentBuilder()
            .build()
            .inject(this)

        setupView()
        observeViewModelProperties()

        // Without the extra nothing is loaded and the form keeps its empty layout values.
        val payment = intent.getParcelableExtra<BillPayment>(PAYMENT)
        if (payment != null) {
            viewModel.loadPayment(payment)
        }
    }

    override fun onResume() {
        super.onResume()
        // Moves focus onto a layout rather than one of the inputs each time the screen resumes.
        binding.viewBillPaymentEditFocusLayout.requestFocus()
    }

    private fun observeViewModelProperties() {

        viewModel.collectStateProperty(
            BillPaymentEditViewModelState::showLoading
        ) {
            if (it) {
                startAnimating()
            } else {
                stopAnimating()
            }
        }

        // The save button's enabled state comes only from view-model state and is never computed
        // here.
        viewModel.collectStateProperty(
            BillPaymentEditViewModelState::isButtonEnabled
        ) {
            setSendButtonState(it)
        }

        viewModel.collectEvents {
            when (it) {
                is BillPaymentEditEvent.BillPaymentEditError -> {
                    val exception = it.exception
                    // Only the exception and its direct cause are checked, not deeper causes. The
                    // login, maintenance and message checks are independent, so one error can
                    // trigger more than one of them.
                    if (exception is LoginRequiredException || exception.cause is LoginRequiredException) {
                        viewModel.logout()
                    }
                    if (exception is MaintenanceLogoutException) {
                        onMaintenanceMode(this@BillPaymentEditActivity, exception.date)
                    } else {
                        val cause = exception.cause
                        if (cause is MaintenanceLogoutException) {
                            onMaintenanceMode(this@BillPaymentEditActivity, cause.date)
                        }
                    }
                    // Errors that are not LocalizedMessageException at either level show no
                    // message.
                    if (exception is LocalizedMessageException) {
                        showError(exception.msg)
                    } else {
                        val cause = exception.cause
                        if (cause is LocalizedMessageException) {
                            showError(cause.msg)
                        }
                    }
                }

                is BillPaymentEditEvent.ConfirmBillPayment -> {
                    showConfirmationDialog()
                }

                is BillPaymentEditEvent.OnPaymentLoaded -> {
                    // A null recipient name becomes an empty payee field.
                    with(it) { paymentLoaded(amount, recipient.name.orEmpty(), memo, scheduledDate, deliveredByDate, limitFee) }
                }

                is BillPaymentEditEvent.ConfirmBillCancellation -> {
                    showCancellationDialog()
                }

                is BillPaymentEditEvent.LogoutUser -> {
                    goToLogin()
                }
                else -> {}
            }
        }
    }

    private fun paymentLoaded(
        amount: Double,
        recipient: String,
        memo: String?,
        date: String?,
        deliveryBy: LocalDate?,
        limitFee: Double
    ) {
        // Always two decimals in the default locale, e.g. 5.5 shows as 5.50 and 0.0 as 0.00.
        binding.viewEditBillAmount.setText(DecimalFormat("#0.00").format(amount))
        binding.viewEditBillPayee.setText(recipient)
        binding.viewEditBillMemo.setText(memo)
        binding.viewEditBillSendOn.setText(date)
        // With no delivery date the field is cleared rather than left with old text.
        binding.viewEditBillSendOnDeliveryBy.setText(deliveryBy?.let { String.format(resources.getString(R.string.bill_pay_delivery_by_message), TimeUtils.toMediumDisplayDate(it as Temporal)) }.orEmpty())
        // The fee row is shown only for a positive fee. A fee of 0.0 hides the row and blanks its
        // text.
        binding.viewBillPaymentFeeText.text = if (limitFee > 0) {
            binding.viewBillPaymentFee.setVisible()
            String.format(getString(R.string.bill_pay_limit_fee_amount), MoneyUtil.formatAmountNoCurrency(limitFee))
        } else {
            binding.viewBillPaymentFee.setGone()
            ""
        }
    }

    private fun setSendButtonState(isEnabled: Boolean) {
        binding.viewEditBillSaveButton.isEnabled = isEnabled
    }

    private fun setupView() {

        binding.billPaymentEditToolbar.tvScreenTitle.text = getString(R.string.account_section_recent_bill_title)
        binding.billPaymentEditToolbar.appTopBarHelpBtn.visibility = View.VISIBLE

        // Hides the keyboard before finishing so it does not stay open over the previous screen.
        listOf(binding.billPaymentEditToolbar.imvBack).forEach { view ->
            view.scopedClickAndDebounce().onEach {
                hideKeyboard()
                finish()
            }.launchIn(lifecycleScope)
        }

        binding.billPaymentEditToolbar.appTopBarHelpBtn.scopedClickAndDebounce().onEach {
            val contactMeBottomSheet = ContactMeBottomSheet()
            contactMeBottomSheet.show(supportFragmentManager, "ContactMeBottomSheet")
        }.launchIn(lifecycleScope)

        binding.viewEditBillSaveButton.scopedClickAndDebounce().onEach {
            hideKeyboard()
            viewModel.payBill()
        }.launchIn(lifecycleScope)

        binding.viewEditBillCancelButton.scopedClickAndDebounce().onEach {
            hideKeyboard()
            showCancellationPopup()
        }.launchIn(lifecycleScope)

        // Focus is moved off the inputs before the picker opens. The picker starts from the date
        // held in the view model's current state.
        binding.viewEditBillSendOn.scopedClickAndDebounce().onEach {
            hideKeyboard()
            binding.viewBillPaymentEditFocusLayout.requestFocus()
            showScheduledOnDatePicker(viewModel.currentState.sendOnDate)
        }.launchIn(lifecycleScope)

        // Formats money input as it is typed. The debounced listener below reads the text this
        // watcher produces.
        binding.viewEditBillAmount.addTextChangedListener(MoneyTextWatcher())

        // Blank text counts as an amount of 0.0 and removes the leading drawable. Any other text
        // is parsed and shows ic_line at the start of the field.
        binding.viewEditBillAmount.scopedTextChangesAndDebounce(1).onEach {
            if (it.isBlank()) {
                viewModel.setAmount(0.0)
                binding.viewEditBillAmount.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    null,
                    null
                )
            } else {
                viewModel.setAmount(MoneyUtil.parseAmountTextToDouble(it))
                binding.viewEditBillAmount.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(this, R.drawable.ic_line),
                    null,
                    null,
                    null
                )
            }
        }.launchIn(lifecycleScope)

        binding.viewEditBillMemo.scopedTextChangesAndDebounce(1).onEach {
            viewModel.setMemo(it)
        }.launchIn(lifecycleScope)
    }

    /**
     * Finishes straight away with the cancel result code, so the caller learns the payment was
     * cancelled.
     */
    private fun showCancellationDialog() {
        // result code reported for a cancelled bill payment
        finishSuccessfullyWithResultCode(Constants.BILL_PAYMENT_CANCEL_RESULT_CODE)
    }

    private fun showCancellationPopup() {
        val dialog = LyftBottomSheet.newInstance(
            getString(R.string.bill_pay_confirm_cancel_title),
            getString(R.string.bill_pay_confirm_cancel_message),
            getString(R.string.button_delete_payment),
            getString(R.string.button_cancel)
        ).apply {
            // Only asks the view model to cancel. The screen closes later, when
            // ConfirmBillCancellation reaches the event handler.
            onYes = {
                this@BillPaymentEditActivity.viewModel.cancelBillPayment()
            }

            onCancel = {
                dismiss()
            }
        }

        dialog.show(supportFragmentManager, "OkDialog")
    }

    /**
     * Finishes straight away with the edit result code once the view model confirms the payment.
     */
    private fun showConfirmationDialog() {
        // result code reported for a confirmed bill payment
        finishSuccessfullyWithResultCode(Constants.BILL_PAYMENT_EDIT_RESULT_CODE)
    }

    private fun showScheduledOnDatePicker(currentDate: LocalDate?) {
        val dialog =
            DatePickerDialog(
                title = getString(R.string.send_money_scheduled_on_dialog_title),
                buttonText = getString(R.string.button_choose)
            )
        // Each picked date updates the view model and both date fields. Delivery-by is derived
        // with nextBusinessDay(7L, ...) from the picked date. The flow is collected in the
        // dialog's scope, so collection ends with the dialog.
        dialog.observable.filterNotNull().onEach {
            viewModel.setSendOn(it!!)
            binding.viewEditBillSendOn.setText(TimeUtils.toFullDisplayDate(it))
            binding.viewEditBillSendOnDeliveryBy.setText(
                String.format(resources.getString(R.string.bill_pay_delivery_by_message), TimeUtils.toMediumDisplayDate(it!!.nextBusinessDay(7L, it)))
            )
        }.launchIn(dialog.lifecycleScope)
        // The bounds and starting date are assigned after show, on the dialog instance. The
        // starting date falls back to today when the state has none, and choices run from today to
        // twelve months ahead.
        dialog.show(supportFragmentManager, "billPaySendOn")
        dialog.currentDate = currentDate ?: LocalDate.now()
        dialog.minDate = LocalDate.now()
        dialog.maxDate = LocalDate.now().plusMonths(12)
    }

    companion object {
        private const val PAYMENT = "PAYMENT"
        /**
         * Puts the payment in under the same PAYMENT key that onCreate reads back with
         * getParcelableExtra.
         */
        fun getIntent(context: Context, payment: BillPayment) =
            Intent(context, BillPaymentEditActivity::class.java).apply {
                putExtra(PAYMENT, payment)
            }
    }
}
