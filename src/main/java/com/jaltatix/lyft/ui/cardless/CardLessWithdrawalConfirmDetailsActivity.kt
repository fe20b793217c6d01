/*
 * Shows a Compose confirmation screen for a cardless withdrawal, with the amount, fee and total
 * strings from the launching intent next to fixed labels. The companion builds that intent.
 * onCreate injects the view model, starts collecting its loading state and events, then sets
 * content and wires the screen's callbacks to view-model methods. While the screen is composed,
 * the amount text is parsed to a whole number and passed to setAmount, and Confirm calls
 * initiateCardlessWithdrawal. The event collector opens CardLessWithdrawalActivity on success,
 * maps error types (or their causes) to logout, maintenance handling or messages, and opens
 * HelpTopicActivity for help events.
 */
package com.jaltatix.lyft.ui.cardless

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import com.jaltatix.core.contentful.HelpTopic
import com.jaltatix.core.model.CardLessFraudDetectedException
import com.jaltatix.core.model.InsufficientBalanceException
import com.jaltatix.core.model.LocalizedMessageException
import com.jaltatix.core.model.LoginRequiredException
import com.jaltatix.core.model.MaintenanceLogoutException
import com.jaltatix.core.viewmodel.cardlesswithdrawal.CardlessWithdrawalEvent
import com.jaltatix.core.viewmodel.cardlesswithdrawal.CardlessWithdrawalViewModel
import com.jaltatix.core.viewmodel.cardlesswithdrawal.CardlessWithdrawalViewModelState
import com.jaltatix.lyft.App
import com.jaltatix.lyft.R
import com.jaltatix.lyft.ext.LyftMvpActivity
import com.jaltatix.lyft.ui.help.HelpTopicActivity
import javax.inject.Inject
import timber.log.Timber
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.jaltatix.lyft.ui.compose.elements.HeadingBar
import com.jaltatix.lyft.ui.compose.elements.PrimaryButton
import com.jaltatix.lyft.ui.compose.elements.TertiaryButton
import com.jaltatix.lyft.ui.compose.styles.dialogPageBodyStyle
import com.jaltatix.lyft.ui.compose.styles.pageSubTitleText
import com.jaltatix.lyft.ui.compose.styles.pageTitleText

/**
 * Hosts the confirm-details screen and turns the view model's loading state and events into
 * navigation, spinners and error messages.
 */
class CardLessWithdrawalConfirmDetailsActivity : LyftMvpActivity() {
    companion object {
        const val tag = "CardLessWithdrawalConfirmDetailsActivity"
        private const val AMOUNT = "AMOUNT"
        private const val FEE = "FEE"
        private const val TOTAL_AMOUNT = "TOTAL_AMOUNT"

        /**
         * The extra keys are private, so code outside this class can only fill them through this
         * method. All three values are shown exactly as passed, and amount is also parsed as a
         * number, so "$20.00" works while "20,00" is reported as 0.
         */
        fun getIntent(
            context: Context,
            amount: String,
            fee: String,
            totalAmount: String
        ): Intent {
            val intent = Intent(context, CardLessWithdrawalConfirmDetailsActivity::class.java)
            intent.putExtra(AMOUNT, amount)
            intent.putExtra(FEE, fee)
            intent.putExtra(TOTAL_AMOUNT, totalAmount)
            return intent
        }
    }

    @Inject
    lateinit var viewModel: CardlessWithdrawalViewModel

    private fun listenViewModelEvents() {
        // The lambda starts the loading animation when showLoading is true and stops it when it is
        // false.
        collectStateProperty(
            viewModel,
            CardlessWithdrawalViewModelState::showLoading
        ) { showLoading ->
            if (showLoading) {
                startAnimating()
            } else {
                stopAnimating()
            }
        }

        // Events go through a single if/else chain. Success, error and help each have a branch,
        // and any other event is only logged.
        collectEvents(viewModel) { event ->
            if (event is CardlessWithdrawalEvent.OnGetCashCodeSuccess) {
                // Names the activity explicitly so the intent and startActivity inside this lambda
                // use it as their Context.
                val context = this@CardLessWithdrawalConfirmDetailsActivity
                val intent =
                    CardLessWithdrawalActivity.getIntent(context)
                // With CLEAR_TOP, if a CardLessWithdrawalActivity already sits in the task, the
                // activities above it are removed and that instance is reused.
                intent.addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK
                        or Intent.FLAG_ACTIVITY_CLEAR_TOP
                )
                context.startActivity(intent)
                // Closing this screen keeps it out of the back stack behind the withdrawal screen.
                finish()
            } else if (event is CardlessWithdrawalEvent.GetCashCodeError) {
                // Each check looks only at the exception and its direct cause, one level deep.
                val error = event.exception
                // These ifs are independent, so one error can trigger several actions. For
                // example, a LoginRequiredException whose cause is a LocalizedMessageException
                // both logs out and shows places_error.
                if (error is LoginRequiredException || error.cause is LoginRequiredException) {
                    viewModel.logout()
                }

                if (error is LocalizedMessageException || error.cause is LocalizedMessageException) {
                    showError(getString(R.string.places_error))
                }

                // This check has two branches because date must be read from whichever object is
                // the MaintenanceLogoutException.
                if (error is MaintenanceLogoutException) {
                    onMaintenanceMode(this, error.date)
                } else if (error.cause is MaintenanceLogoutException) {
                    // An explicit cast is needed because Kotlin cannot smart-cast the open cause
                    // property after the is check.
                    val maintenanceException = error.cause as MaintenanceLogoutException
                    onMaintenanceMode(this, maintenanceException.date)
                }

                if (error is InsufficientBalanceException
                    || error.cause is InsufficientBalanceException
                ) {
                    showError(getString(R.string.insufficient_balance))
                }

                // A fraud error shows the same places_error text as a localized-message error.
                if (error is CardLessFraudDetectedException
                    || error.cause is CardLessFraudDetectedException
                    ) {
                    showError(getString(R.string.places_error))
                }
            } else if (event is CardlessWithdrawalEvent.OpenHelpTopic) {
                startHelpTopicActivity(event.helpTopic)
            } else {
                // Any other event type is only logged and leaves the screen unchanged.
                Timber.d("Unexpected event received $event")
            }
        }
    }

    /** Navigates to Help Topic Activity
     * related to the help topic selected
     */
    private fun startHelpTopicActivity(helpTopic: HelpTopic) {
        // The current activity is not finished, so Back from the help topic returns to this
        // confirmation.
        this@CardLessWithdrawalConfirmDetailsActivity.startActivity(
            HelpTopicActivity.getIntent(this, helpTopic)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come before listenViewModelEvents, because viewModel is a lateinit field
        // and reading it earlier throws UninitializedPropertyAccessException.
        super.onCreate(savedInstanceState)

        App.instance().applicationComponent
            .viewModelComponentBuilder()
            .build()
            .inject(this)

        listenViewModelEvents()

        setContent {
            MaterialTheme {
                // Reads the activity's intent once per composition. The safe calls below cope with
                // a null intent.
                val intent = intent

                // A missing extra becomes an empty string. The screen then shows a blank value,
                // and the amount parse reports 0.
                val amount = intent?.getStringExtra(AMOUNT) ?: ""
                val fee = intent?.getStringExtra(FEE) ?: ""
                val totalAmount = intent?.getStringExtra(TOTAL_AMOUNT) ?: ""

                // Confirm only calls the view model. Its results reach this activity through the
                // events collected in listenViewModelEvents.
                CardLessWithdrawalConfirmDetailScreen(
                    onGoBack = {
                        finish()
                    },
                    amount = amount,
                    fee = fee,
                    totalAmount = totalAmount,
                    onContinuePressed = viewModel::initiateCardlessWithdrawal,
                    onAmountReceived = viewModel::setAmount,
                    onHelpIconClicked = viewModel::getHelpScreen
                )
            }
        }
    }


}

/**
 * The opt-in is required because testTagsAsResourceId, used below, is an experimental Compose UI
 * API.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun CardLessWithdrawalConfirmDetailScreen(
    onGoBack: () -> Unit = {},
    amount: String,
    fee: String,
    totalAmount: String,
    onContinuePressed: () -> Unit = {},
    onAmountReceived: (Int) -> Unit = { },
    onHelpIconClicked: (navigationTag: String) -> Unit = {},
) {

    // The 16dp horizontal padding applies to everything inside, including both buttons.
    Box(
        Modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp),
        contentAlignment = Alignment.TopStart
    ) {
        ConstraintLayout(
            modifier = Modifier
                .fillMaxSize(),
        ) {
            // Four constraint references: the header on top, the body below it, and the two
            // buttons stacked at the bottom.
            val (header, body, button, button2) = createRefs()
            // The help icon passes a fixed tag string unchanged to onHelpIconClicked, which the
            // activity routes to viewModel.getHelpScreen.
            HeadingBar(
                modifier = Modifier.constrainAs(header) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
                showNavigationIcon = true,
                showInfoIcon = true,
                onBackClick = { onGoBack() },
                endIconClick = {
                    onHelpIconClicked("1Vrjtk1Rl1sVgF9kEQQ6td")
                },
            )

            // The body is anchored only at its top and sides. Its height comes from its content
            // and the weighted LazyColumn.
            Column(
                modifier = Modifier.constrainAs(body) {
                    top.linkTo(header.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // weight(1f) gives the LazyColumn the Column's remaining height, so longer content
                // scrolls inside it.
                LazyColumn(
                    modifier = Modifier
                        .weight(1f)
                        .semantics {
                            testTag = "cardLessWithdrawalDetailScreen"
                        }
                ) {
                    item {
                        Text(
                            stringResource(R.string.cardless_detail_title),
                            modifier = Modifier
                                .padding(bottom = 8.dp)
                                .fillMaxWidth(),
                            textAlign = TextAlign.Start,
                            style = pageTitleText
                        )
                        Text(
                            stringResource(R.string.cardless_detail_subtitle),
                            modifier = Modifier
                                .padding(bottom = 20.dp)
                                .semantics {
                                    testTag = "cardLessWithdrawalDetail"
                                    // Exposes the test tags as resource ids so UI automation
                                    // outside Compose tests can find this node.
                                    testTagsAsResourceId = true
                                },
                            textAlign = TextAlign.Start,
                            style = pageSubTitleText
                        )
                        Text(
                            stringResource(R.string.amount_text),
                            modifier = Modifier,
                            textAlign = TextAlign.Start,
                            style = pageSubTitleText
                        )
                        // The amount is displayed verbatim, with no formatting or currency symbol
                        // added.
                        Text(
                            amount,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(bottom = 32.dp),
                            textAlign = TextAlign.Start,
                            style = dialogPageBodyStyle
                        )

                        // Reports the whole-dollar amount, or 0 when it cannot be parsed
                        amount.replace(
                            "$",
                            ""
                        ).toDoubleOrNull().let {
                            // Runs whenever this item is composed. For example, "$20.75" becomes
                            // "20.75", then 20.75, then 20, because toInt truncates. "abc" parses
                            // to null and sends 0.
                            onAmountReceived(
                                it?.toInt() ?: 0
                            )
                        }

                        Text(
                            stringResource(R.string.fees_text),
                            modifier = Modifier,
                            textAlign = TextAlign.Start,
                            style = pageSubTitleText
                        )
                        // Like the amount, the fee and total are shown exactly as received, and no
                        // arithmetic checks them against each other.
                        Text(
                            fee,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(bottom = 32.dp),
                            textAlign = TextAlign.Start,
                            style = dialogPageBodyStyle
                        )

                        Text(
                            stringResource(R.string.total_amount_text),
                            modifier = Modifier,
                            textAlign = TextAlign.Start,
                            style = pageSubTitleText
                        )
                        Text(
                            totalAmount,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(bottom = 32.dp),
                            textAlign = TextAlign.Start,
                            style = dialogPageBodyStyle
                        )

                        Text(
                            stringResource(R.string.to_text),
                            modifier = Modifier,
                            textAlign = TextAlign.Start,
                            style = pageSubTitleText
                        )
                        // The destination label comes from a fixed resource, not from the intent.
                        Text(
                            stringResource(R.string.anywhere_visa_prepaid_card),
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(bottom = 32.dp),
                            textAlign = TextAlign.Start,
                            style = dialogPageBodyStyle
                        )

                    }
                }
            }
            // Confirm is pinned directly above the Go back button, and both stay at the bottom of
            // the layout.
            PrimaryButton(
                stringResource(R.string.confirm),
                Modifier
                    .fillMaxWidth()
                    .padding(bottom = 8.dp)
                    .constrainAs(button) {
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        // Linking to button2.top stacks this button on the Go back button instead
                        // of on the parent's bottom edge.
                        bottom.linkTo(button2.top)
                    }
                    .semantics {
                        testTag = "confirmWithdrawal"
                        testTagsAsResourceId = true
                    },
                onClick = { onContinuePressed() }
            )

            // Go back calls the same onGoBack as the header arrow, which finishes the activity.
            TertiaryButton(
                stringResource(R.string.button_go_back),
                Modifier
                    .fillMaxWidth()
                    .padding(bottom = 16.dp)
                    .constrainAs(button2) {
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        bottom.linkTo(parent.bottom)
                    }
                    .semantics {
                        // This tag differs from the Confirm button's tag, so a test can look up
                        // each button by its tag alone.
                        testTag = "goBackWithdrawal"
                        testTagsAsResourceId = true
                    },
                onClick = { onGoBack() }
            )
        }
    }
}

/**
 * Every callback has a no-op default, so the preview needs only the three display strings.
 */
@Preview
@Composable
fun CardLessWithdrawalConfirmDetailScreenPreview() {
    CardLessWithdrawalConfirmDetailScreen(
        amount = "20",
        fee = "2.50",
        totalAmount = "62.50"
    )
}
