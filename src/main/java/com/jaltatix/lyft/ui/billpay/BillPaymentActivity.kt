/*
 * Runs a bill-payment form in which the user picks a payee on a separate selection screen, types
 * an amount and a memo, chooses a send-on date and then moves on to a confirmation screen.
 * onCreate injects BillPaymentViewModel, wires click and text flows in setupView, then starts
 * observing state and one-shot events before asking for balances. User input reaches the view
 * model through its update calls, and the view model answers with events that set error texts, fee
 * and delivery labels, open the date picker or launch confirmation. One result launcher serves
 * both the payee and confirmation screens and tells their outcomes apart by result code.
 */
package com.jaltatix.lyft.ui.billpay

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.jaltatix.api.client.model.BillPayee
import com.jaltatix.api.client.model.BillPayeeAccountType
import com.jaltatix.core.contentful.HelpScreenName
import com.jaltatix.core.ext.hideKeyboard
import com.jaltatix.core.ext.MoneyUtil
import com.jaltatix.core.ext.TimeUtils
import com.jaltatix.core.ext.nextBusinessDay
import com.jaltatix.core.ext.setGone
import com.jaltatix.core.ext.setVisible
import com.jaltatix.core.model.displayName
import com.jaltatix.core.model.LocalizedMessageException
import com.jaltatix.core.model.LoginRequiredException
import com.jaltatix.core.model.MaintenanceLogoutException
import com.jaltatix.core.utils.BillPaymentConfirmation
import com.jaltatix.core.viewmodel.billpay.BillPaymentEvent
import com.jaltatix.core.viewmodel.billpay.BillPaymentViewModel
import com.jaltatix.core.viewmodel.billpay.BillPaymentViewModelState
import com.jaltatix.core.widgets.MoneyTextWatcher
import com.jaltatix.lyft.App
import com.jaltatix.lyft.R
import com.jaltatix.lyft.custom.Constants
import com.jaltatix.lyft.databinding.ActivityBillPaymentBinding
import com.jaltatix.lyft.ext.LyftMvpActivity
import com.jaltatix.lyft.ext.trackEvent
import com.jaltatix.lyft.ext.scopedTextChangesAndDebounce
import com.jaltatix.lyft.ext.showError
import com.jaltatix.lyft.ui.help.HelpScreenBottomSheetDialog
import com.jaltatix.lyft.widgets.DatePickerDialog
import org.threeten.bp.LocalDate
import timber.log.Timber
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Every view is reached through the lazily inflated binding, and every flow is launched on
 * lifecycleScope, so collectors end with the activity's lifecycle.
 */
class BillPaymentActivity :
    LyftMvpActivity() {

    /**
     * Set by the inject call in onCreate; it must happen before setupView and observeViewModel,
     * because reading a lateinit property earlier throws UninitializedPropertyAccessException.
     */
    lateinit var billPaymentViewModel: BillPaymentViewModel

    /**
     * Holds the collector of the currently open date picker, so that opening the picker again
     * cancels the old collector instead of adding a second one that also writes the date.
     */
    private var sendOnPickerJob: Job? = null

    /**
     * Lazy without locking, which is enough here because it is first read by setContentView in
     * onCreate on the main thread.
     */
    private val binding: ActivityBillPaymentBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityBillPaymentBinding.inflate(layoutInflater)
    }

    /**
     * Registered as a field initialiser because registerForActivityResult must be called before
     * the activity is started; the payee selection screen and the confirmation screen both report
     * back here.
     */
    private val openActivityForResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        @Suppress("DEPRECATION")
        when (result.resultCode) {
            // a payee was picked or the selection was left without one
            Constants.BILL_PAYEE_SELECT_RESULT_CODE -> {
                // the typed overload only exists from API 33
                val payee = if (Build.VERSION.SDK_INT >= 33) {
                    result.data?.getParcelableExtra(
                        "RESULT_KEY_PAYEE",
                        BillPayee::class.java
                    )
                }
                else {
                    result.data?.getParcelableExtra<BillPayee>("RESULT_KEY_PAYEE")
                }

                // The new-payee message depends only on this flag, so it is shown even when no
                // payee comes back.
                if (result.data?.getBooleanExtra("IS_NEW_PAYEE_ADDED", false) == true){
                    showMessage(R.string.lyft_bill_payee_select_success_message)
                }

                // A returned payee is handed to the view model to become the recipient; without
                // one the payee field is emptied and focus moves off it.
                if (payee != null) {
                    billPaymentViewModel.getRecipient(payee, true)
                } else {
                    binding.viewBillPaymentPayee.setText("")
                    binding.viewBillPaymentFocusLayout.requestFocus()
                }
            }
            // Cancelling confirmation shows a message and then resets both the form and the view
            // model.
            Constants.BILL_PAYMENT_CANCEL_RESULT_CODE -> {
                showMessage(2131953292)
                clearFrom()
            }
            // A finished payment resets the form without a message, ready for another payment.
            Constants.BILL_PAYMENT_SUCCESS_RESULT_CODE -> {
                clearFrom()
            }
            else -> {
                // Any other result code is only logged and leaves the form unchanged.
                Timber.d("Unknown activity returned a result for requestCode -> ${result.resultCode}")
            }
        }
    }

    /**
     * Resets the view model first, then every input field; the fee row is hidden and the delivery
     * label gets the same default text updateSendOnDeliveredBy sets for a zero fee.
     */
    private fun clearFrom() {
        billPaymentViewModel.clearData()
        binding.viewBillPaymentPayee.setText("")
        binding.viewBillPaymentAmount.setText("")
        binding.viewBillPaymentSendOn.setText("")
        binding.viewBillPaymentMemo.setText("")
        binding.viewBillPaymentFee.setGone()
        binding.viewBillPaymentSendOnDeliveryBy.text = getString(R.string.lyft_bill_payment_trasfer_processing_time)
    }

    /**
     * The message is shown with an empty second argument.
     */
    private fun emailRequestSent() {
        showTitledMessage(getString(R.string.email_request_success_message), "")
    }

    private fun observeViewModel() {
        billPaymentViewModel.run {
            // The loading flag toggles the activity's busy animation.
            collectStateProperty(BillPaymentViewModelState::showLoading) {
                if (it) {
                    startAnimating()
                } else {
                    stopAnimating()
                }
            }

            // Rewrites the available-balance line whenever the balance in state changes.
            collectStateProperty(BillPaymentViewModelState::currentAvailableBalance) {
                binding.viewBillPaymentAvailableBalance.text = getString(
                    R.string.lyft_bill_payment_available_to_spend,
                    MoneyUtil.formatAmountNoCurrency(it)
                )
            }

            collectEvents { event ->
                when (event) {
                    is BillPaymentEvent.OnEmailRequestSent -> emailRequestSent()
                    is BillPaymentEvent.OnPhoneRequestSent -> showError(event.message)
                    is BillPaymentEvent.BillPaymentError -> {
                        // Only the exception itself and its direct cause are inspected. The three
                        // checks are independent, so one error can log the user out, show its
                        // localized message and open maintenance mode in turn.
                        val throwable = event.exception
                        if (throwable is LoginRequiredException ||
                            throwable.cause is LoginRequiredException
                        ) {
                            logoutUser()
                        }
                        if (throwable is LocalizedMessageException) {
                            this@BillPaymentActivity.showError(throwable.msg)
                        } else if (throwable.cause is LocalizedMessageException) {
                            this@BillPaymentActivity.showError((throwable.cause as LocalizedMessageException).msg)
                        }
                        if (throwable is MaintenanceLogoutException) {
                            this@BillPaymentActivity.onMaintenanceMode(
                                this@BillPaymentActivity,
                                (throwable as MaintenanceLogoutException).date
                            )
                        } else if (throwable.cause is MaintenanceLogoutException) {
                            this@BillPaymentActivity.onMaintenanceMode(
                                this@BillPaymentActivity,
                                (throwable.cause as MaintenanceLogoutException).date
                            )
                        }
                    }
                    is BillPaymentEvent.LogoutUser -> goToLogin()
                    is BillPaymentEvent.OnAmountError -> {
                        // A null value clears the amount error and a blank one shows the generic
                        // message; any other value leaves the field as it is.
                        if (event.value == null) {
                            setAmountErrorMessage(null)
                        } else if (event.value!!.isBlank()) {
                            setAmountErrorMessage(getString(R.string.lyft_money_transfer_amount_error))
                        }
                    }
                    is BillPaymentEvent.OnRecipientError -> {
                        setPayeeErrorMessage(getString(R.string.lyft_bill_payment_payee_error))
                    }
                    is BillPaymentEvent.OnDateError -> {
                        setDateErrorMessage(getString(R.string.lyft_bill_payment_send_on_error))
                    }
                    is BillPaymentEvent.OnFeeFetched -> {
                        // Fee and delivery label are refreshed together, then the current
                        // recipient is re-applied so the payee field is filled and its errors are
                        // cleared.
                        updateFee(event.fee)
                        updateSendOnDeliveredBy(event.fee)

                        state.value.recipient?.let { recipient ->
                            recipientLoaded(recipient)
                        }
                    }
                    is BillPaymentEvent.OnLimitFetched -> {
                        // The value carried by this event is what showConfirmationPopup passes on
                        // as the fee.
                        showConfirmationPopup(event.limit)
                    }
                    is BillPaymentEvent.UpdateSendOnDate -> {
                        // An event without picker data opens nothing.
                        event.datePickerData?.let { datePickerData ->
                            showSendOnPicker(datePickerData.current, datePickerData.min, datePickerData.max)
                        }
                    }
                    is BillPaymentEvent.OnBalanceProtectionActiveError -> {
                        setAmountErrorMessage(getString(R.string.lyft_balance_protection_active_error_text))
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Expects a recipient with a non-null name, since the !! throws otherwise. Besides filling the
     * payee field, this also clears the payee and send-on date errors.
     */
    private fun recipientLoaded(recipient: BillPayee) {
        binding.run {
            viewBillPaymentPayee.setText(recipient.name!!.trim())
            viewBillPaymentFocusLayout.requestFocus()

            viewBillPaymentSendOnError.setGone()
            viewBillPaymentSendOn.showError(false)
            viewBillPaymentPayee.showError(false)
            viewBillPaymentPayeeError.setGone()
        }
    }

    /**
     * The error text and the available-balance line take turns: a null or blank message hides the
     * error and shows the balance, while a message such as the balance-protection text hides the
     * balance.
     */
    private fun setAmountErrorMessage(msg: String?) {
        if (msg.isNullOrBlank()) {
            binding.viewBillPaymentAmount.showError(false)
            binding.viewBillPaymentAmountError.setGone()
            binding.viewBillPaymentAvailableBalance.setVisible()
        } else {
            binding.viewBillPaymentAmount.showError(true)
            binding.viewBillPaymentAmountError.setVisible()
            binding.viewBillPaymentAmountError.text = msg

            binding.viewBillPaymentAvailableBalance.setGone()
        }
    }

    /**
     * Clearing the error brings back the delivery label and recomputes its text from the fee
     * currently in state, because the label was hidden while the error showed.
     */
    private fun setDateErrorMessage(msg: String?) {
        if (msg.isNullOrBlank()) {
            binding.viewBillPaymentSendOnDeliveryBy.setVisible()

            updateSendOnDeliveredBy(getCurrentState(billPaymentViewModel).fee)

            binding.viewBillPaymentSendOn.showError(false)
            binding.viewBillPaymentSendOnError.setGone()
        } else {
            binding.viewBillPaymentSendOnDeliveryBy.setGone()

            binding.viewBillPaymentSendOn.showError(true)
            binding.viewBillPaymentSendOnError.setVisible()
            binding.viewBillPaymentSendOnError.text = msg
        }
    }

    /**
     * Shows the payee error only for a non-blank message, and hides it for null or blank.
     */
    private fun setPayeeErrorMessage(msg: String?) {
        if (msg.isNullOrBlank()) {
            binding.viewBillPaymentPayee.showError(false)
            binding.viewBillPaymentPayeeError.setGone()
        } else {
            binding.viewBillPaymentPayee.showError(true)
            binding.viewBillPaymentPayeeError.setVisible()
            binding.viewBillPaymentPayeeError.text = msg
        }
    }

    private fun setupView() {
        binding.run {
            viewBillPaymentFee.setGone()

            with(billPaymentToolbar) {
                appToolbarHelp.setVisible()
            }

            // The payee field works as a button; the keyboard is hidden and focus moved before the
            // selection screen opens through the shared launcher.
            viewBillPaymentPayee.scopedClickAndDebounce()
                .onEach {
                    hideKeyboard()
                    viewBillPaymentFocusLayout.requestFocus()
                    openActivityForResult.launch(BillPayeeSelectActivity.getIntent(this@BillPaymentActivity))
                }
                .launchIn(lifecycleScope)

            billPaymentToolbar.appToolbarHelp.scopedClickAndDebounce()
                .onEach {
                    HelpScreenBottomSheetDialog.newInstance(
                            HelpScreenName.BILL_PAYMENT
                    ).show(supportFragmentManager, "HelpScreenBottomSheetDialog")
                }
                .launchIn(lifecycleScope)

            // The picker does not open here; the view model answers with an UpdateSendOnDate event
            // carrying the dates.
            viewBillPaymentSendOn.scopedClickAndDebounce()
                .onEach {
                    hideKeyboard()
                    viewBillPaymentFocusLayout.requestFocus()
                    billPaymentViewModel.showSendOnPicker()
                }
                .launchIn(lifecycleScope)

            billPaymentToolbar.imvToolbarClose.scopedClickAndDebounce()
                .onEach {
                    hideKeyboard()
                    finish()
                }
                .launchIn(lifecycleScope)

            // MoneyTextWatcher formats the typed text while the debounced flow pushes the parsed
            // value to the view model. Blank text sends 0.0 and removes the dollar icon, and any
            // other text is parsed and shows it. Each change hides the amount error.
            viewBillPaymentAmount.run {
                addTextChangedListener(MoneyTextWatcher())
                scopedTextChangesAndDebounce(1L)
                    .onEach {
                        showError(false)
                        viewBillPaymentAmountError.setGone()

                        if (it.isBlank()) {
                            billPaymentViewModel.updateAmount(0.0)
                            viewBillPaymentAmount.setCompoundDrawablesWithIntrinsicBounds(
                                null, null, null, null
                            )
                        } else {
                            billPaymentViewModel.updateAmount(MoneyUtil.parseAmountTextToDouble(it))
                            viewBillPaymentAmount.setCompoundDrawablesWithIntrinsicBounds(
                                ContextCompat.getDrawable(
                                    this@BillPaymentActivity,
                                    R.drawable.ic_dollar_icon_primary
                                ),
                                null, null, null
                            )
                        }
                    }
                    .launchIn(lifecycleScope)
            }

            // Validation runs in the view model; this only hides the keyboard and triggers it.
            viewBillContinueButton.scopedClickAndDebounce()
                .onEach {
                    hideKeyboard()
                    billPaymentViewModel.validateAndContinue()
                }
                .launchIn(lifecycleScope)

            // The memo reaches the view model only after typing pauses for 500 ms.
            viewBillPaymentMemo.scopedTextChangesAndDebounce(500L)
                .onEach {
                    billPaymentViewModel.updateMemo(it)
                }
                .launchIn(lifecycleScope)
        }
    }

    /**
     * Nothing happens unless the recipient and its ting are both present. The delivery date comes
     * from nextBusinessDay with 10 for CUSTOM payees and 5 for any other type. A null send-on date
     * yields a null delivery date. State is read again for each field, so every value reflects the
     * state at call time.
     */
    private fun showConfirmationPopup(fee: Double) {
        getCurrentState(billPaymentViewModel).recipient?.ting?.let {
            val sendOnDate = getCurrentState(billPaymentViewModel).sendOnDate
            val deliveryDate = when (getCurrentState(billPaymentViewModel).recipient!!.accountType) {
                BillPayeeAccountType.CUSTOM -> {
                    sendOnDate?.nextBusinessDay(10, sendOnDate)
                }
                else -> {
                    sendOnDate?.nextBusinessDay(5, sendOnDate)
                }
            }

            openActivityForResult.launch(
                BillPaymentConfirmationActivity.getIntent(
                    this,
                    BillPaymentConfirmation(
                        amount = getCurrentState(billPaymentViewModel).amount,
                        recipientTing = it,
                        paymentTing = null,
                        fee = fee,
                        name = (getCurrentState(billPaymentViewModel).recipient?.displayName),
                        date = getCurrentState(billPaymentViewModel).sendOnDate,
                        deliveryBy = deliveryDate,
                        confirmationNumber = null,
                        memo = getCurrentState(billPaymentViewModel).memo
                    )
                )
            )
        }
    }

    @SuppressLint("CheckResult")
    private fun showSendOnPicker(current: LocalDate?, min: LocalDate?, max: LocalDate?) {
        val dialog = DatePickerDialog(
            title = getString(R.string.lyft_bill_payment_send_on),
            initialDateStr = getString(R.string.lyft_common_select_a_date)
        )

        // Each time the picker opens, the previous collector is cancelled and a new one starts on
        // lifecycleScope. A chosen date is stored in the view model, shown in medium form
        // and clears any date error.
        sendOnPickerJob?.cancel()
        // Only non-null dates are acted on.
        sendOnPickerJob = dialog.observable
            .filterNotNull()
            .onEach { date ->
                billPaymentViewModel.updateSendOnDate(date)
                binding.viewBillPaymentSendOn.setText(TimeUtils.toMediumDisplayDate(date))
                setDateErrorMessage(null)
            }
            .launchIn(lifecycleScope)

        dialog.show(supportFragmentManager, "billPaySendOn")

        // Only non-null dates are written, so a missing bound keeps the dialog's own value.
        dialog.run {
            current?.let { currentDate = it }
            min?.let { minDate = it }
            max?.let { maxDate = it }
        }
    }

    /**
     * Only a positive fee shows the fee row; zero or a negative value hides it.
     */
    private fun updateFee(fee: Double) {
        if (fee > 0) {
            binding.viewBillPaymentFee.setVisible()
            binding.viewBillPaymentFeeText.text = String.format(getString(R.string.bill_payment_fee), MoneyUtil.formatAmountNoCurrency(fee))
        } else {
            binding.viewBillPaymentFee.setGone()
        }
    }

    /**
     * A positive fee selects the next-day delivery text; zero or less falls back to the standard
     * processing-time text.
     */
    private fun updateSendOnDeliveredBy(fee: Double) {
        binding.viewBillPaymentSendOnDeliveryBy.text =
            if (fee > 0) {
                getString(R.string.lyft_bill_paument_next_day_delivery)
            } else {
                getString(R.string.lyft_bill_payment_trasfer_processing_time)
            }
    }

    companion object {
        /**
         * Plain explicit intent with no extras; the screen builds all its state from the view
         * model.
         */
        fun getIntent(context: Context) = Intent(context, BillPaymentActivity::class.java)
    }

    /**
     * Order matters: the content view is set so the binding is inflated, injection follows, and
     * only then are views wired and events observed, both of which use the view model.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        App.instance().applicationComponent
            .viewModelComponentBuilder()
            .build()
            .inject(this)

        // Records a screen event under the name "Bill Pay".
        trackEvent("Bill Pay")

        setupView()
        observeViewModel()

        // fetch balances
        billPaymentViewModel.getBalances()
    }

    /**
     * Runs on every resume, including a return from the payee or confirmation screen: focus moves
     * back to the focus layout and the view model checks for a sent phone or email request.
     */
    override fun onResume() {
        super.onResume()
        binding.viewBillPaymentFocusLayout.requestFocus()
        billPaymentViewModel.checkIfPhoneOrEmailRequestSent()
    }
}
