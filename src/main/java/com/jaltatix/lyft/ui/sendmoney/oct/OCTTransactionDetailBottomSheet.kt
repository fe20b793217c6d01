/*
 * A bottom sheet that shows the details of one transaction passed in as a Parcelable argument.
 * newInstance stores the transaction under the TRANSACTION key. onViewCreated injects the view
 * model, launches the load with that argument and subscribes to view model events. onCreateView
 * builds a ComposeView that renders OCTTransactionDetail from the view model's state and dismisses
 * the sheet on back. Error events are checked against both the exception and its direct cause to
 * decide on logout, an error message and maintenance handling.
 */
package com.jaltatix.lyft.ui.sendmoney.oct

import androidx.compose.ui.ExperimentalComposeUiApi
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jaltatix.api.client.model.Transaction
import com.jaltatix.core.model.LocalizedMessageException
import com.jaltatix.core.model.LoginRequiredException
import com.jaltatix.core.model.MaintenanceLogoutException
import com.jaltatix.core.viewmodel.transactions.OCTTransactionDetailEvent
import com.jaltatix.core.viewmodel.transactions.OCTTransactionDetailViewModel
import com.jaltatix.lyft.App
import com.jaltatix.lyft.R
import com.jaltatix.lyft.ext.LyftMvpBottomSheetDialogFragment
import com.jaltatix.lyft.ui.compose.mvi.collectMviState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import timber.log.Timber
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Scaffold
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.jaltatix.core.ext.getNegativeAmount
import com.jaltatix.core.ext.MoneyUtil
import com.jaltatix.core.viewmodel.transactions.OCTTransactionDetailViewModelState
import com.jaltatix.lyft.ui.compose.elements.HeadingBar
import com.jaltatix.lyft.ui.compose.elements.TransactionTitleValueDataColumnView
import com.jaltatix.lyft.ui.compose.elements.TransactionTitleValueData
import com.jaltatix.lyft.ui.compose.styles.ComposeUiColor
import com.jaltatix.lyft.ui.compose.styles.s_26_lyft_pro_700
import com.jaltatix.lyft.ui.compose.styles.secondHeadingTextStyle

/**
 * The dialog is forced fully expanded with rounded top corners. All data comes from the injected
 * view model, not from the fragment itself.
 */
class OCTTransactionDetailBottomSheet : LyftMvpBottomSheetDialogFragment() {
    /**
     * This is assigned only by inject in onViewCreated. Reading it earlier throws
     * UninitializedPropertyAccessException, as a lateinit property does.
     */
    lateinit var viewModel: OCTTransactionDetailViewModel
    /**
     * Subscribes to the view model's event flow through collectEvents. Only TransactionDetailError
     * is acted on.
     */
    private fun listenViewModelEvents() {
        collectEvents(
            viewModel,
            collector = object : FlowCollector<OCTTransactionDetailEvent> {
                override suspend fun emit(event: OCTTransactionDetailEvent) {
                    when (event) {
                        is OCTTransactionDetailEvent.TransactionDetailError -> {
                            // Each check looks at the exception and then one level down at its
                            // cause, never deeper. The three checks are independent ifs, so
                            // several can fire for one event. For example, a
                            // LoginRequiredException whose cause is a LocalizedMessageException
                            // logs out and also shows the cause's message.
                            with(event.exception) {
                                if (this is LoginRequiredException || cause is LoginRequiredException) {
                                    viewModel.logout()
                                }
                                // The exception's own msg wins. The cause's message is used only
                                // when the outer exception is not a LocalizedMessageException.
                                if (this is LocalizedMessageException) {
                                    showError(msg)
                                } else if (cause is LocalizedMessageException) {
                                    showError((cause as LocalizedMessageException).msg)
                                }
                                // As with messages, the outer exception's date takes precedence
                                // over the cause's date when both are MaintenanceLogoutException.
                                if (this is MaintenanceLogoutException) {
                                    onMaintenanceMode(this@OCTTransactionDetailBottomSheet, date)
                                } else if (cause is MaintenanceLogoutException) {
                                    onMaintenanceMode(
                                        this@OCTTransactionDetailBottomSheet,
                                         (cause as MaintenanceLogoutException).date
                                    )
                                }
                            }
                        }

                        else -> {
                            // Any other event type is only logged at debug level and otherwise
                            // ignored.
                            Timber.d("Unexpected event received $event")
                        }
                    }
                }
            }
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A transparent window background lets the rounded top_rounded_corner drawable, set once
        // the dialog shows, appear without square corners behind it.
        requireDialog().window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        requireDialog().window?.requestFeature(Window.FEATURE_NO_TITLE)
        // The sheet view exists only once the dialog is shown, so its behaviour is configured here
        // rather than directly in onCreateView. The cast assumes the dialog is a BottomSheetDialog
        // and throws otherwise.
        requireDialog().setOnShowListener {
            val bottomSheetDialog = it as BottomSheetDialog
            val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            bottomSheet?.let { bottomSheet ->
                val sheetBehavior = BottomSheetBehavior.from(bottomSheet)
                // The sheet opens fully expanded. skipCollapsed makes a downward drag hide it
                // directly instead of stopping at a collapsed height.
                sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                sheetBehavior.skipCollapsed = true
                bottomSheet.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.top_rounded_corner)
            }
        }
        // The fragment's view is a single ComposeView. Its content reads the current state from
        // the view model each time it composes.
        return ComposeView(requireContext()).apply {
            setContent {
                OCTTransactionDetail(
                    state = viewModel.collectMviState().value,
                    onGoBack = {
                        this@OCTTransactionDetailBottomSheet.dismiss()
                    }
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is injected here, after onCreateView has returned the ComposeView, and
        // before the load and event subscription below use it.
        App.instance().applicationComponent.viewModelComponentBuilder().build()
            .inject(this)
        // The load runs in the fragment's lifecycleScope, so it is cancelled when the fragment is
        // destroyed. If arguments are missing or hold no transaction, null is passed on.
        lifecycleScope.launch {
            viewModel.loadTransactionDetails(arguments?.getParcelable(TRANSACTION))
        }
        listenViewModelEvents()
    }
    companion object {
        /**
         * This key is shared by newInstance, which writes the transaction, and onViewCreated,
         * which reads it back.
         */
        private const val TRANSACTION = "transaction"
        const val tag = "OCTTransactionDetailBottomSheet"

        /**
         * This is the intended way to create the sheet. It creates the fragment and attaches a
         * Bundle holding the transaction before the fragment is shown.
         */
        fun newInstance(transaction: Transaction) =
            OCTTransactionDetailBottomSheet().apply {
                arguments = Bundle().apply {
                    putParcelable(TRANSACTION, transaction)
                }
            }
    }
}

/**
 * Renders the detail layout purely from state. onGoBack defaults to a no-op so the function can be
 * used without a host, as the preview does.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun OCTTransactionDetail(
    state: OCTTransactionDetailViewModelState,
    onGoBack: () -> Unit = {}
) {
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
                onBackClick = { onGoBack() }
            )
        },
        bottomBar = ComposableSingletonsOCTTransactionDetailBottomSheetKt.lambda_1
    ) { innerPadding ->
        Column(Modifier
            .fillMaxSize()
            .padding(innerPadding)
            .semantics { testTagsAsResourceId = true }
        ) {
            Text(
                state.description.toString(),
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth(),
                textAlign = TextAlign.Start,
                style = s_26_lyft_pro_700,

                )
            // The card's background and border both use mint, so the border does not stand out
            // from the fill.
            Card(modifier = Modifier
                .padding(top = 12.dp, bottom = 20.dp)
                .padding(horizontal = 16.dp)
                .wrapContentSize(),
                shape = RoundedCornerShape(20.dp),
                colors = CardDefaults.cardColors(containerColor = ComposeUiColor.mint),
                border = BorderStroke(1.dp, ComposeUiColor.mint),
                content = ComposableSingletonsOCTTransactionDetailBottomSheetKt.lambda_2
            )
            Text(
                text =  stringResource(id = R.string.transaction_details),
                modifier = Modifier
                    .padding(bottom = 8.dp)
                    .padding(horizontal = 16.dp,)
                    .fillMaxWidth(),
                textAlign = TextAlign.Start,
                style = secondHeadingTextStyle
            )

            // The row list is rebuilt on every composition from the current state. A normal
            // transaction yields seven rows; a reversal yields six, because the MRN row is
            // skipped.
            val details = mutableListOf<TransactionTitleValueData>()
            details.add(TransactionTitleValueData(
                stringResource(id = R.string.total),
                MoneyUtil.formatAmountNoCurrency(if (state.isReversal) state.totalAmount else state.totalAmount.getNegativeAmount()),
                "totalField",
                ComposeUiColor.lightBlue,
                true
            ))

            details.add(TransactionTitleValueData(
                stringResource(id = R.string.oct_transaction_fee),
                MoneyUtil.formatAmountNoCurrency(if (state.isReversal) state.fee else state.fee.getNegativeAmount()),
                "feeField",
                ComposeUiColor.lightBlue,
                true
            ))

            details.add(TransactionTitleValueData(
                stringResource(id = R.string.amount_heading),

                MoneyUtil.formatAmountNoCurrency(if (state.isReversal) state.amount else state.amount.getNegativeAmount()),
                "amountField",
                ComposeUiColor.lightBlue,
                true
            ))


            // Only the label changes with isReversal. The value is always the fee_recipient
            // string, never state.recipient. The from string takes an account name, which this
            // label leaves empty.
            details.add(TransactionTitleValueData(
                if (state.isReversal) stringResource(R.string.from, "").trim() else stringResource(R.string.recipient),
                stringResource(id = R.string.fee_recipient),
                "recipientField",
                ComposeUiColor.lightBlue,
                true
            ))

            // The MRN row appears only for non-reversals, shows state.recipient, and is the only
            // row besides category with an empty test tag.
            if (!state.isReversal) {
                details.add(TransactionTitleValueData(
                    stringResource(id = R.string.mrn),
                    state.recipient,
                    "",
                    ComposeUiColor.lightBlue,
                    true
                ))
            }

            // A null date or category is shown as an empty string rather than skipping the row.
            details.add(TransactionTitleValueData(
                stringResource(id = R.string.date),
                state.date ?: "",
                "dateField",
                ComposeUiColor.lightBlue,
                true
            ))

            // Category is the only row that passes false as the final argument; every other row
            // passes true.
            details.add(TransactionTitleValueData(
                stringResource(id = R.string.delivery_category),
                state.category ?: "",
                "",
                ComposeUiColor.lightBlue,
                false
            ))

            // Rows are laid out in list order. This is total, fee, amount, recipient label,
            // optional MRN, date and category.
            LazyColumn {
                items(details) { transactionId ->
                    TransactionTitleValueDataColumnView(
                        modifier = Modifier
                            .padding(top = 16.dp, bottom = 16.dp)
                            .padding(horizontal = 16.dp),
                        data = transactionId
                    )
                }
            }

        }

    }
}


@Preview(showBackground = true)
@Composable
fun OCTTransactionDetailPreview() {
    // Only category is set here. Every other field keeps its default from
    // OCTTransactionDetailViewModelState.
    OCTTransactionDetail(OCTTransactionDetailViewModelState(category = "OCT - fee"))
}
