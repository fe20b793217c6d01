/*
 * The activity shows the signed-in user's name, email, phone, home address and shipping address,
 * and lets the user edit each contact row after passing a biometric or password check. In onCreate
 * the view model is injected first. setupView then wires the rows and subscribes to the view
 * model's loading state and events, and the profile and shipping address are requested last.
 * Loaded data and errors come back as ProfileEvent values, which fill the rows, log the user out,
 * redirect to login or show a message. Each edit screen is launched through one result launcher,
 * and any return from it reloads both the profile and the shipping address.
 */
package com.jaltatix.lyft.ui.settings

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.lifecycleScope
import com.jaltatix.api.client.model.address.Address
import com.jaltatix.core.custom.DataHelper
import com.jaltatix.core.ext.setGone
import com.jaltatix.core.ext.setVisible
import com.jaltatix.core.model.LocalizedMessageException
import com.jaltatix.core.model.LoginRequiredException
import com.jaltatix.core.model.MaintenanceLogoutException
import com.jaltatix.core.model.Profile
import com.jaltatix.core.model.formatAddress
import com.jaltatix.core.security.Biometric
import com.jaltatix.core.security.BiometricAuthListener
import com.jaltatix.core.viewmodel.settings.AddressType
import com.jaltatix.core.viewmodel.settings.ProfileEvent
import com.jaltatix.core.viewmodel.settings.ProfileViewModel
import com.jaltatix.core.viewmodel.settings.ProfileViewModelState
import com.jaltatix.lyft.App
import com.jaltatix.lyft.R
import com.jaltatix.lyft.custom.Constants
import com.jaltatix.lyft.databinding.ActivityProfileBinding
import com.jaltatix.lyft.ext.LyftMvpActivity
import com.jaltatix.lyft.ext.checkIfFragmentManagerAvailable
import com.jaltatix.lyft.ui.authentication.FingerprintFailDialog
import com.jaltatix.lyft.ui.authentication.LoginActivity
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import timber.log.Timber

class ProfileActivity : LyftMvpActivity() {

    companion object {
        fun getIntent(context: Context) = Intent(context, ProfileActivity::class.java)
    }

    /**
     * Set by the inject call in onCreate; click handlers and the result callback read it, and
     * touching it before injection throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: ProfileViewModel
    /**
     * NONE is enough because the binding is only read on the main thread; it is inflated on first
     * use, which is setContentView in onCreate.
     */
    private val binding: ActivityProfileBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityProfileBinding.inflate(layoutInflater)
    }

    /**
     * Registered as a property initializer so it exists before the activity starts. The callback
     * runs on every return, including cancel, so both reloads happen whatever the code; a code not
     * listed in the when shows no message.
     */
    val openActivityForResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        viewModel.getUserProfile()
        viewModel.loadShippingAddress()

        // Result codes returned by the profile edit screens
        when (result.resultCode) {
            Constants.PROFILE_EMAIL_UPDATED ->
                showMessage(getString(R.string.main_settings_email_changed_message))
            Constants.PROFILE_PHONE_UPDATED ->
                showMessage(getString(R.string.main_settings_email_request_sent_message))
            Constants.PROFILE_ADDRESS_UPDATED ->
                showMessage(getString(R.string.main_settings_phone_changed))
            Constants.PROFILE_RESIDENTIAL_ADDRESS_UPDATED ->
                showMessage(getString(R.string.main_settings_phone_number_request_sent_text))
            Constants.PROFILE_SHIPPING_ADDRESS_UPDATED ->
                showMessage(getString(R.string.profile_address_success_message))
        }
    }

    /**
     * Calls delegate(true) only on biometric success; the password sheet decides when the fallback
     * is used. On a failed match or a prompt error the delegate is never called, so the pending
     * edit screen is not opened.
     */
    @SuppressLint("CheckResult")
    private fun checkBiometric(delegate: (auth: Boolean) -> Unit) = lifecycleScope.launch {
        try {
            // Read before the limit check, so canUseFingerprint runs even when the limit is
            // already exceeded; an exception from either call lands in the catch below.
            val canUseFingerprint = viewModel.canUseFingerprint()
            if (viewModel.isAuthLimitExceeded() || !canUseFingerprint) {
                showPasswordCheckDialog(delegate)
            } else {
                val title = getString(R.string.biometric_authentication_title)
                val text = getString(R.string.authentication_subtitle_text)
                Biometric.showBiometricPrompt(
                    title,
                    text,
                    negativeButtonText = getString(R.string.biometric_cancel_text),
                    activity = this@ProfileActivity,
                    listener = object : BiometricAuthListener {
                        override fun onBiometricAuthenticationError(errorCode: Int, errorMessage: String) {
                            // Only error code 1 gets a dialog; every other error code is dropped
                            // without feedback.
                            if (errorCode == 1) {
                                val dialog = FingerprintFailDialog.newInstance(
                                    getString(R.string.biometric_disabled_text),
                                    showSecondaryButton = true
                                )
                                // Opening system settings through the result launcher means
                                // returning from settings also reloads the profile and shipping
                                // address.
                                dialog.onSettings = {
                                    val fintent =
                                        Intent(Settings.ACTION_SETTINGS)
                                    openActivityForResult.launch(fintent)
                                }
                                dialog.show(
                                    supportFragmentManager, "FingerprintFailDialog"
                                )
                            }
                        }

                        override fun onBiometricAuthenticationFailed() {
                            // Each failed match adds to the count that isAuthLimitExceeded checks
                            // on the next checkBiometric call, which can push later checks to the
                            // password sheet.
                            viewModel.incrementAuthAttempt()
                            showError(getString(R.string.biometric_failed_message))
                        }

                        override fun onBiometricAuthenticationSuccess() {
                            // The edit screen is launched before the attempt limit is reset.
                            delegate(true)
                            viewModel.resetAuthLimitExceeded()
                        }
                    }
                )
            }
        } catch (e: Throwable) {
            // Any throwable from the view model calls or the prompt setup is logged and replaced
            // by the password check, so an edit is still possible without biometrics.
            Timber.e(e)
            showPasswordCheckDialog(delegate)
        }
    }

    private fun maintenanceModeOn(date: String) {
        // The error code and date are passed to LoginActivity. CLEAR_TOP finishes activities above
        // an existing LoginActivity in the task, but this activity does not call finish here.
        val mIntent = LoginActivity.getIntent(this, Constants.MAINTENANACE_MODE_ERROR_CODE, date)
        mIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(mIntent)
    }

    private fun onProfileLoaded(profile: Profile) {
        binding.viewProfileName.text = profile.fullName
        // A new DataHelper is built for each formatted field; the same is done for the phone
        // below.
        binding.llEmail.value.text = DataHelper().emailDisplayFormation(profile.email)
        binding.llPhone.value.text = DataHelper().phoneNumberDisplayFormationLyft(profile.phone)
        // The country suffix is appended literally after the formatted address.
        binding.llAddress.value.text = "${profile.address.formatAddress()}, United States"
    }

    private fun setupView() = binding.run {
        toolbarProfile.imvClose.run {
            setVisible()
            // Clicks are collected in lifecycleScope, so the collection ends when the activity is
            // destroyed.
            scopedClickAndDebounce().onEach {
                finish()
            }.launchIn(lifecycleScope)
        }
        toolbarProfile.imvBack.setGone()

        // The four rows follow the same pattern: an icon, a debounced click that runs
        // checkBiometric and opens an edit screen only when auth is true, and a title.
        llEmail.run {
            icon.setImageDrawable(AppCompatResources.getDrawable(this@ProfileActivity, R.drawable.ic_edit_email_round))
            layoutItem.scopedClickAndDebounce().onEach {
                checkBiometric { auth ->
                    if (auth) {
                        val intent = ProfileEmailActivity.getIntent(this@ProfileActivity)
                        openActivityForResult.launch(intent)
                    }
                }
            }.launchIn(lifecycleScope)
            title.setText(R.string.p_settings_email_label)
        }

        llPhone.run {
            icon.setImageDrawable(AppCompatResources.getDrawable(this@ProfileActivity, R.drawable.ic_edit_phone_round))
            layoutItem.scopedClickAndDebounce().onEach {
                checkBiometric { auth ->
                    if (auth) {
                        val intent = ProfilePhoneActivity.getIntent(this@ProfileActivity)
                        openActivityForResult.launch(intent)
                    }
                }
            }.launchIn(lifecycleScope)
            title.setText(R.string.main_settings_change_contact_phone)
        }

        llAddress.run {
            icon.setImageDrawable(AppCompatResources.getDrawable(this@ProfileActivity, R.drawable.ic_location_round))
            layoutItem.scopedClickAndDebounce().onEach {
                checkBiometric { auth ->
                    if (auth) {
                        // Home and shipping rows open the same screen, told apart only by the
                        // AddressType argument.
                        val intent = ProfileAddressActivity.getIntent(this@ProfileActivity, AddressType.HOME_ADDRESS)
                        openActivityForResult.launch(intent)
                    }
                }
            }.launchIn(lifecycleScope)
            title.setText(R.string.profile_address)
        }
        llShippingAddress.run {
            icon.setImageDrawable(AppCompatResources.getDrawable(this@ProfileActivity, R.drawable.ic_delivery_car))
            layoutItem.scopedClickAndDebounce().onEach {
                checkBiometric { auth ->
                    if (auth) {
                        val intent = ProfileAddressActivity.getIntent(this@ProfileActivity, AddressType.SHIPPING_ADDRESS)
                        openActivityForResult.launch(intent)
                    }
                }
            }.launchIn(lifecycleScope)
            title.setText(R.string.shipping_address)
            // Only the last row hides its divider.
            divider.setGone()
        }

        with(viewModel) {
            // The loading flag drives the shared progress animation from the base activity.
            collectStateProperty(ProfileViewModelState::isLoading) { isLoading ->
                if (isLoading) startAnimating() else stopAnimating()
            }

            collectEvents { event ->
                when (event) {
                    is ProfileEvent.ProfileError -> {
                        val ex = event.exception
                        // Only the exception and its direct cause are checked; a
                        // LoginRequiredException nested deeper is not seen.
                        if (ex is LoginRequiredException || ex.cause is LoginRequiredException)
                            logout()
                        // This is not an else of the logout check, so one error can trigger
                        // logout, the maintenance redirect and an error message together.
                        if (ex is MaintenanceLogoutException)
                            this@ProfileActivity.maintenanceModeOn(ex.date)
                        else
                            (ex.cause as? MaintenanceLogoutException)?.run {
                                this@ProfileActivity.maintenanceModeOn(this.date)
                            }

                        // The message shown is msg from the exception itself, or else from its
                        // direct cause; with neither, nothing is shown.
                        if (ex is LocalizedMessageException)
                            this@ProfileActivity.showError(ex.msg)
                        else
                            (ex.cause as? LocalizedMessageException)?.run { this@ProfileActivity.showError(this.msg) }
                    }
                    is ProfileEvent.OnProfileLoaded -> this@ProfileActivity.onProfileLoaded(event.profile)
                    is ProfileEvent.OnShippingAddressLoaded -> {
                        // If data or profile is null the row keeps its previous text. Null fields
                        // become empty strings, so a profile with only city "Austin" still builds
                        // an Address.
                        event.shippingAddress.data?.profile?.let {
                            this@ProfileActivity.shippingAddressLoaded(
                                Address(
                                    address1 = it.addressLine1 ?: "",
                                    address2 = it.addressLine2 ?: "",
                                    city = it.city ?: "",
                                    state = it.region ?: "",
                                    zip5 = it.postalCode ?: ""
                                )
                            )
                        }
                    }
                    is ProfileEvent.LogoutUser -> this@ProfileActivity.goToLogin()
                    else -> Timber.d(getString(R.string.main_settings_unknown_event))
                }
            }
        }
    }

    private fun shippingAddressLoaded(mAddress: Address) {
        // Uses Address.getUSAddressString, not the formatAddress used for the home row, then
        // appends the same country suffix.
        binding.llShippingAddress.value.text = "${mAddress.getUSAddressString()}, United States"
    }

    /**
     * Fallback check used when biometrics are unavailable, limited or failing. The sheet's dismiss
     * result is passed straight to the delegate, and its second argument is ignored.
     */
    private fun showPasswordCheckDialog(delegate: (auth: Boolean) -> Unit) {
        PasswordCheckBottomSheet().apply {
            onDismiss = { check, _ -> delegate(check) }
            // show only runs inside the checkIfFragmentManagerAvailable callback; if that callback
            // never runs, no sheet appears and the delegate is never called.
            this@ProfileActivity.checkIfFragmentManagerAvailable {
                show(it, "PasswordCheckDialog")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Must run before setupView, because setupView reads viewModel to subscribe to state and
        // events.
        App.instance().applicationComponent.viewModelComponentBuilder().build().run { inject(this@ProfileActivity) }

        setupView()
        // These initial loads report back through the events subscribed to in setupView; the same
        // two calls are repeated after every edit screen returns.
        viewModel.getUserProfile()
        viewModel.loadShippingAddress()
    }
}
