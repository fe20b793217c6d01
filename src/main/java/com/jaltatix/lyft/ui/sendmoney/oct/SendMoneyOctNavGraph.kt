/*
 * Hosts the instant transfer flow: it sets up navigation between its screens, turns view-model
 * events into navigation, snackbar or view-model calls, and draws a modal bottom sheet whenever
 * the view-model state holds one. Events reach handleSendMoneyOCTEvents through LyftBaseView's
 * collector. Some of them call back into the view model, for example consumeBottomSheet, and that
 * sets bottomSheetState. The sheet block at the end then renders the matching content. One
 * activity-result launcher is shared by the nav graph and the "card not verified" sheet, and its
 * result decides whether the user goes to the review screen or back to card management.
 */
package com.jaltatix.lyft.ui.sendmoney.oct

import android.app.Activity
import android.content.Context
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material.SnackbarHostState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import com.jaltatix.api.client.infrastructure.ApiException
import com.jaltatix.core.contentful.HelpTopic
import com.jaltatix.core.contentful.LegalTopic
import com.jaltatix.core.model.LoginRequiredException
import com.jaltatix.core.viewmodel.sendmoney.InstantTransferAmountError
import com.jaltatix.core.viewmodel.sendmoney.InstantTransferCardError
import com.jaltatix.core.viewmodel.sendmoney.LyftInstantTransferEventBottomSheetState
import com.jaltatix.core.viewmodel.sendmoney.SendMoneyLyftInstantTransferEvent
import com.jaltatix.core.viewmodel.sendmoney.SendMoneyLyftInstantTransferViewModel
import com.jaltatix.lyft.R
import com.jaltatix.lyft.ui.compose.elements.LyftBaseView
import com.jaltatix.lyft.ui.compose.elements.LyftBottomSheet
import com.jaltatix.lyft.ui.compose.elements.LyftSnackBar
import com.jaltatix.lyft.ui.compose.mvi.collectMviState
import com.jaltatix.lyft.ui.compose.nav.NavScreen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Composes the nav host, the snackbar and the optional bottom sheet from one view model. All
 * outside navigation, such as help, legal, login and finishing the activity, is left to the
 * caller's callbacks.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalAnimationApi::class)
@Composable
fun SendMoneyOctNavGraph(
    viewModel: SendMoneyLyftInstantTransferViewModel,
    navController: NavHostController,
    onGoBack: () -> Unit,
    onOpenHelpTopicScreen: (helpTopic: HelpTopic) -> Unit,
    onOpenLegalTopicScreen: (legalTopic: LegalTopic) -> Unit,
    showSnackbarMessage: (String) -> Unit,
    onContactLyftSupport: () -> Unit,
    finishActivity: () -> Unit,
    goToLogin: () -> Unit,
) {
    // Remembered so it survives recomposition. The event handler writes messages into it and
    // LyftSnackBar reads its currentSnackbarData, so both must use this same instance.
    val snackbarState = remember { SnackbarHostState() }
    // Tied to this composition, so snackbar coroutines launched from the event handler are
    // cancelled when the graph leaves composition.
    val coroutineScope = rememberCoroutineScope()
    // With partial expansion skipped, every sheet below opens straight to its full height.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val contextLocal = LocalContext.current

    // Handles the result of the activity started through this launcher, both from the nav graph
    // and from the card-verification sheet. RESULT_OK leads to the under-review screen. Any other
    // code, including a cancel, reloads the OCT cards and shows the manage-cards screen.
    val activityForResultLauncher =
        rememberLauncherForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Popping first replaces the current destination instead of stacking the new
                // screen on top of it.
                navController.navigateUp()
                navController.navigate(NavScreen.YourCardIsUnderReviewScreen.route)
            } else {
                // Asked before navigating, so the manage-cards screen opens with a fresh list
                // request already started.
                viewModel.listOctCards()
                navController.navigateUp()
                navController.navigate(NavScreen.ManageOCTCardsScreen.route)
            }
        }

    // Reading .value here makes this composable recompose on every state change, including changes
    // to showLoading, bottomSheetState and limits.
    val state = viewModel.collectMviState().value
    // The collector runs for each event from viewModel.events. Most lambdas passed here simply
    // forward to view-model methods, so the handler itself never touches the view model.
    LyftBaseView(
        events = viewModel.events,
        isLoading = state.showLoading,
        collector = {
            handleSendMoneyOCTEvents(
                event = it,
                context = contextLocal,
                snackbarCoroutineScope = coroutineScope,
                snackbarState = snackbarState,
                onOpenHelp = onOpenHelpTopicScreen,
                onOpenLegalTopic = onOpenLegalTopicScreen,
                showSnackbarMessage = showSnackbarMessage,
                onGoToConfirmScreen = OpenConfirmInstantTransferDetails(navController),
                onGoToSuccessScreen = OpenSuccessInstantTransfer(navController),
                onGoToEditCardScreen = OpenAddEditOctCard(navController),
                onOpenLimitsBottomSheet = { isNewCard ->
                    viewModel.consumeBottomSheet(
                        LyftInstantTransferEventBottomSheetState.DisplayLimits(isNewCard = isNewCard),
                    )
                },
                onOpenInstantTransferNotAvailableBottomSheet = {
                    viewModel.consumeBottomSheet(LyftInstantTransferEventBottomSheetState.InstantTransferNotAvailable)
                },
                onInstantTransferValidationError = { amountError, cardError ->
                    viewModel.onInstantTransferValidationError(
                        amountError = amountError, cardError = cardError,
                        getString = contextLocal::getString,
                    )
                },
                logout = {
                    viewModel.logout()
                },
                goToLogin = goToLogin,
                handleApiException = { apiException ->
                    viewModel.handleApiException(apiException)
                }
            )
        },
    ) {
        // Both transitions last 400 ms. Because fadeIn starts at alpha 1, an entering screen
        // appears at full opacity at once, while the exiting screen fades to 0.
        NavHost(
            navController = navController,
            startDestination = NavScreen.SendInstantTransferScreen.route,
            exitTransition = {
                fadeOut(
                    animationSpec = tween(
                        easing = FastOutSlowInEasing,
                        durationMillis = 400,
                    ),
                    targetAlpha = 0f,
                )
            },
            enterTransition = {
                fadeIn(
                    animationSpec = tween(
                        easing = FastOutSlowInEasing,
                        durationMillis = 400,
                    ),
                    initialAlpha = 1f,
                )
            },
        ) {
            // Registers the flow's destinations. It receives the same state snapshot and launcher
            // used here, so screens and sheets react to one view-model state.
            sendInstantTransfer(
                onGoBack = onGoBack,
                viewModel = viewModel,
                state = state,
                navController = navController,
                activityForResultLauncher = activityForResultLauncher,
                context = contextLocal,
                onContactLyftSupport = onContactLyftSupport,
                finishActivity = finishActivity,
            )
        }
    }

    // Uses an empty title when no snackbar is currently showing.
    LyftSnackBar(Modifier, snackState = snackbarState, title = snackbarState.currentSnackbarData?.message.orEmpty())

    // The sheet exists only while bottomSheetState is non-null. Swiping it away or tapping outside
    // calls closeBottomSheet.
    state.bottomSheetState?.let { currentBottomSheetState ->
        val bottomSheetModifier = Modifier.padding(bottom = 32.dp).imePadding()

        ModalBottomSheet(
            modifier = bottomSheetModifier,
            onDismissRequest = {
                viewModel.closeBottomSheet()
            },
            sheetState = sheetState,
            shape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp),
        ) {
            // Any state without its own branch, such as VerifyCard set by the "card not verified"
            // sheet, only logs, and the sheet stays open with no content.
            when (currentBottomSheetState) {
                is LyftInstantTransferEventBottomSheetState.DisplayLimits -> {
                    // If limits are still null, the sheet opens empty until state provides them.
                    state.limits?.let {
                        InstantTransferLimitsBottomSheet(
                            limits = it,
                            isNewCard = currentBottomSheetState.isNewCard,
                        ) {
                            viewModel.closeBottomSheet()
                        }
                    }
                }

                is LyftInstantTransferEventBottomSheetState.InstantTransferNotAvailable -> {
                    LyftBottomSheet(
                        title = stringResource(R.string.instant_transfer_not_available),
                        description = stringResource(R.string.instant_transfer_limit_exceded),
                        primaryCta = stringResource(R.string.done),
                        primaryCtaCallback = {
                            viewModel.closeBottomSheet()
                        },
                    )
                }

                is LyftInstantTransferEventBottomSheetState.CardExpired -> {
                    LyftBottomSheet(
                        title = stringResource(R.string.validation_error_validation_bottom_sheet_title),
                        description = stringResource(R.string.validation_error_card_expired),
                        primaryCta = stringResource(R.string.done),
                        primaryCtaCallback = {
                            viewModel.closeBottomSheet()
                        },
                    )
                }

                is LyftInstantTransferEventBottomSheetState.CardNotVerified -> {
                    // The OK button first switches the state to VerifyCard and then starts
                    // verification through the shared launcher, so the outcome comes back through
                    // the launcher callback above. "No thanks" closes the sheet and saves the card
                    // without verifying it.
                    LyftBottomSheet(
                        title = stringResource(R.string.oct_card_not_verified_validation_error),
                        description = stringResource(R.string.card_not_verified_body),
                        primaryCta = stringResource(R.string.ok),
                        primaryCtaCallback = {
                            viewModel.consumeBottomSheet(
                                LyftInstantTransferEventBottomSheetState.VerifyCard,
                            )
                            viewModel.verifyOCTCard(
                                activityForResultLauncher = activityForResultLauncher,
                                context = contextLocal,
                            )
                        },
                        secondaryCta = stringResource(R.string.no_thanks),
                        secondaryCtaCallback = {
                            viewModel.closeBottomSheet()
                            viewModel.saveOCTCard()
                        },
                    )
                }

                is LyftInstantTransferEventBottomSheetState.CardPendingVerification -> {
                    // Informational only: the one button just closes the sheet.
                    LyftBottomSheet(
                        title = stringResource(R.string.oct_card_verification_pending_validation_error),
                        description = stringResource(R.string.oct_card_verification_pending_description),
                        primaryCta = stringResource(R.string.done),
                        primaryCtaCallback = {
                            viewModel.closeBottomSheet()
                        },
                    )
                }
                else -> Timber.d("No bottom sheet state found")
            }
        }
    }
}

/**
 * Routes a view-model event to the matching navigation, snackbar or bottom-sheet callback.
 */
private fun handleSendMoneyOCTEvents(
    event: Any,
    context: Context,
    snackbarCoroutineScope: CoroutineScope,
    snackbarState: SnackbarHostState,
    onOpenHelp: (helpTopic: HelpTopic) -> Unit,
    onOpenLegalTopic: (legalTopic: LegalTopic) -> Unit,
    showSnackbarMessage: (message: String) -> Unit,
    onGoToConfirmScreen: () -> Unit,
    onGoToSuccessScreen: (confirmationNumber: String, feeAmount: Double) -> Unit,
    onGoToEditCardScreen: (card: String) -> Unit,
    onOpenLimitsBottomSheet: (Boolean) -> Unit,
    onOpenInstantTransferNotAvailableBottomSheet: () -> Unit,
    onInstantTransferValidationError: (
        amountError: InstantTransferAmountError?,
        cardError: InstantTransferCardError?,
    ) -> Unit,
    logout: () -> Unit,
    goToLogin: () -> Unit,
    handleApiException: (apiException: ApiException) -> Unit,
) {
    // The event is typed Any, so matching is by runtime type. Anything unmatched falls to the
    // final else and is only logged.
    when (event) {
        is SendMoneyLyftInstantTransferEvent.OnSendInstantTransferError -> {
            // An ApiException is handled when it is either the throwable itself or its direct
            // cause. Anything else, for example an exception with no cause, shows the
            // no-connection snackbar. Deeper causes are not inspected.
            when (event.throwable) {
                is ApiException -> {
                    handleApiException(event.throwable as ApiException)
                }

                else -> {
                    when (event.throwable.cause) {
                        is ApiException -> {
                            handleApiException(event.throwable.cause as ApiException)
                        }

                        else -> snackbarCoroutineScope.launch {
                            snackbarState.showSnackbar(context.getString(R.string.internet_connection_not_available))
                        }
                    }
                }
            }
        }

        is SendMoneyLyftInstantTransferEvent.OnCardBlacklistedError -> {
            // Shown through the local snackbar state, not through showSnackbarMessage.
            snackbarCoroutineScope.launch {
                snackbarState.showSnackbar(context.getString(R.string.card_not_added_generic))
            }
        }

        is SendMoneyLyftInstantTransferEvent.OnGoToInstantTransferConfirmationScreen -> onGoToConfirmScreen()

        is SendMoneyLyftInstantTransferEvent.OnSendMoneyConfirmation -> {
            // A missing confirmation code becomes an empty string and a missing fee becomes 0.0,
            // so the success screen always gets non-null values.
            onGoToSuccessScreen(event.octTransfer.confirmationCode.orEmpty(), event.octTransfer.fee ?: 0.0)
        }

        is SendMoneyLyftInstantTransferEvent.OnHelpTopicLoaded -> onOpenHelp(event.helpTopic)
        is SendMoneyLyftInstantTransferEvent.OnLegalTopicLoaded -> onOpenLegalTopic(event.legalTopic)
        is SendMoneyLyftInstantTransferEvent.OnDisplaySnackbar -> {
            // Unlike the other snackbars, this one goes through the caller's callback, so the
            // caller decides where it appears.
            showSnackbarMessage(event.message)
        }

        is SendMoneyLyftInstantTransferEvent.OnInstantTransferValidationError -> {
            // Either error may be null. The view model turns them into messages using the
            // getString passed in the collector.
            onInstantTransferValidationError(event.amountError, event.cardError)
        }

        is SendMoneyLyftInstantTransferEvent.ShowTransactionLimitsBottomSheet -> onOpenLimitsBottomSheet(event.isNewCard)

        is SendMoneyLyftInstantTransferEvent.ShowInstantTransferNotAvailableBottomSheet -> {
            onOpenInstantTransferNotAvailableBottomSheet()
        }

        is SendMoneyLyftInstantTransferEvent.GoToEditOCTCardScreen -> onGoToEditCardScreen(event.cardTing)
        is SendMoneyLyftInstantTransferEvent.SendMoneyError -> {
            // Logout runs only when the exception, or its direct cause, is a
            // LoginRequiredException. Every other SendMoneyError is dropped here without any UI
            // feedback.
            when (event.exception) {
                is LoginRequiredException -> {
                    logout()
                }

                else -> {
                    if (event.exception.cause is LoginRequiredException) {
                        logout()
                    }
                }
            }
        }

        is SendMoneyLyftInstantTransferEvent.Logout -> {
            // Only navigates to login. The view-model logout call is made separately, through
            // SendMoneyError handling.
            goToLogin()
        }

        is SendMoneyLyftInstantTransferEvent.OnLyftCardBinBlockError -> {
            // Same mechanism as the blacklisted-card case, but with its own message resource.
            snackbarCoroutineScope.launch {
                snackbarState.showSnackbar(context.getString(R.string.card_not_added_generic_lyft))
            }
        }

        else -> {
            // Logged at error level so unrouted event types stand out in logs. The UI is left
            // unchanged.
            Timber.e("Event not handled: $event")
        }
    }
}
