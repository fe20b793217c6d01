/*
 * Presents the card activation screen, where the user either scans a QR code or switches to manual
 * entry, and reacts to the view model's state and error events. A scan runs through an
 * activity-result launcher, and the returned value goes to the view model to link and activate the
 * card. Manual input and successful activation hand off to other screens and finish this one. The
 * view model must be injected in onCreate before setupView subscribes to it, because every
 * collector and click handler reads the lateinit field. The GO_TO_MENU extra decides both the
 * progress indicator's visibility and where the close button leads.
 */
package com.jaltatix.lyft.ui.card

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.jaltatix.core.contentful.HelpTopic
import com.jaltatix.core.ext.finishCancelled
import com.jaltatix.core.ext.finishSuccessfully
import com.jaltatix.core.ext.setGone
import com.jaltatix.core.ext.setVisible
import com.jaltatix.core.model.CardAlreadyActiveException
import com.jaltatix.core.model.LocalizedMessageException
import com.jaltatix.core.model.LoginRequiredException
import com.jaltatix.core.model.MaintenanceLogoutException
import com.jaltatix.core.viewmodel.card.CardActivationError
import com.jaltatix.core.viewmodel.card.CardActivationViewModel
import com.jaltatix.core.viewmodel.card.CardActivationViewModelState
import com.jaltatix.lyft.App
import com.jaltatix.lyft.R
import com.jaltatix.lyft.custom.Constants
import com.jaltatix.lyft.databinding.ActivityCardActivationBinding
import com.jaltatix.lyft.ext.LyftMvpActivity
import com.jaltatix.lyft.ui.MenuActivity
import com.jaltatix.lyft.ui.help.HelpTopicActivity
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

class CardActivationActivity : LyftMvpActivity() {
    companion object {
        /**
         * goToMenu is stored under GO_TO_MENU and read back with a false default, so an intent
         * built without it takes the cancel path on close.
         */
        fun getIntent(context: Context, goToMenu: Boolean): Intent =
            Intent(context, CardActivationActivity::class.java).apply {
                putExtra(GO_TO_MENU, goToMenu)
            }
        const val GO_TO_MENU = "GO_TO_MENU"
    }

    /**
     * Assigned by the component's inject call in onCreate; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var cardActivationViewModel: CardActivationViewModel
    /**
     * Unsynchronized lazy; the first access, in setContentView, inflates the layout, and every
     * access shown here happens on the main thread.
     */
    private val binding: ActivityCardActivationBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityCardActivationBinding.inflate(layoutInflater)
    }

    /**
     * Registered as a property initializer so it exists before the activity is started, as the
     * Activity Result API requires. Any other result code, including a cancelled scan, is only
     * logged. A matching code with no data or no string extra does nothing.
     */
    private val openActivityForResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        // Result code sent back by the QR scanner along with the scanned value
        if (result.resultCode == Constants.CARD_ACTIVATION_QR_CODE_ACTIVITY_RESULT_CODE) {
            result.data?.getStringExtra("QR_CODE_VALUE")?.let {
                cardActivationViewModel.linkAndActivateCardUsingProxy(it)
            }
        } else Timber.d(
            "Unknown activity returned a result for resultCode -> " + result.resultCode
        )
    }

    private fun cancel(){
        finishCancelled()
    }

    /**
     * Reached both when state reports activation and when an error says the card is already
     * active. If PIN creation is disabled, the activity stays open and shows a dialog whose action
     * opens a help topic. Otherwise it opens the PIN screen and finishes with success.
     */
    private fun cardActivated(){
        if (cardActivationViewModel.isCreatePinDisabled()) {
            showFunctionalityUnavailableDialog(
                this::openServiceUnavailableHelpTopic
            )
            return
        }
        startActivity(CardActivationPinActivity.getIntent(this@CardActivationActivity))
        finishSuccessfully()
    }

    /**
     * Replaces this screen instead of waiting for a result, so nothing comes back through the
     * launcher.
     */
    private fun gotoManualInput() {
        startActivity(
            CardActivationManualInputActivity.getIntent(this@CardActivationActivity, true)
        )
        finishSuccessfully()
    }

    /**
     * The scanner's answer arrives in the openActivityForResult callback.
     */
    private fun gotoScan(){
        openActivityForResult.launch(
            CardActivationQrCodeActivity.getIntent(this)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        App.instance().applicationComponent
            .viewModelComponentBuilder()
            .build().inject(this)
        // Runs before setupView, so before any state collector is attached.
        cardActivationViewModel.updateCardActivationInPreference()

        setupView()
    }

    /**
     * Used as the dialog action. It only asks the view model; the help screen opens when the
     * loadHelpTopic state emits.
     */
    private fun openServiceUnavailableHelpTopic() {
        cardActivationViewModel.callActivateCardHelpTopic("5NqUd4MEQdbVpoIkp8UVnY")
    }

    private fun setupView() {
        with(binding){
            toolbarActiveCard.appToolbarHelp.setVisible()
            // The progress indicator shows only when the screen was opened with GO_TO_MENU true.
            if(intent.getBooleanExtra(GO_TO_MENU, false)){
                viewCardActivateProgressIndicator.setVisible()
            }else{
                viewCardActivateProgressIndicator.setGone()
            }
            toolbarActiveCard.tvToolbarScreenTitle.apply {
                setVisible()
                text = getString(R.string.activate_your_card_screen_title)}
            // Click flows are launched in lifecycleScope and end when the activity is destroyed.
            // With GO_TO_MENU set, close opens the menu screen; otherwise it finishes as
            // cancelled.
            toolbarActiveCard.imvToolbarClose.scopedClickAndDebounce()
                .onEach {
                    if(intent.getBooleanExtra(GO_TO_MENU, false)){
                        startActivity(MenuActivity.getIntent(this@CardActivationActivity))
                    }else {
                        cancel()
                    }
                }.launchIn(lifecycleScope)
            viewCardActivateButtonScanQr.scopedClickAndDebounce()
                .onEach {
                    gotoScan()
                }.launchIn(lifecycleScope)
            viewCardActivateButtonManualInput.scopedClickAndDebounce()
                .onEach {
                    gotoManualInput()
                }.launchIn(lifecycleScope)
            toolbarActiveCard.appToolbarHelp.scopedClickAndDebounce()
                .onEach {
                    cardActivationViewModel.callActivateCardHelpTopic("5GQf8EJ8BoSRnVAq6f4BXn")
                }.launchIn(lifecycleScope)
        }
        // This collector and the next two boolean collectors act only on true, so a false emission
        // does nothing, except for showLoading, which stops the animation.
        collectStateProperty(
            cardActivationViewModel,
            CardActivationViewModelState::isCardActivated
        ){
            if (it){
                cardActivated()
            }
        }
        collectStateProperty(
            cardActivationViewModel,
            CardActivationViewModelState::shouldLogoutUser
        ){
            if (it){
                goToLogin()
            }
        }
        collectStateProperty(
            cardActivationViewModel,
            CardActivationViewModelState::showLoading
        ){
            if (it)
                startAnimating()
            else
                stopAnimating()
        }
        // A null state, or a state with a null helpTopic, opens nothing; otherwise the maintenance
        // flag is passed along.
        collectStateProperty(
            cardActivationViewModel,
            CardActivationViewModelState::loadHelpTopic
        ){
            if(it != null){
                it.helpTopic?.let {topic ->
                    startHelpTopicActivity(
                        helpTopic = topic,
                        isForMaintenanceMode = it.isForMaintenanceMode
                    )
                }
            }
        }
        // Each check looks only at the exception and its direct cause, and the checks are
        // independent ifs, so one error can trigger several responses. For example, an exception
        // that is a LoginRequiredException whose cause is a LocalizedMessageException both logs
        // out and shows that message. An exception whose cause is a CardAlreadyActiveException
        // moves on as if activation succeeded.
        collectEvents(cardActivationViewModel){ event ->
            if (event is CardActivationError){
                val exception = event.exception
                if( exception is LoginRequiredException ||
                    exception.cause is LoginRequiredException
                ){
                    cardActivationViewModel.logout()
                }
                if( exception is LocalizedMessageException){
                    showError(exception.msg)
                }else if( exception.cause is LocalizedMessageException){
                    showError((exception.cause as LocalizedMessageException).msg)
                }
                if( exception is MaintenanceLogoutException){
                    onMaintenanceMode(this@CardActivationActivity, exception.date)
                }else if( exception.cause is MaintenanceLogoutException){
                    onMaintenanceMode(
                        this@CardActivationActivity,
                        (exception.cause as MaintenanceLogoutException).date
                    )
                }
                if(exception is CardAlreadyActiveException ||
                    exception.cause is CardAlreadyActiveException){
                    cardActivated()
                }
            }
        }
    }

    /**
     * Opens the help screen on top of this one; this activity is not finished.
     */
    private fun startHelpTopicActivity(
        helpTopic: HelpTopic,
        isForMaintenanceMode: Boolean) {
        startActivity(
            HelpTopicActivity.getIntent(
                this@CardActivationActivity,
                helpTopic,
                isForMaintenanceMode = isForMaintenanceMode
            )
        )
    }
}
