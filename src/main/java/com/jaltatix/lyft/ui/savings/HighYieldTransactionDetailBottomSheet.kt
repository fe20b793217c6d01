/*
 * Shows one high-savings transaction in a full-height bottom sheet. Callers build it through
 * newInstance, which stores the transaction as a parcelable argument. onCreateView inflates the
 * binding, then onViewCreated calls setupView, which reads the argument back and fills the toolbar
 * and detail views. The dialog is created with the theme from getTheme and, once shown, stretches
 * its sheet to full height and opens expanded.
 */
package com.jaltatix.lyft.ui.savings

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jaltatix.api.client.model.highsavings.HighSavingsTransactions
import com.jaltatix.core.ext.MoneyUtil
import com.jaltatix.core.ext.setVisible
import com.jaltatix.lyft.R
import com.jaltatix.lyft.databinding.BottomSheetHighSavingsTransactionDetailBinding
import com.jaltatix.lyft.ext.LyftMvpBottomSheetDialogFragment
import com.jaltatix.lyft.ext.formatDate
import com.jaltatix.lyft.ext.scopedClickAndDebounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class HighYieldTransactionDetailBottomSheet : LyftMvpBottomSheetDialogFragment() {

    private lateinit var bind: BottomSheetHighSavingsTransactionDetailBinding

    companion object {
        private const val TRANSACTION = "TRANSACTION"
        const val tag = "HighYieldTransactionDetailBottomSheet"

        /**
         * Use this factory, since setupView reads the transaction only from the arguments bundle
         * under the TRANSACTION key.
         */
        fun newInstance(transaction: HighSavingsTransactions): HighYieldTransactionDetailBottomSheet {
            return HighYieldTransactionDetailBottomSheet().apply {
                val bundle = Bundle()
                bundle.putParcelable(TRANSACTION, transaction)
                this.arguments = bundle
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)

        // The sheet view exists only after the dialog is shown, so its size and state are set in
        // the show listener. If design_bottom_sheet is not found, the sheet keeps its default
        // layout and state.
        dialog.setOnShowListener { di ->
            val d = di as BottomSheetDialog
            val bottomSheet = d.findViewById<View>(R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                val behavior = BottomSheetBehavior.from(bottomSheet)

                // Set bottom sheet height to 100%
                setupFullHeight(bottomSheet)

                // Set the initial state to expanded
                behavior.state = BottomSheetBehavior.STATE_EXPANDED

                // Disable collapsed state
                behavior.skipCollapsed = true
            }
        }

        return dialog
    }

    private fun setupFullHeight(bottomSheet: View) {
        // The cast needs the sheet's parent to be a CoordinatorLayout. setMargins takes pixels, so
        // the sheet starts 20 px below the top rather than 20 dp.
        val params = bottomSheet.layoutParams as CoordinatorLayout.LayoutParams
        params.height = ViewGroup.LayoutParams.MATCH_PARENT
        params.setMargins(0, 20, 0, 0) // Apply top margin
        bottomSheet.layoutParams = params
    }

    /**
     * Reads the transaction from the arguments and binds its details to the views,
     * and sets up the toolbar title and close button.
     */
    private fun setupView() {
        // API 33 (TIRAMISU) and later use the typed getParcelable overload, and older releases use
        // the untyped one. With no argument, transaction is null and every detail view below gets
        // null text, or whatever formatAmount returns for null.
        val transaction: HighSavingsTransactions? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            arguments?.getParcelable(TRANSACTION, HighSavingsTransactions::class.java)
        else
            arguments?.getParcelable<HighSavingsTransactions>(TRANSACTION)

        bind.llToolbar.tvToolbarScreenTitle.run {
            setVisible()
            text = getString(R.string.fragment_high_yield_savings_transaction_details_title)
        }

        // Close clicks arrive as a debounced flow collected in the fragment's lifecycleScope, so
        // collection stops when the fragment is destroyed.
        bind.llToolbar.imvToolbarClose.scopedClickAndDebounce().onEach {
            dismiss()
        }.launchIn(lifecycleScope)

        // Setup Transaction Details
        bind.viewTransactionLabel.text = transaction?.description
        bind.viewTransactionDetailType.text = transaction?.category
        bind.tvTransactionTotal.text = MoneyUtil.formatAmount(transaction?.amount)
        bind.viewTransactionDepositedDate.text = transaction?.transactionDate?.formatDate()
        bind.viewTransactionDetailCategory.text = transaction?.category

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // bind must be assigned here because onViewCreated runs setupView next, and reading the
        // lateinit field before this throws.
        bind = BottomSheetHighSavingsTransactionDetailBinding.inflate(inflater, container, false)
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
    }

    override fun getTheme(): Int {
        return R.style.AppBottomSheetDialogThemeMatchHeight
    }

}
