/*
 * Drives the screen where the user adds their card to Google Pay, or opens it there once it is
 * already added. onCreate injects the view model, hands it the launch flags and the tap-and-pay
 * ids, and only then calls initView. initView turns button clicks into view-model calls and maps
 * state (loading, provisioning status, card, token status) onto which button and text show. The
 * view model answers with events, which this activity turns into Google Pay calls, dialogs, an
 * error screen or navigation. Back, close and skip all finish this screen and may open a next one.
 */
package com.jaltatix.lyft.ui.card

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.jaltatix.core.ext.setGone
import com.jaltatix.core.ext.setVisible
import com.jaltatix.core.model.LocalizedMessageException
import com.jaltatix.core.services.provisioning.GPayUiService
import com.jaltatix.core.services.provisioning.GPayUiService.PushProvisioningAppType
import com.jaltatix.core.viewmodel.card.GooglePaySetupViewModel
import com.jaltatix.core.viewmodel.card.GooglePaySetupViewModelEvent
import com.jaltatix.core.viewmodel.card.GooglePaySetupViewModelState
import com.jaltatix.core.viewmodel.card.IntentData
import com.jaltatix.lyft.App
import com.jaltatix.lyft.R
import com.jaltatix.lyft.custom.Constants
import com.jaltatix.lyft.databinding.ActivitySetupGooglePayBinding
import com.jaltatix.lyft.ext.LyftMvpActivity
import com.jaltatix.lyft.ext.trackEvent
import com.jaltatix.lyft.services.mixpanel.MixPanelKeys
import com.jaltatix.lyft.services.provisioning.LyftGPayUiService
import com.jaltatix.lyft.ui.MenuActivity
import com.jaltatix.lyft.ui.savings.HighYieldSavingsAnnouncementActivity
import com.jaltatix.lyft.widgets.OkDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.json.JSONObject
import timber.log.Timber

/**
 * Google Pay calls not defined here can resolve to the LyftGPayUiService instance through Kotlin
 * interface delegation.
 */
class GooglePaySetupActivity : LyftMvpActivity(), GPayUiService by LyftGPayUiService() {

    /**
     * Registered as a field initializer because AndroidX requires launchers to be registered
     * before the activity is started. Every result from the error screen lands in
     * handleActivityResult.
     */
    private val openActivityForResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        handleActivityResult(it)
    }
    /**
     * Inflated on first access in onCreate. It is touched only from the main thread, so the lazy
     * needs no locking.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivitySetupGooglePayBinding.inflate(layoutInflater) }
    /**
     * Set by the inject call in onCreate. Any use before that throws
     * UninitializedPropertyAccessException, so initView must not run earlier.
     */
    lateinit var viewModel: GooglePaySetupViewModel

    companion object {
        /**
         * Read straight from the intent in onBack. It never goes into IntentData.
         */
        private const val IS_FROM_MANAGE_CARD = "IS_FROM_MANAGE_CARD"
        private const val FROM_ONBOARDING = "isFromOnboarding"

        /**
         * Both flags default to false, so a plain call opens the screen in its non-onboarding,
         * non-manage-card mode.
         */
        fun getIntent(context: Context, isFromOnboarding: Boolean = false, isFromManageCard: Boolean = false) =
            Intent(context, GooglePaySetupActivity::class.java).apply {
                putExtra(IS_FROM_MANAGE_CARD, isFromManageCard)
                putExtra(FROM_ONBOARDING, isFromOnboarding)
            }
    }

    /**
     * Reads the onboarding extra once, on first use. A missing extra gives false.
     */
    private val intentData by lazy {
        IntentData(
            intent.getBooleanExtra(FROM_ONBOARDING, false)
        )
    }

    private fun initView() = with(binding) {
        toolbarOnboarding.apply {
            // Onboarding swaps the back arrow for a close icon. Both routes end in onBack.
            if (intentData.isFromOnboarding) {
                imvClose.scopedClickAndDebounce()
                    .onEach { onBack() }
                    .launchIn(lifecycleScope)
                imvClose.setVisible()
                imvBack.setGone()
            } else {
                imvBack.scopedClickAndDebounce()
                    .onEach { onBack() }
                    .launchIn(lifecycleScope)
            }
        }
        // The tap itself does not provision. The view model replies with an OnAddToGpay event,
        // which is handled in collectEvents below.
        btnAddToGpay.root.scopedClickAndDebounce()
            .onEach {
                if (intentData.isFromOnboarding) {
                    // The analytics event fires only for onboarding users, and it fires before the
                    // view model is asked.
                    trackEvent(
                        "Account Activation Digital Wallet",
                        JSONObject().apply {
                            put(MixPanelKeys.WALLET_OS.key, "Google")
                        }
                    )
                }
                viewModel.onAddToGpay()
            }
            .launchIn(lifecycleScope)

        btnGpay.root.scopedClickAndDebounce()
            .onEach { viewModel.onGpayButtonClick() }
            .launchIn(lifecycleScope)

        with(viewModel) {
            collectStateProperty(GooglePaySetupViewModelState::showLoading) { isShowLoading ->
                if (isShowLoading) startAnimating() else stopAnimating()
            }

            // Uses the view model's copy of the intent data, not the local field. The skip button
            // stays hidden unless that copy says onboarding.
            collectStateProperty(GooglePaySetupViewModelState::intentData) {
                if (it?.isFromOnboarding == true) {
                    btnSkip.setVisible()
                    btnSkip.scopedClickAndDebounce()
                        .onEach { navigateToSavingsAnnouncementScreen() }
                        .launchIn(lifecycleScope)
                }
            }

            // true shows the "added" layout. false or null shows the add button and the
            // disclaimer. The disclaimer is only ever made visible here, never hidden.
            collectStateProperty(GooglePaySetupViewModelState::pushProvisioningStatus) { pushProvisioningStatus ->
                if (pushProvisioningStatus == true) {
                    btnAddToGpay.root.setGone()
                    btnGpay.root.setVisible()
                    tvAddedGooglePay.setVisible()
                    tvSubTitle.text = getString(R.string.gpay_setup_ready)
                } else {
                    btnAddToGpay.root.setVisible()
                    btnGpay.root.setGone()
                    tvAddedGooglePay.setGone()
                    tvSubTitle.text = getString(R.string.gpay_setup_subtitle)
                    gPayDisclaimer.setVisible()
                }
            }

            // Uses the last four characters of the masked number, for example "**** **** ****
            // 4821" gives "4821". A null masked number gives "". The result of checkTokenStatus is
            // handed back to the view model.
            collectStateProperty(GooglePaySetupViewModelState::card) { card ->
                if (card != null) {
                    viewModel.getCurrentCardStatus(
                        checkTokenStatus(
                            card.cardNumberMasked?.takeLast(4) ?: "",
                            getCurrentState().embossedName ?: "",
                            PushProvisioningAppType.LYFT_DIRECT
                        )
                    )
                }
            }

            // Toggles the same views as the provisioning-status collector, so whichever of the two
            // emits last decides the layout. A token needing clarification counts as not added. A
            // null status changes nothing.
            collectStateProperty(GooglePaySetupViewModelState::tokenStatus) { tokenStatus ->
                if (tokenStatus != null) {
                    if (tokenStatus.isTokenized && !tokenStatus.needsClarification) {
                        btnAddToGpay.root.setGone()
                        btnGpay.root.setVisible()
                        tvAddedGooglePay.setVisible()
                        tvSubTitle.text = getString(R.string.gpay_setup_ready)
                    } else {
                        btnAddToGpay.root.setVisible()
                        btnGpay.root.setGone()
                        tvAddedGooglePay.setGone()
                        tvSubTitle.text = getString(R.string.gpay_setup_subtitle)
                        gPayDisclaimer.setVisible()
                    }
                }
            }



            collectEvents { event ->
                when (event) {
                    is GooglePaySetupViewModelEvent.OnError -> {
                        val exception = event.exception
                        // Only a LocalizedMessageException, either directly or as the immediate
                        // cause, produces a visible message. Any other exception is dropped
                        // silently.
                        when (exception) {
                            is LocalizedMessageException -> showError(exception.msg)
                            else -> if (exception.cause is LocalizedMessageException)
                                showError((exception.cause as LocalizedMessageException).msg)
                        }
                    }
                    is GooglePaySetupViewModelEvent.OnAddToGpay -> {
                        // The state snapshot is taken once, when the event arrives.
                        val state = getCurrentState()
                        val tokenStatus = getCurrentState().tokenStatus

                        // A card that is tokenized but needs clarification is opened through its
                        // existing token reference. Anything else starts a fresh push
                        // provisioning.
                        if (tokenStatus != null && tokenStatus.isTokenized && getCurrentState().tokenStatus?.needsClarification == true) {
                            val tokenStatus = getCurrentState().tokenStatus
                            viewCardUsingRefId(
                                tokenStatus?.cardTokenReferenceId ?: "",
                                state.embossedName ?: "",
                                PushProvisioningAppType.LYFT_DIRECT
                            )
                        } else {
                            // Every missing field is sent as an empty string rather than skipped.
                            // The card holder name also serves as the card label.
                            initiatePushProvisioning(
                                opaquePaymentCard = state.pushProvisioningData?.encryptedData ?: "",
                                cardHolderName = state.embossedName ?: "",
                                addressLine1 = state.pushProvisioningData?.addressLine1 ?: "",
                                addressLine2 = state.pushProvisioningData?.addressLine2 ?: "",
                                city = state.pushProvisioningData?.city ?: "",
                                state = state.region ?: "",
                                country = state.pushProvisioningData?.country ?: "",
                                postalcode = state.pushProvisioningData?.postalCode ?: "",
                                mobileNumb = state.phoneNumber ?: "",
                                cardLabel = state.embossedName ?: "",
                                cardLast4 = state.card?.cardNumberMasked?.takeLast(4) ?: "",
                                appType = PushProvisioningAppType.LYFT_DIRECT
                            )
                        }
                    }
                    is GooglePaySetupViewModelEvent.OnGpayClick -> {
                        // The reference id and name come from the event itself, not from the
                        // current state.
                        viewCardUsingRefId(
                            event.refID ?: "",
                            event.embossedName ?: "",
                            PushProvisioningAppType.LYFT_DIRECT
                        )
                    }
                    is GooglePaySetupViewModelEvent.OnInitFailure -> {
                        val dialog = OkDialog.newInstance(
                            getString(R.string.common_error),
                            getString(R.string.internal_error_msg),
                            getString(R.string.ok),
                            false
                        )
                        // The dialog only dismisses itself. It neither retries nor closes the
                        // screen.
                        dialog.setOnYes { dialog.dismiss() }
                        dialog.show(supportFragmentManager, "OkDialog")
                    }
                    is GooglePaySetupViewModelEvent.ShowErrorScreen -> {
                        // Launched through the registered launcher, so the error screen's answer
                        // comes back in handleActivityResult.
                        val intent = GooglePayErrorActivity.getIntent(this@GooglePaySetupActivity)
                        openActivityForResult.launch(intent)
                    }
                    is GooglePaySetupViewModelEvent.GoToSavings -> {
                        navigateToSavingsAnnouncementScreen()
                    }
                    is GooglePaySetupViewModelEvent.OnHandleProvisioningResult -> {
                        viewModel.handleProvisioningResult(event.resultCode)
                    }

                    else -> Timber.d("Unexpected event received, $event")
                }
            }
        }
    }

    /**
     * finish() removes this screen from the back stack, so pressing back on the savings screen
     * does not return here.
     */
    private fun navigateToSavingsAnnouncementScreen() {
        finish()
        startActivity(HighYieldSavingsAnnouncementActivity.getIntent(this, true))
    }

    /**
     * This screen always closes. Onboarding users are sent to the menu and the skip is tracked.
     * Manage-card users get card management, where CLEAR_TOP drops any activities above an
     * existing instance. Any other launch simply returns to the previous screen.
     */
    private fun onBack() {
        finish()
        when {
            intentData.isFromOnboarding -> {
                trackEvent("Account Activation Digital Wallet Skip")
                startActivity(MenuActivity.getIntent(this))
            }
            intent.getBooleanExtra(IS_FROM_MANAGE_CARD, false) -> startActivity(
                CardManagementActivity.getIntent(this)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            )

        }
    }

    private fun handleActivityResult(result: ActivityResult) {
        when (result.resultCode) {
            // Error screen asks to try adding the card again
            Constants.GOOGLE_PAY_RETRY_RESULT_CODE -> viewModel.onAddToGpay()
            // Cancelling the error screen moves the flow forward instead of staying on this
            // screen.
            RESULT_CANCELED -> viewModel.onGoToNextStep()
            else -> Timber.d("Unknown activity returned a result for resultCode -> ${result.resultCode}")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Injection must come before the coroutine below, because the coroutine and initView use
        // viewModel.
        App.instance().applicationComponent
            .viewModelComponentBuilder()
            .build()
            .inject(this)
        // Main.immediate starts the block at once when already on the main thread, so setup begins
        // inside onCreate.
        lifecycleScope.launch(Dispatchers.Main.immediate) {
            // join waits for setIntentData to complete, so the tap-and-pay initialization and the
            // collectors in initView run after the intent data is set.
            launch { viewModel.setIntentData(intentData) }.join()
            viewModel.onInitializeTapAndPay(observeTapAndPayIds())
            // initView runs last, so the state collectors attach to a view model that already has
            // its inputs.
            initView()
        }
        // Tied to this activity's lifecycle. It routes the system back action to the same onBack
        // the toolbar uses.
        onBackPressedDispatcher.addCallback(this) {
            onBack()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request code 1000 is forwarded. The view model is expected to emit
        // OnHandleProvisioningResult, which then calls handleProvisioningResult.
        super.onActivityResult(requestCode, resultCode, data)
        // Result of the push provisioning request
        if (requestCode == 1000) {
            viewModel.onHandleProvisioningResult(resultCode)
        }
    }
}
