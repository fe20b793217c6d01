/*
 * Shows the primary card's status, its activation and freeze dates, and lets the user lock, unlock
 * or report the card behind an identity check. onResume asks the injected view model for card
 * details, and the loaded-details event from collectEvents drives updateCardsData, which fills the
 * screen and wires the lock button. The report and lock buttons both go through checkBiometric,
 * which tries a biometric prompt and otherwise falls back to the password bottom sheet. Errors
 * from the view model can log the user out, show a message or enter maintenance mode, depending on
 * the exception or its cause.
 */
package com.jaltatix.lyft.ui.card.status

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.jaltatix.api.client.model.Card
import com.jaltatix.api.client.model.CardStatusChange
import com.jaltatix.core.contentful.HelpTopic
import com.jaltatix.core.ext.TimeUtils
import com.jaltatix.core.model.LocalizedMessageException
import com.jaltatix.core.model.LoginRequiredException
import com.jaltatix.core.model.MaintenanceLogoutException
import com.jaltatix.core.security.Biometric
import com.jaltatix.core.security.BiometricAuthListener
import com.jaltatix.core.viewmodel.card.CardManagementEvent
import com.jaltatix.core.viewmodel.card.CardManagementViewModel
import com.jaltatix.core.viewmodel.card.CardManagementViewModelState
import com.jaltatix.lyft.App
import com.jaltatix.lyft.R
import com.jaltatix.lyft.databinding.ActivityCardStatusBinding
import com.jaltatix.lyft.ext.LyftMvpActivity
import com.jaltatix.lyft.ext.checkIfFragmentManagerAvailable
import com.jaltatix.lyft.ui.authentication.FingerprintFailDialog
import com.jaltatix.lyft.ui.card.CardIssueActivity
import com.jaltatix.lyft.ui.help.HelpTopicActivity
import com.jaltatix.lyft.ui.settings.PasswordCheckBottomSheet
import java.util.Locale
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter
import timber.log.Timber

class CardStatusActivity : LyftMvpActivity() {
    companion object {
        fun getIntent(context: Context) = Intent(context, CardStatusActivity::class.java)
    }

    /**
     * Set by dependency injection in onCreate; any use before that call throws, so setupView must
     * run after inject.
     */
    lateinit var viewModel: CardManagementViewModel

    /**
     * The binding is only touched on the main thread, which is why the lazy skips synchronisation.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityCardStatusBinding.inflate(layoutInflater) }

    // Uses the biometric prompt when allowed, otherwise (or on any failure) falls back to the password check.
    private fun checkBiometric(delegate: (authenticated: Boolean) -> Unit) = lifecycleScope.launch {
        try {
            // Both view model checks run inside the try, so an exception from either one also
            // leads to the password dialog.
            val canUseFingerprint = viewModel.canUseFingerprintLyft()
            // The prompt is used only if fingerprint is allowed and the two-factor attempt limit
            // has not been passed; otherwise the password sheet decides.
            val authenticationAvailable = !viewModel.isNbAttemptLimitFor2FactorAuthenticationExceeded() &&
                    canUseFingerprint
            if (authenticationAvailable)
                Biometric.showBiometricPrompt(
                    getString(R.string.login_prompt_title),
                    getString(R.string.confirm_your_identity),
                    negativeButtonText = getString(R.string.common_cancel_action),
                    activity = this@CardStatusActivity,
                    listener = object : BiometricAuthListener {
                        // The caller's delegate runs first, then the attempt counter is reset.
                        override fun onBiometricAuthenticationSuccess() {
                            delegate.invoke(true)
                            viewModel.resetNbAttemptFor2FactorAuthentication()
                        }

                        // A failed match counts toward the attempt limit and shows an error, but
                        // never calls the delegate, so the pending action simply does not happen.
                        override fun onBiometricAuthenticationFailed() {
                            viewModel.incrementNbAttemptFor2FactorAuthentication()
                            showError(getString(R.string.error_2FA_attempt_fail))
                        }

                        override fun onBiometricAuthenticationError(errorCode: Int, errorMessage: String) {
                            // Only error code 1 opens the fingerprint-fail dialog, whose settings
                            // action opens system settings; every other code is ignored and the
                            // delegate is not called.
                            if (errorCode == 1) {
                                FingerprintFailDialog.newInstance(
                                    getString(R.string.fingerprint_not_recognized),
                                    true
                                )
                                    .apply {
                                        onSettings = {
                                            openActivityForResult.launch(
                                                Intent(Settings.ACTION_SETTINGS)
                                            )
                                        }
                                    }.show(supportFragmentManager, "FingerprintFailDialog")
                            }
                        }
                    }
                )
            else
                showPasswordCheckDialog { delegate.invoke(it) }
        } catch (error: Throwable) {
            Timber.e(error)
            showPasswordCheckDialog { delegate.invoke(it) }
        }
    }

    /**
     * Passes a fixed identifier string and true to loadHelpScreen; the resulting
     * OnHelpScreenLoaded event opens the help topic with that flag as maintenance mode.
     */
    internal fun openServiceUnavailableHelpTopic() {
        viewModel.loadHelpScreen(
            "5NqUd4MEQdbVpoIkp8UVnY",
            true
        )
    }

    private fun setupView() {
        binding.apply {
            layoutToolbar.tvScreenTitle.text = getString(R.string.card_view_card_info)
            // The disabled flag is read on every click, not at setup time, so it follows the view
            // model's current state.
            buttonReportCard.scopedClickAndDebounce().onEach {
                if (viewModel.currentState.isReportCardDisabled) {
                    showFunctionalityUnavailableDialog(::openServiceUnavailableHelpTopic)
                } else showCardIssueActivity()
            }.launchIn(lifecycleScope)
            // A one-item list; further back-style views could be added to the same loop.
            listOf(layoutToolbar.imvBack).forEach {
                it.scopedClickAndDebounce().onEach { finish() }.launchIn(lifecycleScope)
            }
        }
        viewModel.collectEvents { event ->
            when (event) {
                is CardManagementEvent.OnPrimaryCardDetailsLoaded -> updateCardsData(event.card)
                is CardManagementEvent.OnHelpScreenLoaded -> startHelpTopicActivity(
                    event.helpTopic,
                    event.isForMaintenanceMode
                )

                is CardManagementEvent.CardManagementError -> {
                    (event.exception as? LoginRequiredException
                        ?: event.exception.cause as? LoginRequiredException)?.let {
                        viewModel.logout()
                    }
                    (event.exception as? LocalizedMessageException
                        ?: event.exception.cause as? LocalizedMessageException)?.let { showError(it.msg) }
                    (event.exception as? MaintenanceLogoutException
                        ?: event.exception.cause as? MaintenanceLogoutException)?.let {
                        onMaintenanceMode(this@CardStatusActivity, it.date)
                    }
                }
                else -> {}
            }
        }
        // Only the showLoading property is observed, so the loading animation follows that flag
        // alone.
        viewModel.collectStateProperty(CardManagementViewModelState::showLoading) { isLoading ->
            if (isLoading) startAnimating()
            else stopAnimating()
        }
    }

    /**
     * Registered in a property initializer so registration happens before the activity starts, as
     * the result API requires; the result is ignored.
     */
    private val openActivityForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {}

    private fun showCardIssueActivity() {
        // Only a positive result opens the issue screen; a false result or no callback leaves the
        // user here.
        checkBiometric { authenticated ->
            if (authenticated) {
                startActivity(CardIssueActivity.getIntent(this))
            }
        }
    }

    private fun showPasswordCheckDialog(delegate: (authenticated: Boolean) -> Unit) {
        PasswordCheckBottomSheet()
            .apply {
                // The second dismiss value is ignored; only the success flag reaches the delegate.
                onDismiss = { success, _ -> delegate.invoke(success) }
                // The sheet is shown only through checkIfFragmentManagerAvailable, which supplies
                // the fragment manager passed to show.
                this@CardStatusActivity.checkIfFragmentManagerAvailable {
                    show(it, "PasswordCheckDialog")
                }
            }
    }

    private fun startHelpTopicActivity(topicID: HelpTopic, isForMaintenanceMode: Boolean) {
        startActivity(
            HelpTopicActivity.getIntent(
                this,
                topicID,
                isForMaintenanceMode = isForMaintenanceMode
            )
        )
    }

    /**
     * Called for each loaded-details event, so it runs again after every onResume reload and
     * resets all views from the new card.
     */
    private fun updateCardsData(card: Card) {
        binding.apply {
            card.cardStatus?.apply {
                // The status string is lowercased and compared with the FROZEN value, so a frozen
                // card shows the localized frozen label.
                if (this.toString().lowercase(Locale.getDefault()) == Card.CardStatus.FROZEN.value) {
                    tvCardStatusValue.text = getString(R.string.common_frozen)
                } else {
                    // Other statuses are lowercased and their first letter title-cased, so a
                    // status whose string is "SUSPENDED" shows "Suspended".
                    tvCardStatusValue.text = this
                        .toString()
                        .lowercase(Locale.getDefault()).replaceFirstChar {
                            if (it.isLowerCase()) it.titlecase(
                                Locale.getDefault()
                            )
                            else this@apply.toString()
                        }
                }
            }

            // Each date row is shown only when its date is present; a null date hides the row so a
            // value from an earlier card does not stay visible.
            card.activationDate?.let {
                viewCardStatusActivationDate.visibility = View.VISIBLE
                tvCardActivationDateValue.text = TimeUtils.toDisplayDayFormat(it)
            } ?: run {
                viewCardStatusActivationDate.visibility = View.GONE
            }

            card.freezeDate?.let {
                viewCardStatusFrozenDate.visibility = View.VISIBLE
                tvCardStatusFreezeDateValue.text = TimeUtils.toDisplayDayFormat(it)
            } ?: run {
                viewCardStatusFrozenDate.visibility = View.GONE
            }

            // The status text set above is overwritten for every listed status; only the else
            // branch, including a null status, keeps it and just disables the button.
            when (card.cardStatus) {
                Card.CardStatus.ACTIVE -> {
                    viewFreezeCard.text = App.instance().getString(R.string.card_lock)
                    viewFreezeCard.isEnabled = true
                    viewCardStatus.setImageResource(R.drawable.ic_info_active_card)
                    // Rebuilds the title-cased text, so an active card shows its status string
                    // with a capital first letter.
                    tvCardStatusValue.text = card.cardStatus
                        .toString()
                        .lowercase(Locale.getDefault()).replaceFirstChar {
                            if (it.isLowerCase()) it.titlecase(
                                Locale.getDefault()
                            )
                            else it.toString()
                        }
                }

                Card.CardStatus.FROZEN -> {
                    viewFreezeCard.text = App.instance().getString(R.string.card_unlock)
                    viewFreezeCard.isEnabled = true
                    viewCardStatus.setImageResource(R.drawable.ic_info_frozen_card)
                    tvCardStatusValue.text = getString(R.string.common_frozen)
                }

                // All these statuses show the same suspended label and icon, with the button
                // disabled and labelled lock.
                Card.CardStatus.INACTIVE,
                Card.CardStatus.LOST,
                Card.CardStatus.DAMAGED,
                Card.CardStatus.STOLEN,
                Card.CardStatus.PRE_ACTIVE,
                Card.CardStatus.IN_TRANSIT,
                Card.CardStatus.SUSPENDED -> {
                    viewFreezeCard.text = App.instance().getString(R.string.card_lock)
                    viewFreezeCard.isEnabled = false
                    tvCardStatusValue.text = getString(R.string.issue_card_newly_suspended)
                    viewCardStatus.setImageResource(R.drawable.ic_info_suspended_card)
                }

                else -> viewFreezeCard.isEnabled = false
            }

            // The click handler is created again each time card data loads, and it captures this
            // card's status for the action.
            viewFreezeCard.scopedClickAndDebounce().onEach {
                if (viewModel.currentState.isLockCardDisabled)
                    showFunctionalityUnavailableDialog(::openServiceUnavailableHelpTopic)
                else {
                    // Formatting now as year-month-day and parsing it again gives a LocalDate for
                    // today with the time of day removed.
                    val now = LocalDateTime.now()
                    val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
                    val date = now.format(formatter)
                    val reportedDate = LocalDate.parse(
                        date,
                        DateTimeFormatter.ISO_DATE
                    )

                    // The status is checked only after a successful identity check; active or
                    // inactive cards are sent a FROZEN change, a frozen card an ACTIVE change, and
                    // any other status does nothing.
                    checkBiometric { authenticated ->
                        if (authenticated) {
                            when (card.cardStatus) {
                                Card.CardStatus.ACTIVE,
                                Card.CardStatus.INACTIVE ->
                                    viewModel.reportCardAsStolen(
                                        CardStatusChange.FROZEN,
                                        "",
                                        reportedDate
                                    )

                                Card.CardStatus.FROZEN ->
                                    viewModel.reportCardAsStolen(
                                        CardStatusChange.ACTIVE,
                                        "",
                                        reportedDate
                                    )

                                else -> {}
                            }
                        }
                    }
                }
            }.launchIn(lifecycleScope)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before injection and setupView so the binding's views exist when
        // click flows are attached.
        setContentView(binding.root)
        App.instance().applicationComponent
            .viewModelComponentBuilder().build().inject(this)
        setupView()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from the issue screen, settings or help refreshes the
        // card data.
        viewModel.getCardPrimaryDetails()
    }
}
