/*
 * Shows a full-height bottom sheet listing date ranges for filtering transactions, with the range
 * passed to newInstance marked as chosen. newInstance stores that filter in the arguments.
 * onCreateDialog sizes and expands the sheet once it is shown. onViewCreated injects the view
 * model and then runs setupView, which seeds the view model with the default range, registers a
 * TransactionDateListDelegate and attaches the view model's adapter to the list. Tapping a row
 * hands its filter to onButtonClick and closes the sheet.
 */
package com.jaltatix.lyft.ui.transaction

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jaltatix.core.ext.setVisible
import com.jaltatix.core.model.TransactionFilter
import com.jaltatix.core.viewmodel.transactions.TransactionsDateFilterViewModel
import com.jaltatix.lyft.App
import com.jaltatix.lyft.R
import com.jaltatix.lyft.databinding.BottomSheetSelectionFilterBinding
import com.jaltatix.lyft.ext.LyftMvpBottomSheetDialogFragment
import com.jaltatix.lyft.ext.scopedClickAndDebounce
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.threeten.bp.LocalDate

class TransactionDateFilterBottomSheet : LyftMvpBottomSheetDialogFragment() {
    /**
     * Set by the caller after creating the sheet and not kept in the arguments, so a sheet the
     * system recreates has it null and a row tap then only dismisses.
     */
    var onButtonClick: ((TransactionFilter) -> Unit)? = null

    @Inject
    lateinit var viewModel: TransactionsDateFilterViewModel

    private lateinit var binding: BottomSheetSelectionFilterBinding

    companion object {
        const val SELECTED_OPTIONS = "selected"
        /**
         * A null filter is allowed; setupView then marks the "all" label as selected.
         */
        fun newInstance(selected: TransactionFilter?) =
            TransactionDateFilterBottomSheet().apply {
                this.arguments = bundleOf(SELECTED_OPTIONS to selected)
            }

        const val tag: String = "LyftInfoBottomSheet"
    }

    override fun getTheme(): Int {
        return R.style.LyftBottomSheetStyle
    }

    /**
     * Stretches the sheet to its parent's height with a 20-pixel top gap; the cast assumes the
     * sheet's parent is a CoordinatorLayout and throws otherwise.
     */
    private fun setupFullHeight(bottomSheet: View) {
        val layoutParams = bottomSheet.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        (layoutParams as CoordinatorLayout.LayoutParams).setMargins(0, 20, 0, 0)
        bottomSheet.layoutParams = layoutParams
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        with(BottomSheetDialog(requireContext(), theme)) {
            setOnShowListener {
                val bottomSheetDialog = it as BottomSheetDialog
                val parentLayout: View? =
                    bottomSheetDialog.findViewById(R.id.design_bottom_sheet)

                if (parentLayout != null) {
                    val bottomSheetBehavior: BottomSheetBehavior<View> =
                        BottomSheetBehavior.from(parentLayout)
                    setupFullHeight(parentLayout)
                    // Opening expanded and skipping the collapsed state means a downward drag
                    // hides the sheet instead of stopping halfway.
                    bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                    bottomSheetBehavior.skipCollapsed = true
                }
            }
            return this
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = BottomSheetSelectionFilterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection must come before setupView, which reads the lateinit viewModel; reversing the
        // order would throw on first access.
        App.instance().applicationComponent
            .viewModelComponentBuilder()
            .build()
            .inject(this)
        setupView()
    }

    fun setupView() {
        binding.llToolbar.tvToolbarScreenTitle.run {
            setVisible()
            text = getString(R.string.transactions_filter_title)
        }
        // Clicks are debounced and collected in the fragment's lifecycleScope, which ends the
        // collection when the fragment is destroyed.
        binding.llToolbar.imvToolbarClose.scopedClickAndDebounce()
            .onEach {
                dismiss()
            }
            .launchIn(lifecycleScope)

        val all = getString(R.string.transactions_filter_range_all)
        // The default "all" range runs from one month back through today: as in the list's own
        // default range and the months, the end date is the day after the last one.
        viewModel.initFilter(
            TransactionFilter(
                all,
                start = LocalDate.now().minusMonths(1),
                end = LocalDate.now().plusDays(1)
            )
        )

        // API 33 and above use the type-checked getParcelable; older versions fall back to the
        // untyped overload.
        val selected =
            if (Build.VERSION.SDK_INT >= 33) {
                arguments?.getParcelable(SELECTED_OPTIONS, TransactionFilter::class.java)
            } else {
                arguments?.getParcelable<TransactionFilter>(SELECTED_OPTIONS)
            }
        // Rows are checked by label text, so with no argument the "all" row is the checked one.
        viewModel.addDelegate(
            TransactionDateListDelegate(
                selected?.text ?: getString(R.string.transactions_filter_range_all)
            ) {
                this@TransactionDateFilterBottomSheet.onButtonClick?.invoke(it)
                dismiss()
            }
        )
        binding.viewTrxFilterList.apply {
            layoutManager = LinearLayoutManager(context)
            // Reads the adapter once from the view model's current state; a later change to that
            // state is not applied here.
            adapter = viewModel.getCurrentState().filterListAdapter
        }
    }
}
