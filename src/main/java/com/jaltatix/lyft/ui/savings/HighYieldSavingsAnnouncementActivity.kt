/*
 * Shows a high-yield savings announcement in two variants, chosen by the boolean extra that
 * getIntent writes and isFromOnboarding reads back. onCreate inflates the binding, injects the
 * view model, requests user info, then wires the views and subscribes to state and events. Loading
 * state drives an animation, and user data fills the title and description with the formatted
 * percent. Events lead to the dashboard, a logout call or the login screen, while buttons start
 * enrollment, ask for a reminder or close the screen.
 */
package com.jaltatix.lyft.ui.savings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.lifecycle.lifecycleScope
import com.jaltatix.core.ext.setGone
import com.jaltatix.core.ext.setVisible
import com.jaltatix.core.model.LoginRequiredException
import com.jaltatix.core.viewmodel.savings.HighSavingsAccountViewEvent
import com.jaltatix.core.viewmodel.savings.HighSavingsAccountViewModel
import com.jaltatix.core.viewmodel.savings.HighSavingsAccountViewState
import com.jaltatix.lyft.App
import com.jaltatix.lyft.R
import com.jaltatix.lyft.databinding.ActivityHighSavingsAnnouncementBinding
import com.jaltatix.lyft.ext.LyftMvpActivity
import com.jaltatix.lyft.ext.trackEvent
import com.jaltatix.lyft.ext.updatePercentageDecimals
import com.jaltatix.lyft.ui.MenuActivity
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber
import kotlin.LazyThreadSafetyMode

class HighYieldSavingsAnnouncementActivity : LyftMvpActivity() {

    @Inject
    lateinit var viewModel: HighSavingsAccountViewModel

    /**
     * NONE skips locking; the binding is first read in onCreate and used only from UI callbacks
     * and lifecycleScope collectors.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityHighSavingsAnnouncementBinding.inflate(layoutInflater)
    }

    /**
     * Read from the launching intent on every call; false when the extra is absent.
     */
    private fun isFromOnboarding() = intent.getBooleanExtra(FROM_ONBOARDING, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Must come before any use of viewModel, since the lateinit property throws
        // UninitializedPropertyAccessException until injected.
        App.instance().applicationComponent.viewModelComponentBuilder().build().inject(this)
        // The user data this loads arrives through the userData state property collected in
        // observeEvents.
        viewModel.getUserInfo()
        setupView()
        observeEvents()
        // Sends back presses through onBack, so the onboarding variant lands on the dashboard
        // instead of simply closing.
        onBackPressedDispatcher.addCallback(this) {
            onBack()
        }
    }

    private fun observeEvents() {
        viewModel.apply {
            collectStateProperty(HighSavingsAccountViewState::isLoading) { isLoading ->
                if (isLoading) {
                    startAnimating()
                } else {
                    stopAnimating()
                }
            }

            collectStateProperty(HighSavingsAccountViewState::userData) {
                // When percent is null, showTitleAndDescription returns early and the title and
                // description keep their layout text.
                showTitleAndDescription(it.percent?.let { percent -> percent.updatePercentageDecimals() }, isFromOnboarding())
            }

            // A SavingsError triggers logoutUser only when the throwable, or its direct cause, is
            // a LoginRequiredException. Both reminder outcomes lead to the dashboard, and Logout
            // opens login.
            collectEvents {
                when (it) {
                    is HighSavingsAccountViewEvent.SavingsError ->
                        if (it.throwable is LoginRequiredException || it.throwable.cause is LoginRequiredException) viewModel.logoutUser()

                    is HighSavingsAccountViewEvent.SendReminderSuccess,
                    HighSavingsAccountViewEvent.SendReminderFailure -> goToDashboard()
                    is HighSavingsAccountViewEvent.Logout -> goToLogin()
                    else -> Timber.w("Unexpected event received $it")
                }
            }
        }
    }

    /**
     * Finishes before opening MenuActivity so this screen does not stay on the back stack.
     */
    private fun goToDashboard() {
        finish()
        startActivity(MenuActivity.getIntent(this))
    }

    private fun onBack() {
        if (isFromOnboarding()) {
            goToDashboard()
        } else {
            finish()
        }
    }

    private fun showTitleAndDescription(percentage: String?, isFromOnboarding: Boolean) {
        val title = if (isFromOnboarding) R.string.hysa_title_onboarding else R.string.hysa_title
        val description = if (isFromOnboarding) R.string.hysa_description_onboarding else R.string.hysa_description

        // Text is set only once a percent exists; e.g. "4.25" is filled in as "4.25%" in both the
        // title and the description.
        if (percentage == null) return
        binding.titleHighSavings.text = String.format(getString(title), "$percentage%")
        binding.tvInterestTile.text = String.format(getString(description), "$percentage%")
    }

    private fun setupView() {
        binding.apply {
            toolBarHighSavings.imvBack.setGone()
            toolBarHighSavings.imvClose.setVisible()
            toolBarHighSavings.tvScreenTitle.setGone()
            toolBarHighSavings.appTopBarHelpBtn.setGone()
            // Collectors run in lifecycleScope, so they stop when the activity is destroyed.
            toolBarHighSavings.imvClose.scopedClickAndDebounce().onEach {
                finish()
            }.launchIn(lifecycleScope)

            descriptionHighSavings.text = getString(R.string.hysa_description_title)
            btnSetupAccount.scopedClickAndDebounce().onEach {
                startActivity(
                    HighYieldSavingEnrollmentActivity.getIntent(
                        this@HighYieldSavingsAnnouncementActivity,
                        viewModel.state.value.userData.percent.toString(),
                        isFromOnboarding()
                    )
                )
                // Finishing here means backing out of enrollment does not return to this
                // announcement.
                finish()
                if (isFromOnboarding()) {
                    trackEvent("HYSA during onboarding")
                } else {
                    trackEvent("HYSA Setup Account")
                }
            }.launchIn(lifecycleScope)

            btnRemindLater.scopedClickAndDebounce().onEach {
                viewModel.setHighSavingsReminder()
            }.launchIn(lifecycleScope)

            // The onboarding variant hides the benefit rows and the close button, leaving back,
            // setup and remind-later as exits.
            if (isFromOnboarding()) {
                listOf<View>(
                    additionalBenefitsTitle,
                    additionalBenefitsDesc1,
                    additionalBenefitsDesc2,
                    additionalBenefitsDesc3,
                    toolBarHighSavings.imvClose
                ).forEach { it.setGone() }

                hysaAnnouncementPayoutTile.setVisible()
                // Setup Page text special for Onboarding
                descriptionHighSavings.text = getString(R.string.hysa_description_title_dashboard)
                tvSavingsTile.text = getString(R.string.hysa_benefits_title_dashboard)
                btnSetupAccount.text = getString(R.string.get_started)
            }
            // Remind-later appears only in the onboarding variant.
            if (isFromOnboarding()) {
                btnRemindLater.setVisible()
            } else {
                btnRemindLater.setGone()
            }
        }
    }

    companion object {
        /**
         * Key shared by getIntent and isFromOnboarding; both must use it for the variant to carry
         * over.
         */
        private const val FROM_ONBOARDING = "isFromOnboarding"

        /**
         * The default false opens the non-onboarding variant.
         */
        fun getIntent(context: Context, isFromOnboarding: Boolean = false): Intent {
            return Intent(context, HighYieldSavingsAnnouncementActivity::class.java).apply {
                putExtra(FROM_ONBOARDING, isFromOnboarding)
            }
        }
    }
}
