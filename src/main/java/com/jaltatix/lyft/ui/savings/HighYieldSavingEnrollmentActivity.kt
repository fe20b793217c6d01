/*
 * Shows an enrollment screen for a high-yield savings account, displaying an interest rate from
 * the launching intent and requiring a terms checkbox before the account is created. onCreate
 * inflates the layout, injects the view model, then wires click handlers in setupView and
 * subscribes to view-model state and events in observeEvents. Taps only call the view model, and
 * navigation happens when it emits events, such as a successful opt-in opening the
 * auto-contribution intro. The close button opens the dashboard when launched from onboarding and
 * otherwise just finishes.
 */
package com.jaltatix.lyft.ui.savings

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.jaltatix.core.contentful.LegalTopic
import com.jaltatix.core.ext.setGone
import com.jaltatix.core.ext.setVisible
import com.jaltatix.core.viewmodel.savings.HighSavingsAccountViewEvent
import com.jaltatix.core.viewmodel.savings.HighSavingsAccountViewModel
import com.jaltatix.core.viewmodel.savings.HighSavingsAccountViewState
import com.jaltatix.lyft.App
import com.jaltatix.lyft.R
import com.jaltatix.lyft.databinding.ActivityHighSavingsEnrollmentScreenBinding
import com.jaltatix.lyft.ext.LyftMvpActivity
import com.jaltatix.lyft.ui.MenuActivity
import com.jaltatix.lyft.ui.compose.autocontribution.AutoContributionIntroScreen
import com.jaltatix.lyft.ui.help.HelpTopicActivity
import com.jaltatix.lyft.ui.help.LegalActivity
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

@SuppressLint("SetTextI18n")
class HighYieldSavingEnrollmentActivity : LyftMvpActivity() {

    /**
     * Created on first access, which is setContentView in onCreate; NONE skips locking, so it must
     * only be touched from the main thread.
     */
    private val binding: ActivityHighSavingsEnrollmentScreenBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityHighSavingsEnrollmentScreenBinding.inflate(
            layoutInflater
        )
    }

    /**
     * Filled by the inject call in onCreate; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: HighSavingsAccountViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Must run before setupView and observeEvents, because both read viewModel.
        App.instance().applicationComponent.viewModelComponentBuilder().build()
            .inject(this)

        setupView()
        observeEvents()
    }

    private fun setupView() {
        binding.apply {
            toolBarEnrollment.imvBack.setGone()
            toolBarEnrollment.imvClose.setVisible()
            toolBarEnrollment.tvScreenTitle.text = ""

            // A missing or non-numeric extra falls back to 0.0; for example "4.5" shows as "4.50%"
            // and "abc" as "0.00%".
            val interestRateValue = intent.getStringExtra(INTEREST_RATE)?.toDoubleOrNull() ?: 0.0
            interestRate.text = "%.2f%%".format(interestRateValue)

            toolBarEnrollment.appTopBarHelpBtn.setVisible()
            // Debounced clicks are collected in lifecycleScope, so collection stops when the
            // activity is destroyed; the result returns as OnHelpTopicLoaded.
            toolBarEnrollment.appTopBarHelpBtn.scopedClickAndDebounce().onEach { viewModel.loadHelpTopic("7kVF1aPY9VDts3dZ08TEp3") }
                    .launchIn(lifecycleScope)

            toolBarEnrollment.imvClose.scopedClickAndDebounce().onEach {
                if (isFromOnboarding()) {
                    goToDashboard()
                } else {
                    finish()
                }
            }.launchIn(lifecycleScope)

            termsHighSavings.scopedClickAndDebounce().onEach {
                // The loaded topic comes back as OnTopicLoaded and opens LegalActivity.
                viewModel.loadLegalTopic("4ISwH4ydSDeDpvliBsqA6R")
            }
                    .launchIn(lifecycleScope)

            // Checking restores the normal text color and tint after the error highlight;
            // unchecking changes no colors, only the stored state.
            checkboxEnrollment.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    termsHighSavings.setTextColor(
                        getColor(
                            R.color.black
                        )
                    )
                    checkboxEnrollment.buttonTintList = ColorStateList.valueOf(
                        getColor(
                            R.color.color_blue
                        )
                    )
                }
                viewModel.setTermsAndConditionsState(isChecked)
            }

            btnCreateAccount.scopedClickAndDebounce().onEach {
                // Compared with true so that a null state is treated like unchecked.
                if (viewModel.state.value.termsConditionChecked == true) {
                    viewModel.optInForHYSAAccount()
                } else {
                    // Highlight the unchecked terms in the error color
                    termsHighSavings.setTextColor(
                        getColor(
                            R.color.LoginActivity_UnavailableText
                        )
                    )
                    checkboxEnrollment.buttonTintList = ColorStateList.valueOf(
                        getColor(
                            R.color.LoginActivity_UnavailableText
                        )
                    )
                }
            }
                    .launchIn(lifecycleScope)

            titleEnrollment.text = getString(R.string.text_high_savings_title)
            subtitleEnrollment.text = getString(R.string.text_high_savings_subtitle)
        }
    }

    private fun observeEvents() {
        with(viewModel) {
            // Shows the loading animation while isLoading is true, for example during the opt-in
            // request.
            collectStateProperty(
                prop = HighSavingsAccountViewState::isLoading,
                collector = { isLoading ->
                    if (isLoading) startAnimating()
                    else stopAnimating()
                }
            )

            collectEvents {
                when (it) {
                    is HighSavingsAccountViewEvent.OptInSuccess -> {
                        // Finishing afterwards removes this screen from the back stack.
                        startActivity(AutoContributionIntroScreen.getIntent(this@HighYieldSavingEnrollmentActivity))
                        finish()
                    }
                    is HighSavingsAccountViewEvent.OnTopicLoaded -> loadTermsAndConditions(it.topic)
                    is HighSavingsAccountViewEvent.OnHelpTopicLoaded -> startActivity(
                        HelpTopicActivity.getIntent(
                            this@HighYieldSavingEnrollmentActivity,
                            it.helpTopic,
                            false
                        )
                    )
                    else -> Timber.d("Unexpected event received $it")
                }
            }
        }
    }

    private fun loadTermsAndConditions(legalTopic: LegalTopic) {
        startActivity(LegalActivity.getIntent(this, legalTopic))
    }

    private fun goToDashboard() {
        // Finishes this screen before starting the dashboard, so Back does not return here.
        finish()
        startActivity(MenuActivity.getIntent(this))
    }

    /**
     * Defaults to false when the extra is absent.
     */
    private fun isFromOnboarding() = intent.getBooleanExtra(FROM_ONBOARDING, false)

    companion object {
        private const val INTEREST_RATE = "interestRate"
        private const val FROM_ONBOARDING = "isFromOnboarding"

        // Builds the extras under the same keys that setupView and isFromOnboarding read; the rate
        // travels as a string and is parsed in setupView.
        fun getIntent(
            context: Context,
            interestRate: String,
            isFromOnboarding: Boolean = false
        ): Intent {
            val intent = Intent(context, HighYieldSavingEnrollmentActivity::class.java)
            intent.putExtra(INTEREST_RATE, interestRate)
            intent.putExtra(FROM_ONBOARDING, isFromOnboarding)
            return intent
        }
    }
}
