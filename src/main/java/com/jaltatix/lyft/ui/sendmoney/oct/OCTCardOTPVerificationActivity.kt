/*
 * Turns the intent's CARD_TING string and link flag into a view model init call, then mirrors the
 * view model's state and reacts to its events. Pin input feeds the view model on each change,
 * while Next, resend and back are debounced click flows tied to lifecycleScope. Events close the
 * screen with RESULT_OK, show errors, or send failures to logout or to the view model's API-error
 * handling. onCreate must inject before any of this runs.
 */
package com.jaltatix.lyft.ui.sendmoney.oct

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.goodiebag.pinview.Pinview
import com.jaltatix.api.client.infrastructure.ApiException
import com.jaltatix.core.ext.finishCancelled
import com.jaltatix.core.ext.hideKeyboard
import com.jaltatix.core.ext.setGone
import com.jaltatix.core.ext.setVisible
import com.jaltatix.core.model.LoginRequiredException
import com.jaltatix.core.viewmodel.sendmoney.OCTCardOTPValidationEvent
import com.jaltatix.core.viewmodel.sendmoney.OCTCardOTPValidationViewModel
import com.jaltatix.core.viewmodel.sendmoney.OCTCardOTPValidationViewModelState
import com.jaltatix.lyft.App
import com.jaltatix.lyft.R
import com.jaltatix.lyft.databinding.ActivityOctcardOtpverificationBinding
import com.jaltatix.lyft.ext.LyftMvpActivity
import com.jaltatix.lyft.ext.requestCellFocus
import com.jaltatix.lyft.ext.showError
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Checks the six-digit code sent to the user's phone for a debit card added for instant transfers.
 * Ends with RESULT_OK once the code is accepted, cancelled otherwise.
 */
class OCTCardOTPVerificationActivity : LyftMvpActivity() {

    /**
     * Inflated on its first use, which is the setContentView call in onCreate; NONE means the lazy
     * takes no lock.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityOctcardOtpverificationBinding.inflate(layoutInflater)
    }

    @Inject
    lateinit var viewModel: OCTCardOTPValidationViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Builds a fresh component and fills viewModel. The collect, setup and init calls below
        // all read viewModel, so this line must stay ahead of them.
        App.instance().applicationComponent.viewModelComponentBuilder().build().inject(this)

        collectViewModelEventsAndProperties()
        setupView()
        // A missing CARD_TING extra becomes an empty string and a missing link flag becomes false;
        // the timer is always requested from this screen.
        viewModel.init(
            recipientCardTing = intent.getStringExtra(CARD_TING).orEmpty(),
            isFromLinkCard = intent.getBooleanExtra(IS_FROM_LINK_CARD, false),
            useTimer = true
        )
    }

    private fun collectViewModelEventsAndProperties() {
        viewModel.collectStateProperty(OCTCardOTPValidationViewModelState::isLoading) {
            if (it) startAnimating() else stopAnimating()
        }

        // A null phone is shown as empty text inside the formatted subtitle.
        viewModel.collectStateProperty(OCTCardOTPValidationViewModelState::phone) {
            binding.view2facValidationSubtitle.text =
                String.format(getString(R.string.activity_2_fa_validation_subtitile), it.orEmpty())
        }

        viewModel.collectStateProperty(OCTCardOTPValidationViewModelState::isOTPInputValid) {
            binding.view2facValidationBtnNext.isEnabled = it
        }

        viewModel.collectStateProperty(OCTCardOTPValidationViewModelState::fromLogout) {
            if (it) goToLogin()
        }

        viewModel.collectStateProperty(OCTCardOTPValidationViewModelState::timerTick) {
            with(binding.view2facValidationResentCodeButton) {
                // A tick of 0 ends the countdown and allows another code to be sent.
                if (it == 0) {
                    text = getString(R.string.activity_2fa_validation_didnt_receive_your_code)
                    setTextColor(ContextCompat.getColor(context, R.color.button_text_color))
                    isEnabled = true
                } else {
                    // Any other tick, for example 30, is formatted into the waiting text, greyed
                    // out and disabled, so resend cannot be pressed during the countdown.
                    text = String.format(getString(R.string.activity_2fa_validation_didnt_receive_otp_in), it)
                    setTextColor(ContextCompat.getColor(context, R.color.color_gray))
                    isEnabled = false
                }
            }
        }

        viewModel.collectEvents {
            when (it) {
                is OCTCardOTPValidationEvent.OnOTPCodeVerified -> {
                    hideKeyboard()
                    // The result is set before finish so the caller receives RESULT_OK.
                    setResult(Activity.RESULT_OK)
                    finish()
                }
                is OCTCardOTPValidationEvent.OnOTPCodeReSent -> showMessage(R.string.oct_card_code_sent_again)
                is OCTCardOTPValidationEvent.OnWrongOTPError -> showPinError()
                is OCTCardOTPValidationEvent.OnExpiredOTPError -> {
                    // An expired code marks the pin as wrong and also shows the expiry message.
                    showPinError()
                    showError(getString(R.string.expired_text))
                }
                is OCTCardOTPValidationEvent.OnBlockedToAddNewCardError -> {
                    showError(getString(R.string.send_money_add_oct_card_account_locked))
                    // The screen closes as cancelled right after the lock message.
                    finishCancelled()
                }
                is OCTCardOTPValidationEvent.OCTCardOTPValidationError -> {
                    val throwable = it.exception
                    // Checks run in order and only the first match acts; each looks at the
                    // throwable and its direct cause only. For example, a wrapper whose cause is
                    // an ApiException goes to handleApiException with that cause, while a
                    // LoginRequiredException in either place logs out first.
                    when {
                        throwable is LoginRequiredException || throwable.cause is LoginRequiredException -> viewModel.logout()
                        throwable is ApiException -> viewModel.handleApiException(throwable)
                        throwable.cause is ApiException -> viewModel.handleApiException(throwable.cause as ApiException)
                        else -> showError(throwable.message ?: getString(R.string.something_went_wrong))
                    }
                }
            }
        }
    }

    private fun setupView() = with(binding) {
        toolbar2faValidation.tvScreenTitle.text = getString(R.string.activity_2fa_validation_toolbar_title)
        // Toolbar back hides the keyboard and closes as cancelled. The debounced clicks are
        // collected in lifecycleScope, so they stop with the activity.
        toolbar2faValidation.llToolbarBack.scopedClickAndDebounce().onEach {
            hideKeyboard()
            finishCancelled()
        }.launchIn(lifecycleScope)

        pinView.inputType = Pinview.InputType.NUMBER
        // Every pin event clears the error, then stores and validates the current value, so
        // isOTPInputValid follows the typed digits; the keyboard closes once six are entered.
        pinView.setPinViewEventListener { pin, _ ->
            hidePinError()
            viewModel.updateOtpVerificationCode(pin.value)
            viewModel.validateOtp(pin.value)
            if (pin.value.length == 6) hideKeyboard()
        }

        view2facValidationBtnNext.scopedClickAndDebounce().onEach {
            // Verification is left to the view model; its outcome arrives through the events
            // handled in collectViewModelEventsAndProperties.
            viewModel.verifyOtpCode()
        }.launchIn(lifecycleScope)

        view2facValidationResentCodeButton.scopedClickAndDebounce().onEach {
            viewModel.resendOtpCode()
            // Sending again restarts the countdown, which keeps the button disabled until 0.
            viewModel.startTimer()
        }.launchIn(lifecycleScope)

        pinView.requestCellFocus()
    }

    private fun showPinError() {
        binding.otpError.setVisible()
        binding.pinView.showError(true)
    }

    private fun hidePinError() {
        binding.otpError.setGone()
        binding.pinView.showError(false)
    }

    companion object {
        /**
         * The intent keys are private, so getIntent is the way to fill them.
         */
        private const val CARD_TING = "CARD_TING"
        private const val IS_FROM_LINK_CARD = "IS_FROM_LINK_CARD"

        /**
         * onCreate reads these two extras back, with defaults if they are absent.
         */
        fun getIntent(context: Context, cardTing: String, isFromLinkCard: Boolean): Intent =
            Intent(context, OCTCardOTPVerificationActivity::class.java)
                .putExtra(CARD_TING, cardTing)
                .putExtra(IS_FROM_LINK_CARD, isFromLinkCard)
    }
}
