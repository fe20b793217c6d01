package com.jaltatix.lyft.ui.savings

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jaltatix.core.ext.setVisible
import com.jaltatix.core.widgets.RecyclerViewAdapterImpl
import com.jaltatix.core.widgets.RecyclerViewDiffUtilForAny
import com.jaltatix.lyft.R
import com.jaltatix.lyft.databinding.BottomSheetSelectionFilterBinding
import com.jaltatix.lyft.ext.LyftMvpBottomSheetDialogFragment
import com.jaltatix.lyft.ext.scopedClickAndDebounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Bottom sheet dialog fragment for selecting the transaction type filter in the High Yield Savings (HYSA) module.
 * It allows the user to choose a transaction type filter (the default option or a specific category) and handles
 * the user interaction with the filter selection.
 */
class HighYieldTransactionTypeFilterBottomSheet : LyftMvpBottomSheetDialogFragment() {

    /**
     * Assigned in onCreateView; setupView depends on it being set first.
     */
    private lateinit var binding: BottomSheetSelectionFilterBinding
    /**
     * Receives the chosen label: the default string or a category value. It is a plain property,
     * not part of arguments, so a recreated instance has it null until the caller sets it again.
     */
    var onButtonClick: ((String) -> Unit)? = null
    @JvmName("setOnButtonClickAction")
    fun setOnButtonClick(onButtonClick: (String) -> Unit) { this.onButtonClick = onButtonClick }

    companion object {
        private const val FILTER = "filter"
        const val tag = "LyftInfoBottomSheet"

        /**
         * Creates a new instance of the [HighYieldTransactionTypeFilterBottomSheet] with the provided filter type.
         *
         * @param filter The filter type to be displayed in the bottom sheet.
         * @return A new instance of [HighYieldTransactionTypeFilterBottomSheet].
         */
        fun newInstance(filter: String?): HighYieldTransactionTypeFilterBottomSheet {
            // A null filter is stored as-is; setupView then falls back to the default label.
            return HighYieldTransactionTypeFilterBottomSheet().apply {
                arguments = Bundle().apply {
                    putString(FILTER, filter)
                }
            }
        }
    }

    /**
     * Creates the bottom sheet dialog with customized behavior for full-height and non-collapsible state.
     *
     * @param savedInstanceState The saved instance state.
     * @return The configured dialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)

        // The sheet view is looked up once the dialog is showing. If it is absent, the default
        // sizing and state stay.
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

    /**
     * Sets up the full height for the bottom sheet.
     *
     * @param bottomSheet The bottom sheet view.
     */
    private fun setupFullHeight(bottomSheet: View) {
        val params = bottomSheet.layoutParams as CoordinatorLayout.LayoutParams
        params.height = ViewGroup.LayoutParams.MATCH_PARENT
        // setMargins takes pixels, so this 20 gives a different gap at each screen density.
        params.setMargins(0, 20, 0, 0) // Apply top margin
        bottomSheet.layoutParams = params
    }

    /**
     * Creates the view for the bottom sheet using ViewBinding.
     *
     * @param inflater   The LayoutInflater to inflate the layout.
     * @param container  The parent view.
     * @param savedInstanceState The saved instance state.
     * @return The root view of the bottom sheet.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = BottomSheetSelectionFilterBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Initializes the view after the view is created.
     *
     * @param view The root view of the bottom sheet.
     * @param savedInstanceState The saved instance state.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
    }


    /**
     * Sets up the UI components and logic for the bottom sheet.
     */
    fun setupView() {

        // A missing filter becomes the same default label that heads the list below, so both
        // compare equal.
        val filter: String = arguments?.getString(FILTER) ?: getString(R.string.common_default)

        // A selection reports the value first and then dismisses. With no callback set, it only
        // dismisses.
        val adapter = RecyclerViewAdapterImpl<Any>().apply {
            delegatesManager.addDelegate(
                HighYieldTransactionTypeListDelegate(
                    selected = filter,
                    onClick = { value ->
                        onButtonClick?.invoke(value)
                        dismiss()
                    }
                ))
        }

        // Set up the toolbar and close action
        binding.llToolbar.tvToolbarScreenTitle.run {
            setVisible()
            text = getString(R.string.bottomsheet_filter)
        }

        // Debounced close, collected in lifecycleScope so it stops when that scope ends.
        binding.llToolbar.imvToolbarClose.scopedClickAndDebounce().onEach {
            dismiss()
        }.launchIn(lifecycleScope)

        binding.viewTrxFilterList.run {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter

        }

        // Default option followed by all categories
        val list = arrayListOf<Any>()
        // The default entry is pinned at index 0. The categories follow in HYSACategories
        // declaration order, since values() keeps that order.
        list.add(0, getString(R.string.common_default))
        list.addAll(HYSACategories.values().map { it.value })
        // The diff callback compares the new list with the one the adapter already holds.
        adapter.set(list, ::RecyclerViewDiffUtilForAny)
    }

    override fun getTheme(): Int {
        return R.style.AppBottomSheetDialogThemeMatchHeight
    }
}
