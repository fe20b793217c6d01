package com.jaltatix.lyft.ui.sendmoney.oct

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

class OCTTransactionDetailBottomSheet : LyftMvpBottomSheetDialogFragment() {
    lateinit var viewModel: OCTTransactionDetailViewModel
    private fun listenViewModelEvents() {
        collectEvents(
            viewModel,
            doOnEvent = object : FlowCollector<OCTTransactionDetailEvent> {
                override suspend fun emit(event: OCTTransactionDetailEvent) {
                    when (event) {
                        is OCTTransactionDetailEvent.TransactionDetailError -> {
                            with(event.exception) {
                                // Errors may arrive wrapped, so each check looks at the exception
                                // and its direct cause. The three checks are independent: one
                                // error can log out, show a message and enter maintenance mode.
                                if (this is LoginRequiredException || cause is LoginRequiredException) {
                                    viewModel.logout()
                                }
                                if (this is LocalizedMessageException) {
                                    showError(msg)
                                } else if (cause is LocalizedMessageException) {
                                    showError((cause as LocalizedMessageException).msg)
                                }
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
                            Timber.d("Unexpected event received $event")
                        }
                    }
                }
            }
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A transparent window background lets the rounded-corner drawable set below show its
        // corners.
        requireDialog().window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Android requires requestFeature before any content is added to the window, so it runs
        // here, ahead of returning the view.
        requireDialog().window?.requestFeature(Window.FEATURE_NO_TITLE)
        // The sheet view and its behavior exist only once the dialog is shown, so they are
        // configured in the show listener.
        requireDialog().setOnShowListener {
            val bottomSheetDialog = it as BottomSheetDialog
            val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            bottomSheet?.let { bottomSheet ->
                val sheetBehavior = BottomSheetBehavior.from(bottomSheet)
                sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                // With collapsing skipped, dragging the sheet down dismisses it instead of leaving
                // it half open.
                sheetBehavior.skipCollapsed = true
                bottomSheet.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.top_rounded_corner)
            }
        }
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
        // Injection must happen before loading and event collection below, because both read the
        // lateinit view model.
        App.instance().applicationComponent.viewModelComponentBuilder().build()
            .inject(this)
        lifecycleScope.launch {
            // Passes null when the arguments or the key are missing.
            viewModel.loadTransactionDetails(arguments?.getParcelable(TRANSACTION))
        }
        listenViewModelEvents()
    }
    companion object {
        /**
         * The same key is written in newInstance and read in onViewCreated.
         */
        private const val TRANSACTION = "transaction"
        const val tag = "OCTTransactionDetailBottomSheet"

        fun newInstance(transaction: Transaction) =
            OCTTransactionDetailBottomSheet().apply {
                arguments = Bundle().apply {
                    putParcelable(TRANSACTION, transaction)
                }
            }
    }
}
