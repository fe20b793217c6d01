/*
 * An Android screen for editing a postal address: it fills the form from the view model, sends the
 * entered address for validation, and opens a confirmation screen with the validated result.
 * onCreate inflates the binding, injects the view model through the application component, then
 * calls setupView, which turns debounced clicks, spinner selections and text changes into view
 * model calls before starting observeViewModel. The view model reports back in two ways: state
 * properties (loaded address, address type, loader flag) and one-off events (validation outcome,
 * failed fields, request notices, logout, errors). Injection must come before setupView, because
 * every wiring step reads viewModel.
 */
package com.jaltatix.lyft.ui.settings

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.jaltatix.api.client.model.address.Address
import com.jaltatix.core.ext.finishSuccessfullyWithResultCode
import com.jaltatix.core.ext.setGone
import com.jaltatix.core.ext.setVisible
import com.jaltatix.core.model.LocalizedMessageException
import com.jaltatix.core.model.LoginRequiredException
import com.jaltatix.core.model.MaintenanceLogoutException
import com.jaltatix.core.viewmodel.settings.AddressFields
import com.jaltatix.core.viewmodel.settings.AddressType
import com.jaltatix.core.viewmodel.settings.ProfileAddressEvent
import com.jaltatix.core.viewmodel.settings.ProfileAddressViewModel
import com.jaltatix.core.viewmodel.settings.ProfileAddressViewState
import com.jaltatix.core.widgets.UnitedStatesCode
import com.jaltatix.core.widgets.UnitedStatesCodeSpinnerAdapter
import com.jaltatix.lyft.App
import com.jaltatix.lyft.R
import com.jaltatix.lyft.custom.Constants
import com.jaltatix.lyft.databinding.ActivityProfileAddressBinding
import com.jaltatix.lyft.ext.LyftMvpActivity
import com.jaltatix.lyft.ext.scopedSelectAndDebounce
import com.jaltatix.lyft.ext.scopedTextChangesAndDebounce
import com.jaltatix.lyft.ext.showError
import com.jaltatix.lyft.ui.authentication.LoginActivity
import com.jaltatix.lyft.ui.security_questions.LyftBottomSheet
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Finishes with the same result code when the confirmation screen reports a profile, residential
 * or shipping address update.
 */
class ProfileAddressActivity : LyftMvpActivity() {
    /**
     * Inflated on first access, which is setContentView in onCreate; NONE skips locking because
     * the binding is only touched from the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityProfileAddressBinding.inflate(layoutInflater)
    }

    /**
     * Set by the inject call in onCreate; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModel: ProfileAddressViewModel

    /**
     * Registered as a property initializer so the launcher exists before the activity starts, as
     * the result API requires. Any result code other than the three below, such as a cancel, is
     * ignored and this screen stays open.
     */
    private val openActivityForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            when (result.resultCode) {
                Constants.PROFILE_ADDRESS_UPDATED -> {
                    finishSuccessfullyWithResultCode(Constants.PROFILE_ADDRESS_UPDATED)
                }
                Constants.PROFILE_RESIDENTIAL_ADDRESS_UPDATED -> {
                    finishSuccessfullyWithResultCode(Constants.PROFILE_RESIDENTIAL_ADDRESS_UPDATED)
                }
                Constants.PROFILE_SHIPPING_ADDRESS_UPDATED -> {
                    finishSuccessfullyWithResultCode(Constants.PROFILE_SHIPPING_ADDRESS_UPDATED)
                }
            }
        }

    private fun setupView() {

        // A missing extra yields null, so updateAddressType is skipped and the view model keeps
        // whatever type it already holds.
        getAddressTypeFromExtra()?.also { addressType -> viewModel.updateAddressType(addressType) }

        binding.toolbarProfileAddress.apply {
            appTopBarHelpBtn.setGone()
            imvBack.setGone()
            imvClose.setVisible()

            // Closing finishes without setting a result, so the caller sees no update code.
            imvClose.scopedClickAndDebounce().onEach { finish() }.launchIn(lifecycleScope)
        }

        binding.apply {

            viewProfileAddrStateSpinner.adapter =
                UnitedStatesCodeSpinnerAdapter(this@ProfileAddressActivity)

            // Each debounced selection stores the chosen code in the view model. The state error
            // is cleared only for a non-blank code; picking the blank entry leaves any error on
            // screen.
            viewProfileAddrStateSpinner.scopedSelectAndDebounce().onEach {
                val code = viewProfileAddrStateSpinner.selectedItem as UnitedStatesCode
                viewModel.setStateSpinnerValue(code.toString())
                if (code != UnitedStatesCode.__BLANK) {
                    binding.stateError.setGone()
                    binding.viewProfileAddrStateLayout.showError(false)
                }
            }.launchIn(lifecycleScope)

            // Resets the spinner to its first entry; addressLoaded may move it later once a saved
            // address arrives.
            viewProfileAddrStateSpinner.setSelection(0)

            // Tapping the surrounding layout forwards the click to the spinner, so the whole row
            // opens it.
            viewProfileAddrStateLayout.scopedClickAndDebounce()
                .onEach { viewProfileAddrStateSpinner.callOnClick() }
                .launchIn(lifecycleScope)

            // Builds the address from the current field text, with null text becoming an empty
            // string. The state comes from the enum name, and the last positional argument is an
            // empty string.
            viewProfileAddrSaveButton.scopedClickAndDebounce().onEach {
                val code = viewProfileAddrStateSpinner.selectedItem as UnitedStatesCode
                viewModel.validateAddress(
                    Address(
                        address1 = textInputEtLayoutStreetAddress.text?.toString().orEmpty(),
                        address2 = textInputEtLayoutApartment.text?.toString().orEmpty(),
                        city = viewProfileAddrCity.text?.toString().orEmpty(),
                        state = code.name,
                        zip5 = viewProfileAddrZip.text?.toString().orEmpty(),
                        "",
                    ),
                )
            }.launchIn(lifecycleScope)

            // Any edit hides this field's message and error styling, whether or not the new text
            // is valid; the street address field below behaves the same way.
            viewProfileAddrCity.scopedTextChangesAndDebounce().onEach {
                cityError.setGone()
                viewProfileAddrCity.showError(false)
            }.launchIn(lifecycleScope)

            viewProfileAddrZip.scopedTextChangesAndDebounce().onEach {
                zipError.setGone()
                viewProfileAddrZip.showError(false)
            }.launchIn(lifecycleScope)

            textInputEtLayoutStreetAddress.scopedTextChangesAndDebounce().onEach {
                streetAddressError.setGone()
                textInputEtLayoutStreetAddress.showError(false)
            }.launchIn(lifecycleScope)
        }

        this.observeViewModel()
    }

    /**
     * On API 33 and above it uses the typed overload; older releases use the deprecated untyped
     * call with a nullable cast, so a missing extra gives null rather than an exception.
     */
    private fun getAddressTypeFromExtra() =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(ADDRESS_TYPE, AddressType::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra(ADDRESS_TYPE) as AddressType?
        }

    private fun observeViewModel() {
        viewModel.apply {

            collectStateProperty(ProfileAddressViewState::profileAddress) { address ->
                addressLoaded(address)
            }

            // Home and shipping types get their own title and info text; every other value falls
            // through to the generic address records text.
            collectStateProperty(ProfileAddressViewState::addressTypeForUPC) { addressType ->
                when (addressType) {
                    AddressType.HOME_ADDRESS -> {
                        binding.viewProfileAddressTitle.text =
                            getString(R.string.update_home_address_title_text)
                        binding.viewProfileAddrMessage.text =
                            getString(R.string.update_home_address_info_text)
                    }
                    AddressType.SHIPPING_ADDRESS -> {
                        binding.viewProfileAddressTitle.text =
                            getString(R.string.shipping_address)
                        binding.viewProfileAddrMessage.text =
                            getString(R.string.change_shipping_address_info)
                    }
                    else -> {
                        binding.viewProfileAddressTitle.text =
                            getString(R.string.my_address_records_title)
                        binding.viewProfileAddrMessage.text =
                            getString(R.string.profile_address_records_info)
                    }
                }
            }

            collectStateProperty(ProfileAddressViewState::showAnimation) { showLoader ->
                if (showLoader) {
                    startAnimating()
                } else {
                    stopAnimating()
                }
            }

            // Each event is handled once as it arrives; event types not listed are ignored.
            collectEvents { event ->
                when (event) {
                    is ProfileAddressEvent.EmailRequestSent -> {
                        emailRequestSent()
                    }
                    is ProfileAddressEvent.PhoneRequestSent -> {
                        phoneRequestSent()
                    }
                    is ProfileAddressEvent.ValidatedAddress.Success -> {
                        goToAddressConfirmationScreen(event.address, event.originalAddress)
                    }
                    is ProfileAddressEvent.ValidatedAddress.Fail -> {
                        getValidatedAddressFromUspsFail()
                    }
                    is ProfileAddressEvent.AddressFieldsValidationFailed -> {
                        showErrors(event.failedFieldList)
                    }
                    is ProfileAddressEvent.Logout -> {
                        goToLogin()
                    }
                    is ProfileAddressEvent.Error -> {
                        val throwable = event.throwable
                        // The login check looks one level deep, at the throwable and then its
                        // cause, and it does not stop the message and maintenance checks that
                        // follow.
                        if (throwable is LoginRequiredException || throwable.cause is LoginRequiredException) {
                            viewModel.logout()
                        }
                        (throwable as? LocalizedMessageException)?.apply { showError(msg) }
                            ?: ((throwable.cause as? LocalizedMessageException)
                                ?.apply {
                                    // The cause is checked only when the throwable itself is not a
                                    // LocalizedMessageException, because a matching apply yields a
                                    // non-null value and the elvis branch is skipped.
                                    showError(msg)
                                })

                        (throwable as? MaintenanceLogoutException)?.apply {
                            // The maintenance check runs separately from the message check, so an
                            // error matching both shows its message and also opens the login
                            // screen.
                            maintenanceModeOn(date)
                        } ?: ((throwable.cause as? MaintenanceLogoutException)
                            ?.apply {
                                maintenanceModeOn(date)
                            })
                    }
                    else -> Unit
                }
            }
        }
    }

    /**
     * Handles every failed field in list order: it shows the field's message, scrolls to the
     * bottom of that message and marks the input. Because each match scrolls, the last matched
     * field sets the final position; for example, [ZIP_CODE, STREET_ADDRESS] ends on the street
     * address error. Unlisted field values are skipped.
     */
    private fun showErrors(failedFieldList: List<AddressFields>) {
        failedFieldList.forEach { addressField ->
            when (addressField) {
                AddressFields.ZIP_CODE -> {
                    binding.zipError.apply {
                        setVisible()
                        // The vertical target is the error view's bottom edge in its parent's
                        // coordinates.
                        binding.scrollView.scrollTo(0, this.bottom)
                        binding.viewProfileAddrZip.showError(true)
                    }
                }
                AddressFields.STATE -> {
                    binding.stateError.apply {
                        setVisible()
                        binding.scrollView.scrollTo(0, this.bottom)
                        binding.viewProfileAddrStateLayout.showError(true)
                    }
                }
                AddressFields.CITY -> {
                    binding.cityError.apply {
                        setVisible()
                        binding.scrollView.scrollTo(0, this.bottom)
                        binding.viewProfileAddrCity.showError(true)
                    }
                }
                AddressFields.STREET_ADDRESS -> {
                    binding.streetAddressError.apply {
                        setVisible()
                        binding.scrollView.scrollTo(0, this.bottom)
                        binding.textInputEtLayoutStreetAddress.showError(true)
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * The order matters: the binding must be the content view and the view model injected before
     * setupView wires listeners that use both.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        App.instance().applicationComponent
            .viewModelComponentBuilder().build()
            .inject(this)
        setupView()
    }

    override fun onResume() {
        super.onResume()
        // Repeated on every resume, including each return from another app or screen.
        viewModel.checkIfPhoneOrEmailRequestSent()
    }

    /**
     * Fills the text fields directly, then selects the spinner entry whose enum name equals the
     * state case-insensitively; for example, "ny" matches an entry named "NY". When no entry
     * matches, indexOfFirst returns -1 and the current selection is kept.
     */
    private fun addressLoaded(address: Address) {
        with(binding) {
            textInputEtLayoutStreetAddress.setText(address.address1)
            textInputEtLayoutApartment.setText(address.address2)
            viewProfileAddrZip.setText(address.zip5)
            viewProfileAddrCity.setText(address.city)
            val state = address.state
            UnitedStatesCode.values().indexOfFirst { us_state ->
                us_state.name.equals(state, true)
            }.also {position->
                if(position>=0){
                    viewProfileAddrStateSpinner.setSelection(position)
                }
            }
        }
    }

    /**
     * The sheet is shown under the "OkDialog" tag.
     */
    private fun getValidatedAddressFromUspsFail() =
        LyftBottomSheet.newInstance(
            getString(R.string.dialog_fail_verify_address_title),
            getString(R.string.dialog_fail_verify_address_desc),
            getString(R.string.ok),
        ).show(
            supportFragmentManager,
            "OkDialog",
        )

    /**
     * The address type is read from the view model state at launch time. Launching through the
     * registered launcher sends the result back to openActivityForResult.
     */
    private fun goToAddressConfirmationScreen(uspsAddress: Address, originalAddress: Address) {
        ConfirmAddressActivity.getIntent(this, uspsAddress,
            originalAddress,  viewModel.state.value.addressTypeForUPC).also { intent ->
            openActivityForResult.launch(intent)
        }
    }

    private fun emailRequestSent() {
        // The message body is passed as an empty string, so only the title text is shown.
        showTitledMessage(getString(R.string.resend_verification_email_sent), "")
    }

    private fun phoneRequestSent() {
        // The message text comes from the view model rather than from string resources.
        showMessage(viewModel.getContentfulPhoneNumberMessage())
    }

    /**
     * Opens login with the maintenance error code and the optional date. CLEAR_TOP removes
     * activities above an existing login instance in the task, and this activity does not finish
     * itself here.
     */
    private fun maintenanceModeOn(date: String?) {
        LoginActivity.getIntent(this, Constants.MAINTENANACE_MODE_ERROR_CODE, date).apply {
            flags =
                Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(this)
        }
    }

    companion object {
        const val ADDRESS_TYPE = "ADDRESS_TYPE"

        /**
         * Callers should build the intent here so the extra uses the same ADDRESS_TYPE key that
         * getAddressTypeFromExtra reads; the type is stored as a Serializable extra.
         */
        fun getIntent(context: Context, addressType: AddressType) =
            Intent(context, ProfileAddressActivity::class.java).apply {
                putExtra(ADDRESS_TYPE, addressType)
            }
    }
}
