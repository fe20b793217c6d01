/*
 * Lets the user choose whether a two-factor login code is sent to the phone number or to the email
 * address carried in the launching intent, then asks the view model to send it. setupView wires
 * the option taps, the Next button, the loading indicator and the view model's events. The view
 * model state's selectedMethod decides which contact is sent and is passed on to the code-entry
 * screen. Its events open that screen, show an error, log out, or return to LoginActivity with an
 * error code. The view model must be injected in onCreate before setupView runs, because setupView
 * reads and subscribes to it.
 */
package com.jaltatix.lyft.ui.authentication

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.lifecycleScope
import com.jaltatix.core.custom.DataHelper
import com.jaltatix.core.ext.setHtml
import com.jaltatix.core.model.LocalizedMessageException
import com.jaltatix.core.model.LoginFailedNewDeviceException
import com.jaltatix.core.model.LoginRequiredException
import com.jaltatix.core.model.MaintenanceLogoutException
import com.jaltatix.core.model.PhoneCodeValidationLimitExceededException
import com.jaltatix.core.viewmodel.login.LoginType
import com.jaltatix.core.viewmodel.login.LoginVerificationMethodSelectionViewModel
import com.jaltatix.core.viewmodel.login.LoginVerificationMethodSelectionViewModelEvent
import com.jaltatix.core.viewmodel.login.LoginVerificationMethodSelectionViewModelState
import com.jaltatix.core.viewmodel.login.SelectionMethod
import com.jaltatix.lyft.App
import com.jaltatix.lyft.R
import com.jaltatix.lyft.custom.Constants
import com.jaltatix.lyft.databinding.ActivityLoginVerificationSelectionBinding
import com.jaltatix.lyft.ext.LyftMvpActivity
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlin.LazyThreadSafetyMode

class LoginVerificationMethodSelectionActivity : LyftMvpActivity() {

    /**
     * Created on first access with no locking, so it must only be touched from the main thread;
     * setContentView in onCreate is that first access.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityLoginVerificationSelectionBinding.inflate(layoutInflater)
    }

    @Inject
    lateinit var viewModel: LoginVerificationMethodSelectionViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Must run before setupView, since viewModel is lateinit and reading it earlier throws
        // UninitializedPropertyAccessException.
        App.instance().applicationComponent.viewModelComponentBuilder().build().inject(this)
        setupView()
        // Replaces the default back behaviour, so pressing back goes through onBack and explicitly
        // reopens LoginActivity.
        onBackPressedDispatcher.addCallback(this) {
            onBack()
        }
    }

    private fun multiStageLoginFailed(lockoutTime: String?) {
        // The lockout time from the view model error goes to LoginActivity with the multistage
        // error code; addFlags keeps any flags getIntent already set.
        startActivity(LoginActivity.getIntent(this, Constants.MULTISTAGE_LOGIN_ERROR_CODE, lockoutTime).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
    }

    private fun multiStageLoginFailedNewDevice() {
        // setFlags replaces any flags getIntent set with just FLAG_ACTIVITY_CLEAR_TOP.
        startActivity(LoginActivity.getIntent(this, Constants.MULTISTAGE_LOGIN_NEW_DEVICE_ERROR_CODE).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
    }

    fun setupView() {
        // Read once here and captured by the event handler below; a missing extra becomes an empty
        // string wherever it is passed on.
        val failReason = intent.getStringExtra(FAIL_REASON)
        setHeaderAndBodyText(failReason ?: "")
        binding.llBack.llToolbarBack.scopedClickAndDebounce()
            .onEach { onBack() }
            .launchIn(lifecycleScope)

        binding.btnNextLoginVerificationSelectionMethod.scopedClickAndDebounce()
            .onEach {
                // The method is read from the state at tap time. If the matching extra is absent,
                // the let is skipped and nothing is sent, with no message shown.
                if (getCurrentState(viewModel).selectedMethod == SelectionMethod.PHONE) {
                    intent.getStringExtra(PHONE)?.let { viewModel.send2FaCodeOnPhone(DataHelper().getPhoneNumberInBackendRequestFormat(it)) }
                } else {
                    intent.getStringExtra(EMAIL)?.let { viewModel.send2FaOnEmail(it) }
                }
            }
            .launchIn(lifecycleScope)

        viewModel.collectStateProperty(LoginVerificationMethodSelectionViewModelState::isLoading) { showLoading ->
            if (showLoading) {
                startAnimating()
            } else {
                stopAnimating()
            }
        }

        viewModel.collectEvents {
           when(it){
               is LoginVerificationMethodSelectionViewModelEvent.LoginVerificationMethodError ->{
                   // Each known failure is matched on the exception itself or on its cause
                   val exception = it.exception
                   // Each check below is an independent if, so a single error can trigger several
                   // actions. Only the exception and its direct cause are inspected, not deeper
                   // causes.
                   if (exception is LoginRequiredException || exception.cause is LoginRequiredException) {
                       viewModel.logout()
                   }
                   // The outer exception is tried first, so its message wins over a localized
                   // cause.
                   val localizedError = exception as? LocalizedMessageException
                       ?: exception.cause as? LocalizedMessageException
                   localizedError?.let { error -> showError(error.msg) }
                   val maintenanceError = exception as? MaintenanceLogoutException
                       ?: exception.cause as? MaintenanceLogoutException
                   maintenanceError?.let { error ->
                       onMaintenanceMode(this@LoginVerificationMethodSelectionActivity, error.date)
                   }
                   val limitError = exception as? PhoneCodeValidationLimitExceededException
                       ?: exception.cause as? PhoneCodeValidationLimitExceededException
                   // Hitting the phone-code limit sends the user back to LoginActivity with the
                   // lockout time to show.
                   limitError?.let { error -> multiStageLoginFailed(error.lockoutTime) }
                   if (exception is LoginFailedNewDeviceException || exception.cause is LoginFailedNewDeviceException) {
                       multiStageLoginFailedNewDevice()
                   }
               }
               is LoginVerificationMethodSelectionViewModelEvent.LogoutUser ->{
                   goToLogin()
               }
               is LoginVerificationMethodSelectionViewModelEvent.OnEmailInvalid ->{
                   showError(getString(R.string.validation_error_email_invalid))
               }
               is LoginVerificationMethodSelectionViewModelEvent.OnPhoneInvalid ->{
                   showError(getString(R.string.validation_error_phone_invalid))
               }
               is LoginVerificationMethodSelectionViewModelEvent.OnEmailCodeRequested ->{
                   twoFaCodeRequested(it.email, failReason.orEmpty())
               }
               is LoginVerificationMethodSelectionViewModelEvent.OnPhoneCodeRequested ->{
                   // For phone, the number in the event is passed on, not the formatted intent
                   // extra.
                   twoFaCodeRequested(it.phoneNumber, failReason.orEmpty())
               }
           }
        }

        binding.layoutEmail.scopedClickAndDebounce()
            .onEach {
                // The guard makes a tap on the already selected option a no-op, so it neither
                // redraws nor updates the state again.
                if (viewModel.state.value.selectedMethod != SelectionMethod.EMAIL) {
                    binding.layoutEmail.background = AppCompatResources.getDrawable(this, R.drawable.background_edit_text)
                    binding.layoutText.background = AppCompatResources.getDrawable(this, R.drawable.background_light_grey_with_radius)
                    binding.rbEmail.isChecked = true
                    binding.rbText.isChecked = false
                    viewModel.updateSelectedMethod(SelectionMethod.EMAIL)
                }
            }
            .launchIn(lifecycleScope)

        binding.layoutText.scopedClickAndDebounce()
            .onEach {
                if (viewModel.state.value.selectedMethod != SelectionMethod.PHONE) {
                    // The selected card gets the edit-text background and the other gets the grey
                    // one, keeping the two radio buttons mutually exclusive by hand.
                    binding.layoutText.background = AppCompatResources.getDrawable(this, R.drawable.background_edit_text)
                    binding.layoutEmail.background = AppCompatResources.getDrawable(this, R.drawable.background_light_grey_with_radius)
                    binding.rbText.isChecked = true
                    binding.rbEmail.isChecked = false
                    viewModel.updateSelectedMethod(SelectionMethod.PHONE)
                }
            }
            .launchIn(lifecycleScope)

        // Only the state is set to the phone default here. The backgrounds and radio buttons keep
        // what the layout declares until the first tap, and the Next button sends by phone if the
        // user changes nothing.
        viewModel.updateSelectedMethod(SelectionMethod.PHONE)
    }

    private fun onBack() {
        // Starts a fresh LoginActivity without clear-top flags and then finishes this screen.
        startActivity(LoginActivity.getIntent(this))
        finish()
    }

    private fun setHeaderAndBodyText(failReason: String) {
        // Phone and email are passed through DataHelper display formatting before being inserted
        // into the HTML strings.
        binding.textMeAt.setHtml(String.format(getString(R.string.text_me_at), intent.getStringExtra(PHONE)?.let { DataHelper().phoneNumberDisplayFormationLyft(it) }))
        binding.emailMeAt.setHtml(String.format(getString(R.string.email_me_at), intent.getStringExtra(EMAIL)?.let { DataHelper().emailDisplayFormation(it) }))
    }

    private fun twoFaCodeRequested(phoneOrEmail: String, failReason: String) {
        startActivity(
            Login2faVerificationActivity.getIntent(
                this,
                phoneOrEmail,
                getCurrentState(viewModel).selectedMethod == SelectionMethod.PHONE,
                failReason,
                intent.getIntExtra(IS_TEMPORARY, 0),
                intent.getBooleanExtra(BIOMETRIC_ENABLED, false)
            )
        )
    }

    companion object {
        private const val FAIL_REASON = "fail_reason"
        private const val PHONE = "phone"
        private const val EMAIL = "email"
        private const val IS_TEMPORARY = "isTemporary"
        private const val LOGIN_TYPE = "loginType"
        private const val BIOMETRIC_ENABLED = "isEnableBiometric"

        /**
         * Email and phone may be null. If one is null, choosing that option and pressing Next
         * sends nothing.
         */
        fun getIntent(
            context: Context,
            email: String?,
            phone: String?,
            failReason: String,
            isTemporary: Int,
            loginType: LoginType,
            isEnableBiometric: Boolean
        ): Intent {
            return Intent(context, LoginVerificationMethodSelectionActivity::class.java).apply {
                putExtra(FAIL_REASON, failReason)
                putExtra(PHONE, phone)
                putExtra(EMAIL, email)
                putExtra(IS_TEMPORARY, isTemporary)
                // putExtra only accepts this because LoginType is Serializable or Parcelable.
                putExtra(LOGIN_TYPE, loginType)
                putExtra(BIOMETRIC_ENABLED, isEnableBiometric)
            }
        }
    }
}
