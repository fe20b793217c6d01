/*
 * Collects the shipping address for a card order, prefills it from the stored shipping address,
 * and hands the typed address to CardIssueAddressViewModel for validation. onCreate inflates the
 * layout, injects the view model, wires the toolbar, the field listeners and the view model
 * collectors, and only then requests the stored address. Everything after that is driven by view
 * model state and events: prefilling the fields, marking invalid fields, showing errors, logging
 * out, or opening ConfirmCardAddressActivity with the validated address. The result codes that
 * screen returns decide whether this one closes quietly or passes REISSUE_SUCCESS back to its own
 * caller.
 */
package com.jaltatix.lyft.ui.card

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.jaltatix.api.client.model.CardStatusReason
import com.jaltatix.api.client.model.address.Address
import com.jaltatix.core.ext.finishSuccessfullyWithResultCode
import com.jaltatix.core.ext.finishSuccessfullywithResult
import com.jaltatix.core.ext.setGone
import com.jaltatix.core.ext.setVisible
import com.jaltatix.core.model.LocalizedMessageException
import com.jaltatix.core.model.LoginRequiredException
import com.jaltatix.core.model.MaintenanceLogoutException
import com.jaltatix.core.viewmodel.card.CardIssueAddressEvent
import com.jaltatix.core.viewmodel.card.CardIssueAddressViewModel
import com.jaltatix.core.viewmodel.card.CardIssueAddressViewModelState
import com.jaltatix.core.viewmodel.settings.AddressFields
import com.jaltatix.core.widgets.UnitedStatesCode
import com.jaltatix.core.widgets.UnitedStatesCodeSpinnerAdapter
import com.jaltatix.lyft.App
import com.jaltatix.lyft.R
import com.jaltatix.lyft.databinding.ActivityCardIssueAddressBinding
import com.jaltatix.lyft.ext.LyftMvpActivity
import com.jaltatix.lyft.ext.scopedSelectAndDebounce
import com.jaltatix.lyft.ext.scopedTextChangesAndDebounce
import com.jaltatix.lyft.ext.showError
import com.jaltatix.lyft.ext.trackEvent
import com.jaltatix.lyft.ui.help.ContactMeBottomSheet
import com.jaltatix.lyft.ui.security_questions.LyftBottomSheet
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class CardIssueAddressActivity : LyftMvpActivity() {

    /**
     * LazyThreadSafetyMode.NONE skips locking, so the binding must only be touched from the main
     * thread. It is inflated on first access, which is the setContentView call in onCreate.
     */
    private val binding: ActivityCardIssueAddressBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityCardIssueAddressBinding.inflate(layoutInflater)
    }

    /**
     * Set by the inject call in onCreate, which runs before setupView. Any listener or collector
     * that touched it before that call would throw UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModel: CardIssueAddressViewModel

    companion object {
        /**
         * The first three constants are intent extra keys read back in
         * goToAddressConfirmationScreen. The two numeric ones are result codes compared in
         * handleActivityResult.
         */
        const val IS_FROM_DASHBOARD = "isFromDashboard"
        const val REASON = "reason"
        const val DESCRIPTION = "description"
        const val SHIPPING_ADDRESS_SAVED = 12300
        const val REISSUE_SUCCESS = 12301
        /**
         * The reason is stored by its enum name, as a String extra, so it can be forwarded
         * unchanged to the confirmation screen.
         */
        fun getIntent(
            context: Context,
            isFromDashboard: Boolean,
            reason: CardStatusReason = CardStatusReason.__BLANK,
            description: String = ""
        ): Intent {
            val intent = Intent(context, CardIssueAddressActivity::class.java)
            intent.putExtra(IS_FROM_DASHBOARD, isFromDashboard)
            intent.putExtra(REASON, reason.name)
            intent.putExtra(DESCRIPTION, description)
            return intent
        }
    }

    /**
     * Registered as a property initializer, which satisfies the rule that
     * registerForActivityResult must be called before the activity reaches STARTED.
     */
    private val openActivityForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            handleActivityResult(result)
        }

    // Result of the address confirmation screen: a saved address closes this screen,
    // a reissued card is passed on to the caller.
    private fun handleActivityResult(result: ActivityResult) {
        // Any other result code, such as a cancel from the confirmation screen's back navigation,
        // falls through and leaves this screen open for editing.
        when (result.resultCode) {
            SHIPPING_ADDRESS_SAVED -> {
                finish()
            }
            REISSUE_SUCCESS -> {
                finishSuccessfullyWithResultCode(REISSUE_SUCCESS)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Injection has to come before setupView, because the collectors registered there read
        // viewModel.
        App.instance().applicationComponent.viewModelComponentBuilder().build().inject(this)
        setupView()
        // Called after setupView so the event collector is already registered when
        // OnShippingAddressLoaded is emitted.
        viewModel.getShippingAddress()
    }

    private fun addressLoaded(mAddress: Address) {
        binding.apply {
            textInputEtLayoutStreetAddress.setText(mAddress.address1)
            textInputEtLayoutApartment.setText(mAddress.address2)
            viewProfileAddrZip.setText(mAddress.zip5)
            viewProfileAddrCity.setText(mAddress.city)
            val state = mAddress.state
            // The matching index is used directly as the spinner position. That only works if the
            // spinner adapter lists UnitedStatesCode values in declaration order. The name
            // comparison ignores case, so a lowercase region from the server still matches.
            var stateCodeIndex = -1
            for (index in UnitedStatesCode.values().indices) {
                if (UnitedStatesCode.values()[index].name.equals(state, true)) {
                    stateCodeIndex = index
                    break
                }
            }

            // If the stored region matches no constant, the index stays -1 and the spinner keeps
            // its current selection, which is position 0 from observeAddressChanges.
            if (stateCodeIndex >= 0)
                viewProfileAddrStateSpinner.setSelection(stateCodeIndex)
        }
    }

    /**
     * Shown for CardIssueAddressEvent.Fail, that is, when validation does not return a usable
     * address.
     */
    private fun getValidatedAddressFromUspsFail() {
        val bottomSheetDialogFragment =
            LyftBottomSheet.newInstance(
                title = getString(R.string.string_address_not_found),
                message = getString(R.string.string_address_not_found_warning),
                primaryLabel = getString(R.string.string_ok_got_it)
            )
        bottomSheetDialogFragment.show(supportFragmentManager, "OkDialog")
    }

    private fun goToAddressConfirmationScreen(
        uspsAddress: Address,
        originalAddress: Address
    ) {
        trackEvent("Card New Order Address Validated")
        // Inside this call, intent still refers to the activity's launching intent, so the
        // dashboard flag, reason and description it was started with are passed on unchanged.
        val intent =
            ConfirmCardAddressActivity.getIntent(
                this,
                uspsAddress,
                originalAddress,
                intent.getBooleanExtra(IS_FROM_DASHBOARD, false),
                intent.getStringExtra(REASON) ?: CardStatusReason.__BLANK.value,
                intent.getStringExtra(DESCRIPTION) ?: ""
            )
        openActivityForResult.launch(intent)
    }

    private fun observeAddressChanges() {
        binding.apply {
            // The adapter must be set before the selection flow starts and before setSelection(0);
            // otherwise selectedItem has nothing to return.
            viewProfileAddrStateSpinner.adapter = UnitedStatesCodeSpinnerAdapter(
                this@CardIssueAddressActivity
            )
            viewProfileAddrStateSpinner
                .scopedSelectAndDebounce()
                .onEach {
                    // The view model receives state.toString(), while validateAddress below
                    // receives state.name. These can differ if the enum overrides toString.
                    val state = viewProfileAddrStateSpinner.selectedItem as UnitedStatesCode
                    viewModel.updateStateText(state.toString())
                    // Picking the blank entry leaves any state error showing; only a real state
                    // clears it.
                    if (state != UnitedStatesCode.__BLANK) {
                        stateError.setGone()
                        viewProfileAddrStateLayout.showError(false)
                    }
                }.launchIn(lifecycleScope)

            viewProfileAddrStateSpinner.setSelection(0)
            viewProfileAddrSaveButton
                .scopedClickAndDebounce()
                .onEach {
                    // The address is rebuilt from the live field contents on each save click. Null
                    // texts become empty strings and zip4 is always empty. Field problems come
                    // back as AddressFieldsValidationFailed rather than being checked here.
                    val state = viewProfileAddrStateSpinner.selectedItem as UnitedStatesCode

                    viewModel.validateAddress(
                        Address(
                            address1 = textInputEtLayoutStreetAddress.text?.toString() ?: "",
                            address2 = textInputEtLayoutApartment.text?.toString() ?: "",
                            city = viewProfileAddrCity.text?.toString() ?: "",
                            state = state.name,
                            zip5 = viewProfileAddrZip.text?.toString() ?: "",
                            zip4 = ""
                        )
                    )
                }.launchIn(lifecycleScope)

            // Each text flow hides only its own field's error as soon as the user edits that
            // field.
            viewProfileAddrCity
                .scopedTextChangesAndDebounce()
                .onEach {
                    binding.cityError.setGone()
                    viewProfileAddrCity.showError(false)
                }.launchIn(lifecycleScope)

            viewProfileAddrZip
                .scopedTextChangesAndDebounce()
                .onEach {
                    binding.zipError.setGone()
                    viewProfileAddrZip.showError(false)
                }.launchIn(lifecycleScope)

            textInputEtLayoutStreetAddress
                .scopedTextChangesAndDebounce()
                .onEach {
                    binding.streetAddressError.setGone()
                    textInputEtLayoutStreetAddress.showError(false)
                }.launchIn(lifecycleScope)
        }

        // Runs once, from setupView, so collectors are registered only one time per activity
        // instance.
        observeViewModel()
    }

    private fun observeViewModel() {
        viewModel.collectStateProperty(CardIssueAddressViewModelState::showLoading) {
            if (it) startAnimating() else stopAnimating()
        }

        // A true value sends the user to login. That is how the viewModel.logout() call in the
        // error branch below takes effect.
        viewModel.collectStateProperty(CardIssueAddressViewModelState::shouldLogoutUser) {
            if (it) {
                goToLogin()
            }
        }

        viewModel.collectEvents {
            when (it) {
                is CardIssueAddressEvent.OnShippingAddressLoaded -> {
                    // If either data or profile is null, nothing is prefilled and the fields stay
                    // empty. The server's region becomes the state code that addressLoaded then
                    // matches against the spinner.
                    val userShippingAddress = it.userShippingAddressGetResponse.data
                    if (userShippingAddress != null) {
                        val shippingAddressVO = userShippingAddress.profile
                        if (shippingAddressVO != null) {
                            val mAddress = Address(
                                address1 = shippingAddressVO.addressLine1 ?: "",
                                address2 = shippingAddressVO.addressLine2 ?: "",
                                city = shippingAddressVO.city ?: "",
                                state = shippingAddressVO.region ?: "",
                                zip5 = shippingAddressVO.postalCode ?: ""
                            )
                            addressLoaded(mAddress)
                        }
                    }
                }

                is CardIssueAddressEvent.OnAddressValidated -> {
                    // A validated event carrying null data is ignored, with no message to the
                    // user.
                    it.addressValidationResponseData?.let { uspsAddress ->
                        goToAddressConfirmationScreen(uspsAddress, it.originalAddress)
                    }
                }

                is CardIssueAddressEvent.Fail -> {
                    getValidatedAddressFromUspsFail()
                }

                is CardIssueAddressEvent.AddressFieldsValidationFailed -> {
                    showErrors(it.failedFieldList)
                }

                is CardIssueAddressEvent.CardIssueAddressError -> {
                    val exception: Throwable = it.exception
                    // Only the exception and its direct cause are inspected, so a marker exception
                    // nested two levels deep is missed. The three checks are independent: one
                    // exception can trigger logout, a message and maintenance handling together.
                    if (exception is LoginRequiredException || exception.cause is LoginRequiredException) {
                        viewModel.logout()
                    }

                    if (exception is LocalizedMessageException) {
                        showError(exception.msg)
                    } else if (exception.cause is LocalizedMessageException) {
                        showError((exception.cause as LocalizedMessageException).msg)
                    }

                    if (exception is MaintenanceLogoutException) {
                        onMaintenanceMode(this, exception.date)
                    } else if (exception.cause is MaintenanceLogoutException) {
                        onMaintenanceMode(this, (exception.cause as MaintenanceLogoutException).date)
                    }
                }
                else -> {}
            }
        }
    }

    private fun setupToolbar() {
        binding.apply {
            // Inside apply, binding.toolbarConfirmAddress and toolbarConfirmAddress refer to the
            // same view.
            binding.toolbarConfirmAddress.appTopBarHelpBtn.setVisible()

            listOf(toolbarConfirmAddress.imvBack).forEach { view ->
                view
                    .scopedClickAndDebounce()
                    .onEach {
                        // The toolbar back arrow finishes through finishSuccessfullywithResult
                        // instead of a plain finish.
                        finishSuccessfullywithResult()
                    }
                    .launchIn(lifecycleScope)
            }

            toolbarConfirmAddress.appTopBarHelpBtn
                .scopedClickAndDebounce()
                .onEach {
                    ContactMeBottomSheet().show(supportFragmentManager, "ContactMeBottomSheet")
                }
                .launchIn(lifecycleScope)
        }
    }

    private fun setupView() {
        // Toolbar wiring comes first. observeAddressChanges also registers the view model
        // collectors, so it must run before getShippingAddress in onCreate.
        setupToolbar()
        observeAddressChanges()
    }

    private fun showErrors(failedFieldList: List<AddressFields>) {
        // Each failed field shows its error and scrolls to it, so the last field in the list
        // decides where the view ends up. For example, [ZIP_CODE, CITY] finishes scrolled to
        // cityError.bottom. Values not handled here are ignored by the else branch.
        failedFieldList.forEach { addressFields ->
            when (addressFields) {
                AddressFields.ZIP_CODE -> {
                    binding.zipError.setVisible()
                    // bottom is relative to the error view's parent, so the scroll lands exactly
                    // on the error only when that parent sits at the top of the scroll content.
                    binding.scrollView.scrollTo(0, binding.zipError.bottom)
                    binding.viewProfileAddrZip.showError(true)
                }
                AddressFields.CITY -> {
                    binding.cityError.setVisible()
                    binding.scrollView.scrollTo(0, binding.cityError.bottom)
                    binding.viewProfileAddrCity.showError(true)
                }
                AddressFields.STREET_ADDRESS -> {
                    binding.streetAddressError.setVisible()
                    binding.scrollView.scrollTo(0, binding.streetAddressError.bottom)
                    binding.textInputEtLayoutStreetAddress.showError(true)
                }
                AddressFields.STATE -> {
                    binding.stateError.setVisible()
                    binding.scrollView.scrollTo(0, binding.stateError.bottom)
                    binding.viewProfileAddrStateLayout.showError(true)
                }
                else -> {}
            }
        }
    }
}
