/*
 * Shows the address the user typed next to a suggested address, lets the user pick one, and sends
 * the chosen address to the view model. `onCreate` injects the view model, loads the profile and
 * calls `setupView`, which reads both addresses from the intent, wires debounced clicks and
 * subscribes to state and events. The `isSuggested` flag in view-model state is shared by the two
 * option click handlers and `saveAddress`. A saved-address event either finishes the screen
 * (dashboard flow) or requests a card reissue, and a reissued-card event then opens
 * `NewCardOrderedActivity`.
 */
package com.jaltatix.lyft.ui.card

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.lifecycleScope
import com.jaltatix.api.client.model.CardStatusReason
import com.jaltatix.api.client.model.address.Address
import com.jaltatix.core.ext.finishSuccessfully
import com.jaltatix.core.ext.finishSuccessfullyWithResultCode
import com.jaltatix.core.model.LocalizedMessageException
import com.jaltatix.core.model.LoginRequiredException
import com.jaltatix.core.model.MaintenanceLogoutException
import com.jaltatix.core.viewmodel.card.CardIssueAddressEvent
import com.jaltatix.core.viewmodel.card.CardIssueAddressViewModel
import com.jaltatix.core.viewmodel.card.CardIssueAddressViewModelState
import com.jaltatix.lyft.App
import com.jaltatix.lyft.R
import com.jaltatix.lyft.databinding.ActivityConfirmCardAddressBinding
import com.jaltatix.lyft.ext.LyftMvpActivity
import com.jaltatix.lyft.ext.trackEvent
import com.jaltatix.lyft.ui.security_questions.LyftBottomSheet
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.threeten.bp.LocalDate

class ConfirmCardAddressActivity : LyftMvpActivity() {

    /**
     * Set by the `inject(this)` call in `onCreate`; any access before that throws
     * `UninitializedPropertyAccessException`.
     */
    lateinit var viewModel: CardIssueAddressViewModel

    /**
     * Unsynchronized lazy because only main-thread code touches the binding; it is first inflated
     * when `onCreate` passes its root to `setContentView`.
     */
    private val binding: ActivityConfirmCardAddressBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityConfirmCardAddressBinding.inflate(layoutInflater)
    }

    /**
     * Runs on the `OnCardReissued` event: it updates the stored activation data, opens the
     * confirmation screen, then finishes with `REISSUE_SUCCESS`.
     */
    private fun cardReissueSuccess() {
        trackEvent("Card New Order Success")
        viewModel.updateCardActivationInPreferences()

        val navIntent = NewCardOrderedActivity.getIntent(
            context = this,
        )

        startActivity(navIntent)
        finishSuccessfullyWithResultCode(CardIssueAddressActivity.REISSUE_SUCCESS)
    }

    /**
     * On API 33+ this uses the typed `getParcelableExtra` overload, and below that the deprecated
     * untyped one plus a cast; a missing extra yields null either way.
     */
    @Suppress("DEPRECATION", "UNCHECKED_CAST")
    private fun getAddressFromExtra(name: String): Address? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(name, Address::class.java)
        } else {
            intent.getParcelableExtra(name) as Address?
        }
    }

    /**
     * Builds the request from whichever address `isSuggested` selects, taking `zip5` as the zip
     * and turning null fields into empty strings. Example: a suggested address with address1 "Apt
     * 4" and address2 "12 Main St" is sent as address1 "12 Main St", address2 "Apt 4".
     */
    internal fun saveAddress(suggestedAddress: Address?, filledAddress: Address?) {
        val selectedAddress = when (viewModel.state.value.isSuggested) {
            true -> suggestedAddress
            false -> filledAddress
        }
        // For the suggested address the two address lines are taken in swapped order
        val address1 = when (viewModel.state.value.isSuggested) {
            true -> selectedAddress?.address2 ?: ""
            false -> selectedAddress?.address1 ?: ""
        }
        val address2 = when (viewModel.state.value.isSuggested) {
            true -> selectedAddress?.address1 ?: ""
            false -> selectedAddress?.address2 ?: ""
        }
        val city = selectedAddress?.city ?: ""
        val state = selectedAddress?.state ?: ""
        val zip = selectedAddress?.zip5 ?: ""
        val addressRequest = Address(
            address1,
            address2,
            city,
            state,
            zip,
        )

        // The checkbox picks between `saveAddress(..., true)` and `saveUserShippingAddress`;
        // either way success arrives later as a view-model event, not as a return value.
        if (binding.cbUpdateAddress.isChecked) {
            viewModel.saveAddress(addressRequest, true)
        } else {
            viewModel.saveUserShippingAddress(addressRequest)
        }
    }

    /**
     * Handles `OnShippingAddressSaved`. In the dashboard flow it only finishes with
     * `SHIPPING_ADDRESS_SAVED`; otherwise it requests a reissue dated today with the saved address
     * lines.
     */
    private fun setUserShippingAddressSuccess(addressLine1: String?, addressLine2: String?) {
        if (intent.getBooleanExtra(IS_FROM_DASHBOARD, false)) {
            finishSuccessfullyWithResultCode(CardIssueAddressActivity.SHIPPING_ADDRESS_SAVED)
            return
        }

        // `valueOf` matches by enum constant name, and a string with no matching constant throws
        // `IllegalArgumentException`.
        val reason = CardStatusReason.valueOf(intent.getStringExtra(REASON) ?: "")
        val description = intent.getStringExtra(DESCRIPTION) ?: ""

        // An `EXPIRED` reason is reported as `LOST`; every other reason is passed on unchanged.
        val cardStatusReason = when (reason) {
            CardStatusReason.EXPIRED -> CardStatusReason.LOST
            else -> reason
        }

        viewModel.reportReIssue(
            addressLine1.orEmpty(), addressLine2.orEmpty(), cardStatusReason, description,
            LocalDate.now()
        )
    }

    /**
     * Click flows are launched in `lifecycleScope`, so they are cancelled when the activity is
     * destroyed.
     */
    private fun setupView() {
        val suggestedAddress = getAddressFromExtra(SUGGESTED_ADDRESS)
        val filledAddress = getAddressFromExtra(FILLED_ADDRESS)

        // The dashboard flow only updates the shipping address, so the button gets a matching
        // label.
        if (intent.getBooleanExtra(IS_FROM_DASHBOARD, false)) {
            binding.btnConfirm.setText(R.string.update_shipping_address)
        }
        with(binding) {
            // USPS answers with the unit in address1 and the street in address2: shown street first.
            tvSuggestedAddress.text =
                suggestedAddress?.run { copy(address1 = address2, address2 = address1) }?.getUSAddressString()
            tvOriginalAddress.text = filledAddress?.getUSAddressString()

            // Back counts as a successful finish, not a cancellation.
            llBack.imvBack.scopedClickAndDebounce()
                .onEach {
                    this@ConfirmCardAddressActivity.finishSuccessfully()
                }.launchIn(lifecycleScope)

            // Acts only when the original address is selected, so a repeat tap on the already
            // selected option changes nothing. It swaps the highlight backgrounds and the radio
            // buttons, then stores the choice in the view model.
            layoutSuggested.scopedClickAndDebounce()
                .onEach {
                    if (!viewModel.state.value.isSuggested) {
                        layoutSuggested.background =
                            AppCompatResources.getDrawable(
                                this@ConfirmCardAddressActivity, R.drawable.bg_contour_primary_tertiary
                            )
                        layoutOriginal.background =
                            AppCompatResources.getDrawable(
                                this@ConfirmCardAddressActivity, R.drawable.bg_contour_secondary_tertiary
                            )
                        rbSuggested.isChecked = true
                        rbOriginal.isChecked = false
                        viewModel.updateIsSuggested(true)
                    }
                }.launchIn(lifecycleScope)

            // Mirror of the suggested-option handler: it acts only while the suggested address is
            // selected.
            layoutOriginal.scopedClickAndDebounce()
                .onEach {
                    if (viewModel.state.value.isSuggested) {
                        layoutOriginal.background =
                            AppCompatResources.getDrawable(
                                this@ConfirmCardAddressActivity, R.drawable.bg_contour_primary_tertiary
                            )
                        layoutSuggested.background =
                            AppCompatResources.getDrawable(
                                this@ConfirmCardAddressActivity, R.drawable.bg_contour_secondary_tertiary
                            )
                        rbOriginal.isChecked = true
                        rbSuggested.isChecked = false
                        viewModel.updateIsSuggested(false)
                    }
                }.launchIn(lifecycleScope)

            // Makes the suggested address the default choice, so `saveAddress` uses it unless the
            // user taps the original one.
            viewModel.updateIsSuggested(true)

            // The dashboard flow saves at once; every other flow first asks for confirmation in a
            // bottom sheet, and only "yes" saves.
            btnConfirm.scopedClickAndDebounce()
                .onEach {
                    when (intent.getBooleanExtra(IS_FROM_DASHBOARD, false)) {
                        true -> saveAddress(suggestedAddress, filledAddress)
                        else -> {
                            // The sheet is shown under the fragment tag "OkDialog"; "no" just
                            // dismisses it.
                            LyftBottomSheet.newInstance(
                                getString(R.string.home_will_be_lost_title),
                                getString(R.string.home_will_be_lost_subtitle),
                                getString(R.string.home_will_be_lost_yes),
                                getString(R.string.common_no)
                            ).also {
                                it.onYes = {
                                    saveAddress(suggestedAddress, filledAddress)
                                }
                                it.onCancel = {
                                    it.dismiss()
                                }
                            }.show(supportFragmentManager, "OkDialog")
                        }
                    }
                }.launchIn(lifecycleScope)
        }

        with(viewModel) {
            // Drives the loading animation from the view model's `showLoading` flag.
            collectStateProperty(
                CardIssueAddressViewModelState::showLoading
            ) {
                if (it) {
                    startAnimating()
                } else {
                    stopAnimating()
                }
            }
            // Sends the user to login whenever the view model flags that a logout is needed.
            collectStateProperty(
                CardIssueAddressViewModelState::shouldLogoutUser
            ) { shouldLogout ->
                if (shouldLogout) {
                    this@ConfirmCardAddressActivity.goToLogin()
                }
            }
            // Routes one-off view-model events. Events not matched below are ignored.
            collectEvents(
                collector = {
                    when (it) {
                        is CardIssueAddressEvent.OnShippingAddressSaved -> {
                            this@ConfirmCardAddressActivity.setUserShippingAddressSuccess(
                                it.addressLine1,
                                it.addressLine2
                            )
                        }

                        is CardIssueAddressEvent.CardIssueAddressError -> {
                            val exception = it.exception
                            // Each check looks at the exception and at its cause, and the three
                            // checks are independent, so one error can both log out and show a
                            // message.
                            if (exception is LoginRequiredException || exception.cause is LoginRequiredException) {
                                logout()
                            }
                            val localizedException = exception as? LocalizedMessageException
                                ?: exception.cause as? LocalizedMessageException
                            if (localizedException != null) {
                                this@ConfirmCardAddressActivity.showError(localizedException.msg)
                            }
                            val maintenanceException = exception as? MaintenanceLogoutException
                                ?: exception.cause as? MaintenanceLogoutException
                            if (maintenanceException != null) {
                                this@ConfirmCardAddressActivity.onMaintenanceMode(
                                    this@ConfirmCardAddressActivity,
                                    maintenanceException.date
                                )
                            }
                        }

                        is CardIssueAddressEvent.OnCardReissued -> {
                            this@ConfirmCardAddressActivity.cardReissueSuccess()
                        }
                        else -> {}
                    }
                }
            )
        }
    }

    /**
     * Injection must come before `loadProfile` and `setupView`, because both read the `lateinit`
     * view model.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        App.instance().applicationComponent
            .viewModelComponentBuilder()
            .build().inject(this)
        viewModel.loadProfile()
        setupView()
    }

    companion object {

        /**
         * Builds the launch intent. By default it starts the non-dashboard flow, with the
         * `__BLANK` reason value and an empty description.
         */
        fun getIntent(
            context: Context,
            suggestedAddress: Address,
            filledAddress: Address,
            isFromDashboard: Boolean = false,
            reason: String = CardStatusReason.__BLANK.value,
            description: String = ""
        ) = Intent(context, ConfirmCardAddressActivity::class.java).apply {
            putExtra(SUGGESTED_ADDRESS, suggestedAddress)
            putExtra(FILLED_ADDRESS, filledAddress)
            putExtra(IS_FROM_DASHBOARD, isFromDashboard)
            putExtra(REASON, reason)
            putExtra(DESCRIPTION, description)
        }

        /**
         * Extra keys, shared by `getIntent` and the readers in this activity.
         */
        const val SUGGESTED_ADDRESS = "SUGGESTED_ADDRESS"
        const val FILLED_ADDRESS = "FILLED_ADDRESS"
        const val REASON = "reason"
        const val DESCRIPTION = "description"
        const val IS_FROM_DASHBOARD = "IS_FROM_DASHBOARD"
    }
}
