/*
 * Confirms a card PIN by having the user type the four digits again and comparing them with the
 * PIN passed in the launching intent; the PIN goes to CardActivationPinViewModel only when the two
 * match. onCreate inflates the binding, injects the view model, wires the PIN field, the buttons
 * and the view-model observers in setupView, then asks the view model to load the primary card.
 * Results come back as state (loading, logout) and as events. A saved PIN leads to the
 * activation-complete screen or to card management, depending on the IS_FROM_ACTIVATE_CARD extra.
 * Errors can log the user out, show a message or start maintenance handling.
 */
package com.jaltatix.lyft.ui.card

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.view.get
import androidx.lifecycle.lifecycleScope
import com.jaltatix.core.contentful.HelpTopic
import com.jaltatix.core.ext.hideKeyboard
import com.jaltatix.core.ext.setGone
import com.jaltatix.core.ext.setVisible
import com.jaltatix.core.model.LocalizedMessageException
import com.jaltatix.core.model.LoginRequiredException
import com.jaltatix.core.model.MaintenanceLogoutException
import com.jaltatix.core.viewmodel.card.CardActivationPinEvent
import com.jaltatix.core.viewmodel.card.CardActivationPinViewModel
import com.jaltatix.core.viewmodel.card.CardActivationPinViewModelState
import com.jaltatix.lyft.App
import com.jaltatix.lyft.R
import com.jaltatix.lyft.databinding.ActivityCardConfirmPinBinding
import com.jaltatix.lyft.ext.LyftMvpActivity
import com.jaltatix.lyft.ext.showError
import com.jaltatix.lyft.ext.trackEvent
import com.jaltatix.lyft.ui.help.HelpTopicActivity
import com.jaltatix.lyft.widgets.watchTextChangesForPinView
import com.goodiebag.pinview.Pinview
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

class CardConfirmPinActivity : LyftMvpActivity() {

    /**
     * Lazy without synchronization because it is first touched on the main thread by
     * setContentView in onCreate; setupView and toggleError then reuse the same inflated instance.
     */
    private val binding: ActivityCardConfirmPinBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityCardConfirmPinBinding.inflate(layoutInflater)
    }

    /**
     * Filled by the injection in onCreate, which must run before setupView, or the first access
     * throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: CardActivationPinViewModel

    private fun setupView() {
        binding.pinView.apply {
            // Puts focus on the first digit box so typing starts there.
            this[0].requestFocus()
            setInputType(Pinview.InputType.NUMBER)
            watchTextChangesForPinView {
                toggleError(false)
                // Checks run only once the fourth digit is in; a shorter entry just clears any
                // shown error.
                if (it.length == 4) {
                    hideKeyboard()
                    val value = binding.pinView.value
                    // If the PIN extra is absent, getStringExtra returns null, so every entry
                    // takes the mismatch branch.
                    if (value != intent.getStringExtra(PIN)) {

                        // The confirmation does not match the PIN entered on the previous screen.
                        toggleError(
                            true,
                            getString(R.string.the_pin_you_have_entered_does_not_match)
                        )
                        // Shows the button that finishes this screen, returning the user to the
                        // previous one.
                        binding.viewCardActivationPinButtonNew.setVisible()
                    } else if (value.length != 4) {
                        toggleError(true)
                    } else {
                        toggleError(false)
                        // The outcome arrives asynchronously as a PinSaved or
                        // CardActivationPinError event, handled below.
                        viewModel.savePin(value)
                    }
                }
            }
        }

        binding.viewCardActivationPinButtonNew.scopedClickAndDebounce().onEach {
            finish()
        }.launchIn(scope = this.lifecycleScope)

        binding.toolbarActivateCardPin.imvBack.scopedClickAndDebounce().onEach {
            finish()
        }.launchIn(scope = this.lifecycleScope)

        viewModel.collectStateProperty(CardActivationPinViewModelState::showLoading) {
            if (it) {
                startAnimating()
            } else {
                stopAnimating()
            }
        }

        viewModel.collectStateProperty(CardActivationPinViewModelState::shouldLogoutUser) {
            if (it) goToLogin()
        }

        viewModel.collectEvents { event ->
            when (event) {
                is CardActivationPinEvent.ShowHelpScreen -> {
                    startHelpTopicActivity(event.helpTopic)
                }

                is CardActivationPinEvent.CardActivationPinError -> {
                    val exception = event.exception

                    // Only the exception and its direct cause are inspected, here and in the two
                    // checks below. The three checks are independent, so one error can log out,
                    // show a message and enter maintenance mode together.
                    if (exception is LoginRequiredException || exception.cause is LoginRequiredException) {
                        viewModel.logout()
                    }

                    when (exception) {
                        is LocalizedMessageException -> showError(exception.msg)
                        else -> if (exception.cause is LocalizedMessageException) {
                            // The cast is needed because cause is a separate property read, which
                            // Kotlin cannot smart-cast.
                            showError((exception.cause as LocalizedMessageException).msg)
                        }
                    }

                    when (exception) {
                        is MaintenanceLogoutException -> onMaintenanceMode(
                            this,
                            exception.date
                        )

                        else -> if (exception.cause is MaintenanceLogoutException) {
                            onMaintenanceMode(
                                this,
                                (exception.cause as MaintenanceLogoutException).date
                            )
                        }
                    }
                }

                is CardActivationPinEvent.PinSaved -> {

                    // A missing extra defaults to false, which selects the change-PIN path.
                    when (intent.getBooleanExtra(IS_FROM_ACTIVATE_CARD, false)) {
                        true -> startActivity(
                            CardActivationCompleteActivity.getIntent(
                                this,
                                intent.getBooleanExtra(IS_FROM_CARD_SHIPPING_DETAILS,false)
                            )
                        )

                        else -> {
                            trackEvent("Change PIN Updated")

                            startActivity(
                                CardManagementActivity.getIntent(
                                    this,
                                    manageCardUpdates = ManageCardUpdates.PIN_UPDATE_SUCCESSFUL
                                ).apply {
                                    // Together with SINGLE_TOP, an existing CardManagementActivity
                                    // in the back stack is reused and the screens above it are
                                    // removed, so the user does not stack a second copy.
                                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                    addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                                }
                            )
                        }
                    }

                    // Runs on both paths, so this screen is never left in the back stack after a
                    // successful save.
                    finish()
                }

                else -> Timber.d(getString(R.string.something_unexpected_happened))
            }
        }
    }

    private fun startHelpTopicActivity(topic: HelpTopic) {
        startActivity(
            HelpTopicActivity.getIntent(
                this,
                topic,
                true
            )
        )
    }

    /**
     * A null message keeps whatever text pinError already holds. For example, toggleError(true)
     * after a mismatch shows the mismatch text again.
     */
    private fun toggleError(toggle: Boolean, message: String? = null) {
        binding.pinView.showError(toggle)

        if (toggle) {
            message?.let { binding.pinError.text = it }

            binding.pinError.setVisible()
        } else {
            binding.pinError.setGone()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        App.instance().applicationComponent.viewModelComponentBuilder().build().inject(this)

        setupView()

        // Called after setupView, so the observers and event handlers registered there are already
        // in place when loading starts.
        viewModel.loadPrimaryCard()

    }

    companion object {

        const val IS_FROM_ACTIVATE_CARD = "IS_FROM_ACTIVATE_CARD"
        const val PIN = "PIN"
        const val IS_FROM_CARD_SHIPPING_DETAILS = "IS_FROM_CARD_SHIPPING_DETAILS"

        /**
         * The nullable isFromCardShippingDetails is stored as is; if it is null, getBooleanExtra
         * in the PinSaved branch reads it back as false.
         */
        fun getIntent(
            context: Context,
            isFromActivateCard: Boolean,
            pin: String,
            isFromCardShippingDetails: Boolean? = false
        ): Intent {
            return Intent(context, CardConfirmPinActivity::class.java).apply {
                putExtra(IS_FROM_ACTIVATE_CARD, isFromActivateCard)
                putExtra(PIN, pin)
                putExtra(IS_FROM_CARD_SHIPPING_DETAILS, isFromCardShippingDetails)
            }
        }
    }


}
