/*
 * Shows a full-height bottom sheet that lists category filters and reports the tapped one to the
 * caller. newInstance stores the list in the arguments under FILTER. onCreateDialog expands the
 * sheet once it is shown. onCreateView inflates the binding, and onViewCreated then calls
 * setupView, which reads the list back and feeds it to an adapter whose only delegate is
 * UpsideOffersCategoryListDelegate. A tap calls onButtonClick and then dismisses the sheet; if no
 * callback was set, the tap only dismisses.
 */
package com.jaltatix.lyft.ui.upside

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jaltatix.api.client.model.upside.UpsideMerchantCategory
import com.jaltatix.core.ext.setVisible
import com.jaltatix.core.viewmodel.upside.UpsideOffersCategoryFilter
import com.jaltatix.core.widgets.RecyclerViewAdapterImpl
import com.jaltatix.core.widgets.RecyclerViewDiffUtilForAny
import com.jaltatix.lyft.R
import com.jaltatix.lyft.databinding.BottomSheetSelectionFilterBinding
import com.jaltatix.lyft.ext.LyftMvpBottomSheetDialogFragment
import com.jaltatix.lyft.ext.scopedClickAndDebounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import androidx.coordinatorlayout.widget.CoordinatorLayout

class UpsideOffersCategoryFilterBottomSheet : LyftMvpBottomSheetDialogFragment() {
    private lateinit var binding: BottomSheetSelectionFilterBinding
    /**
     * Set by the caller after newInstance. It is a plain field, not part of the arguments Bundle.
     */
    var onButtonClick: ((category: UpsideMerchantCategory?, name: String) -> Unit)? = null

    /**
     * Stretches the sheet to the parent's height, leaving a 20-pixel top margin, since setMargins
     * takes pixels.
     */
    private fun setupFullHeight(bottomSheet: View) {
        // The cast relies on the material design_bottom_sheet view being a child of a
        // CoordinatorLayout inside BottomSheetDialog.
        val layoutParams = bottomSheet.layoutParams as CoordinatorLayout.LayoutParams
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.setMargins(0, 20, 0, 0)
        bottomSheet.layoutParams = layoutParams
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        // Runs once the dialog is shown, after the sheet view has been laid out.
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            val bottomSheet =
                bottomSheetDialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
                    ?: return@setOnShowListener
            val behavior = BottomSheetBehavior.from(bottomSheet)
            setupFullHeight(bottomSheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            // With skipCollapsed set, dragging down hides the sheet instead of stopping at the
            // peek height.
            behavior.skipCollapsed = true
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding is lateinit, so it must be assigned here before setupView touches it.
        binding = BottomSheetSelectionFilterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
    }

    fun setupView() {
        with(binding) {
            llToolbar.tvToolbarScreenTitle.apply {
                setVisible()
                text = getString(R.string.categories)
            }
            llToolbar.imvToolbarClose.scopedClickAndDebounce()
                .onEach { dismiss() }
                .launchIn(lifecycleScope)

            // The adapter is typed Any, and the delegate claims rows by type.
            val adapter = RecyclerViewAdapterImpl<Any>()
            adapter.delegatesManager.addDelegate(UpsideOffersCategoryListDelegate { category, name ->
                onButtonClick?.invoke(category, name)
                dismiss()
            })

            // The !! throws if the arguments or the FILTER list are absent, so the sheet must be
            // built with newInstance.
            val list = arguments?.getParcelableArrayList<UpsideOffersCategoryFilter>(FILTER)!!

            viewTrxFilterList.apply {
                layoutManager = LinearLayoutManager(viewTrxFilterList.context)
                this.adapter = adapter
            }
            adapter.set(list) { old, new -> RecyclerViewDiffUtilForAny(old, new) }
        }
    }

    override fun getTheme() = R.style.BottomSheetDialog
    companion object {
        const val tag = "LyftInfoBottomSheet"
        const val FILTER = "FILTER"

        /**
         * The values are copied into a Bundle so that the list is kept with the fragment's
         * arguments.
         */
        fun newInstance(values: ArrayList<UpsideOffersCategoryFilter>): UpsideOffersCategoryFilterBottomSheet {
            return UpsideOffersCategoryFilterBottomSheet().apply {
                val bundle = Bundle()
                bundle.putParcelableArrayList(FILTER, values)
                arguments = bundle
            }
        }
    }
}
