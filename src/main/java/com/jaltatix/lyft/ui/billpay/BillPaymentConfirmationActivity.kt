/*
 * Shows a pending bill payment for the user to confirm, submits it, and moves on to a success
 * screen. The confirmation arrives as a parcelable intent extra and is handed to the injected view
 * model. The screen then redraws from the view model's state: a loading flag drives the spinner
 * and the confirmation fills the detail rows. One-off events from the view model carry the
 * success, error and logout outcomes.
 */
package com.jaltatix.lyft.ui.billpay

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.jaltatix.core.ext.MoneyUtil
import com.jaltatix.core.ext.TimeUtils
import com.jaltatix.core.ext.hideKeyboard
import com.jaltatix.core.ext.setGone
import com.jaltatix.core.ext.setVisible
import com.jaltatix.core.model.LocalizedMessageException
import com.jaltatix.core.model.LoginRequiredException
import com.jaltatix.core.model.MaintenanceLogoutException
import com.jaltatix.core.utils.BillPaymentConfirmation
import com.jaltatix.core.viewmodel.billpay.BillPaymentConfirmationEvent
import com.jaltatix.core.viewmodel.billpay.BillPaymentConfirmationViewModel
import com.jaltatix.core.viewmodel.billpay.BillPaymentConfirmationViewModelState
import com.jaltatix.lyft.App
import com.jaltatix.lyft.databinding.ActivityBillPaymentConfirmationBinding
import com.jaltatix.lyft.ext.LyftMvpActivity
import com.jaltatix.lyft.ext.trackEvent
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlin.LazyThreadSafetyMode
import javax.inject.Inject

class BillPaymentConfirmationActivity : LyftMvpActivity() {

    companion object {

        private const val PARAM_CONFIRMATION = "CONFIRMATION"

        /**
         * Stores the confirmation under PARAM_CONFIRMATION, the same key getArguments reads back,
         * so callers should build the intent here.
         */
        fun getIntent(context: Context, confirmation: BillPaymentConfirmation): Intent {
            val intent = Intent(context, BillPaymentConfirmationActivity::class.java)
            intent.putExtra(PARAM_CONFIRMATION, confirmation)
            return intent
        }
    }

    /**
     * Inflated on first access, which is the setContentView call in onCreate. NONE mode skips
     * synchronization of the lazy initializer.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityBillPaymentConfirmationBinding.inflate(layoutInflater)
    }

    @Inject
    lateinit var viewModel: BillPaymentConfirmationViewModel

    private fun getArguments() {
        // The !! throws if the activity was started without the extra, for example through an
        // intent not built by getIntent.
        viewModel.updateConfirmation(intent.getParcelableExtra(PARAM_CONFIRMATION)!!)
    }

    private fun observeViewModel() {
        viewModel.collectStateProperty(
            BillPaymentConfirmationViewModelState::showLoading
        ) { showLoading ->
            if (showLoading) {
                startAnimating()
            } else {
                stopAnimating()
            }
        }

        viewModel.collectStateProperty(
            BillPaymentConfirmationViewModelState::confirmation
        ) { confirmation ->
            confirmation?.let { setupConfirmation(it) }
        }

        viewModel.collectEvents { event ->
            when (event) {
                is BillPaymentConfirmationEvent.OnPaymentSuccessful -> {
                    showSuccess(event.billPaymentConfirmation)
                }
                is BillPaymentConfirmationEvent.BillPaymentConfirmationError -> {
                    val exception = event.exception

                    // Each error type is matched against the exception and its direct cause, so a
                    // wrapped error is handled like a bare one. Deeper causes are not examined.
                    if (exception is LoginRequiredException || exception.cause is LoginRequiredException) {
                        viewModel.logoutUser()
                    }

                    // The login, message and maintenance checks are separate ifs, so one error can
                    // trigger several of these reactions together.
                    if (exception is LocalizedMessageException) {
                        showError(exception.msg)
                    } else if (exception.cause is LocalizedMessageException) {
                        showError((exception.cause as LocalizedMessageException).msg)
                    }

                    if (exception is MaintenanceLogoutException) {
                        onMaintenanceMode(this, exception.date)
                    } else if (exception.cause is MaintenanceLogoutException) {
                        onMaintenanceMode(this, (exception.cause as MaintenanceLogoutException).date)
                    }
                }
                is BillPaymentConfirmationEvent.LogoutUser -> {
                    goToLogin()
                }
            }
        }
    }

    private fun setupConfirmation(confirmation: BillPaymentConfirmation) {
        confirmation.amount?.let {
            // A missing amount hides its whole row rather than showing an empty value. The date
            // row below follows the same rule.
            binding.viewBillPaymentAmount.text = MoneyUtil.formatAmountNoCurrency(confirmation.amount)
        } ?: run {
            binding.viewBillPaymentAmountContainer.setGone()
        }

        // A positive fee selects the fee layout: the fee row and check alert are shown, and the
        // delivery-by row and plain alert are hidden. For example, a fee of 1.50 takes this
        // branch, while a fee of 0.0 or null takes the else branch, which shows the delivery date
        // if one is present.
        if (confirmation.fee != null && (confirmation.fee ?: 0.0) > 0) {
            binding.viewBillPaymentFee.text = MoneyUtil.formatAmountNoCurrency(confirmation.fee)
            binding.tvCheckAlert.setVisible()
            binding.tvAlert.setGone()

            binding.viewBillPaymentDeliveryByContainer.setGone()
        } else {
            confirmation.deliveryBy?.let {
                binding.viewBillPaymentDeliveryBy.text = TimeUtils.toMediumDisplayDate(it)
            } ?: run {
                binding.viewBillPaymentDeliveryByContainer.setGone()
            }

            binding.viewBillPaymentFeeContainer.setGone()
            binding.tvCheckAlert.setGone()
            binding.tvAlert.setVisible()
        }

        // isNullOrBlank hides the row for whitespace-only names too. The memo below is handled the
        // same way.
        if (confirmation.name.isNullOrBlank()) {
            binding.viewBillPaymentNameContainer.setGone()
        } else {
            binding.viewBillPaymentName.text = confirmation.name
        }

        confirmation.date?.let {
            binding.viewBillPaymentDate.text = TimeUtils.toMediumDisplayDate(it)
        } ?: run {
            binding.viewBillPaymentDateContainer.setGone()
        }

        if (confirmation.memo.isNullOrBlank()) {
            binding.viewBillPaymentConfirmationMemoContainer.setGone()
        } else {
            binding.viewBillPaymentMemo.text = confirmation.memo
        }
    }

    private fun setupView() {
        // Both debounced click flows are collected in lifecycleScope, so they stop when the
        // activity is destroyed.
        binding.billPaymentToolbar.imvToolbarClose.scopedClickAndDebounce()
            .onEach {
                finish()
            }
            .launchIn(lifecycleScope)

        binding.viewBillPaymentButton.scopedClickAndDebounce()
            .onEach {
                hideKeyboard()
                // The outcome of the payment comes back through the events collected in
                // observeViewModel, not as a return value.
                viewModel.payBill()
            }
            .launchIn(lifecycleScope)
    }

    private fun showSuccess(confirmation: BillPaymentConfirmation) {
        trackEvent("Bill Pay Success")
        val intent = BillPaymentSuccessActivity.getIntent(this, confirmation)
        // FORWARD_RESULT hands this activity's result target to the success screen, so a result
        // set there reaches whoever started this screen. finish then drops this screen from the
        // back stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
        startActivity(intent)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Injection has to happen before getArguments and observeViewModel, because both use the
        // lateinit viewModel.
        App.instance().applicationComponent.viewModelComponentBuilder().build()
            .inject(this)

        getArguments()
        observeViewModel()
        setupView()
    }
}
