/*
 * Lets the user pick an auto-contribution option from a grid of Compose cards inside a view-based
 * screen, then submit it. onCreate injects the view model and seeds it with the percent and
 * first-time flag from the launch intent. Only after that does setUpView attach click handlers,
 * the card grid, the animation toggle and the event handler. The view model's state drives what is
 * drawn, and its one-off events open a percent dialog, go to login, finish with a toast or success
 * screen, or report errors. getIntent writes the same extras that onCreate reads.
 */
package com.jaltatix.lyft.ui.compose.autocontribution

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.lifecycleScope
import com.jaltatix.core.custom.Percent
import com.jaltatix.core.custom.Percent.Companion.Precision
import com.jaltatix.core.ext.finishSuccessfully
import com.jaltatix.core.model.LocalizedMessageException
import com.jaltatix.core.model.LoginRequiredException
import com.jaltatix.core.model.MaintenanceLogoutException
import com.jaltatix.core.viewmodel.autosavings.AutoContributionSetupViewModel
import com.jaltatix.core.viewmodel.autosavings.ChangeAutoContributionEvent
import com.jaltatix.core.viewmodel.autosavings.ChangeAutoContributionState
import com.jaltatix.core.viewmodel.autosavings.EditablePercentAutoSavingsCard
import com.jaltatix.core.viewmodel.autosavings.OffTextAutoSavingsCard
import com.jaltatix.lyft.App
import com.jaltatix.lyft.R
import com.jaltatix.lyft.custom.Constants
import com.jaltatix.lyft.databinding.ActivityAutoContributionSelectScreenBinding
import com.jaltatix.lyft.ext.LyftMvpActivity
import com.jaltatix.lyft.ui.authentication.LoginActivity
import com.jaltatix.lyft.ui.compose.mvi.collectMviState
import com.jaltatix.lyft.ui.savings.HighYieldEnrollmentSuccessActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import timber.log.Timber

class AutoContributionSelectionActivity : LyftMvpActivity() {

    /**
     * Inflated on first use in onCreate. NONE skips locking because the binding is only touched
     * from the main thread.
     */
    private val bind by lazy(LazyThreadSafetyMode.NONE) {
        ActivityAutoContributionSelectScreenBinding.inflate(layoutInflater)
    }

    /**
     * Assigned by the Dagger injection in onCreate. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: AutoContributionSetupViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(bind.root)

        // Setup Dagger
        App.instance().applicationComponent.viewModelComponentBuilder().build().inject(this)

        // Main.immediate starts the block at once when already on the main thread, so seeding and
        // view setup are not posted to a later frame unless the block suspends.
        lifecycleScope.launch(Dispatchers.Main.immediate) {
            // An absent percent extra arrives as NaN and is handed to Percent.from as is. An
            // absent first-time flag counts as false.
            viewModel.setInitialPreferredPercent(
                Percent.from(
                    intent.getDoubleExtra(PERCENT_KEY, Double.NaN),
                    Precision.HUNDREDTH
                ),
                intent.getBooleanExtra(IS_FIRST_TIME, false)
            )
            // Runs after seeding in the same coroutine, so listeners and the grid attach to a
            // state that already holds the intent's values.
            setUpView()
        }
    }

    private fun setUpView() {
        with(bind) {

            // Handle back button clicks
            toolbarAutoContributionSelection.imvBack
                .scopedClickAndDebounce()
                .onEach { finishSuccessfully() }
                .launchIn(lifecycleScope)

            // Render the compose content
            autoSaveGrid.setContent {
                MaterialTheme {
                    // Collected inside composition, so each new view model state recomposes the
                    // card grid.
                    val state = viewModel.collectMviState()

                    // Use SelectableGroup to manage selection behavior
                    SetupAutoContributionCards(
                        mviState = state.value,
                    )
                }
            }

            // Handle submit button clicks
            btnSubmitContribution
                .scopedClickAndDebounce()
                .onEach { viewModel.onSubmit() }
                .launchIn(lifecycleScope)

            // Starts or stops the screen's busy animation each time the isAnimating property of
            // the state changes.
            viewModel.collectStateProperty(ChangeAutoContributionState::isAnimating) { shouldAnimate ->
                if (shouldAnimate) startAnimating() else stopAnimating()
            }

            // Collect events from the ViewModel
            viewModel.collectEvents { event ->
                when (event) {
                    is ChangeAutoContributionEvent.OnEditablePercentAutoSavingsCardSelected -> {
                        // Get the selected card from the current state
                        val selectedCard = viewModel.currentState.selectedAutoSavingsCard

                        // If the selected card is an EditablePercentAutoSavingsCard, show the input dialog
                        if (selectedCard is EditablePercentAutoSavingsCard) {
                            // A new dialog is built for every selection event and pre-filled with
                            // the editable card's current percent. Submitting hands the value to
                            // the view model, which updates and selects that card. Cancelling
                            // re-runs the initial seeding with the state's preferredPercent and
                            // the intent's first-time flag.
                            ContributionPercentageInputDialog().apply {
                                initialPercentValue(selectedCard.percent)
                                // Inside apply, this is the dialog, so the activity's view model
                                // has to be reached through the qualified this.
                                onSubmit(this@AutoContributionSelectionActivity.viewModel::updateAndSelectEditablePercentAutoSavingsCard)
                                onCancelPressed {
                                    this@AutoContributionSelectionActivity.viewModel.setInitialPreferredPercent(
                                        this@AutoContributionSelectionActivity.viewModel.state.value.preferredPercent,
                                        intent.getBooleanExtra(IS_FIRST_TIME, false)
                                    )
                                }
                            }.show(supportFragmentManager, ContributionPercentageInputDialog::class.simpleName)
                        }
                    }
                    is ChangeAutoContributionEvent.GoToLogin -> goToLogin()

                    is ChangeAutoContributionEvent.OnSubmit -> {
                        // Handle the submit event
                        if (viewModel.currentState.isFirstTime) {
                            // Navigate to the high yield enrollment success activity for first-time setup
                            startActivity(HighYieldEnrollmentSuccessActivity.getIntent(this@AutoContributionSelectionActivity))
                        } else {
                            // Repeat setup shows a toast and closes the screen, and the toast text
                            // depends on whether the Off card was the one submitted. The
                            // first-time path instead opens the success screen and leaves this
                            // activity on the back stack.
                            emitToast(
                                getString(
                                    if (viewModel.currentState.selectedAutoSavingsCard == OffTextAutoSavingsCard)
                                        R.string.jaltatix_auto_contribution_off_toast
                                    else R.string.jaltatix_auto_contribution_toast
                                )
                            )
                            finish()
                        }
                    }

                    is ChangeAutoContributionEvent.Error -> {
                        // The three checks below are independent, so one error can log the user
                        // out, redirect for maintenance and show a message. Each check looks at
                        // the throwable and then at its direct cause only, one level deep.
                        val throwable = event.throwable
                        if (throwable is LoginRequiredException || throwable.cause is LoginRequiredException) {
                            // Logs out when login is required, whether the error is thrown
                            // directly or wrapped as the cause.
                            viewModel.logout()
                        }
                        if (throwable is MaintenanceLogoutException) {
                            // A maintenance error, or one wrapped as the cause, sends the user to
                            // login with the maintenance date.
                            maintenanceModeOn(date = throwable.date)
                        } else {
                            val cause = throwable.cause
                            if (cause is MaintenanceLogoutException) {
                                maintenanceModeOn(date = cause.date)
                            }
                        }
                        if (throwable is LocalizedMessageException) {
                            // Only localized messages are shown to the user. Other errors produce
                            // no on-screen message here.
                            showError(throwable.msg)
                        } else {
                            val cause = throwable.cause
                            if (cause is LocalizedMessageException) {
                                showError(cause.msg)
                            }
                        }
                        if (throwable != null || throwable.cause != null)
                            Timber.e(throwable)
                    }
                    else -> Timber.d("Unexpected event $event")
                }
            }
        }
    }

    /**
     * A composable that sets up a grid of auto-contribution cards.
     *
     * @param mviState The current state of the ChangeAutoContributionState.
     */
    @Composable
    fun SetupAutoContributionCards(
        mviState: ChangeAutoContributionState
    ) {

        // The grid is drawn only when some card is selected. A null selection renders nothing.
        mviState.selectedAutoSavingsCard?.let { selectedCard ->
            CardsSelectableGroup(
                modifier = Modifier.padding(16.dp),
                items = mviState.autoSavingsCards,
                selectedCard = selectedCard,
                setSelectedCard = (viewModel::setSelectedCard)
            )
        }
    }

    /**
     * Navigates to the login screen with a maintenance mode message.
     *
     * @param date The maintenance date passed to the login screen.
     */
    fun maintenanceModeOn(date: String) {
        // The login screen receives the maintenance error code and date so it can present the
        // maintenance message.
        val reachabilityIntent = LoginActivity.getIntent(this, Constants.MAINTENANACE_MODE_ERROR_CODE, date)
        // CLEAR_TOP, if a login activity already exists in the task, removes the activities above
        // it, this one included.
        reachabilityIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(reachabilityIntent)
    }

    /**
     * The two keys are shared by getIntent, which writes the extras, and onCreate and the cancel
     * handler, which read them.
     */
    companion object {
        const val PERCENT_KEY = "percent"
        const val IS_FIRST_TIME = "isFirstTime"

        /**
         * Creates an intent to start the AutoContributionSelectionActivity.
         *
         * @param context The context from which the activity is started.
         * @param percent The initial percentage value.
         * @param isFirstTime A flag indicating if this is the first time the user is setting auto-contribution.
         * @return An intent to start the AutoContributionSelectionActivity.
         */
        fun getIntent(context: Context, percent: Percent, isFirstTime: Boolean): Intent =
            Intent(context, AutoContributionSelectionActivity::class.java).apply {
                // Stored as a plain double, then read back in onCreate with getDoubleExtra and
                // rebuilt with hundredth precision.
                putExtra(PERCENT_KEY, Percent.toDouble(percent))
                // Read again on dialog cancel, not only in onCreate, so the flag must stay on the
                // intent for the activity's lifetime.
                putExtra(IS_FIRST_TIME, isFirstTime)
            }
    }
}
