/*
 * Shows a balance protection limit increase screen with an amount in its subtitle, and lets the
 * user acknowledge it or open the terms. Clicks call the injected view model, and the activity
 * reacts to what the view model sends back. The loading flag drives the animation, a logout flag
 * sends the user to login, success closes the screen, and a loaded legal topic opens the legal
 * page. The view model must be injected in onCreate before either setup method runs.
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
import com.jaltatix.lyft.databinding.ActivityBalanceProtectionLimitIncreaseBinding
import com.jaltatix.lyft.ext.LyftMvpActivity
import com.jaltatix.lyft.ui.help.LegalActivity
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlin.LazyThreadSafetyMode
import timber.log.Timber

class BalanceProtectionLimitIncreaseActivity : LyftMvpActivity() {
  private val binding by lazy(LazyThreadSafetyMode.NONE) {
    ActivityBalanceProtectionLimitIncreaseBinding.inflate(layoutInflater)
  }

  lateinit var viewModel: BalanceProtectionEnrollmentViewModel

  companion object {
    const val AMOUNT = "AMOUNT"

    /**
     * Builds the launch intent. The amount travels as a string extra and defaults to "0" when the
     * caller passes none.
     */
    fun getIntent(
      context: Context,
      amount: String = "0",
    ): Intent =
      Intent(context, BalanceProtectionLimitIncreaseActivity::class.java).apply {
        putExtra(AMOUNT, amount)
      }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    setContentView(binding.root)

    // Injection fills the lateinit viewModel. It must run before setupView and
    // observeEventsAndStates, because both read that field and would throw if it were still
    // uninitialized.
    App.instance().applicationComponent.viewModelComponentBuilder()
      .build()
      .inject(this)

    setupView()

    observeEventsAndStates()
  }

  fun setupView() {
    binding.balanceProtectionLimitIncreaseSubtitleTv.text = getString(R.string.balance_protection_limit_increase_subtitle, intent.getStringExtra(AMOUNT))

    // Debounced clicks are collected in lifecycleScope, so these flows are cancelled when the
    // activity is destroyed.
    binding.gotItBtn.scopedClickAndDebounce().onEach {
      viewModel.callUnlockBalanceProtection("acknowledged")
    }.launchIn(lifecycleScope)

    binding.acceptTermsAndConditionsTv.scopedClickAndDebounce().onEach {
      viewModel.loadLegalTopic("6y3jRLcPEHAMEfVQqWFjJw")
    }.launchIn(lifecycleScope)
  }

  fun observeEventsAndStates() {
    viewModel.collectStateProperty(BalanceProtectionEnrollmentViewModelState::showLoading) { showLoading ->
      if (showLoading) startAnimating() else stopAnimating()
    }

    viewModel.collectStateProperty(BalanceProtectionEnrollmentViewModelState::shouldLogoutUser) { shouldLogout ->
      if (shouldLogout) goToLogin()
    }

    viewModel.collectEvents { event ->
      when (event) {
        is BalanceProtectionEnrollmentEvent.BalanceProtectionEnrollmentError -> {
          val exception = event.exception
          // A lost login is caught whether it is thrown directly or wrapped once. For example, a
          // wrapper exception whose cause is a LoginRequiredException still triggers logout.
          if (exception is LoginRequiredException || exception.cause is LoginRequiredException) {
            viewModel.logout()
          }
          // The message comes from the exception itself, or else from its direct cause. If neither
          // is a LocalizedMessageException, no error is shown, although logout may already have
          // run above.
          if (exception is LocalizedMessageException) {
            showError(exception.msg)
          } else {
            val cause = exception.cause
            if (cause is LocalizedMessageException) {
              showError(cause.msg)
            }
          }
        }

        is BalanceProtectionEnrollmentEvent.UnlockBalanceProtectionSuccess -> finish()

        is BalanceProtectionEnrollmentEvent.OnLegalTopicLoaded -> {
          loadTermsAndConditions(event.legalTopic)
        }

        else -> Timber.d(getString(R.string.on_click))
      }
    }
  }

  private fun loadTermsAndConditions(legalTopic: LegalTopic) {
    startActivity(LegalActivity.getIntent(this@BalanceProtectionLimitIncreaseActivity, legalTopic))
  }
}
