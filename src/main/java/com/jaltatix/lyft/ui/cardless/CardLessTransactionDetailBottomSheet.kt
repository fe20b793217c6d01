package com.jaltatix.lyft.ui.cardless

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

class CardLessTransactionDetailBottomSheet : LyftMvpBottomSheetDialogFragment() {

    @Inject
    lateinit var viewModel: CardlessWithdrawalTransactionDetailViewModel

    @Inject
    lateinit var cancelViewModel: CancelCardlessWithdrawalViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Drawing the window clear lets the rounded-corner drawable set in the show listener
        // appear without a square backdrop behind it.
        requireDialog().window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Window features must be requested before the dialog's content is added, so this runs
        // while the view is still being built.
        requireDialog().window?.requestFeature(Window.FEATURE_NO_TITLE)
        // The sheet view and its behavior only exist once the dialog is shown. Setting them
        // earlier would find nothing.
        requireDialog().setOnShowListener {
            val bottomSheetDialog = it as BottomSheetDialog
            val bottomSheet = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)
            // If the sheet view is not found, the dialog keeps its default state and background.
            if (bottomSheet != null) {
                val bottomSheetBehaviour = BottomSheetBehavior.from(bottomSheet)
                bottomSheetBehaviour.state = BottomSheetBehavior.STATE_EXPANDED
                // With collapsed skipped, dragging down from expanded hides the sheet instead of
                // stopping at peek height.
                bottomSheetBehaviour.skipCollapsed = true
                bottomSheet.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.bottomsheet_rounded_corners)
            }
        }

        // The composable reads viewModel when it composes, so the injection in onViewCreated must
        // have run before that read.
        return ComposeView(requireContext()).apply {
            setContent {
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
        // Both lateinit view models are assigned here. Any access before this call throws.
        App.instance().applicationComponent.viewModelComponentBuilder()
            .build()
            .inject(this)

        lifecycleScope.launch {
            // A missing or absent argument reaches the view model as null.
            viewModel.loadTransactionDetails(
                arguments?.getParcelable(TRANSACTION) as Transaction?,
            )
        }
        // Event collection starts only after injection, since it reads both view models.
        listenViewModelEvents()
    }

    private fun listenViewModelEvents() {
        viewModel.collectEvents {
            when (it) {
                is CardlessWithdrawalTransactionDetailEvent.OnEnterCancelTransactionFlow -> {
                    val lyftBottomSheet =
                        LyftBottomSheet.newInstance(
                            title = getString(R.string.cancellation_overlay_title),
                            subtitle = getString(R.string.cancellation_overlay_subtitle),
                            positiveButtonLabel = getString(R.string.go_back),
                            negativeButtonLabel = getString(R.string.yes_cancel),
                        )
                    // Only this path starts the cancellation. Dismissing the overlay through
                    // onCancel leaves the withdrawal untouched.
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
                    val exception = it.exception

                    // Checks the exception and only its direct cause, one level deep. A login
                    // failure logs out and can still show a message below.
                    if (exception is LoginRequiredException || exception.cause is LoginRequiredException) {
                        viewModel.logout()
                    }

                    // At most one message is shown. The exception's own message takes precedence
                    // over its cause's.
                    if (exception is LocalizedMessageException) {
                        showError(exception.msg)
                    } else if (exception.cause is LocalizedMessageException) {
                        showError((exception.cause as LocalizedMessageException).msg)
                    }

                    // Maintenance handling runs independently of the logout and message checks
                    // above, so one error can trigger several of them.
                    if (exception is MaintenanceLogoutException) {
                        onMaintenanceMode(
                            context = this,
                            dateString = exception.date,
                        )
                    } else if (exception.cause is MaintenanceLogoutException) {
                        onMaintenanceMode(
                            context = this,
                            dateString = (exception.cause as MaintenanceLogoutException).date,
                        )
                    }
                }

                else -> {
                    Timber.d("Unexpected event received $it")
                }
            }
        }

        cancelViewModel.collectEvents {
            when (it) {
                is CancelCardlessWithdrawalEvent.CancelWithdrawalSuccess -> {
                    // The sheet closes only after the cancel succeeds. Any other cancel event is
                    // just logged.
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

        fun newInstance(
            transaction: Transaction,
        ): CardLessTransactionDetailBottomSheet {
            val fragment = CardLessTransactionDetailBottomSheet()
            val bundle = Bundle()
            // The transaction travels in the arguments Bundle and is read back in onViewCreated
            // under the same key.
            bundle.putParcelable(TRANSACTION, transaction)
            fragment.arguments = bundle
            return fragment
        }
    }
}

/**
 * The two paddings add up to 6dp above and below and 10dp on each side. wrapContentWidth keeps the
 * text at its own width, centred in the space it is given.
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
