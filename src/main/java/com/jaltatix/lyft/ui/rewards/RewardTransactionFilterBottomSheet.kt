/*
 * Shows a full-height bottom sheet that lists reward transaction types and reports the one the
 * user taps. newInstance stores the list in the arguments under FILTER, and onViewCreated reads it
 * back into filter. setupView then fills the toolbar, registers the row delegate and gives the
 * list to the adapter, in that order. Tapping a row dismisses the sheet and then passes the chosen
 * type to onApplyClick, which callers set before showing the sheet; the close icon only dismisses.
 */
package com.jaltatix.lyft.ui.rewards

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jaltatix.core.ext.BaseJaltatixBottomSheetDialogFragment
import com.jaltatix.core.ext.setVisible
import com.jaltatix.core.model.RewardTransactionType
import com.jaltatix.core.widgets.RecyclerViewAdapterImpl
import com.jaltatix.core.widgets.RecyclerViewDiffUtilForAny
import com.jaltatix.lyft.R
import com.jaltatix.lyft.databinding.BottomsheetRewardsTransactionListFilterBinding
import com.jaltatix.lyft.ext.scopedClickAndDebounce
import kotlinx.coroutines.launch

class RewardTransactionFilterBottomSheet : BaseJaltatixBottomSheetDialogFragment() {

    /**
     * Filled from the arguments in onViewCreated, so nothing may read it before the view has been
     * created.
     */
    lateinit var filter: ArrayList<RewardTransactionType>
    /**
     * Optional callback; while it is null, tapping a row only closes the sheet.
     */
    var onApplyClick: ((RewardTransactionType) -> Unit)? = null
    private lateinit var binding: BottomsheetRewardsTransactionListFilterBinding
    private val rewardsListAdapter = RecyclerViewAdapterImpl<Any>()

    override fun getTheme(): Int {
        return R.style.Mypfcard_BottomSheetDialogTheme
    }

    /**
     * The adapter gets a mutable copy of the items plus a factory that builds a
     * RecyclerViewDiffUtilForAny from the old and new lists.
     */
    private fun setTransactionDataAdapter(items: List<Any>) {
        rewardsListAdapter.set(
            items.toMutableList(),
            { old: List<Any>, new: List<Any> ->
                RecyclerViewDiffUtilForAny(
                    old,
                    new
                )
            }
        )
    }

    private fun setupRecyclerViewDelegates() {
        // setupView calls this before setTransactionDataAdapter, so the row delegate is registered
        // before any items arrive; the sheet is dismissed before the callback runs.
        rewardsListAdapter.delegatesManager.addDelegate(RewardTransactionTypeDelegate {
            dismiss()
            onApplyClick?.invoke(it)
        })

        binding.rvFilters.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = rewardsListAdapter
            addItemDecoration(
                DividerItemDecoration(
                    requireContext(),
                    DividerItemDecoration.VERTICAL
                )
            )
        }
    }

    /**
     * Makes the sheet as tall as its parent, less a 20-pixel top margin, since setMargins takes
     * pixels. The cast holds only while the sheet's parent is a CoordinatorLayout, which is where
     * the material dialog places it.
     */
    private fun setupFullHeight(bottomSheet: View) {
        val layoutParams = bottomSheet.layoutParams as CoordinatorLayout.LayoutParams
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.setMargins(0, 20, 0, 0)
        bottomSheet.layoutParams = layoutParams
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        // The sheet view is looked up when the dialog is shown, after its layout exists; if it is
        // not found, the sheet is left at its default size and state.
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            val bottomSheet = bottomSheetDialog.findViewById<View>(
                com.google.android.material.R.id.design_bottom_sheet
            )
            bottomSheet?.let {
                val behavior = BottomSheetBehavior.from(it)

                // Stretch the sheet to full screen height (match parent)
                setupFullHeight(it)
                // Expand the bottom sheet fully on open
                behavior.state = BottomSheetBehavior.STATE_EXPANDED

                // Disable collapsing to keep it fully expanded
                behavior.skipCollapsed = true
            }
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BottomsheetRewardsTransactionListFilterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reads back the list that newInstance stored, so the sheet must be created through that
        // factory.
        filter =
            arguments?.getParcelableArrayList<RewardTransactionType>(FILTER)!!
        setupView()
    }

    private fun setupView() {
        binding.llToolbar.apply {
            binding.llToolbar.tvToolbarScreenTitle.setVisible()
            binding.llToolbar.tvToolbarScreenTitle.text = getString(R.string.filter)

            // Debounced clicks on the close icon are collected for as long as the fragment's
            // lifecycle scope stays active.
            lifecycleScope.launch {
                binding.llToolbar.imvToolbarClose.scopedClickAndDebounce().collect {
                    dismiss()
                }
            }
        }
        setupRecyclerViewDelegates()
        setTransactionDataAdapter(filter)
    }

    companion object {

        const val tag = "RewardTransactionFilterBottomSheet"
        /**
         * Bundle key shared by newInstance and onViewCreated.
         */
        const val FILTER = "FILTER"

        fun newInstance(data: ArrayList<RewardTransactionType>): RewardTransactionFilterBottomSheet {
            return RewardTransactionFilterBottomSheet().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList(FILTER, data)
                }
            }
        }
    }
}
