/*
 * Lets the user choose between a suggested address and the address they typed, then submits the
 * chosen one through ProfileAddressViewModel. Callers build the launch intent with getIntent.
 * onCreate inflates the layout, injects the view model and then runs setupView. setupView reads
 * the extras, seeds the view model's address type and selection flag, and wires debounced click
 * flows and state collectors. The current choice lives in the view model state's isSuggested flag,
 * and the card backgrounds and radio buttons are changed by hand to match it. View model events
 * close the screen with a result code for each address type, send the user to login, or show
 * errors.
 */
package com.jaltatix.lyft.ui.settings

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.lifecycleScope
import com.jaltatix.api.client.model.address.Address
import com.jaltatix.core.ext.finishSuccessfullyWithResultCode
import com.jaltatix.core.model.LocalizedMessageException
import com.jaltatix.core.model.LoginRequiredException
import com.jaltatix.core.model.MaintenanceLogoutException
import com.jaltatix.core.viewmodel.settings.AddressType
import com.jaltatix.core.viewmodel.settings.ProfileAddressEvent
import com.jaltatix.core.viewmodel.settings.ProfileAddressViewModel
import com.jaltatix.core.viewmodel.settings.ProfileAddressViewState
import com.jaltatix.lyft.App
import com.jaltatix.lyft.R
import com.jaltatix.lyft.custom.Constants
import com.jaltatix.lyft.databinding.ActivityConfirmAddressBinding
import com.jaltatix.lyft.ext.LyftMvpActivity
import com.jaltatix.lyft.ui.authentication.LoginActivity
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class ConfirmAddressActivity : LyftMvpActivity() {

    /**
     * No locking is used, and the binding is first built in onCreate when setContentView reads
     * binding.root.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityConfirmAddressBinding.inflate(layoutInflater)
    }

    /**
     * Assigned by the inject call in onCreate, so reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: ProfileAddressViewModel

    companion object {
        const val SUGGESTED_ADDRESS = "SUGGESTED_ADDRESS"
        const val FILLED_ADDRESS = "FILLED_ADDRESS"
        private const val ADDRESS_TYPE = "ADDRESS_TYPE"
        /**
         * Both addresses are put as extras and read back as parcelables. addressType may be null,
         * and setupView then falls back to SHIPPING_ADDRESS.
         */
        fun getIntent(
            context: Context,
            suggestedAddress: Address,
            filledAddress: Address,
            addressType: AddressType?,
        ): Intent =
            Intent(context, ConfirmAddressActivity::class.java).apply {
                putExtra(SUGGESTED_ADDRESS, suggestedAddress)
                putExtra(FILLED_ADDRESS, filledAddress)
                putExtra(ADDRESS_TYPE, addressType)
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Must run before setupView, which reads viewModel straight away.
        App.instance().applicationComponent.viewModelComponentBuilder().build().inject(this)
        setupView()
    }

    @Suppress("DEPRECATION")
    private fun getAddressFromExtra(name: String) = when {
        // API 33 and later use the typed overload, and older versions use the deprecated untyped
        // call with a cast. A missing extra gives null either way.
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ->
            intent.getParcelableExtra(name, Address::class.java)
        else ->
            intent.getParcelableExtra(name) as Address?
    }

    @Suppress("DEPRECATION")
    private fun getAddressTypeFromExtra() = when {
        // Same version split as getAddressFromExtra. The type is read as a Serializable, matching
        // how getIntent stores it.
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ->
            intent.getSerializableExtra(ADDRESS_TYPE, AddressType::class.java)
        else ->
            intent.getSerializableExtra(ADDRESS_TYPE) as AddressType?
    }

    private fun maintenanceModeOn(date: String) {
        // CLEAR_TOP removes the activities above an existing LoginActivity in the task. This
        // screen does not call finish here.
        val intent = LoginActivity.getIntent(this, Constants.MAINTENANACE_MODE_ERROR_CODE, date).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
        startActivity(intent)
    }

    private fun setupView() {
        val suggestedAddress = getAddressFromExtra(SUGGESTED_ADDRESS)
        val filledAddress = getAddressFromExtra(FILLED_ADDRESS)

        // Must be set before the collectors below start, so the title collector sees the intended
        // type.
        viewModel.updateAddressType(getAddressTypeFromExtra() ?: AddressType.SHIPPING_ADDRESS)

        binding.apply {
            // USPS answers with the unit in address1 and the street in address2: shown street first.
            tvSuggestedAddress.text =
                suggestedAddress?.run { copy(address1 = address2, address2 = address1) }?.getUSAddressString()
            // A missing filled address leaves this text null, so the view shows nothing.
            tvOriginalAddress.text = filledAddress?.getUSAddressString()

            // Back closes the screen without setting a result.
            llBack.imvBack.scopedClickAndDebounce().onEach { finish() }.launchIn(lifecycleScope)

            // The guard makes a tap on the already selected card do nothing, and the debounce
            // stops a burst of taps from repeating it.
            layoutSuggested.scopedClickAndDebounce().onEach {
                if (viewModel.state.value.isSuggested.not()) {
                    layoutSuggested.background =
                        AppCompatResources.getDrawable(this@ConfirmAddressActivity, R.drawable.input_border_orange)
                    layoutOriginal.background = AppCompatResources.getDrawable(this@ConfirmAddressActivity, R.drawable.input_border)
                    rbSuggested.isChecked = true
                    rbOriginal.isChecked = false
                    viewModel.updateIsSuggested(true)
                }
            }.launchIn(lifecycleScope)

            // Mirror of the suggested-card handler. It runs only when the suggested card is
            // currently selected.
            layoutOriginal.scopedClickAndDebounce().onEach {
                if (viewModel.state.value.isSuggested) {
                    layoutOriginal.background =
                        AppCompatResources.getDrawable(this@ConfirmAddressActivity, R.drawable.input_border_orange)
                    layoutSuggested.background = AppCompatResources.getDrawable(this@ConfirmAddressActivity, R.drawable.input_border)
                    rbOriginal.isChecked = true
                    rbSuggested.isChecked = false
                    viewModel.updateIsSuggested(false)
                }
            }.launchIn(lifecycleScope)

            // Starts the state as suggested, so pressing confirm without tapping a card submits
            // the suggested address.
            viewModel.updateIsSuggested(true)

            btnConfirm.scopedClickAndDebounce().onEach {
                // If isSuggested is true the suggested address is taken, otherwise the filled one.
                // If the chosen one is null, nothing is submitted.
                val selectedAddress = when {
                    viewModel.state.value.isSuggested -> suggestedAddress
                    else -> filledAddress
                }

                if (selectedAddress != null) {
                    // The suggested address is submitted with its two address lines swapped
                    val address = Address(
                        address1 = if (viewModel.state.value.isSuggested) {
                            selectedAddress.address2
                        } else selectedAddress.address1,
                        address2 = if (viewModel.state.value.isSuggested) {
                            selectedAddress.address1
                        } else selectedAddress.address2,
                        city = selectedAddress.city,
                        state = selectedAddress.state,
                        zip5 = selectedAddress.zip5,
                    )
                    viewModel.updateAddressesForLYFT(address)
                }
            }.launchIn(lifecycleScope)

            // Forwarded on every change without debounce. The value is kept in the view model and
            // not read back here.
            cbUpdateAddress.setOnCheckedChangeListener { _, isChecked ->
                viewModel.updateOtherAddress(isChecked)
            }

            // Shows or hides the progress animation while the view model works.
            viewModel.collectStateProperty(ProfileAddressViewState::showAnimation) { showAnimation ->
                if (showAnimation) startAnimating() else stopAnimating()
            }

            viewModel.collectStateProperty(ProfileAddressViewState::addressTypeForUPC) { type ->
                when (type) {
                    AddressType.HOME_ADDRESS -> {
                        tvUpdateAddressTitle.text = getString(R.string.update_home_add_after_address)
                        viewConfirmAddressTitle.text = getString(R.string.ts_profile_view_confirm_address_home_dialog_title)
                    }
                    AddressType.SHIPPING_ADDRESS,
                    AddressType.DEFAULT,
                    -> {
                        tvUpdateAddressTitle.text = getString(R.string.update_ship_add_after_address)
                        viewConfirmAddressTitle.text = getString(R.string.ts_profile_view_confirm_address_shipping_dialog_title)
                    }
                    else -> Unit
                }
            }

            viewModel.collectEvents { event ->
                when (event) {
                    is ProfileAddressEvent.AddressUpdatedForUPC -> {
                        // Each type maps to its own result code, so the caller can tell which
                        // address changed. Other types keep the screen open.
                        when (event.addressType) {
                            AddressType.DEFAULT -> finishSuccessfullyWithResultCode(Constants.PROFILE_ADDRESS_UPDATED)
                            AddressType.HOME_ADDRESS -> finishSuccessfullyWithResultCode(Constants.PROFILE_RESIDENTIAL_ADDRESS_UPDATED)
                            AddressType.SHIPPING_ADDRESS -> finishSuccessfullyWithResultCode(Constants.PROFILE_SHIPPING_ADDRESS_UPDATED)
                            else -> Unit
                        }
                    }
                    is ProfileAddressEvent.Logout -> goToLogin()
                    is ProfileAddressEvent.Error -> {
                        val throwable = event.throwable
                        // A login-required error, direct or as the cause, asks the view model to
                        // log out. Error handling then continues below.
                        if (throwable is LoginRequiredException || throwable.cause is LoginRequiredException) {
                            viewModel.logout()
                        }
                        // The message is taken from the exception or its direct cause only. Deeper
                        // causes are not searched, and other errors show nothing.
                        when (throwable) {
                            is LocalizedMessageException -> showError(throwable.msg)
                            else -> if (throwable.cause is LocalizedMessageException) {
                                showError((throwable.cause as LocalizedMessageException).msg)
                            }
                        }

                        // This check is separate from the message check. One error can therefore
                        // both show a message and open the login screen in maintenance mode.
                        when (throwable) {
                            is MaintenanceLogoutException -> maintenanceModeOn(throwable.date)
                            else -> if (throwable.cause is MaintenanceLogoutException) {
                                maintenanceModeOn((throwable.cause as MaintenanceLogoutException).date)
                            }
                        }
                    }
                    else -> Unit
                }
            }
        }
    }
}
