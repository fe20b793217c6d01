/*
 * Shows one cardless withdrawal as a full-height bottom sheet and lets the user start cancelling
 * it. The fragment gets its transaction from its arguments and has it loaded by the detail view
 * model. That view model's state is drawn by the CardLessTransactionDetail composable, and its
 * events are handled in listenViewModelEvents. Tapping the cancel button sends the view model an
 * event, which opens a yes/no prompt. Confirming asks the separate cancel view model to cancel,
 * and its success event closes this sheet. The view models are injected in onViewCreated, which
 * then loads the transaction and starts event collection.
 */
package com.jaltatix.lyft.ui.cardless

import androidx.compose.ui.ExperimentalComposeUiApi
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jaltatix.api.client.model.Transaction
import com.jaltatix.core.model.LocalizedMessageException
import com.jaltatix.core.model.LoginRequiredException
import com.jaltatix.core.model.MaintenanceLogoutException
import com.jaltatix.core.viewmodel.cardlesswithdrawal.CancelCardlessWithdrawalEvent
import com.jaltatix.core.viewmodel.cardlesswithdrawal.CancelCardlessWithdrawalViewModel
import com.jaltatix.core.viewmodel.transactions.CardlessWithdrawalTransactionDetailEvent
import com.jaltatix.core.viewmodel.transactions.CardlessWithdrawalTransactionDetailViewModel
import com.jaltatix.lyft.App
import com.jaltatix.lyft.R
import com.jaltatix.lyft.ext.LyftMvpBottomSheetDialogFragment
import com.jaltatix.lyft.ui.compose.mvi.collectMviState
import com.jaltatix.lyft.ui.security_questions.LyftBottomSheet
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.jaltatix.lyft.ui.compose.styles.transactionCardText
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Scaffold
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.tooling.preview.Preview
import com.jaltatix.core.ext.MoneyUtil
import com.jaltatix.core.viewmodel.transactions.CardlessWithdrawalTransactionDetailViewModelState
import com.jaltatix.lyft.ui.compose.elements.HeadingBar
import com.jaltatix.lyft.ui.compose.elements.PrimaryButton
import com.jaltatix.lyft.ui.compose.elements.TransactionTitleValueData
import com.jaltatix.lyft.ui.compose.elements.TransactionTitleValueDataColumnView
import com.jaltatix.lyft.ui.compose.semantics.TestTags
import com.jaltatix.lyft.ui.compose.styles.ComposeUiColor

/**
 * The detail view model drives what is shown, and the cancel view model only performs the
 * cancellation. Both are filled by the manual injection in onViewCreated, not by the fragment
 * factory.
 */
class CardLessTransactionDetailBottomSheet : LyftMvpBottomSheetDialogFragment() {

    @Inject
    lateinit var viewModel: CardlessWithdrawalTransactionDetailViewModel

    @Inject
    lateinit var cancelViewModel: CancelCardlessWithdrawalViewModel

    /**
     * Sets up the dialog window and returns a ComposeView. The composition reads the view model's
     * state only once the view is attached, after onViewCreated has run.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The window background is made transparent so the rounded-corner drawable set on the
        // sheet below is not hidden behind a rectangular frame.
        requireDialog().window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // requestFeature has to run before the dialog receives its content view, which is why it
        // is called while the view is still being created.
        requireDialog().window?.requestFeature(Window.FEATURE_NO_TITLE)
        // The sheet frame exists only after the dialog is shown, so the behavior is configured in
        // the show listener.
        requireDialog().setOnShowListener {
            val bottomSheetDialog = it as BottomSheetDialog
            // design_bottom_sheet is the frame that BottomSheetDialog wraps the content in. If it
            // is missing, the sheet keeps its default state and background.
            val bottomSheet = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                val bottomSheetBehaviour = BottomSheetBehavior.from(bottomSheet)
                bottomSheetBehaviour.state = BottomSheetBehavior.STATE_EXPANDED
                // With skipCollapsed, dragging the sheet down goes straight to hidden instead of
                // stopping at the collapsed peek height.
                bottomSheetBehaviour.skipCollapsed = true
                bottomSheet.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.bottomsheet_rounded_corners)
            }
        }

        return ComposeView(requireContext()).apply {
            setContent {
                // State changes recompose CardLessTransactionDetail. The cancel button's tap goes
                // back to the view model, which answers with an OnEnterCancelTransactionFlow
                // event.
                val state by viewModel.collectMviState()
                CardLessTransactionDetail(
                    state = state,
                    onDismiss = { dismiss() },
                    onEnterCancelTransactionFlowOptionSelected =
                        viewModel::onEnterCancelTransactionFlowOptionSelected,
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection must come before loadTransactionDetails and listenViewModelEvents, because
        // both use the injected view models.
        App.instance().applicationComponent.viewModelComponentBuilder()
            .build()
            .inject(this)

        lifecycleScope.launch {
            // The transaction comes from the arguments set by newInstance. If the key is absent,
            // null is passed on as is.
            viewModel.loadTransactionDetails(
                arguments?.getParcelable(TRANSACTION) as Transaction?,
            )
        }
        listenViewModelEvents()
    }

    private fun listenViewModelEvents() {
        // Handles the detail view model's events: a cancel request opens a confirmation prompt,
        // and an error is checked for logout, message and maintenance cases.
        viewModel.collectEvents {
            when (it) {
                is CardlessWithdrawalTransactionDetailEvent.OnEnterCancelTransactionFlow -> {
                    val lyftBottomSheet =
                        LyftBottomSheet.newInstance(
                            title = getString(R.string.cancellation_overlay_title),
                            message = getString(R.string.cancellation_overlay_subtitle),
                            // The primary button answers onYes, which cancels the withdrawal.
                            primaryLabel = getString(R.string.yes_cancel),
                            secondaryLabel = getString(R.string.go_back),
                        )
                    // Confirming asks cancelViewModel to cancel, using the transferTing and
                    // totalAmount read from it, and closes only the prompt. This sheet stays open
                    // until CancelWithdrawalSuccess arrives.
                    lyftBottomSheet.onYes = {
                        cancelViewModel.cancelCardlessWithdrawal(
                            transferTing = it.transferTing,
                            withdrawalAmount = it.totalAmount,
                        )
                        lyftBottomSheet.dismiss()
                    }
                    lyftBottomSheet.onCancel = {
                        lyftBottomSheet.dismiss()
                    }
                    lyftBottomSheet.show(
                        parentFragmentManager,
                        "OkDialog",
                    )
                }

                is CardlessWithdrawalTransactionDetailEvent.TransactionDetailError -> {
                    // The exception and its direct cause are both checked, so a wrapped error is
                    // handled like a bare one. The three checks are independent: one exception can
                    // trigger a logout, an error message and maintenance mode together.
                    val exception = it.exception

                    if (exception is LoginRequiredException || exception.cause is LoginRequiredException) {
                        viewModel.logout()
                    }

                    // The exception's own message is preferred. The cause's message is shown only
                    // when the exception itself is not a LocalizedMessageException.
                    if (exception is LocalizedMessageException) {
                        showError(exception.msg)
                    } else if (exception.cause is LocalizedMessageException) {
                        showError((exception.cause as LocalizedMessageException).msg)
                    }

                    if (exception is MaintenanceLogoutException) {
                        onMaintenanceMode(
                            fragment = this@CardLessTransactionDetailBottomSheet,
                            date = exception.date,
                        )
                    } else if (exception.cause is MaintenanceLogoutException) {
                        onMaintenanceMode(
                            fragment = this@CardLessTransactionDetailBottomSheet,
                            date = (exception.cause as MaintenanceLogoutException).date,
                        )
                    }
                }

                else -> {
                    Timber.d("Unexpected event received $it")
                }
            }
        }

        // Only a successful cancellation closes this sheet. Any other cancel event is just logged.
        cancelViewModel.collectEvents {
            when (it) {
                is CancelCardlessWithdrawalEvent.CancelWithdrawalSuccess -> {
                    dismiss()
                }

                else -> {
                    Timber.d("Unexpected event received $it")
                }
            }
        }
    }

    companion object {
        const val FEE = "fee"
        private const val TRANSACTION = "transaction"
        const val tag = "CardLessTransactionDetailBottomSheet"

        /**
         * The transaction is put in the arguments bundle, so it survives fragment recreation and
         * is read back in onViewCreated.
         */
        fun newInstance(
            transaction: Transaction,
        ): CardLessTransactionDetailBottomSheet {
            val fragment = CardLessTransactionDetailBottomSheet()
            val bundle = Bundle()
            bundle.putParcelable(TRANSACTION, transaction)
            fragment.arguments = bundle
            return fragment
        }
    }
}

/**
 * A centered, padded label showing the see-all-transactions string in the transaction card text
 * style.
 */
private val lambda1: @Composable ColumnScope.() -> Unit = {
    Text(
        text = stringResource(R.string.tx_details_see_all_txs),
        modifier = Modifier
            .padding(vertical = 6.dp)
            .padding(horizontal = 10.dp)
            .wrapContentWidth(),
        textAlign = TextAlign.Center,
        style = transactionCardText
    )
}

/**
 * Detail sheet of a cardless withdrawal: its amounts, date and status, and the cancel button while
 * the cash code can still be cancelled.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun CardLessTransactionDetail(
    state: CardlessWithdrawalTransactionDetailViewModelState,
    onDismiss: () -> Unit = {},
    onEnterCancelTransactionFlowOptionSelected: () -> Unit = {},
) {
    // The clip rounds the top corners to 12dp, in line with the rounded sheet background set in
    // the show listener.
    Scaffold(
        modifier = Modifier.clip(RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp)),
        topBar = {
            HeadingBar(
                title = stringResource(id = R.string.transaction_details_heading),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .padding(top = 8.dp),
                showNavigationIcon = true,
                onBackClick = { onDismiss() }
            )
        },
        bottomBar = {
            // Only a withdrawal whose cash code is still open can be cancelled.
            if (state.canCancel) {
                // The button does not call the view model's cancel logic directly. It only signals
                // that the cancel flow was chosen, and the fragment reacts to the resulting event.
                PrimaryButton(
                    text = stringResource(id = R.string.cardless_cancel_transaction_button),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp)
                        .testTag(TestTags.CARD_LESS_CANCEL_TRANSACTION_BTN),
                    onClick = onEnterCancelTransactionFlowOptionSelected
                )
            }
        }
    ) { innerPadding ->
        Column(
            Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .semantics { testTagsAsResourceId = true }
        ) {
            // A null description is drawn as an empty line rather than being skipped, so the
            // layout above the rows stays the same.
            Text(
                text = state.description.orEmpty(),
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth(),
                textAlign = TextAlign.Start,
                style = transactionCardText
            )
            // The three amounts are formatted without a currency sign, and the date is used as the
            // state holds it. Each row also carries a tag string, a color and a flag; only the
            // status row passes false.
            val details = listOf(
                TransactionTitleValueData(
                    stringResource(id = R.string.total),
                    MoneyUtil.formatAmountNoCurrency(state.totalAmount),
                    "totalField",
                    ComposeUiColor.lightBlue,
                    true
                ),
                TransactionTitleValueData(
                    stringResource(id = R.string.fee),
                    MoneyUtil.formatAmountNoCurrency(state.fee),
                    "feeField",
                    ComposeUiColor.lightBlue,
                    true
                ),
                TransactionTitleValueData(
                    stringResource(id = R.string.amount_heading),
                    MoneyUtil.formatAmountNoCurrency(state.amount),
                    "amountField",
                    ComposeUiColor.lightBlue,
                    true
                ),
                TransactionTitleValueData(
                    stringResource(id = R.string.date),
                    state.transactionDate,
                    "dateField",
                    ComposeUiColor.lightBlue,
                    true
                ),
                TransactionTitleValueData(
                    stringResource(id = R.string.status),
                    state.status.orEmpty(),
                    "statusField",
                    ComposeUiColor.lightBlue,
                    false
                ),
            )
            // The LazyColumn holds exactly these five rows, each padded 16dp on all sides.
            LazyColumn {
                items(details) { row ->
                    TransactionTitleValueDataColumnView(
                        modifier = Modifier
                            .padding(top = 16.dp, bottom = 16.dp)
                            .padding(horizontal = 16.dp),
                        data = row
                    )
                }
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
fun CardLessTransactionDetailPreview() {
    // Only the description and canCancel are set, so the cancel button appears and every other
    // field keeps the state's default.
    CardLessTransactionDetail(
        CardlessWithdrawalTransactionDetailViewModelState(description = "Cardless withdrawal", canCancel = true)
    )
}
