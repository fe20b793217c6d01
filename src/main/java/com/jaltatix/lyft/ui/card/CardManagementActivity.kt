/*
 * Shows the primary card's status and the actions allowed for it, such as lock or unlock, change
 * PIN, order a new card, activate, view the virtual card and set up Google Wallet. onResume asks
 * the injected view model to reload the card. The events and state flows collected in
 * observeViewModelProperties then redraw the screen through updateUI or continue a flow the user
 * started. A click first records a UserIntentState and then requests data, so the handler of the
 * next load event knows whether to redraw or to open a follow-up screen. Sensitive screens are
 * opened only after checkBiometric reports success. Screens launched through openActivityForResult
 * report back by result code to handleOpenActivityResult.
 */
package com.jaltatix.lyft.ui.card

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.content.res.AppCompatResources
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.lifecycle.lifecycleScope
import com.jaltatix.api.client.model.Card
import com.jaltatix.api.client.model.CardStatusChange
import com.jaltatix.core.contentful.HelpCategory
import com.jaltatix.core.contentful.HelpScreenName
import com.jaltatix.core.contentful.HelpTopic
import com.jaltatix.core.ext.setGone
import com.jaltatix.core.ext.setVisible
import com.jaltatix.core.model.LocalizedMessageException
import com.jaltatix.core.model.LoginRequiredException
import com.jaltatix.core.model.MaintenanceLogoutException
import com.jaltatix.core.model.PrimaryCard
import com.jaltatix.core.security.Biometric
import com.jaltatix.core.viewmodel.card.CardManagementEvent
import com.jaltatix.core.viewmodel.card.CardManagementViewModel
import com.jaltatix.core.viewmodel.card.CardManagementViewModelState
import com.jaltatix.core.viewmodel.card.UserIntentState
import com.jaltatix.lyft.App
import com.jaltatix.lyft.R
import com.jaltatix.lyft.custom.Constants
import com.jaltatix.lyft.databinding.ActivityCardManagementBinding
import com.jaltatix.lyft.ext.LyftMvpActivity
import com.jaltatix.lyft.ext.checkIfFragmentManagerAvailable
import com.jaltatix.lyft.ext.trackEvent
import com.jaltatix.lyft.services.mixpanel.MixPanelKeys
import com.jaltatix.lyft.ui.card.virtual_card.ViewVirtualCardActivity
import com.jaltatix.lyft.ui.help.ContactMeBottomSheet
import com.jaltatix.lyft.ui.help.HelpScreenBottomSheetDialog
import com.jaltatix.lyft.ui.help.HelpTopicActivity
import com.jaltatix.lyft.ui.help.HelpTopicListActivity
import com.jaltatix.lyft.ui.security_questions.LyftBottomSheet
import com.jaltatix.lyft.ui.settings.PasswordCheckBottomSheet
import com.jaltatix.lyft.widgets.DialogWithTwoButtons
import com.jaltatix.lyft.widgets.InfoDialog
import com.jaltatix.lyft.widgets.OkDialog
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.json.JSONObject
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter
import timber.log.Timber

/**
 * Screen for managing the user's primary card.
 */
class CardManagementActivity : LyftMvpActivity() {

    /**
     * Set by the injector call in onCreate. Reading it before that call throws
     * UninitializedPropertyAccessException, so setupView, observeViewModelProperties and every
     * click handler depend on injection running first.
     */
    lateinit var cardManagementViewModel: CardManagementViewModel

    /**
     * Inflated on first access, which is the setContentView call in onCreate. NONE skips locking
     * because views are only touched on the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityCardManagementBinding.inflate(layoutInflater)
    }

    /**
     * Registered in a property initializer so the launcher exists before the activity is started,
     * as the Activity Result API requires. Every screen launched through it reports back to
     * handleOpenActivityResult.
     */
    val openActivityForResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        handleOpenActivityResult(it)
    }

    /**
     * Confirms the user's identity before a sensitive action and reports the outcome to delegate,
     * where true means confirmed. The biometric prompt is used only when all three hold: the
     * device supports it, the 2FA attempt limit is not exceeded, and touch ID is enabled in the
     * view model. Every other case, including any exception, falls back to the password sheet. The
     * work runs in a lifecycleScope coroutine, so it is cancelled if the activity is destroyed.
     * The function returns before the user answers.
     */
    private fun checkBiometric(delegate: (Boolean) -> Unit) = lifecycleScope.launch {
        try {
            var showBiometric = Biometric.isAvailable(this@CardManagementActivity)
            // Once the attempt limit is exceeded, biometrics are skipped even on a capable device,
            // which forces the password path.
            if (cardManagementViewModel.isNbAttemptLimitFor2FactorAuthenticationExceeded()) {
                showBiometric = false
            }
            if (showBiometric) { // Biometric Available
                if (cardManagementViewModel.isTouchIdEnabled()) {
                    val title = getString(R.string.confirm_your_fingerprint)
                    val description = getString(R.string.for_security_purpose_confirm)
                    val negativeText = getString(R.string.cancel_button)
                    // The outcome arrives later through BiometricAuthCallback, which is handed the
                    // same delegate.
                    Biometric.showBiometricPrompt(
                        title = title,
                        description = description,
                        negativeButtonText = negativeText,
                        activity = this@CardManagementActivity,
                        listener = BiometricAuthCallback(delegate, this@CardManagementActivity)
                    )
                } else { // Touch ID not enabled
                    showPasswordCheckDialog(delegate)
                }
            } else { // Biometric Not Available
                showPasswordCheckDialog(delegate)
            }
        } catch (e: Throwable) { // Biometric check failed, fall back to the password check
            // Any failure, including one from the view-model checks, is logged and still leads to
            // the password check. The requested action is therefore not silently dropped.
            Timber.e(e)
            showPasswordCheckDialog(delegate)
        }
    }

    /**
     * Shows only a title, with an empty message. Triggered by the isEmailRequestSent state
     * collector when that flag is true.
     */
    private fun emailRequestSent() {
        showTitledMessage(getString(R.string.exceed_restore_request_title), "")
    }

    companion object {
        /**
         * Builds the launch intent and always puts both extras, so MANAGE_CARD_UPDATES is present
         * when this factory is used. For example, getIntent(ctx, isPrimaryCardExpired = true)
         * makes onCreate open the card issue flow right away.
         */
        fun getIntent(
            context: Context,
            isPrimaryCardExpired: Boolean = false,
            manageCardUpdates: ManageCardUpdates = ManageCardUpdates.DEFAULT
        ): Intent {
            return Intent(
                context,
                CardManagementActivity::class.java,
            ).apply {
                putExtra(IS_PRIMARY_CARD_EXPIRED, isPrimaryCardExpired)
                putExtra(MANAGE_CARD_UPDATES, manageCardUpdates)
            }
        }

        /**
         * Extra keys shared by getIntent and the readers in getIntents, handleOpenActivityResult,
         * onCreate and onNewIntent.
         */
        const val IS_PRIMARY_CARD_EXPIRED = "isPrimaryCardExpired"
        const val MANAGE_CARD_UPDATES = "MANAGE_CARD_UPDATES"
    }

    /**
     * When the screen was opened for an expired card, it opens CardIssueActivity at once through
     * openActivityForResult. If that screen then returns RESULT_CANCELED or REISSUE_SUCCESS,
     * handleOpenActivityResult finishes this screen too. With the extra absent or false, nothing
     * happens here.
     */
    private fun getIntents() {
        if (intent.getBooleanExtra(IS_PRIMARY_CARD_EXPIRED, false)) {
            openActivityForResult.launch(
                CardIssueActivity.getIntent(
                    this,
                    false,
                    true,
                    true
                )
            )
        }
    }

    /**
     * Decides what an activation tap leads to, from the detailed card. A virtual card is checked
     * only against isVirtualCardDisabled, whatever its status. For a physical card, each status
     * group has its own disabled flag. EXPIRED always opens activation without a flag check, and
     * any status not listed shows the replacement dialog. Example: a physical LOST card with
     * isCardActivationDisabled false opens the manual activation screen.
     */
    private fun moveToCardActivationActivitySuccess(card: Card) {
        if (card.isVirtual == true) {
            if (getCurrentState(cardManagementViewModel).isVirtualCardDisabled) {
                showFunctionalityUnavailableDialog()
                return
            }
            showCardActivateActivity()
            return
        }
        when (card.cardStatus) {
            Card.CardStatus.ACTIVE,
            Card.CardStatus.FROZEN,
            Card.CardStatus.INACTIVE,
            Card.CardStatus.CARTALOCKED
            -> {
                if (getCurrentState(cardManagementViewModel).isCardStatusDisabled) {
                    showFunctionalityUnavailableDialog()
                    return
                }
                showCardActivateActivity()
            }
            Card.CardStatus.LOST,
            Card.CardStatus.DAMAGED,
            Card.CardStatus.STOLEN,
            Card.CardStatus.PRE_ACTIVE,
            Card.CardStatus.IN_TRANSIT,
            Card.CardStatus.CLOSED_FOR_CARD_DORMANCY
            -> {
                if (getCurrentState(cardManagementViewModel).isCardActivationDisabled) {
                    showFunctionalityUnavailableDialog()
                    return
                }
                showCardActivateActivity()
            }
            Card.CardStatus.EXPIRED -> showCardActivateActivity()
            else -> showOrderReplacementDialog()
        }
    }

    /**
     * Reached from the CARD_ISSUE branch of OnPrimaryCardLoaded. The listed statuses continue to
     * the replacement screen, which is itself behind checkBiometric. Any other status, such as
     * INACTIVE, SUSPENDED or CLOSED, shows the action-status error sheet instead.
     */
    private fun moveToCardIssueActivitySuccess(primaryCard: PrimaryCard) {
        when (primaryCard.status) {
            Card.CardStatus.ACTIVE,
            Card.CardStatus.FROZEN,
            Card.CardStatus.LOST,
            Card.CardStatus.DAMAGED,
            Card.CardStatus.STOLEN,
            Card.CardStatus.PRE_ACTIVE,
            Card.CardStatus.IN_TRANSIT,
            Card.CardStatus.CLOSED_FOR_CARD_DORMANCY,
            Card.CardStatus.EXPIRED
            -> showCardIssueActivity()
            else -> showReplacementErrorDialog()
        }
    }

    /**
     * Only ACTIVE opens PIN change, and only after authentication. FROZEN shows an info dialog.
     * Lost, damaged, stolen, inactive, pre-active and in-transit cards are offered a replacement,
     * and other statuses do nothing.
     */
    private fun moveToChangePinActivitySuccess(primaryCard: PrimaryCard) {
        when (primaryCard.status) {
            Card.CardStatus.ACTIVE -> showCardPinActivity()
            Card.CardStatus.FROZEN -> showAlertPopup()
            Card.CardStatus.LOST,
            Card.CardStatus.DAMAGED,
            Card.CardStatus.STOLEN,
            Card.CardStatus.INACTIVE,
            Card.CardStatus.PRE_ACTIVE,
            Card.CardStatus.IN_TRANSIT -> showOrderReplacementDialog()
            else -> Unit
        }
    }

    /**
     * Called once from onCreate. collectEvents handles one-time events. Each collectStateProperty
     * block runs again on each value of a single state field, which is why those blocks act only
     * on true or non-null values.
     */
    private fun observeViewModelProperties() {
        collectEvents(cardManagementViewModel) { event ->
            when (event) {
                is CardManagementEvent.CardManagementError -> {
                    // Only the exception and its direct cause are inspected; deeper causes are
                    // ignored. The login, message and maintenance checks are independent of each
                    // other.
                    val exception = event.exception
                    if (exception is LoginRequiredException || exception.cause is LoginRequiredException) {
                        cardManagementViewModel.logout()
                    }
                    // A localized message on the exception itself takes precedence over one on its
                    // cause, and at most one message is shown.
                    if (exception is LocalizedMessageException) {
                        showError(exception.msg)
                    } else {
                        val cause = exception.cause
                        if (cause is LocalizedMessageException) {
                            showError(cause.msg)
                        }
                    }
                    if (exception is MaintenanceLogoutException) {
                        onMaintenanceMode(this, exception.date)
                    } else {
                        val cause = exception.cause
                        if (cause is MaintenanceLogoutException) {
                            onMaintenanceMode(this, cause.date)
                        }
                    }
                }
                is CardManagementEvent.OnPrimaryCardLoaded -> {
                    // A null ting is taken to mean there is no card. The content is then hidden
                    // and the no-card dialog is shown; closing that dialog finishes this screen.
                    if (event.primaryCard.ting != null) {
                        binding.svMain.setVisible()
                        // The intent recorded by the last click picks the outcome. Intents handled
                        // here are set back to UPDATE_UI before moving on, so a later primary-card
                        // load only redraws.
                        when (getCurrentState(cardManagementViewModel).userIntentState) {
                            UserIntentState.UPDATE_UI -> {
                                updateUI(event.primaryCard)
                            }
                            UserIntentState.CARD_ISSUE -> {
                                cardManagementViewModel.updateUserIntent(UserIntentState.UPDATE_UI)
                                moveToCardIssueActivitySuccess(event.primaryCard)
                            }
                            UserIntentState.CARD_PIN -> {
                                // A frozen card cannot change its PIN, so a closable sheet
                                // explains why. This branch leaves the intent unchanged; onResume
                                // sets it back to UPDATE_UI.
                                if (event.primaryCard.status == Card.CardStatus.FROZEN) {
                                    val dialog = LyftBottomSheet.newInstance(
                                        getString(R.string.frozen_card_title),
                                        getString(R.string.frozen_card_message),
                                        getString(R.string.close)
                                    )
                                    dialog.onYes = { dialog.dismiss() }
                                    dialog.show(
                                        supportFragmentManager,
                                        "LyftBottomSheet"
                                    )
                                } else {
                                    cardManagementViewModel.updateUserIntent(UserIntentState.UPDATE_UI)
                                    moveToChangePinActivitySuccess(event.primaryCard)
                                }
                            }
                            else -> Unit
                        }
                    } else {
                        binding.svMain.setGone()
                        showNoCardIssueDialog()
                    }
                }
                is CardManagementEvent.OnPrimaryCardDetailsLoaded -> {
                    // Only the CARD_ACTIVATE and CARD_ISSUE intents react to card details. Any
                    // other intent ignores them, so details loaded while browsing do not redraw
                    // the screen.
                    when (getCurrentState(cardManagementViewModel).userIntentState) {
                        UserIntentState.CARD_ACTIVATE -> {
                            cardManagementViewModel.updateUserIntent(UserIntentState.UPDATE_UI)
                            moveToCardActivationActivitySuccess(event.card)
                        }
                        UserIntentState.CARD_ISSUE -> {
                            // The intent is reset before the reload below, so the
                            // OnPrimaryCardLoaded that follows is handled as a plain redraw
                            // through updateUI.
                            cardManagementViewModel.updateUserIntent(UserIntentState.UPDATE_UI)
                            if (event.card.reissue_limit_reached || event.card.profile_recently_updated) {
                                //show restriction alert/dialog for reissue limit reach and recently update profile.
                                showOrderReplacementErrorDialog()
                            } else {
                                cardManagementViewModel.loadPrimaryCard(false)
                            }
                        }
                        else -> Unit
                    }
                }
                is CardManagementEvent.OnHelpScreenLoaded -> {
                    // Opens the loaded help topic. isForMaintenanceMode comes from the event and
                    // decides whether the service-unavailable option is offered.
                    startHelpTopicActivity(
                        helpTopic = event.helpTopic,
                        showServiceUnavailableOption = event.isForMaintenanceMode
                    )
                }
                is CardManagementEvent.OnHelpCategoryLoaded -> {
                    startHelpTopicsActivity(event.helpCategory)
                }
                is CardManagementEvent.ViewVirtualCardClick -> {
                    showVirtualCardActivity()
                }

                is CardManagementEvent.OnVirtualCardReactivated -> {
                    // Success and failure of the dormant virtual card reactivation each open their
                    // own screen, with this screen left underneath.
                    startActivity(
                        CardActivationCompleteActivity.getIntent(
                            this,
                            isVirtualCard = true
                        )
                    )
                }
                is CardManagementEvent.OnVirtualCardReactivatedError -> {
                    startActivity(CardReactivationErrorActivity.getIntent(this))
                }
                is CardManagementEvent.OnUserRestrictedToViewVC -> {
                    // The event's timeLeft is formatted into the restriction message, unlike the
                    // result-code path, which uses the default.
                    showRestrictionPopup(event.timeLeft)
                }
                is CardManagementEvent.CardStatusChanged -> {
                    // Only unlocking shows a confirmation message. Locking is only tracked, and
                    // other status values do nothing here.
                    if (event.status == CardStatusChange.ACTIVE) {

                        trackEvent("Card Unlocked")
                        showMessage(getString(R.string.card_unlocked))

                    } else if (event.status == CardStatusChange.FROZEN) {

                        trackEvent("Card Locked")

                    }
                }
                else -> {
                    // Events with no branch above are only logged at debug level.
                    Timber.d(getString(R.string.not_implemented))
                }
            }
        }
        // Each state collector acts only on a true or non-null value, so the false or null initial
        // value triggers nothing.
        collectStateProperty(cardManagementViewModel, CardManagementViewModelState::shouldLogoutUser) {
            if (it) goToLogin()
        }
        collectStateProperty(cardManagementViewModel, CardManagementViewModelState::isEmailRequestSent) {
            if (it) emailRequestSent()
        }
        collectStateProperty(cardManagementViewModel, CardManagementViewModelState::phoneRequestSent) {
            if (it != null) phoneRequestSent(it)
        }

        // The loading animation follows showLoading on every change.
        collectStateProperty(cardManagementViewModel, CardManagementViewModelState::showLoading) {
            if (it) {
                startAnimating()
            } else {
                stopAnimating()
            }
        }
    }

    /**
     * Locks or unlocks the card after authentication. The date is today's local date: now is
     * formatted as yyyy-MM-dd and parsed back, which drops the time, so 10:30 on a day yields that
     * day's date. The status is read when authentication finishes, not at click time. ACTIVE or
     * INACTIVE asks for FROZEN, FROZEN asks for ACTIVE, and any other status or a missing card
     * sends nothing.
     */
    private fun onLockCardClick() {
        val dateNow = LocalDate.parse(
            LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd")),
            DateTimeFormatter.ISO_DATE
        )
        checkBiometric { isAuthenticated ->
            if (isAuthenticated) {
                with(cardManagementViewModel) {
                    when (state.value.primaryCard?.status) {
                        Card.CardStatus.ACTIVE, Card.CardStatus.INACTIVE ->
                            reportCardAsStolen(
                                CardStatusChange.FROZEN,
                                "",
                                dateNow
                            )

                        Card.CardStatus.FROZEN ->
                            reportCardAsStolen(CardStatusChange.ACTIVE, "", dateNow)


                        else -> Unit
                    }
                }
            }
        }
    }

    /**
     * The result codes must match the values set by the screens
     * launched through openActivityForResult. Codes not listed here are ignored.
     */
    private fun handleOpenActivityResult(result: ActivityResult) {
        // RESULT_CANCELED is also what arrives when the user backs out of a launched screen
        // without setting a result.
        when (result.resultCode) {
            // A cancel and a reissue close this screen only when it was
            // opened with IS_PRIMARY_CARD_EXPIRED. Otherwise the user stays on card management.
            RESULT_CANCELED,
            CardIssueAddressActivity.REISSUE_SUCCESS -> {
                // intent here is the launch intent. onNewIntent does not call setIntent, so a
                // later intent cannot change this extra.
                if (intent.getBooleanExtra(IS_PRIMARY_CARD_EXPIRED, false)) {
                    finish()
                }
            }
            Constants.CARD_CHANGE_PIN_ACTIVITY_RESULT_CODE -> {
                showNewPinUpdatedDialog()
            }
            Constants.VIEW_VIRTUAL_CARD_ACTIVITY_SESSION_EXPIRE_RESULT_CODE -> {
                showVirtualCardSessionExpirePopup()
            }
            Constants.VIEW_VIRTUAL_CARD_ACTIVITY_FAILURE_RESULT_CODE -> {
                showVirtualCardFailurePopup()
            }
            Constants.VIEW_VIRTUAL_CARD_ACTIVITY_OTP_FAILED_RESULT_CODE -> {
                // Called without a time, so the default of 10 is formatted into the message.
                showRestrictionPopup()
            }
            else -> Unit
        }
    }

    /**
     * Requests a fixed help topic with the flag set to true. The loaded topic comes back as
     * OnHelpScreenLoaded and opens HelpTopicActivity.
     */
    private fun openServiceUnavailableHelpTopic() {
        cardManagementViewModel.loadHelpScreen(
            "5NqUd4MEQdbVpoIkp8UVnY",
            true
        )
    }

    /**
     * The message comes from the phoneRequestSent state and is shown as given.
     */
    private fun phoneRequestSent(message: String) {
        showMessage(message)
    }

    /**
     * Runs once, from onCreate after injection. It fills the fixed labels and icons of the
     * reusable row views, then wires each click through scopedClickAndDebounce. Every click flow
     * is collected in lifecycleScope, so it stops when the activity is destroyed. Rows with a
     * disabled flag check it first and show the unavailable dialog instead of acting.
     */
    private fun setupView() {
        with(binding) {
            cvSetUpGoogle.apply {
                this.icon.setImageDrawable(AppCompatResources.getDrawable(this@CardManagementActivity, R.drawable.google_logo))
                this.title.setText(R.string.set_up_google_wallet)
                this.value.setText(R.string.card_management_google)
            }
            viewVirtualCardManagementActivate.apply {
                icon.setImageDrawable(AppCompatResources.getDrawable(this@CardManagementActivity, R.drawable.ic_jaltatix_icon))
                title.text = getString(R.string.view_virtual_card)
                value.text = getString(R.string.view_virtual_card_description)
            }
            viewCardManagementReportStolenCard.apply {
                icon.setImageDrawable(AppCompatResources.getDrawable(this@CardManagementActivity, R.drawable.ic_order_card))
                title.text = getString(R.string.order_new_card_title)
                value.text = getString(R.string.order_new_card_description)
            }
            toolbarCardManagement.apply {
                tvScreenTitle.text = getString(R.string.card_management_title)
                imvBack.setGone()
                imvClose.setVisible()
                scopedClickAndDebounce(imvClose).onEach {
                    finish()
                }.launchIn(this@CardManagementActivity.lifecycleScope)
                appTopBarHelpBtn.setVisible()
                scopedClickAndDebounce(appTopBarHelpBtn).onEach {
                    // isCardActivated is set through updateCardActivated in updateUI. It picks
                    // which help screen the top-bar button opens.
                    if (getCurrentState(cardManagementViewModel).isCardActivated) {
                        HelpScreenBottomSheetDialog.newInstance(HelpScreenName.MANAGE_CARD_ACTIVE).show(
                            supportFragmentManager,
                            "HelpScreenBottomSheetDialog"
                        )
                    } else {
                        HelpScreenBottomSheetDialog.newInstance(HelpScreenName.MANAGE_CARD_PRE_ACTIVE)
                            .show(
                                supportFragmentManager,
                                "HelpScreenBottomSheetDialog"
                            )
                    }
                }.launchIn(this@CardManagementActivity.lifecycleScope)

            }
            // The lock row checks its disabled flag first. An already FROZEN card goes straight to
            // the authenticated unlock. An ACTIVE or INACTIVE card first asks for confirmation in
            // LockCardBottomSheet and locks only when the user confirms there.
            scopedClickAndDebounce(lockCard).onEach {
                if (getCurrentState(cardManagementViewModel).isLockCardDisabled) {
                    showFunctionalityUnavailableDialog()
                    return@onEach
                }
                when (cardManagementViewModel.state.value.primaryCard?.status) {
                    Card.CardStatus.FROZEN -> onLockCardClick()
                    Card.CardStatus.ACTIVE, Card.CardStatus.INACTIVE -> {
                        val lockDialog = LockCardBottomSheet()
                        lockDialog.show(supportFragmentManager, "OkDialog")
                        // The listener is set right after show(). That works because
                        // DialogFragment.show commits asynchronously, so the sheet cannot be
                        // tapped before this line runs.
                        lockDialog.setOnLock { onLockCardClick() }
                    }

                    else -> Unit
                }
            }.launchIn(this@CardManagementActivity.lifecycleScope)

            // The intent must be set before the load, because the resulting OnPrimaryCardLoaded
            // reads it to route to moveToCardIssueActivitySuccess.
            scopedClickAndDebounce(viewCardManagementReportStolenCard.layoutItem).onEach {
                if (getCurrentState(cardManagementViewModel).isReportCardDisabled) {
                    showFunctionalityUnavailableDialog { openServiceUnavailableHelpTopic() }
                    return@onEach
                }
                trackEvent("Card New Order")
                cardManagementViewModel.updateUserIntent(UserIntentState.CARD_ISSUE)
                cardManagementViewModel.loadPrimaryCard()
            }
                .launchIn(this@CardManagementActivity.lifecycleScope)

            // Same order as the order-new-card row. CARD_PIN makes the next OnPrimaryCardLoaded
            // continue to the PIN flow instead of redrawing.
            scopedClickAndDebounce(viewCardManagementChangePin).onEach {
                if (getCurrentState(cardManagementViewModel).isCardChangePinDisabled) {
                    showFunctionalityUnavailableDialog { openServiceUnavailableHelpTopic() }
                    return@onEach
                }
                trackEvent("Change PIN")
                cardManagementViewModel.updateUserIntent(UserIntentState.CARD_PIN)
                cardManagementViewModel.loadPrimaryCard()
            }

                .launchIn(this@CardManagementActivity.lifecycleScope)

            // There is no disabled check here. The per-status flags are checked in
            // moveToCardActivationActivitySuccess once OnPrimaryCardDetailsLoaded arrives with
            // CARD_ACTIVATE.
            scopedClickAndDebounce(viewCardManagementActivate).onEach {
                cardManagementViewModel.updateUserIntent(UserIntentState.CARD_ACTIVATE)
                cardManagementViewModel.getCardPrimaryDetails()
            }

                .launchIn(this@CardManagementActivity.lifecycleScope)

            scopedClickAndDebounce(viewVirtualCardManagementActivate.layoutItem).onEach {
                if (getCurrentState(cardManagementViewModel).isVirtualCardDisabled) {
                    showFunctionalityUnavailableDialog { openServiceUnavailableHelpTopic() }
                    return@onEach
                }
                // The view model decides whether the user is restricted. Its answer comes back as
                // an event, and neither this handler nor the event branches wait on it directly.
                cardManagementViewModel.isUserRestrictedToViewVirtualCard()
            }
                .launchIn(lifecycleScope)
            scopedClickAndDebounce(viewVirtualCardManagementReactivate).onEach {
                // Starts reactivating the dormant virtual card with no disabled-flag or
                // authentication step. The result arrives as OnVirtualCardReactivated or
                // OnVirtualCardReactivatedError.
                cardManagementViewModel.activateVirtualDormantCard()
            }
                .launchIn(lifecycleScope)
            scopedClickAndDebounce(cvSetUpGoogle.layoutItem).onEach {

                // The wallet OS is tracked as the property under WALLET_OS. The setup screen is
                // then opened with isFromManageCard set.
                val jsonObject = JSONObject()
                jsonObject.put(MixPanelKeys.WALLET_OS.key, "Google")

                trackEvent(
                    "Manage Card Digital Wallet", jsonObject
                )

                startActivity(GooglePaySetupActivity.getIntent(this@CardManagementActivity, isFromManageCard = true))
            }.launchIn(lifecycleScope)
        }
    }

    /**
     * Reached from moveToChangePinActivitySuccess for a FROZEN card. The title and message come
     * from different string lookups.
     */
    private fun showAlertPopup() {
        val infoDialog = InfoDialog.newInstance(
            getString(R.string.card_frozen_alert_title),
            App.instance().getString(R.string.card_frozen_message_change_pin)
        )
        infoDialog.show(supportFragmentManager, "InfoDialog")
    }

    /**
     * Started normally, not for result, so its outcome does not reach handleOpenActivityResult.
     */
    private fun showCardActivateActivity() {
        trackEvent("Manage Card Activate Card")
        startActivity(CardActivationManualInputActivity.getIntent(this, false))
    }

    /**
     * Opens the replacement screen only after authentication succeeds. The three flags are read
     * from the current state when authentication finishes. With no primary card each comparison is
     * false. Example: an active, non-expired physical card gives (false, true, true).
     */
    private fun showCardIssueActivity() {
        checkBiometric {
            if (it) {
                openActivityForResult.launch(
                    ReplaceYourCardActivity.getIntent(
                        this,
                        getCurrentState(cardManagementViewModel).primaryCard?.isExpired == true,
                        getCurrentState(cardManagementViewModel).primaryCard?.isVirtual == false,
                        getCurrentState(cardManagementViewModel).primaryCard?.status == Card.CardStatus.ACTIVE
                    )
                )
            }
        }
    }

    /**
     * After authentication the PIN screen is launched for result.
     * CARD_CHANGE_PIN_ACTIVITY_RESULT_CODE then shows the PIN-updated dialog.
     */
    private fun showCardPinActivity() {
        checkBiometric {
            if (it) {
                openActivityForResult.launch(CardChangePinActivity.getIntent(this))
            }
        }
    }

    private fun showFunctionalityUnavailableDialog() {
        // Passing a lambda resolves to the overload that takes an action, not to this method. The
        // unavailable dialog's action opens the service-unavailable help topic.
        showFunctionalityUnavailableDialog { openServiceUnavailableHelpTopic() }
    }

    private fun showNewPinUpdatedDialog() {
        val title = getString(R.string.new_pin_updated_title)
        val message = getString(R.string.new_pin_updated_message)
        showTitledMessage(title, message)
    }

    /**
     * Shown when the loaded card has no ting. The help button opens ContactMeBottomSheet. Closing
     * with the X finishes this screen, since without a card there is nothing to manage.
     */
    private fun showNoCardIssueDialog() {
        val dialog = DialogWithTwoButtons.newInstance(
            title = getString(R.string.noCardIssueDialogTitle),
            message = getString(R.string.noCardIssueDialogSubTitle),
            primaryButtonLabel = getString(R.string.appTopHelpTitle),
            closeVisible = true
        )
        dialog.setOnYes {
            ContactMeBottomSheet().show(
                supportFragmentManager,
                "ContactMeBottomSheet"
            )
        }
        dialog.setOnCloseIconClick {
            finish()
        }
        dialog.show(supportFragmentManager, "DialogWithTwoButtons")
    }

    private fun showOrderReplacementDialog() {
        val dialog = OkDialog.newInstance(
            getString(R.string.card_replacement_title),
            getString(R.string.order_new_card_action_replacement_message),
            getString(R.string.appTopHelpTitle)
        )
        dialog.setOnYes {
            ContactMeBottomSheet().show(
                supportFragmentManager,
                "ContactMeBottomSheet"
            )
        }
        dialog.show(supportFragmentManager, "OkDialog")
    }

    private fun showOrderReplacementErrorDialog() {
        val dialog = OkDialog.newInstance(
            getString(R.string.max_error_in_account),
            getString(R.string.order_new_card_action_replacement_message_1),
            getString(R.string.ok_button)
        )
        dialog.show(supportFragmentManager, "OkDialog")
    }

    /**
     * delegate receives the success flag that PasswordCheckBottomSheet passes when it dismisses;
     * the second argument is ignored. The sheet is shown only through
     * checkIfFragmentManagerAvailable, which supplies the FragmentManager to use.
     */
    private fun showPasswordCheckDialog(delegate: (Boolean) -> Unit) {
        val dialog = PasswordCheckBottomSheet()
        dialog.onDismiss = { success, _ -> delegate(success) }
        checkIfFragmentManagerAvailable {
            dialog.show(
                it,
                "PasswordCheckBottomSheet"
            )
        }
    }

    private fun showReplacementErrorDialog() {
        val dialog = LyftBottomSheet.newInstance(
            getString(R.string.action_status_alert_title),
            getString(R.string.action_status_alert_message),
            getString(R.string.appTopHelpTitle),
            getString(R.string.close)
        )
        dialog.onYes = {
            ContactMeBottomSheet().show(
                supportFragmentManager,
                "ContactMeBottomSheet"
            )
        }
        dialog.onCancel = { dialog.dismiss() }
        dialog.show(supportFragmentManager, "OkDialog")
    }

    /**
     * The default of 10 applies when the OTP-failure result code arrives without a time. The
     * dialog is not cancelable, so the user has to press one of its buttons.
     */
    private fun showRestrictionPopup(timeLeft: Int = 10) {
        val okDialog = OkDialog.newInstance(title = getString(R.string.attention), message = getString(R.string.virtual_card_restriction_message, timeLeft), cancelButtonVisible = true)
        okDialog.isCancelable = false
        okDialog.show(supportFragmentManager, "OkDialog")
    }

    /**
     * Tracking happens only after authentication succeeds. Session expiry, failure and OTP failure
     * from the virtual card screen come back as result codes handled in handleOpenActivityResult.
     */
    private fun showVirtualCardActivity() {
        checkBiometric {
            if (it) {
                trackEvent("Manage Card View Virtual Card")
                openActivityForResult.launch(
                    ViewVirtualCardActivity.getIntent(
                        this,
                        false
                    )
                )
            }
        }
    }

    /**
     * Not cancelable, so back or an outside tap does not dismiss it.
     */
    private fun showVirtualCardFailurePopup() {
        val dialog = OkDialog.newInstance(
            title = getString(R.string.attention),
            message = getString(R.string.virtual_card_customize_failure_message),
            cancelButtonVisible = true
        )
        dialog.isCancelable = false
        dialog.show(supportFragmentManager, "OkDialog")
    }

    /**
     * Shown for the session-expired result code of the virtual card screen. Not cancelable, like
     * the other popups.
     */
    private fun showVirtualCardSessionExpirePopup() {
        val dialog = OkDialog.newInstance(
            title = getString(R.string.session_expired),
            message = getString(R.string.session_expired_virtual_message),
            cancelButtonVisible = true
        )
        dialog.isCancelable = false
        dialog.show(supportFragmentManager, "OkDialog")
    }

    /**
     * The flag is passed as isForMaintenanceMode, which decides whether the topic offers the
     * service-unavailable option.
     */
    private fun startHelpTopicActivity(
        helpTopic: HelpTopic,
        showServiceUnavailableOption: Boolean
    ) {
        startActivity(
            HelpTopicActivity.getIntent(
                this, helpTopic,
                isForMaintenanceMode = showServiceUnavailableOption
            )
        )
    }

    /**
     * Opens the topic list for a category delivered by OnHelpCategoryLoaded.
     */
    private fun startHelpTopicsActivity(helpCategory: HelpCategory) {
        startActivity(
            HelpTopicListActivity.getIntent(
                this,
                helpCategory
            )
        )
    }

    private fun updateLockCardForDormantCard() {
        with(binding) {
            // The lock card update is only built here, it is never run
            {
                lockCard.setGone()
                updateLockCardToggleView(false)
            }
        }
    }

    //to enable disable lock card toggle view
    private fun updateLockCardToggleView(isVisible: Boolean) {
        if (isVisible)
            binding.lockCard.setVisible()
        else
            binding.lockCard.setGone()
    }

    /**
     * Redraws every row from the card. The banner, divider and lock toggle are hidden first so
     * nothing from an earlier status carries over, and then each status branch turns on what it
     * needs. Branches do not all set every row; for example, SUSPENDED relies on the lock row
     * hidden here. After the status switch, an expiring or expired card overrides the activate
     * row. Finally the content is shown.
     */
    private fun updateUI(primaryCard: PrimaryCard) {
        primaryCard.apply {
            with(binding) {

                viewCardManagementReportStolenCard.divider.setGone()
                cardStatusBanner.setGone()

                if (isVirtual == true) {
                    viewVirtualCardManagementActivate.layoutItem.setVisible()
                } else {
                    viewVirtualCardManagementActivate.layoutItem.setGone()
                }
                //update lock card View visibility to gone by default
                updateLockCardToggleView(false)
                // The Google Wallet row appears only for ACTIVE cards while push provisioning is
                // enabled, whatever the other flags are.
                if (status == Card.CardStatus.ACTIVE && getCurrentState(cardManagementViewModel).isPushProvisioningEnabled) {
                    cvSetUpGoogle.layoutItem.setVisible()
                } else {
                    cvSetUpGoogle.layoutItem.setGone()
                }
                when (status) {
                    Card.CardStatus.ACTIVE,
                    Card.CardStatus.FROZEN,
                    Card.CardStatus.INACTIVE
                    -> {
                        // For a virtual card the activate row points at the physical card, and PIN
                        // change stays hidden. All three statuses are labelled activated.
                        if (isVirtual == true) {
                            viewCardManagementActivate.setVisible()
                            // The virtual card is in use: this row activates the physical card.
                            viewCardManagementActivateTitle.text = getString(R.string.card_management_activate_physical_card_title)
                            viewCardManagementActivateSubtitle.text = getString(R.string.card_management_activate_physical_card_subtitle)
                            viewSelectAchSep.setGone()
                            viewCardManagementChangePin.setGone()
                            llCardStatus.setVisible()
                            tvCardStatus.text = getString(R.string.card_activated)
                            tvCardStatus.setTextColor(getColor(R.color.green_cream))
                            tvCardStatus.background.setTint(getColor(R.color.green_success))
                        } else {
                            viewCardManagementActivate.setGone()
                            viewSelectAchSep.setVisible()
                            // Only ACTIVE and FROZEN physical cards get the lock toggle back.
                            // INACTIVE falls to the else branch, with no status chip and no PIN
                            // change.
                            when (status) {
                                Card.CardStatus.ACTIVE -> {
                                    cardStatusBanner.setGone()
                                    ivLockUnlockCard.setImageDrawable(AppCompatResources.getDrawable(this@CardManagementActivity, R.drawable.ic_unlock))
                                    llCardStatus.setVisible()
                                    tvCardStatus.text = getString(R.string.card_activated)
                                    tvCardStatus.setTextColor(getColor(R.color.green_cream))
                                    tvCardStatus.background.setTint(getColor(R.color.green_success))
                                    tvLockOrUnlockLabel.text = getString(R.string.lock)
                                    viewCardManagementChangePin.setVisible()
                                    updateLockCardToggleView(true)
                                }

                                Card.CardStatus.FROZEN -> {
                                    ivLockUnlockCard.setImageDrawable(AppCompatResources.getDrawable(this@CardManagementActivity, R.drawable.ic_lock_new))
                                    llCardStatus.setVisible()
                                    tvCardStatus.text = getString(R.string.card_frozen)
                                    tvCardStatus.setTextColor(getColor(R.color.green_cream))
                                    tvCardStatus.background.setTint(getColor(R.color.grey_btn_light))
                                    tvLockOrUnlockLabel.text = getString(R.string.unlock)
                                    with(cardStatusBanner) {
                                        setVisible()
                                        title.text = getString(R.string.card_frozen_title)
                                        value.setVisible()
                                        value.text = getString(R.string.card_status_detail)
                                        setCardBackgroundColor(resources.getColor(R.color.red_cart_locked))
                                    }
                                    viewCardManagementChangePin.setGone()
                                    updateLockCardToggleView(true)
                                }

                                else -> {
                                    llCardStatus.setGone()
                                    viewSelectAchSep.setGone()
                                    viewCardManagementChangePin.setGone()
                                }
                            }
                        }
                        viewCardManagementReportStolenCard.layoutItem.setVisible()
                        // updateCardActivated feeds isCardActivated, used by the help button. This
                        // branch and the LOST/DAMAGED/STOLEN, PRE_ACTIVE and IN_TRANSIT branches
                        // set it; the others leave it unchanged.
                        cardManagementViewModel.updateCardActivated(true)
                    }
                    Card.CardStatus.LOST,
                    Card.CardStatus.DAMAGED,
                    Card.CardStatus.STOLEN
                    -> {
                        viewCardManagementChangePin.setGone()
                        viewCardManagementActivate.setGone()
                        viewSelectAchSep.setGone()
                        viewCardManagementReportStolenCard.layoutItem.setVisible()
                        llCardStatus.setGone()
                        cardManagementViewModel.updateCardActivated(true)
                    }

                    Card.CardStatus.PRE_ACTIVE -> {
                        // A pre-active virtual card hides order-new-card and shows the activate
                        // row.
                        if (isVirtual == true) {
                            viewCardManagementReportStolenCard.layoutItem.setGone()
                        } else {
                            viewCardManagementReportStolenCard.layoutItem.setVisible()
                        }
                        viewCardManagementChangePin.setGone()
                        viewCardManagementActivate.setVisible()
                        viewSelectAchSep.setGone()
                        llCardStatus.setGone()
                        cardManagementViewModel.updateCardActivated(true)
                    }
                    Card.CardStatus.IN_TRANSIT -> {
                        // For an in-transit virtual card only the separator shows. A physical card
                        // can still be ordered again or activated.
                        if (isVirtual == true) {
                            viewCardManagementReportStolenCard.layoutItem.setGone()
                            viewCardManagementActivate.setGone()
                            viewSelectAchSep.setVisible()
                        } else {
                            viewCardManagementReportStolenCard.layoutItem.setVisible()
                            viewCardManagementActivate.setVisible()
                            viewSelectAchSep.setGone()
                        }
                        viewCardManagementChangePin.setGone()
                        llCardStatus.setGone()
                        cardManagementViewModel.updateCardActivated(true)
                    }
                    // A suspended card shows a red chip and a banner. Activation, PIN change and
                    // the virtual card row are hidden, while ordering a new card stays available.
                    Card.CardStatus.SUSPENDED -> {
                        viewCardManagementActivate.setGone()
                        viewSelectAchSep.setVisible()
                        viewCardManagementChangePin.setGone()
                        viewCardManagementReportStolenCard.layoutItem.setVisible()
                        viewVirtualCardManagementActivate.layoutItem.setGone()
                        llCardStatus.setVisible()
                        tvCardStatus.text = getString(R.string.suspended)
                        tvCardStatus.setTextColor(getColor(R.color.white))
                        tvCardStatus.background.setTint(getColor(R.color.red))
                        with(cardStatusBanner) {
                            setVisible()
                            title.text = getString(R.string.card_suspended_title)
                            value.setVisible()
                            value.text = getString(R.string.card_suspended_details)
                            setCardBackgroundColor(resources.getColor(R.color.red_text_field))
                        }
                    }
                    // Like SUSPENDED, but the banner has no detail text.
                    Card.CardStatus.CLOSED -> {
                        viewCardManagementActivate.setGone()
                        viewSelectAchSep.setVisible()
                        viewCardManagementChangePin.setGone()
                        viewCardManagementReportStolenCard.layoutItem.setVisible()
                        viewVirtualCardManagementActivate.layoutItem.setGone()
                        llCardStatus.setVisible()
                        tvCardStatus.text = getString(R.string.card_closed)
                        tvCardStatus.setTextColor(getColor(R.color.white))
                        tvCardStatus.background.setTint(getColor(R.color.red))
                        with(cardStatusBanner) {
                            setVisible()
                            title.text = getString(R.string.card_closed_title)
                            value.setGone()
                            setCardBackgroundColor(resources.getColor(R.color.red_text_field))
                        }
                    }
                    Card.CardStatus.CLOSED_FOR_CARD_DORMANCY -> {
                        // Three dormant cases. A virtual card gets the reactivate row. An expired
                        // physical card hides activation. Any other card keeps the activate row
                        // with new-card texts.
                        if (isVirtual == true) {
                            viewCardManagementActivate.setGone()
                            viewVirtualCardManagementReactivate.setVisible()
                        } else if (isVirtual == false && isExpired == true) {
                            viewCardManagementActivate.setGone()
                        } else {
                            viewCardManagementActivateTitle.text =
                                getString(R.string.card_management_activate_new_primary_card_title)
                            tvActivateNow.text = getString(R.string.lock_card)
                            viewCardManagementActivateSubtitle.text =
                                getString(R.string.card_management_activate_card_subtitle_general)
                        }
                        with(cardStatusBanner) {
                            setVisible()
                            title.text = getString(R.string.card_closed_title)
                            value.setGone()
                            setCardBackgroundColor(resources.getColor(R.color.red_text_field))
                        }
                        llCardStatus.setVisible()
                        tvCardStatus.text = getString(R.string.dormant)
                        tvCardStatus.setTextColor(getColor(R.color.white))
                        tvCardStatus.background.setTint(getColor(R.color.app_blue))

                        viewCardManagementReportStolenCard.title.text =
                            getString(R.string.order_new_card_title)
                        viewCardManagementReportStolenCard.value.text =
                            getString(R.string.order_new_card_description)
                        viewCardManagementChangePin.setGone()
                        viewVirtualCardManagementActivate.layoutItem.setGone()
                        updateLockCardForDormantCard()
                    }

                    // The lock row is hidden directly here as well. The banner's detail text keeps
                    // its earlier visibility.
                    Card.CardStatus.EXPIRED -> {
                        llCardStatus.setVisible()
                        tvCardStatus.text = getString(R.string.card_expired)
                        tvCardStatus.setTextColor(getColor(R.color.white))
                        tvCardStatus.background.setTint(getColor(R.color.app_blue))
                        viewCardManagementChangePin.setGone()
                        lockCard.setGone()
                        with(cardStatusBanner) {
                            setVisible()
                            title.text = getString(R.string.your_card_expired)
                            setCardBackgroundColor(resources.getColor(R.color.red_text_field))
                        }
                    }

                    else -> {
                        llCardStatus.setGone()
                    }
                }

                // Expiring or expired cards show the option to activate a new card
                val expiring = isExpiring
                val expired = isExpired
                // Both flags must be non-null. For example, isExpiring = true with isExpired =
                // null changes nothing, while true with false shows the activate row with the
                // new-card title, overriding any status branch.
                if (expiring != null && expired != null && (expiring || expired)) {

                    viewCardManagementActivateTitle.setText(R.string.activate_your_new_card_title)
                    viewCardManagementActivate.setVisible()
                    viewSelectAchSep.setGone()

                }

                svMain.setVisible()
            }
        }
    }

    /**
     * Order matters. Content is set before the view model is injected, then the feature flags are
     * refreshed, clicks are wired and the flows collected before getIntents may launch the issue
     * screen. The first card load happens in onResume, which runs after this.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        App.instance().applicationComponent.viewModelComponentBuilder().build().inject(this)
        cardManagementViewModel.updateFeaturesDisabledState()
        setupView()
        observeViewModelProperties()
        getIntents()
        // API 33 and later use the typed overload. Older versions cast the untyped result. A
        // PIN_UPDATE_SUCCESSFUL launch shows a one-time message.
        val updates: ManageCardUpdates? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(MANAGE_CARD_UPDATES, ManageCardUpdates::class.java)
        } else {
            intent.getSerializableExtra(MANAGE_CARD_UPDATES) as ManageCardUpdates
        }
        if (updates == ManageCardUpdates.PIN_UPDATE_SUCCESSFUL) {
            showMessage(getString(R.string.card_pin_updated_successfully))
        }
    }

    /**
     * The intent parameter shadows the activity's intent and is not stored with setIntent. Only
     * its update message is read here. The nullable cast lets a missing extra read as null.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val updates: ManageCardUpdates? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(MANAGE_CARD_UPDATES, ManageCardUpdates::class.java)
        } else {
            intent.getSerializableExtra(MANAGE_CARD_UPDATES) as ManageCardUpdates?
        }
        if (updates == ManageCardUpdates.PIN_UPDATE_SUCCESSFUL) {
            showMessage(getString(R.string.card_pin_updated_successfully))
        }
    }

    /**
     * Runs on every return, including from launched screens. The intent is reset before the load,
     * so the resulting OnPrimaryCardLoaded only redraws with fresh status. The check for phone or
     * email requests refreshes the state that the collectors act on.
     */
    override fun onResume() {
        super.onResume()
        with(cardManagementViewModel) {
            updateUserIntent(UserIntentState.UPDATE_UI)
            loadPrimaryCard()
            checkIfPhoneOrEmailRequestSent()
        }
    }
}
