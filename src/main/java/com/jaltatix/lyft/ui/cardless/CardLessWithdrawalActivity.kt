/*
 * Drives the cardless cash-withdrawal screen. The activity injects two view models, collects their
 * state and one-shot events, and turns each event into navigation, a bottom sheet, an error
 * message or a logout. The Compose functions render from CardlessWithdrawalViewModelState and send
 * every user action back to the view model through callbacks. When the state reports an
 * outstanding transfer, a receipt with the cash code is shown. Otherwise an amount grid is shown,
 * and the "get cash code" button, the error key and the shouldVerifyError flag work together to
 * show or clear the amount error.
 */
package com.jaltatix.lyft.ui.cardless

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.getValue
import androidx.lifecycle.lifecycleScope
import com.jaltatix.core.contentful.HelpTopic
import com.jaltatix.core.ext.finishSuccessfullyWithResultCode
import com.jaltatix.core.model.CardLessFraudDetectedException
import com.jaltatix.core.model.LocalizedMessageException
import com.jaltatix.core.model.LoginRequiredException
import com.jaltatix.core.model.MaintenanceLogoutException
import com.jaltatix.core.viewmodel.atm.ATMFilters
import com.jaltatix.core.viewmodel.cardlesswithdrawal.CancelCardlessWithdrawalEvent
import com.jaltatix.core.viewmodel.cardlesswithdrawal.CancelCardlessWithdrawalViewModel
import com.jaltatix.core.viewmodel.cardlesswithdrawal.CardlessWithdrawalEvent
import com.jaltatix.core.viewmodel.cardlesswithdrawal.CardlessWithdrawalViewModel
import com.jaltatix.core.viewmodel.cardlesswithdrawal.CardlessWithdrawalViewModelState
import com.jaltatix.lyft.App
import com.jaltatix.lyft.R
import com.jaltatix.lyft.ext.LyftMvpActivity
import com.jaltatix.lyft.ext.trackEvent
import com.jaltatix.lyft.ui.MenuActivity
import com.jaltatix.lyft.ui.atm.AtmLocatorActivity
import com.jaltatix.lyft.ui.compose.mvi.collectMviState
import com.jaltatix.lyft.ui.help.HelpTopicActivity
import com.jaltatix.lyft.ui.security_questions.LyftBottomSheet
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.jaltatix.api.client.model.CardlessWithdrawalUIInfo
import com.jaltatix.core.viewmodel.cardlesswithdrawal.getAmountsToSend
import com.jaltatix.lyft.ui.compose.elements.HeadingBar
import com.jaltatix.lyft.ui.compose.elements.PrimaryButton
import com.jaltatix.lyft.ui.compose.styles.ComposeUiColor
import com.jaltatix.lyft.ui.compose.styles.amountOptionForCardlessText
import com.jaltatix.lyft.ui.compose.styles.bodyText1This
import com.jaltatix.lyft.ui.compose.styles.buttonGhostText10
import com.jaltatix.lyft.ui.compose.styles.lyftPinkTextHeading3
import com.jaltatix.lyft.ui.compose.styles.signUpFormLabel
import com.jaltatix.lyft.ui.compose.styles.signUpFormValue
import androidx.compose.foundation.Image
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.ui.res.painterResource
import com.jaltatix.lyft.custom.Constants
import com.jaltatix.lyft.ui.compose.elements.BulletTextData
import com.jaltatix.lyft.ui.compose.elements.BulletedText
import com.jaltatix.lyft.ui.compose.elements.ErrorTextIcon
import com.jaltatix.lyft.ui.compose.styles.dialogPageBodyStyle
import com.jaltatix.lyft.ui.compose.styles.pageSubTitleText
import com.jaltatix.lyft.ui.compose.styles.pageTitleText

/**
 * Hosts the cardless withdrawal flow. Its view models must be injected in onCreate before any
 * event or state collection starts, because both fields are lateinit and reading them earlier
 * throws.
 */
class CardLessWithdrawalActivity : LyftMvpActivity() {

    /**
     * Handles only the cancel flow: the cancel request and its success, logout and failure events.
     */
    @Inject
    lateinit var cancelViewModel: CancelCardlessWithdrawalViewModel

    /**
     * Main screen view model. It supplies the Compose state, receives every UI callback, and is
     * also the one asked to log out when the cancel view model reports a login failure.
     */
    @Inject
    lateinit var viewModel: CardlessWithdrawalViewModel

    /**
     * Registers all collectors once from onCreate. Each exception branch below checks the
     * exception and only its direct cause, so an error wrapped two levels deep is not matched. The
     * checks are independent ifs rather than else-ifs, so a single error can log out, show a
     * message and finish the activity all at once.
     */
    private fun listenViewModelEvents() {
        // Maps the loading flag onto the activity's busy animation, so the spinner follows the
        // view model and not individual requests.
        collectStateProperty(
            viewModel,
            CardlessWithdrawalViewModelState::showLoading
        ) { shouldShowLoading ->
            if (shouldShowLoading) {
                startAnimating()
            } else {
                stopAnimating()
            }
        }

        // One-shot events from the main view model. Events not listed fall through to a debug log
        // and are otherwise ignored.
        collectEvents(viewModel) { event ->

            when (event) {
                is CardlessWithdrawalEvent.OpenHelpTopic ->
                    startHelpTopicActivity(event.helpTopic)

                is CardlessWithdrawalEvent.OnGoBack -> {
                    finish()
                }

                is CardlessWithdrawalEvent.OnShowTransferLimits -> {
                    // The limits carried by the event are handed to the sheet, and its "got it"
                    // action only dismisses it, leaving the screen state unchanged.
                    val dialog = CardLessTransferLimitsBottomSheet.newInstance(event.limits)
                    dialog.setGotItCallback { dialog.dismiss() }
                    dialog.show(supportFragmentManager, "CardlessTransferLimitsBottomSheet")
                }

                is CardlessWithdrawalEvent.Logout -> goToLogin()

                is CardlessWithdrawalEvent.CardlessWithdrawalError -> {
                    // Handled in order: logout for a missing session, then a localized message,
                    // then maintenance mode, then closing the feature on fraud detection.
                    val exception = event.exception

                    // Logout goes through the view model. The messages and redirects below still
                    // run afterwards for the same exception.
                    if ((exception is LoginRequiredException ||
                                exception.cause is LoginRequiredException)
                    ) {
                        viewModel.logout()
                    }

                    // A message is shown only for LocalizedMessageException; other errors show
                    // nothing here.
                    if (exception is LocalizedMessageException) {
                        showError(exception.msg)
                    } else if (exception.cause is LocalizedMessageException) {
                        showError((exception.cause as LocalizedMessageException).msg)
                    }

                    // Maintenance mode receives the date carried by whichever exception matched,
                    // the outer one or its cause.
                    if (exception is MaintenanceLogoutException) {
                        onMaintenanceMode(this, exception.date)
                    } else if (exception.cause is MaintenanceLogoutException) {
                        onMaintenanceMode(
                            this,
                            (exception.cause as MaintenanceLogoutException).date
                        )
                    }

                    // Finishes with a result code so the caller learns that cardless withdrawal is
                    // disabled for this user.
                    if (exception is CardLessFraudDetectedException ||
                        exception.cause is CardLessFraudDetectedException
                    ) {
                        finishSuccessfullyWithResultCode(Constants.CARD_LESS_FEATURE_DISABLED)
                    }
                }

                is CardlessWithdrawalEvent.OnFindNearbyATMs ->
                    startActivity(AtmLocatorActivity.getIntent(this, ATMFilters.CARDLESS))

                is CardlessWithdrawalEvent.OnGetCashCode ->
                    startActivity(
                        CardLessWithdrawalConfirmDetailsActivity.getIntent(
                            this,
                            event.amount,
                            event.fee,
                            event.totalAmount
                        )
                    )

                is CardlessWithdrawalEvent.OnEnterCancelFlow -> {
                    // Confirmation sheet built from four string resources: title, message, cancel
                    // label and confirm label.
                    val bottomSheet = LyftBottomSheet.newInstance(
                        getString(R.string.string_cancel_withdraw_dialog_title),
                        getString(R.string.string_cancel_withdraw_dialog_message),
                        getString(R.string.string_cancel_withdraw_dialog_cancel),
                        getString(R.string.string_cancel_withdraw_dialog_yes),
                    )
                    // On confirmation the cancel request is issued and the toast is emitted right
                    // away. Navigation happens later, only when CancelWithdrawalSuccess arrives.
                    bottomSheet.onYes = {
                        cancelViewModel.cancelCardlessWithdrawal(
                            event.transferTing,
                            event.totalAmount
                        )
                        emitToast(bottomSheet.getString(R.string.string_withdraw_canceled_toast))
                    }
                    // Declining only dismisses the sheet, and the transfer stays in place.
                    bottomSheet.onCancel = { bottomSheet.dismiss() }
                    bottomSheet.show(supportFragmentManager, "OkDialog")
                }

                is CardlessWithdrawalEvent.OnShowWithdrawalAmountBottomSheet -> {
                    // Shows the sheet that explains why an amount is unavailable; "got it" only
                    // dismisses it.
                    val dialog =  CardLessDisabledAmountInfoBottomSheet.instance
                    dialog.setGotItCallback { dialog.dismiss() }
                    dialog.show(supportFragmentManager, "CardLessDisabledAmountInfoBottomSheet")
                }

                is CardlessWithdrawalEvent.OutStandingTransfersError -> {
                    // Same handling as CardlessWithdrawalError, except that no localized message
                    // is shown for a failed outstanding-transfer lookup.
                    val exception = event.exception

                    if ((exception is LoginRequiredException ||
                                exception.cause is LoginRequiredException)
                    ) {
                        viewModel.logout()
                    }

                    if (exception is MaintenanceLogoutException) {
                        onMaintenanceMode(this, exception.date)
                    } else if (exception.cause is MaintenanceLogoutException) {
                        onMaintenanceMode(
                            this,
                            (exception.cause as MaintenanceLogoutException).date
                        )
                    }

                    if (exception is CardLessFraudDetectedException ||
                        exception.cause is CardLessFraudDetectedException
                    ) {
                        finishSuccessfullyWithResultCode(Constants.CARD_LESS_FEATURE_DISABLED)
                    }
                }

                else -> Timber.d("Unexpected event received $event")
            }
        }

        // Events from the cancel view model, collected separately from the main one.
        collectEvents(cancelViewModel) {
            when (it) {

                is CancelCardlessWithdrawalEvent.CancelWithdrawalSuccess -> {
                    // After a successful cancel the user is sent to the menu.
                    startActivity(MenuActivity.getIntent(this))
                }

                is CancelCardlessWithdrawalEvent.Logout -> goToLogin()

                is CancelCardlessWithdrawalEvent.CancelWithdrawalFailed -> {
                    // Same four checks as the withdrawal error branch. The logout call goes to the
                    // main view model, not the cancel one.
                    val exception = it.exception

                    if ((exception is LoginRequiredException ||
                                exception.cause is LoginRequiredException)
                    ) {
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
                        onMaintenanceMode(
                            this,
                            (exception.cause as MaintenanceLogoutException).date
                        )
                    }

                    if (exception is CardLessFraudDetectedException ||
                        exception.cause is CardLessFraudDetectedException
                    ) {
                        finishSuccessfullyWithResultCode(Constants.CARD_LESS_FEATURE_DISABLED)
                    }
                }

                else -> Timber.d("Unexpected event received $it")
            }
        }
    }

    private fun startHelpTopicActivity(helpTopic: HelpTopic) {
        startActivity(HelpTopicActivity.getIntent(this, helpTopic))
    }

    /**
     * Order matters here: inject first, then attach the collectors, then set the Compose content
     * that reads viewModel.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Builds a view-model subcomponent from the application component and fills the two
        // @Inject fields of this activity.
        App.instance().applicationComponent.viewModelComponentBuilder().build().inject(this)
        // listen for View Model events and handle them in the Activity
        listenViewModelEvents()

        // Every UI action is a method reference or lambda on viewModel, so the composables hold no
        // business logic of their own.
        setContent {
            MaterialTheme {
                // Re-collected on each emission, so any state change recomposes the whole screen.
                val viewModelState by viewModel.collectMviState()
                CardLessWithdrawalScreen(
                    viewModelState,
                    onGoBack = viewModel::onGoBackOptionSelected,
                    onFindAtm = viewModel::onFindNearbyATMsOptionSelected,
                    onOpenHelpTopic = viewModel::getHelpScreen,
                    onGetCashCode = viewModel::onGetCashCodeOptionSelected,
                    onCancelTransaction = viewModel::onEnterCancelFlowOptionSelected,
                    onSelectAmount = viewModel::setAmount,
                    onShowLimitsBottomSheet = {
                        viewModel.onShowTransferLimitsOptionSelected()
                    },
                    onIsAmountEnabled = {
                        viewModel.isAvailableAmountAndLimitsExhausted(it)
                    },
                    onBalanceLoaded = viewModel::getCardBalance,
                    onVerifyError = viewModel::verifyErrorMessage,
                    onGetErrorKey = viewModel::onGetErrorKey,
                )
            }
        }

        // Reports the analytics event passed by the caller, if the extra is present; a missing
        // extra skips tracking.
        intent.getStringExtra(EVENT)?.let { trackEvent(it) }
    }

    /**
     * Data is reloaded on every resume, including a return from the confirm-details or ATM
     * screens, so the outstanding-transfer and limit data stay current.
     */
    override fun onResume() {
        super.onResume()

        // Both loads run in this order inside one coroutine tied to the activity lifecycle, so
        // they are dropped if the activity is destroyed.
        lifecycleScope.launch {
            viewModel.getCardlessOutstandingTransfer()
            viewModel.getCardlessATMInfo()
        }
    }

    companion object {
        private const val IS_FROM_ATM = "IS_FROM_ATM"
        private const val EVENT = "event"

        /**
         * Builds the launch intent. Both extras are always written, using the defaults when the
         * caller passes nothing.
         */
        fun getIntent(
            context: Context,
            isFromAtm: Boolean = false,
            event: String = ""
        ): Intent {
            val intent = Intent(context, CardLessWithdrawalActivity::class.java)
            intent.putExtra(IS_FROM_ATM, isFromAtm)
            intent.putExtra(EVENT, event)
            return intent
        }
    }
}

/**
 * Receipt for a withdrawal that is already initiated: amount, transfer id and cash code, plus
 * actions to find an ATM or cancel. A null state still renders, but Kotlin templates then print
 * the text "null" in each value field.
 */
@Composable
fun CardLessInitiatedReceiptScreen(
    modifier: Modifier = Modifier,
    state: CardlessWithdrawalUIInfo?,
    onFindAtm: () -> Unit = {},
    onCancelTransaction: () -> Unit = {}
) {
    // Each row is its own lazy item, with Spacer items supplying the vertical gaps between the
    // labelled fields.
    LazyColumn(
        modifier = modifier.fillMaxSize(),
    ) {
        item {
            Spacer(modifier = Modifier.height(20.dp))
        }
        item {
            Text(
                text = stringResource(R.string.key_text_enjoy_lyft_ride),
                color = ComposeUiColor.primaryDarkTextColor,
                style = lyftPinkTextHeading3(),
                textAlign = TextAlign.Center
            )
        }
        item {
            Spacer(modifier = Modifier.height(20.dp))
        }
        item {
            Text(
                text = stringResource(R.string.key_head_ready_pickup),
                color = ComposeUiColor.lightGray,
                style = bodyText1This()
            )
        }
        item {
            Spacer(modifier = Modifier.height(10.dp))
        }
        item {
            Column {
                Text(
                    stringResource(R.string.atm_withdraw_amount),
                    color = ComposeUiColor.lightGray,
                    style = signUpFormLabel()
                )
                // The first $ is a literal dollar sign, so an amount of 20 shows as "$20".
                Text(
                    "$${state?.amount}",
                    color = ComposeUiColor.primaryDarkTextColor,
                    style = signUpFormValue()
                )
            }
        }
        item {
            Spacer(modifier = Modifier.height(10.dp))
        }
        item {
            Column {
                Text(
                    stringResource(R.string.key_transfer_id),
                    color = ComposeUiColor.lightGray,
                    style = signUpFormLabel()
                )
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier.padding(end = 10.dp)
                ) {
                    Text(
                        "${state?.referenceNumber}",
                        color = ComposeUiColor.primaryDarkTextColor,
                        style = signUpFormValue()
                    )
                    Spacer(modifier = Modifier.width(20.dp))
                }
            }
        }
        item {
            Spacer(modifier = Modifier.height(10.dp))
        }
        item {
            Column {
                Text(
                    stringResource(R.string.key_text_cash_code),
                    color = ComposeUiColor.lightGray,
                    style = signUpFormLabel()
                )
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        "${state?.cashCode}",
                        color = ComposeUiColor.primaryDarkTextColor,
                        style = signUpFormValue()
                    )
                }
            }
        }
        item {
            Spacer(modifier = Modifier.height(10.dp))
        }
        // The Find ATM button and its 20dp spacer share one item, so they scroll together.
        item {
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center) {
                PrimaryButton(
                    text = stringResource(R.string.key_button_find_atm),
                    onClick = onFindAtm,
                    isEnabled = true
                )
            }
            Spacer(modifier = Modifier.height(20.dp))
        }
        // The cancel action is styled text made clickable, not a button, and it only calls
        // onCancelTransaction; confirmation is handled by the activity's bottom sheet.
        item {
            Row(horizontalArrangement = Arrangement.Center) {
                JaltatixLayout {
                    Text(
                        stringResource(R.string.key_button_cancel_transaction),
                        color = ComposeUiColor.bittersweet,
                        style = buttonGhostText10(),
                        modifier = Modifier
                            .padding(10.dp)
                            .clickable { onCancelTransaction() },
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
    }
}

/**
 * Preview with a default CardlessWithdrawalUIInfo and no-op actions.
 */
@PreviewLayouts
@Composable
fun CardLessInitiatedReceiptScreenPreview() {
    CardLessInitiatedReceiptScreen(
        state = CardlessWithdrawalUIInfo()
    )
}

/**
 * One amount tile in the grid. Selection and enabled state come from the caller; the tile holds no
 * state of its own.
 */
@Composable
fun CardLessATMAmountOption(
    modifier: Modifier = Modifier,
    amount: Int,
    isSelected: Boolean,
    isEnabled: Boolean,
    onClick: (Int) -> Unit
) {
    Column(
        modifier = modifier
            .padding(top = 16.dp)
            .width(200.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The caller's modifier is applied here as well as to the outer Column.
        Card(
            modifier = modifier
                .height(50.dp)
                .clickable {
                    // Taps on a disabled tile are swallowed: the Card is still clickable, but
                    // onClick is skipped.
                    if (isEnabled) {
                        onClick(amount)
                    }
                },
            shape = RoundedCornerShape(12.dp),
            colors = CardDefaults.cardColors(
                containerColor = if (isSelected) ComposeUiColor.indigo else Color.White,
                disabledContainerColor = Color.White
            ),
            elevation = CardDefaults.cardElevation(
                defaultElevation = 4.dp
            ),
            border = BorderStroke(
                width = 1.dp,
                color = if (isSelected) ComposeUiColor.purple else ComposeUiColor.lightGray
            ),
        ) {
            Box(
                contentAlignment = Alignment.Center,
                modifier = Modifier
                    .fillMaxSize()
                    .padding(5.dp)
            ) {
                // Text stays in the primary colour when the tile is selected, even if it is
                // disabled; only an unselected disabled tile is greyed.
                Text(
                    text = "$$amount",
                    color = if (isSelected || isEnabled) ComposeUiColor.primaryColor else ComposeUiColor.lightText,
                    style = amountOptionForCardlessText,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}

/**
 * Amount picker and "get cash code" button. Local selection drives highlighting, while
 * state.amount, state.errorKey and state.shouldVerifyError from the view model drive validation
 * and errors.
 */
@Composable
@Suppress("LongParameterList")
fun CardLessWithdrawalCashCodeScreen(
    modifier: Modifier = Modifier,
    state: CardlessWithdrawalViewModelState,
    onFindAtm: () -> Unit,
    onSelectAmount: (Int) -> Unit,
    onGetCashCode: (Boolean) -> Unit,
    onShowLimitsBottomSheet: () -> Unit = {},
    onIsAmountEnabled: (Int) -> Boolean,
    onVerifyError: (Boolean) -> Unit,
    onGetErrorKey: () -> Unit
) {
    // Highlighted tile kept locally, starting at the first amount from getAmountsToSend. It is
    // independent of state.amount, which is only updated through onSelectAmount on a tap.
    var selectedAmount by remember { mutableIntStateOf(getAmountsToSend()[0]) }
    Column(
        modifier = modifier
    ) {
        LazyColumn(
            modifier = Modifier
                .weight(1f)
                .fillMaxSize()
                .semantics {
                    contentDescription =
                        getContentDescriptionSemantics(ACTIVITY_NAME.CardLessWithdrawalActivity.toString() + "_LazyColumn")
                },
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            item {
                val amountOptions = getAmountsToSend()
                // Pad to an even count so the two-column grid has no uneven last row
                val amountOptionsForGrid =
                    if (amountOptions.lastIndex % 2 == 0) {
                        amountOptions
                    } else {
                        amountOptions.toMutableList().apply { add(0) }.toList()
                    }
                Column {
                    // The error row is shown whenever errorKey is non-null. A key that
                    // getErrorMessage does not recognise shows an empty message.
                    ErrorTextIcon(text = getErrorMessage(errorKey = state.errorKey), isVisible = state.errorKey != null)
                    // Fixed two-column grid at 350dp height; its items scroll inside the grid
                    // rather than in the outer LazyColumn.
                    LazyVerticalGrid(
                        GridCells.Fixed(2),
                        modifier = Modifier
                            .height(350.dp)
                            .padding(start = 30.dp, end = 30.dp, bottom = 10.dp),

                        horizontalArrangement = Arrangement.spacedBy(16.dp),
                        content = {
                            items(amountOptionsForGrid) { amountOption ->
                                CardLessATMAmountOption(
                                    amount = amountOption,
                                    isSelected = selectedAmount == amountOption,
                                    isEnabled = !state.amountTilesEnabled && onIsAmountEnabled(
                                        amountOption
                                    ),
                                    onClick = {
                                        selectedAmount = amountOption
                                        onSelectAmount(amountOption)
                                        if(onIsAmountEnabled(amountOption)) {
                                            // A tapped amount the view model accepts clears the
                                            // error flag; an amount it rejects sets the flag,
                                            // which the LaunchedEffect below turns into an error
                                            // key.
                                            onVerifyError(false)
                                        } else {
                                            onVerifyError(true)
                                        }
                                    }
                                )
                            }
                        })

                    // Tapping the limits text asks the view model to open the transfer-limits
                    // sheet.
                    Text(
                        stringResource(R.string.key_text_enquire_limits),
                        color = ComposeUiColor.lightGray,
                        style = amountOptionForCardlessText,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 30.dp, end = 30.dp, bottom = 10.dp)
                            .clickable(onClick = onShowLimitsBottomSheet),
                        textAlign = TextAlign.Center
                    )
                    // Label derived from the limits text and appended to the accessibility
                    // identifier of the next paragraph.
                    val description =
                        getDescriptionLabel(stringResource(R.string.key_text_enquire_limits))
                    Text(
                        buildAnnotatedString {
                            withStyle(style = SpanStyle(color = ComposeUiColor.lightGray)) {
                                append(stringResource(R.string.key_text_parent_need_withdraw))
                            }
                        },
                        color = ComposeUiColor.lightGray,
                        style = bodyText1This(),
                        textAlign = TextAlign.Center,
                        modifier = Modifier
                            .padding(start = 30.dp, end = 30.dp, bottom = 10.dp)
                            .semantics {
                                contentDescription = getContentDescriptionSemantics(
                                    ACTIVITY_NAME.CardLessWithdrawalActivity
                                        .toString() + "_accessibilityLabel" + description
                                )
                            })
                }
            }
        }
        // Sits outside the LazyColumn, below the weighted list, so it stays pinned at the bottom.
        PrimaryButton(
            text = stringResource(R.string.key_button_get_cash_code),
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 10.dp)
                .semantics {
                    contentDescription =
                        getContentDescriptionSemantics(ACTIVITY_NAME.CardLessWithdrawalActivity.toString() + "_PrimaryButton")
                },
            onClick = {
                if(state.amount == 0) {
                    // With no amount chosen (amount 0) the button only fetches the error key and
                    // raises the error flag, without requesting a code.
                    onGetErrorKey()
                    onVerifyError(true)
                } else {
                    // Requests the code and then raises the verify flag, so any error key is
                    // refreshed after the request.
                    onGetCashCode(true)
                    onVerifyError(true)
                }
            },
            isEnabled = !state.amountTilesEnabled
        )
    }

    // Keyed on the flag, so it restarts only when the value changes. On true it fetches the error
    // key, then passes false back, which lets a later true trigger it again.
    LaunchedEffect(state.shouldVerifyError) {
        when(state.shouldVerifyError) {
            true -> {
                onGetErrorKey()
                onVerifyError(false)
            }
            else -> Unit
        }
    }
}

/**
 * Maps the three known error keys to localized strings; null or any other key gives an empty
 * string.
 */
@Composable
fun getErrorMessage(errorKey: String?): String {
    val message: String = when(errorKey) {
        "amount_error" -> stringResource(id = R.string.error_cardless_amount_exceeded)
        "daily_count_error" -> stringResource(id = R.string.error_cardless_daily_count)
        "monthly_count_error" -> stringResource(id = R.string.error_cardless_monthly_count)
        else -> ""
    }
    return message
}

/**
 * Root screen. It stays blank until userHasOutstandingTransfer is known, then picks the receipt or
 * the amount picker.
 */
@Composable
fun CardLessWithdrawalScreen(
    state: CardlessWithdrawalViewModelState,
    onGoBack: () -> Unit = {},
    onFindAtm: () -> Unit = {},
    onOpenHelpTopic: (String) -> Unit = {},
    onSelectAmount: (Int) -> Unit = {},
    onGetCashCode: (Boolean) -> Unit = {},
    onCancelTransaction: () -> Unit = {},
    onShowLimitsBottomSheet: () -> Unit = {},
    onIsAmountEnabled: (Int) -> Boolean,
    onBalanceLoaded: () -> Unit = {},
    onVerifyError: (Boolean) -> Unit,
    onGetErrorKey: () -> Unit
) {
    Box(modifier = Modifier) {
        Column(
            modifier = Modifier
                .align(Alignment.Center)
                .semantics {
                    contentDescription =
                        getContentDescriptionSemantics(ACTIVITY_NAME.CardLessWithdrawalActivity.toString() + "_Column")
                }
        ) {
            // A null flag means the outstanding-transfer lookup has not finished, so nothing
            // inside the column is drawn yet.
            state.userHasOutstandingTransfer?.let { userHasOutstandingTransfer ->
                Box(
                    modifier = Modifier.padding(horizontal = 15.dp)
                ) {
                    // The heading shows a back arrow on the receipt and a help icon on the amount
                    // picker, never both. The help icon opens a fixed help topic id.
                    HeadingBar(
                        showNavigationIcon = userHasOutstandingTransfer,
                        onBackClick = onGoBack,
                        showInfoIcon = !userHasOutstandingTransfer,
                        endIconClick = { onOpenHelpTopic("1Vrjtk1Rl1sVgF9kEQQ6td") }
                    )
                }
                if (userHasOutstandingTransfer) {
                    CardLessInitiatedReceiptScreen(
                        state = state.cardlessData,
                        modifier = Modifier
                            .padding(top = 20.dp),
                        onFindAtm = onFindAtm,
                        onCancelTransaction = onCancelTransaction
                    )
                } else {
                    Box(
                        modifier = Modifier.padding(horizontal = 15.dp),
                    ) {
                        CardLessWithdrawalCashCodeScreen(
                            modifier = Modifier.fillMaxHeight(),
                            state = state,
                            onFindAtm = onFindAtm,
                            onSelectAmount = onSelectAmount,
                            onGetCashCode = onGetCashCode,
                            onShowLimitsBottomSheet = onShowLimitsBottomSheet,
                            onIsAmountEnabled = onIsAmountEnabled,
                            onVerifyError = onVerifyError,
                            onGetErrorKey = onGetErrorKey
                        )
                        // Keyed on Unit, so the balance loads once each time the amount-picker
                        // branch enters composition, not on every recomposition.
                        LaunchedEffect(key1 = Unit) {
                            onBalanceLoaded()
                        }

                    }
                }

            }


        }
    }
}

@PreviewLayouts
@Composable
fun CardLessWithdrawalScreenPreview() {
        // Preview of the amount picker with every tile rejected by onIsAmountEnabled, so all tiles
        // render disabled.
        CardLessWithdrawalScreen(
            state = CardlessWithdrawalViewModelState(
                userHasOutstandingTransfer = false,
                shouldVerifyError = false
            ),
            onGoBack = {},
            onIsAmountEnabled = { false },
            onVerifyError = {},
            onGetErrorKey = {}
        )
}

/**
 * Full-width banner image with 16dp side padding, usable as a lazy list item.
 */
private val lambda1: @Composable LazyItemScope.() -> Unit = {
    Image(
        painter = painterResource(R.drawable.banners_full_width),
        contentDescription = "",
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
    )
}

/**
 * Page title row with 8dp below it and 16dp at each side.
 */
private val lambda2: @Composable LazyItemScope.() -> Unit = {
    Text(
        text = stringResource(R.string.cardless_withdrawal_header),
        modifier = Modifier
            .padding(bottom = 8.dp)
            .padding(horizontal = 16.dp)
            .fillMaxWidth(),
        textAlign = TextAlign.Start,
        style = pageTitleText
    )
}

/**
 * First subtitle, using the same spacing as the title.
 */
private val lambda3: @Composable LazyItemScope.() -> Unit = {
    Text(
        text = stringResource(R.string.subtitle_cardlessWithdrawal_001),
        modifier = Modifier
            .padding(bottom = 8.dp)
            .padding(horizontal = 16.dp)
            .fillMaxWidth(),
        textAlign = TextAlign.Start,
        style = pageSubTitleText
    )
}

/**
 * Body paragraph in dialog body style, with the same spacing.
 */
private val lambda4: @Composable LazyItemScope.() -> Unit = {
    Text(
        text = stringResource(R.string.subtitle_cardlessWithdrawal_002),
        modifier = Modifier
            .padding(bottom = 8.dp)
            .padding(horizontal = 16.dp)
            .fillMaxWidth(),
        textAlign = TextAlign.Start,
        style = dialogPageBodyStyle
    )
}

/**
 * Three bulleted strings, shown in resource order.
 */
private val lambda5: @Composable LazyItemScope.() -> Unit = {
    BulletedText(
        BulletTextData(
            listOf(
                stringResource(R.string.bullets_cardlessWithdrawal_001),
                stringResource(R.string.bullets_cardlessWithdrawal_002),
                stringResource(R.string.bullets_cardlessWithdrawal_003)
            )
        )
    )
}

/**
 * 2dp separator with 20dp of space above and below.
 */
private val lambda6: @Composable LazyItemScope.() -> Unit = {
    Divider(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 20.dp),
        color = ComposeUiColor.borderColor,
        thickness = 2.dp
    )
}

/**
 * This row and the next three have no bottom padding, so they stack with no gap between them.
 */
private val lambda7: @Composable LazyItemScope.() -> Unit = {
    Text(
        text = stringResource(R.string.strings_cardlessWithdrawal_001),
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        textAlign = TextAlign.Start,
        style = pageSubTitleText
    )
}

/**
 * Second of the four unpadded subtitle rows.
 */
private val lambda8: @Composable LazyItemScope.() -> Unit = {
    Text(
        text = stringResource(R.string.strings_cardlessWithdrawal_002),
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        textAlign = TextAlign.Start,
        style = pageSubTitleText
    )
}

private val lambda9: @Composable LazyItemScope.() -> Unit = {
    Text(
        text = stringResource(R.string.strings_cardlessWithdrawal_003),
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        textAlign = TextAlign.Start,
        style = pageSubTitleText
    )
}

private val lambda10: @Composable LazyItemScope.() -> Unit = {
    Text(
        text = stringResource(R.string.strings_cardlessWithdrawal_004),
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        textAlign = TextAlign.Start,
        style = pageSubTitleText
    )
}
