/*
 * Shows a review screen for sending money to an ACH recipient and submits the transfer through
 * SendMoneyViewModel. The recipient, amount and message arrive as intent extras built by
 * getIntent. setupView reads them, copies them into the view model in coroutines and fills the
 * text fields. Tapping send calls sendMoney, and the outcome comes back as events: an error is
 * routed by type to logout, error display, the maintenance login screen or a limit sheet, while a
 * confirmation opens SendMoneyConfirmationActivity and finishes this screen. The view model must
 * be injected in onCreate before setupView runs.
 */
package com.jaltatix.lyft.ui.sendmoney

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.jaltatix.api.client.infrastructure.ApiException
import com.jaltatix.api.client.model.ACHRecipient
import com.jaltatix.core.ext.MoneyUtil
import com.jaltatix.core.ext.TimeUtils
import com.jaltatix.core.ext.finishSuccessfully
import com.jaltatix.core.ext.setGone
import com.jaltatix.core.ext.setVisible
import com.jaltatix.core.model.ACHTransferLimitExceededException
import com.jaltatix.core.model.LocalizedMessageException
import com.jaltatix.core.model.LoginRequiredException
import com.jaltatix.core.model.MaintenanceLogoutException
import com.jaltatix.core.utils.SendMoneyConfirmation
import com.jaltatix.core.viewmodel.sendmoney.SendMoneyEvent
import com.jaltatix.core.viewmodel.sendmoney.SendMoneyViewModel
import com.jaltatix.core.viewmodel.sendmoney.SendMoneyViewModelState
import com.jaltatix.lyft.App
import com.jaltatix.lyft.R
import com.jaltatix.lyft.custom.Constants
import com.jaltatix.lyft.databinding.ActivityConfirmSendMoneyBinding
import com.jaltatix.lyft.ext.LyftMvpActivity
import com.jaltatix.lyft.ext.trackEvent
import com.jaltatix.lyft.ui.authentication.LoginActivity
import com.jaltatix.lyft.ui.security_questions.LyftBottomSheet
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import timber.log.Timber

class ConfirmSendMoneyActivity : LyftMvpActivity() {

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityConfirmSendMoneyBinding.inflate(layoutInflater)
    }

    /**
     * Set by the injection call in onCreate; any read before that throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var viewModel: SendMoneyViewModel

    private fun maintenanceModeOn(date: String) {
        LoginActivity.getIntent(this, Constants.MAINTENANACE_MODE_ERROR_CODE, date).apply {
            // CLEAR_TOP removes any activities above an existing LoginActivity in the task, so the
            // login screen ends up on top.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(this)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setupView() {
        binding.apply {
            toolbar.apply {

                imvBack.setGone()
                imvClose.apply {
                    setVisible()
                    scopedClickAndDebounce().onEach {
                        finish()
                    }.launchIn(lifecycleScope)
                }
            }

            // The typed overload exists only from API 33; older devices use the deprecated untyped
            // call. Both yield null when the extra is absent.
            val recipient = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
                intent.getParcelableExtra(RECIPIENT, ACHRecipient::class.java)
            }else{
                @Suppress("DEPRECATION")
                intent.getParcelableExtra<ACHRecipient>(RECIPIENT)
            }

            // Falls back to 0.0 when no amount extra was passed.
            val amountToSend = intent.getDoubleExtra(AMOUNT, 0.0)

            // Runs on lifecycleScope, so it is cancelled if the activity is destroyed first. The
            // recipient is forwarded only when it is non-null.
            lifecycleScope.launch {
                viewModel.setAmount(amountToSend)

                recipient?.let {
                    viewModel.setRecipient(it)
                }
            }

            val name = "${recipient?.firstName} ${recipient?.lastName}"
            to.text = name
            amount.text = MoneyUtil.formatAmountNoCurrency(amountToSend)
            date.text =
                TimeUtils.getCurrentDateToMediumDisplay()

            val message = intent.getStringExtra(MESSAGE)
            // A null or empty message neither shows the message views nor reaches the view model.
            if (!message.isNullOrEmpty()) {
                this.message.apply {
                    text = message
                    setVisible()
                }
                labelMessage.setVisible()

                lifecycleScope.launch {
                    viewModel.setMessage(message)
                }
            }

            // Each debounced tap on send triggers a new sendMoney(true) call.
            btnSend.scopedClickAndDebounce().onEach {
                viewModel.sendMoney(true)
            }.launchIn(lifecycleScope)
        }

        viewModel.apply {
            collectEvents {
                when (it) {
                    is SendMoneyEvent.SendMoneyError ->
                        it.exception.apply {
                            // Each check inspects the exception and only its direct cause, and the
                            // checks are independent, so one error can trigger several actions.
                            // For example, an ApiException whose cause is a LoginRequiredException
                            // runs both logout and handleApiException.
                            if (this is LoginRequiredException || this.cause is LoginRequiredException) {
                                logout()
                            }
                            if (this is ApiException) {
                                handleApiException(this)
                            } else {
                                if (this.cause is ApiException) {
                                    handleApiException(this.cause as ApiException)
                                }
                            }

                            if (this is LocalizedMessageException) {
                                showError(this.msg)
                            } else {
                                if (this.cause is LocalizedMessageException) {
                                    showError((this.cause as LocalizedMessageException).msg)
                                }
                            }

                            if (this is MaintenanceLogoutException) {
                                // After the smart cast, date is read from the exception itself.
                                maintenanceModeOn(date = date)
                            } else {
                                if (this.cause is MaintenanceLogoutException) {
                                    maintenanceModeOn(date = (this.cause as MaintenanceLogoutException).date)
                                }
                            }

                            if (this is ACHTransferLimitExceededException || this.cause  is ACHTransferLimitExceededException) {
                                showLimitReachedError()
                            }
                        }

                    is SendMoneyEvent.OnSendMoneyConfirmation -> {
                        // Success leaves this screen for the confirmation screen.
                        showSuccess(it.sendMoneyConfirmation)
                    }

                    else -> Timber.d(getString(R.string.unknown_event_received))
                }
            }

            // Starts the loading animation while showLoading is true and stops it when it turns
            // false.
            collectStateProperty(SendMoneyViewModelState::showLoading) {
                if (it) startAnimating() else stopAnimating()
            }
        }
    }

    /**
     * The OK action only dismisses the sheet. Finishing this screen with finishSuccessfully is
     * left to the onDismiss callback.
     */
    private fun showLimitReachedError() {
        val errorBottomSheet =
            LyftBottomSheet.newInstance(getString(R.string.limit_reached),
                getString(R.string.view_statement_to_review_detail),getString(R.string.ok))
                .apply {
                    onDismiss = {
                        finishSuccessfully()
                    }
                    onYes = {
                        dismiss()
                    }
                }
        errorBottomSheet.show(supportFragmentManager, "OkDialog")
    }

    /**
     * This screen finishes right after launching the confirmation, so it is no longer in the back
     * stack.
     */
    private fun showSuccess(sendMoneyConfirmation: SendMoneyConfirmation) {
        startActivity(SendMoneyConfirmationActivity.getIntent(this, sendMoneyConfirmation))
        finishSuccessfully()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Must run before setupView, which uses the lateinit viewModel.
        App.instance().applicationComponent.viewModelComponentBuilder().build().inject(this)

        trackEvent("Send Money Success")
        setupView()
    }

    companion object {

        const val AMOUNT = "AMOUNT"
        const val RECIPIENT = "RECIPIENT"
        const val MESSAGE = "MESSAGE"

        /**
         * The extra keys match the reads in setupView. The message is always put, and passing an
         * empty string keeps the message views unchanged.
         */
        fun getIntent(context: Context, recipient: ACHRecipient, amount: Double, message: String) =
            Intent(context, ConfirmSendMoneyActivity::class.java).apply {
                putExtra(RECIPIENT, recipient)
                putExtra(AMOUNT, amount)
                putExtra(MESSAGE, message)
            }
    }
}
