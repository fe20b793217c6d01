/*
 * Shows a full-height bottom sheet listing the TransactionTypeFilter values given to newInstance,
 * and hands the chosen filter to onButtonClick. newInstance stores the array in the arguments,
 * onCreateView inflates the binding, and onViewCreated then calls setupView, which reads both.
 * onCreateDialog expands the sheet to full height once it is shown. Tapping a row invokes
 * onButtonClick, if it has been set, and then dismisses the sheet, and the toolbar close button
 * only dismisses it.
 */
package com.jaltatix.lyft.ui.transaction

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
import com.jaltatix.core.model.TransactionTypeFilter
import com.jaltatix.core.widgets.RecyclerViewAdapterImpl
import com.jaltatix.core.widgets.RecyclerViewDiffUtilForAny
import com.jaltatix.lyft.R
import com.jaltatix.lyft.databinding.BottomSheetSelectionFilterBinding
import com.jaltatix.lyft.ext.LyftMvpBottomSheetDialogFragment
import com.jaltatix.lyft.ext.scopedClickAndDebounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class TransactionTypeFilterBottomSheet : LyftMvpBottomSheetDialogFragment() {
    private lateinit var binding: BottomSheetSelectionFilterBinding

    /**
     * Stretches the sheet to the parent's height with a 20-pixel top margin; the cast throws if
     * the sheet's parent is not a CoordinatorLayout.
     */
    private fun setupFullHeight(bottomSheet: View) {
        val layoutParams = bottomSheet.layoutParams
        val convertedLayoutParams =
            layoutParams as CoordinatorLayout.LayoutParams
        convertedLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        convertedLayoutParams.setMargins(0, 20, 0, 0)
        bottomSheet.layoutParams = convertedLayoutParams
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme).also { dialog ->
            dialog.setOnShowListener {
                val bottomSheet =
                    (it as BottomSheetDialog).findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
                bottomSheet?.let {
                    val behaviour = BottomSheetBehavior.from(it)
                    setupFullHeight(bottomSheet)
                    // Opening expanded and skipping the collapsed state means a downward drag
                    // hides the sheet instead of stopping halfway.
                    behaviour.state = BottomSheetBehavior.STATE_EXPANDED
                    behaviour.skipCollapsed = true
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetSelectionFilterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
    }

    /**
     * onCreateDialog passes this theme to the BottomSheetDialog it builds.
     */
    override fun getTheme(): Int = R.style.ScreenThemeOverlay_BottomSheetDialog

    /**
     * Set this before the user picks a filter; while it is null, a tap only dismisses the sheet.
     */
    var onButtonClick: ((TransactionTypeFilter) -> Unit)? = null

    fun setupView() {
        // This is null unless the fragment was built by newInstance, and the values!! below then
        // throws.
        val values = arguments?.getParcelableArray(VALUES)

        with(binding) {
            with(llToolbar) {
                tvToolbarScreenTitle.run {
                    setVisible()
                    text = this@TransactionTypeFilterBottomSheet.getString(R.string.title_filter)
                }
                imvToolbarClose.run {
                    // Debounced clicks on the close button are collected in lifecycleScope, so
                    // collection stops when the fragment is destroyed.
                    this.scopedClickAndDebounce().onEach {
                        dismiss()
                    }.launchIn(lifecycleScope)
                }
            }

            val adapter = RecyclerViewAdapterImpl<Any>().apply {
                // Each row click forwards its filter to the caller before closing the sheet.
                delegatesManager.addDelegate(TransactionTypeListDelegate {
                    onButtonClick?.invoke(it)
                    dismiss()
                })
            }

            mutableListOf<Any>().apply {
                // Each Parcelable in the array is cast back to TransactionTypeFilter, and anything
                // else throws ClassCastException.
                addAll(values!!.map { it as TransactionTypeFilter }.toMutableList())
                adapter.set(this@apply) { old, new ->
                    RecyclerViewDiffUtilForAny(old, new)
                }
            }

            with(viewTrxFilterList) {
                layoutManager =
                    LinearLayoutManager(context)
                this.adapter = adapter
            }
        }
    }

    companion object {
        const val tag = "LyftInfoBottomSheet"

        private const val VALUES = "values"

        /**
         * Stores the filters under VALUES so setupView can read them back after the fragment is
         * created.
         */
        fun newInstance(types: Array<TransactionTypeFilter>): TransactionTypeFilterBottomSheet {
            val fragment = TransactionTypeFilterBottomSheet()
            val bundle = Bundle()
            bundle.putParcelableArray(VALUES, types)
            fragment.arguments = bundle
            return fragment
        }
    }
}
