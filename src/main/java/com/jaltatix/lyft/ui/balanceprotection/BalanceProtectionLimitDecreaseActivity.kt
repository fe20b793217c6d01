/*
 * Shows a notice that a protection limit was lowered, filling two text views from the AMOUNT
 * extra, and lets the user acknowledge it or open the terms. onCreate injects viewModel before
 * setupView and observeEventsAndStates, since both read that lateinit field. Button clicks call
 * into the view model, and results come back two ways: state properties drive the loading
 * animation and logout, while one-off events finish the screen, open LegalActivity with a loaded
 * topic, or show an error message.
 */
package com.jaltatix.lyft.ui.balanceprotection

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.jaltatix.core.contentful.LegalTopic
import com.jaltatix.core.model.LocalizedMessageException
import com.jaltatix.core.model.LoginRequiredException
import com.jaltatix.core.viewmodel.balanceprotection.BalanceProtectionEnrollmentEvent
import com.jaltatix.core.viewmodel.balanceprotection.BalanceProtectionEnrollmentViewModel
import com.jaltatix.core.viewmodel.balanceprotection.BalanceProtectionEnrollmentViewModelState
import com.jaltatix.lyft.App
import com.jaltatix.lyft.R
import com.jaltatix.lyft.databinding.ActivityBalanceProtectionLimitDecreaseBinding
import com.jaltatix.lyft.ext.LyftMvpActivity
import com.jaltatix.lyft.ui.help.LegalActivity
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber
import javax.inject.Inject

class BalanceProtectionLimitDecreaseActivity : LyftMvpActivity() {
    companion object {
        const val AMOUNT = "AMOUNT"

        /**
         * The amount defaults to "0", so the AMOUNT extra is always present when the intent is
         * built here.
         */
        fun getIntent(
            context: Context,
            amount: String = "0",
        ): Intent {
            val intent =
                Intent(context, BalanceProtectionLimitDecreaseActivity::class.java)
            intent.putExtra(AMOUNT, amount)
            return intent
        }
    }

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityBalanceProtectionLimitDecreaseBinding.inflate(layoutInflater)
    }
    /**
     * Assigned by the injection in onCreate; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModel: BalanceProtectionEnrollmentViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        App
            .instance()
            .applicationComponent
            .viewModelComponentBuilder()
            .build()
            .inject(this)
        setupView()
        observeEventsAndStates()
    }

    fun setupView() {
        with(binding) {
            balanceProtectionLimitDecreaseBanner.text =
                getString(
                    R.string.balance_protection_limit_updated,
                    intent.getStringExtra(
                        AMOUNT,
                    ),
                )
            balanceProtectionLimitDecreaseSubtitleTv.text =
                getString(
                    R.string.your_account_is_now_protected_up_to,
                    intent.getStringExtra(
                        AMOUNT,
                    ),
                )
            // Acknowledging sends "acknowledged" to the view model; a successful call comes back
            // as UnlockBalanceProtectionSuccess, which closes this screen.
            gotItBtn.scopedClickAndDebounce().onEach {
                viewModel.callUnlockBalanceProtection("acknowledged")
            }.launchIn(lifecycleScope)
            acceptTermsAndConditionsTv
                .scopedClickAndDebounce()
                .onEach {
                    // The topic is loaded asynchronously and arrives later as OnLegalTopicLoaded,
                    // which opens it through loadTermsAndConditions.
                    viewModel.loadLegalTopic("6y3jRLcPEHAMEfVQqWFjJw")
                }.launchIn(lifecycleScope)
        }
    }

    fun observeEventsAndStates() {
        with(viewModel) {
            // The animation follows the showLoading value, starting on true and stopping on false.
            collectStateProperty(BalanceProtectionEnrollmentViewModelState::showLoading) { show ->
                if (show) {
                    startAnimating()
                } else {
                    stopAnimating()
                }
            }
            // Only a true value acts; false leaves the screen as it is.
            collectStateProperty(BalanceProtectionEnrollmentViewModelState::shouldLogoutUser) {
                if (it) {
                    goToLogin()
                }
            }
            collectEvents { event ->
                when (event) {
                    is BalanceProtectionEnrollmentEvent.BalanceProtectionEnrollmentError -> {
                        val exception = event.exception
                        // A login failure is recognised directly or one level down as the cause,
                        // and a logout is requested; the message handling below still runs for the
                        // same event.
                        if (exception is LoginRequiredException || exception.cause is LoginRequiredException) {
                            viewModel.logout()
                        }
                        // The message comes from the exception itself first, otherwise from its
                        // direct cause. For example, a wrapper whose cause is a
                        // LocalizedMessageException shows the cause's msg. If neither is
                        // localized, nothing is shown.
                        if (exception is LocalizedMessageException) {
                            showError(
                                exception.msg,
                            )
                        } else {
                            val cause = exception.cause
                            if (cause is LocalizedMessageException) {
                                showError(
                                    cause.msg,
                                )
                            }
                        }
                    }

                    is BalanceProtectionEnrollmentEvent.UnlockBalanceProtectionSuccess -> {
                        // Finishing returns the user to whichever screen launched this one.
                        finish()
                    }

                    is BalanceProtectionEnrollmentEvent.OnLegalTopicLoaded -> {
                        loadTermsAndConditions(event.legalTopic)
                    }

                    else -> {
                        // Events with no handling here are only logged at debug level.
                        Timber.d(getString(R.string.no_action_for_this_event))
                    }
                }
            }
        }
    }

    private fun loadTermsAndConditions(legalTopic: LegalTopic) {
        // The legal screen opens on top, and this screen stays beneath it.
        startActivity(LegalActivity.getIntent(this, legalTopic))
    }
}
