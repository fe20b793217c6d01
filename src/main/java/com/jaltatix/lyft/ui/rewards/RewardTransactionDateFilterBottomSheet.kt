/*
 * Shows a list of TransactionFilter values in a bottom sheet and reports the one the user taps.
 * newInstance stores the list in the fragment arguments, and onCreateDialog makes the sheet open
 * expanded at full height. onViewCreated reads the list back, then setupView wires the close
 * button, the row delegate and the adapter data. A tap on a filter row dismisses the sheet and
 * then passes that filter to onApplyClick.
 */
package com.jaltatix.lyft.ui.rewards

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jaltatix.core.ext.BaseJaltatixBottomSheetDialogFragment
import com.jaltatix.core.ext.setVisible
import com.jaltatix.core.model.TransactionFilter
import com.jaltatix.core.widgets.RecyclerViewAdapterImpl
import com.jaltatix.core.widgets.RecyclerViewDiffUtilForAny
import com.jaltatix.lyft.databinding.BottomsheetRewardsTransactionListFilterBinding
import com.jaltatix.lyft.ext.scopedClickAndDebounce
import kotlinx.coroutines.launch

class RewardTransactionDateFilterBottomSheet : BaseJaltatixBottomSheetDialogFragment() {
    override fun getTheme(): Int {
        // Bottom sheet theme style resource
        return 2132017462
    }

    companion object {
        const val tag = "RewardTransactionFilterBottomSheet"
        const val FILTER = "FILTER"
        /**
         * Passing the list through arguments lets the framework restore it when it recreates the
         * fragment; onViewCreated reads it back under FILTER.
         */
        fun newInstance(filter: ArrayList<TransactionFilter>) =
            RewardTransactionDateFilterBottomSheet().apply {
                val args = Bundle()
                args.putParcelableArrayList(FILTER, filter)
                arguments = args
            }
    }

    /**
     * Set by the caller after construction; when null, a tapped filter only dismisses the sheet.
     */
    var onApplyClick: ((transactionFilter: TransactionFilter) -> Unit)? = null

    private lateinit var binding: BottomsheetRewardsTransactionListFilterBinding

    /**
     * Filled in onViewCreated; reading it earlier throws because it is lateinit.
     */
    lateinit var filter: ArrayList<TransactionFilter>

    /**
     * Copies the list into a mutable one and hands it to the adapter along with a factory that
     * builds a RecyclerViewDiffUtilForAny from the old and new lists.
     */
    private fun setTransactionDataAdapter(processedTransaction: List<Any>) {
        val newTransactions = processedTransaction.toMutableList()
        rewardsListAdapter.set(newTransactions) { old, new ->
            RecyclerViewDiffUtilForAny(old, new)
        }
    }

    private val rewardsListAdapter = RecyclerViewAdapterImpl<Any>()

    /**
     * Stretches the sheet container to match its parent and leaves a 20 pixel top margin, since
     * setMargins takes pixels.
     */
    private fun setupFullHeight(bottomSheet: View) {
        val layoutParams = bottomSheet.layoutParams as CoordinatorLayout.LayoutParams
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.setMargins(0, 20, 0, 0)

        bottomSheet.layoutParams = layoutParams
    }

    /**
     * Must run before the adapter receives data so that a delegate is registered for the filter
     * rows; the row callback dismisses first and then forwards the chosen filter.
     */
    private fun setupRecyclerViewDelegates() {
        rewardsListAdapter.delegatesManager
            .addDelegate(RewardTransactionDateDelegate {
                dismiss()
                onApplyClick?.invoke(it)
            })

        binding.rvFilters.apply {
            layoutManager =
                LinearLayoutManager(requireContext(),
                    RecyclerView.VERTICAL,
                    false)
            adapter = rewardsListAdapter
            addItemDecoration(DividerItemDecoration(requireContext(),
                RecyclerView.VERTICAL))
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = BottomSheetDialog(requireContext(), theme)
        // Height and behaviour are applied only when the dialog is shown, by looking up the
        // Material sheet container by its id; if it is not found the sheet keeps its defaults.
        bottomSheetDialog.setOnShowListener { dialog ->
            val bottomSheetDialog = dialog as BottomSheetDialog
            val bottomSheet =
                bottomSheetDialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            bottomSheet?.let {
                // Set the bottom sheet's initial state to expanded
                val bottomSheetBehavior = BottomSheetBehavior.from(it)
                setupFullHeight(it)
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                // Disable collapsing feature
                bottomSheetBehavior.skipCollapsed = true
            }
        }
        return bottomSheetDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        binding =
            BottomsheetRewardsTransactionListFilterBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun setupView() = with(binding) {
        llToolbar.tvToolbarScreenTitle.setVisible()

        // Toolbar title string resource
        llToolbar.tvToolbarScreenTitle.text = getString(2131952721)

        // Collection runs in the fragment's lifecycleScope and stops when that scope is cancelled;
        // each emitted click closes the sheet.
        lifecycleScope.launch {
            llToolbar.imvToolbarClose.scopedClickAndDebounce().collect {
                dismiss()
            }
        }

        setupRecyclerViewDelegates()
        setTransactionDataAdapter(filter)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must come before setupView, which hands filter to the adapter; the !! throws when the
        // arguments hold no FILTER list.
        filter = arguments?.getParcelableArrayList(FILTER)!!

        setupView()
    }

}
