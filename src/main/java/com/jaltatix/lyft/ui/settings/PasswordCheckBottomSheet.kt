/*
 * Bottom-sheet dialog that asks the user to re-enter their password, passes the typed text to
 * PasswordCheckViewModel and reports the result through the onDismiss callback. newInstance stores
 * an optional prompt in the arguments. onCreateView injects the view model and styles the dialog
 * window, then onViewCreated calls initView to wire clicks, keyboard actions and text changes. The
 * view model answers through its attempts state property and through events: a validated password
 * dismisses with (true, password), while cancelling or exceeding the attempt limit dismisses with
 * (false, ""). Logout and maintenance errors start LoginActivity instead. Injection must happen
 * before initView, which uses viewModel directly.
 */
package com.jaltatix.lyft.ui.settings

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.lifecycleScope
import com.jaltatix.core.ext.hideKeyboard
import com.jaltatix.core.ext.setGone
import com.jaltatix.core.ext.setVisible
import com.jaltatix.core.model.MaintenanceLogoutException
import com.jaltatix.core.model.PasswordLimitExceededException
import com.jaltatix.core.services.PasswordInvalidException
import com.jaltatix.core.viewmodel.settings.PasswordCheckEvent
import com.jaltatix.core.viewmodel.settings.PasswordCheckViewModel
import com.jaltatix.core.viewmodel.settings.PasswordCheckViewState
import com.jaltatix.lyft.App
import com.jaltatix.lyft.R
import com.jaltatix.lyft.custom.Constants
import com.jaltatix.lyft.databinding.DialogPasswordCheckBinding
import com.jaltatix.lyft.ext.LyftMvpBottomSheetDialogFragment
import com.jaltatix.lyft.ext.scopedClickAndDebounce
import com.jaltatix.lyft.ext.scopedTextChangesAndDebounce
import com.jaltatix.lyft.ext.showError
import com.jaltatix.lyft.ui.authentication.LoginActivity
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@SuppressLint("ValidFragment")
class PasswordCheckBottomSheet : LyftMvpBottomSheetDialogFragment() {

    lateinit var viewModel: PasswordCheckViewModel
    private lateinit var binding: DialogPasswordCheckBinding

    /**
     * Invoked after dismiss: true plus the password on success, false plus an empty string on
     * cancel or when the attempt limit is exceeded; when null, no one is told.
     */
    var onDismiss: ((Boolean, String) -> Unit)? = null

    companion object {
        const val tag: String = "PasswordCheckDialog"
        private const val PROMPTSTRING = "prompt_String"

        @JvmStatic
        fun newInstance(prompt: String? = null): PasswordCheckBottomSheet {
            val bundle = Bundle()
            // A null prompt is stored as null, so initView falls back to the default title string.
            bundle.putString(PROMPTSTRING, prompt)
            val sheet = PasswordCheckBottomSheet()
            sheet.arguments = bundle
            return sheet
        }
    }

    private fun initView() {
        // Without arguments, for example a sheet built without newInstance, this block is skipped
        // and the prompt keeps the layout's text.
        arguments?.run {
            val prompt = getString(PROMPTSTRING)
            binding.dialogPasswordCheckPrompt.text =
                prompt ?: getString(R.string.dialog_password_check_title)
        }

        binding.dialogPasswordCheckBtnCancel.scopedClickAndDebounce()
            .onEach {
                hideKeyboard()
                dismiss()
                // Cancel reports the same (false, "") pair as passwordLimitExceed, so the caller
                // cannot tell the two apart.
                onDismiss?.invoke(false, "")
            }.launchIn(lifecycleScope)

        binding.dialogPasswordCheckBtnSubmit.scopedClickAndDebounce()
            .onEach {
                hideKeyboard()
                viewModel.validateAndAuthPassword(binding.dialogPasswordCheckField.text.toString())
            }.launchIn(lifecycleScope)

        // The button and the field share one rule: either the Enter key or the IME done action
        // submits. Returning true consumes the event, and anything else falls through.
        binding.dialogPasswordCheckBtnSubmit.setOnEditorActionListener { _, actionId, event ->
            if (event?.keyCode == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_DONE) {
                hideKeyboard()
                viewModel.validateAndAuthPassword(binding.dialogPasswordCheckField.text.toString())
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }

        binding.dialogPasswordCheckField.setOnEditorActionListener { _, actionId, event ->
            if (event?.keyCode == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_DONE) {
                hideKeyboard()
                viewModel.validateAndAuthPassword(binding.dialogPasswordCheckField.text.toString())
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }

        // Any edit hides both the attempts warning and the verification failure, so a stale
        // message disappears once the user types again.
        binding.dialogPasswordCheckField.scopedTextChangesAndDebounce(1)
            .onEach {
                toggleError(false)
                passwordError(false)
            }
            .launchIn(lifecycleScope)

        // For example, attempts of 2 shows the warning formatted with 2, while 0 or 3 leaves
        // whatever message is already shown.
        viewModel.collectStateProperty(PasswordCheckViewState::attempts) {
            // the remaining attempts are only shown for 1 or 2
            if (it in 1..2) toggleError(true, it)
        }

        viewModel.collectEvents {
            when (it) {
                is PasswordCheckEvent.LogoutUser -> {
                    viewModel.logoutUser()
                    startActivity(LoginActivity.getIntent(requireContext(), Constants.PASSWORD_LIMIT_EXCEED_ERROR_CODE))
                }
                is PasswordCheckEvent.PasswordCheckError -> {
                    // The exception may arrive wrapped, so both the throwable and its direct cause
                    // are checked. The invalid-password and limit checks are independent, and both
                    // can fire for one error.
                    with(it.throwable) {
                        if (this is PasswordInvalidException || this.cause is PasswordInvalidException)
                            passwordError(true)
                        if (this is PasswordLimitExceededException || this.cause is PasswordLimitExceededException)
                            passwordLimitExceed()

                        if (this is MaintenanceLogoutException)
                            // Here date is read from the MaintenanceLogoutException through the
                            // with receiver; in the else branch it comes from the wrapped cause.
                            maintenanceModeOn(date)
                        else {
                            val cause = this.cause
                            if (cause is MaintenanceLogoutException)
                                maintenanceModeOn(cause.date)
                        }
                    }
                }

                is PasswordCheckEvent.OnPasswordValidated -> {
                    onPasswordValidationResult(it.password)
                }
            }
        }
    }

    private fun maintenanceModeOn(timeStamp: String?) {
        val intent =
            LoginActivity.getIntent(requireContext(), Constants.MAINTENANACE_MODE_ERROR_CODE, timeStamp)
        // CLEAR_TOP means that if a LoginActivity is already in the task, the activities above it
        // are removed rather than stacked.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
    }

    /**
     * Clearing the error before dismissing keeps the field from showing a leftover error state.
     */
    private fun onPasswordValidationResult(password: String) {
        toggleError(false)
        dismiss()
        onDismiss?.invoke(true, password)
    }

    private fun passwordError(enable: Boolean) {
        if (enable) {
            binding.dialogPasswordCheckPromptError.run {
                // Marks the input field as failed while the shared error text below it is
                // replaced.
                binding.dialogPasswordCheckField.showError(true)
                setVisible()
                text = String.format(getString(R.string.errors_password_verification_failed))
            }
        } else {
            binding.dialogPasswordCheckPromptError.setGone()
        }
    }

    private fun passwordLimitExceed() {
        // The view model is told before dismissal, and the callback still runs with false
        // afterwards.
        viewModel.onPasswordLimitExceeded()
        dismiss()
        onDismiss?.invoke(false, "")
    }

    /**
     * attempts defaults to 0 and is only formatted when enable is true; the only enabling caller
     * passes 1 or 2.
     */
    private fun toggleError(enable: Boolean, attempts: Int = 0) {
        binding.dialogPasswordCheckField.showError(enable)
        if (enable) {
            binding.dialogPasswordCheckPromptError.run {
                setVisible()
                text = String.format(getString(R.string.dialog_password_check_error), attempts)
            }
        } else {
            binding.dialogPasswordCheckPromptError.setGone()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Injection fills viewModel before the binding exists, and initView depends on this order.
        App.instance().applicationComponent.viewModelComponentBuilder().build().inject(this)
        binding = DialogPasswordCheckBinding.inflate(inflater, container, false)

        // requestFeature only takes effect before the dialog's content view is set, so the window
        // is configured here. ADJUST_RESIZE lets the sheet shrink above the soft keyboard.
        requireDialog().window?.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            requestFeature(Window.FEATURE_NO_TITLE)
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    /**
     * DialogFragment uses this style when it creates the dialog.
     */
    override fun getTheme(): Int = R.style.JaltaTixLyft_PasswordCheckDialog
}
