/*
 * Shows the details of one purse transaction in a full-height bottom sheet dialog. newInstance
 * stores the transaction in the fragment arguments, where setupView reads it back. onCreateDialog
 * builds a dialog that stretches and expands the sheet once it is shown. onCreateView must inflate
 * the binding before onViewCreated injects dependencies and calls setupView. setupView fills the
 * toolbar and status, picks the From/To labels from the account type, and hands each field to a
 * setter that fills its row or hides it.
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
import com.jaltatix.api.client.model.AccountType
import com.jaltatix.api.client.model.PurseTransactions
import com.jaltatix.core.custom.DataHelper
import com.jaltatix.core.ext.MoneyUtil
import com.jaltatix.core.ext.setGone
import com.jaltatix.core.ext.setVisible
import com.jaltatix.lyft.App
import com.jaltatix.lyft.R
import com.jaltatix.lyft.databinding.BottomSheetSavingsTransactionDetailBinding
import com.jaltatix.lyft.ext.LyftMvpBottomSheetDialogFragment
import com.jaltatix.lyft.ext.scopedClickAndDebounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.format.DateTimeFormatter

class SavingsTransactionDetailBottomSheet :
    LyftMvpBottomSheetDialogFragment() {

    private lateinit var binding: BottomSheetSavingsTransactionDetailBinding

    companion object {
        const val tag = "LyftInfoBottomSheet"
        const val TRANSACTION = "TRANSACTION"

        /**
         * Arguments are restored when the fragment is recreated, so the transaction is read from
         * them in setupView instead of being kept in a field.
         */
        fun newInstance(transaction: PurseTransactions): SavingsTransactionDetailBottomSheet {
            val fragment = SavingsTransactionDetailBottomSheet()
            val args = Bundle()
            args.putParcelable(TRANSACTION, transaction)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Writes the date with one pattern, then passes that text to DataHelper.parseDate along with
     * the same pattern, so it can read the text back, and the "MMM dd, yyyy" target pattern.
     */
    private fun formatDate(transactionDate: OffsetDateTime): String {
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:aZ")
        val formattedDate = formatter.format(transactionDate)
        return String.format(DataHelper().parseDate(formattedDate, "yyyy-MM-dd'T'HH:mm:aZ", "MMM dd, yyyy"))
    }

    /**
     * A null amount hides the whole total row rather than showing an empty value.
     */
    private fun setAmount(amount: Double?) {
        if (amount != null) {
            binding.llTransactionTotal.setVisible()
            binding.tvTransactionTotal.text = MoneyUtil.formatAmountNoCurrency(amount)
        } else {
            binding.llTransactionTotal.setGone()
        }
    }

    private fun setMerchantName(merchantName: String) {
        binding.viewTransactionLabel.text = merchantName
    }

    /**
     * The status is always shown as "Posted", whatever the transaction holds.
     */
    private fun setStatus() {
        val primaryColorPaddingLeft: Int
        val primaryColorPaddingTop: Int
        val primaryColorPaddingRight: Int
        val primaryColorPaddingBottom: Int

        // The padding is read into locals inside run before the background changes, so the values
        // restored below are the layout's own.
        binding.viewTransactionDetailStatus.run {
            primaryColorPaddingLeft = paddingLeft
            primaryColorPaddingTop = paddingTop
            primaryColorPaddingRight = paddingRight
            primaryColorPaddingBottom = paddingBottom

            setVisible()
            text = "Posted"
            // Setting a background resets the padding, so the original values are restored afterwards
            setBackgroundResource(R.drawable.rounded_primary_gradient_20)
            setPadding(
                primaryColorPaddingLeft,
                primaryColorPaddingTop,
                primaryColorPaddingRight,
                primaryColorPaddingBottom
            )
        }
    }

    /**
     * A null date hides the deposited-date row.
     */
    private fun setTransactionDate(transactionDate: OffsetDateTime?) {
        if (transactionDate != null) {
            binding.llViewTransactionDepositedDate.setVisible()
            binding.viewTransactionDepositedDate.text = formatDate(transactionDate)
        } else {
            binding.llViewTransactionDepositedDate.setGone()
        }
    }

    /**
     * isNotBlank also rejects whitespace-only text, so a blank value hides the row just as null
     * does.
     */
    private fun setTransactionRecipientFrom(from: String?) {
        if (from != null && from.isNotBlank()) {
            binding.llViewTransactionFrom.setVisible()
            binding.viewTransactionFrom.text = from
        } else {
            binding.llViewTransactionFrom.setGone()
        }
    }

    private fun setTransactionRecipientTo(to: String?) {
        if (to != null && to.isNotBlank()) {
            binding.llViewTransactionTo.setVisible()
            binding.viewTransactionTo.text = to
        } else {
            binding.llViewTransactionTo.setGone()
        }
    }

    private fun setTransactionReferenceNumber(reference: String?) {
        if (reference != null && reference.isNotBlank()) {
            binding.llViewTransactionReferenceNumber.setVisible()
            binding.viewTransactionReferenceNumber.text = reference
        } else {
            binding.llViewTransactionReferenceNumber.setGone()
        }
    }

    /**
     * The sheet view exists only once the dialog is shown, so sizing happens in the show listener.
     * If the design_bottom_sheet view is not found, the dialog keeps its default size and state.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)

        dialog.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            val bottomSheet = bottomSheetDialog.findViewById<View>(
                com.google.android.material.R.id.design_bottom_sheet
            )

            bottomSheet?.let {
                val behavior = BottomSheetBehavior.from(it)
                // Full height is applied before expanding, so the expanded state uses the new
                // height.
                setupFullHeight(it)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                // With skipCollapsed, dragging down dismisses the sheet instead of stopping at the
                // collapsed height.
                behavior.skipCollapsed = true
            }
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding =
            BottomSheetSavingsTransactionDetailBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection runs before setupView, so anything injected is ready when the view is filled.
        val appComponent = App.instance().applicationComponent
        appComponent.viewModelComponentBuilder().build().inject(this)

        setupView()
    }

    fun setupView() {
        // API 33 and later use the typed getParcelable, and older versions use the untyped call.
        // With no arguments or no entry, transaction is null, so only the toolbar and status get
        // filled.
        val transaction = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            arguments?.getParcelable(TRANSACTION, PurseTransactions::class.java)
        else
            arguments?.getParcelable<PurseTransactions>(TRANSACTION)

        binding.llToolbar.tvToolbarScreenTitle.run {
            setVisible()
            text = getString(R.string.transaction_details)
        }

        binding.llToolbar.imvToolbarClose.run {
            // The debounced click flow runs in lifecycleScope, so its collection stops when that
            // scope ends.
            scopedClickAndDebounce()
                .onEach {
                    dismiss()
                }.launchIn(lifecycleScope)
        }

        setStatus()

        transaction?.let {

            val toAccount: String
            val fromAccount: String
            // The match ignores case. A PURSE destination labels To as savings and From as
            // spending, and any other value swaps the two labels.
            if (transaction.toAccountType.equals(AccountType.PURSE.title(), true)){
                toAccount = getString(R.string.txt_savings)
                fromAccount = getString(R.string.txt_spending)
            } else {
                fromAccount = getString(R.string.txt_savings)
                toAccount = getString(R.string.txt_spending)
            }

            // A null description falls back to the transferred_to_x text, formatted with the To
            // label.
            setMerchantName(it.description ?: getString(R.string.transferred_to_x, toAccount))
            setAmount(it.amount)
            setTransactionDate(it.trans_date)
            setTransactionRecipientTo(toAccount)
            setTransactionRecipientFrom(fromAccount)
            setTransactionReferenceNumber(it.confirmation)
        }

    }

    /**
     * onCreateDialog passes this theme to the BottomSheetDialog through the theme property.
     */
    override fun getTheme(): Int = R.style.FullHeightBottomSheetDialogTheme

    private fun setupFullHeight(bottomSheet: View) {
        // The cast expects the sheet's parent to be a CoordinatorLayout, which holds for the
        // design_bottom_sheet view of a BottomSheetDialog.
        val layoutParams = bottomSheet.layoutParams as CoordinatorLayout.LayoutParams
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        // The 20 is a raw pixel value, so the gap above the sheet changes in size with screen
        // density.
        layoutParams.setMargins(0, 20, 0, 0)
        // Setting layoutParams again makes the view lay itself out with the new height and margin.
        bottomSheet.layoutParams = layoutParams
    }

}
