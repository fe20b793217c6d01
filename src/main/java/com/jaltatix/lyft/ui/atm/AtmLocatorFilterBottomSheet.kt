/*
 * Shows a full-height filter sheet with four mutually exclusive ATM filter options and reports the
 * user's choice through callback properties. A caller builds it with newInstance, which stores the
 * current filter and whether cardless is offered in the fragment arguments. setupView reads both
 * to preselect one option and to show or hide the cardless row. Listeners on the options uncheck
 * the other three, so at most one stays checked. Apply passes each option's checked state to its
 * assigned callback, Clear unchecks all and calls the clear callback, and both then dismiss the
 * sheet, as does the toolbar close button.
 */
package com.jaltatix.lyft.ui.atm

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jaltatix.core.ext.setGone
import com.jaltatix.core.ext.setVisible
import com.jaltatix.core.viewmodel.atm.ATMFilters
import com.jaltatix.lyft.R
import com.jaltatix.lyft.databinding.BottomSheetAtmLocatorFilterBinding
import com.jaltatix.lyft.ext.LyftMvpBottomSheetDialogFragment
import com.jaltatix.lyft.ext.scopedClickAndDebounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class AtmLocatorFilterBottomSheet() : LyftMvpBottomSheetDialogFragment() {

    /**
     * On Apply each assigned callback gets whether its own option is checked; choosing Cash
     * deposit, for example, gives true to this one and false to the other three.
     */
    var onCashDepositApplied: ((Boolean) -> Unit)? = null
    var onCardLessWithdrawalApplied: ((Boolean) -> Unit)? = null
    var onFreeFilterApplied: ((Boolean) -> Unit)? = null
    var onLowFeeFilterApplied: ((Boolean) -> Unit)? = null
    /**
     * Called after Clear has unchecked every option and before the sheet is dismissed; the filter
     * callbacks are not called on Clear.
     */
    var onClearButtonClicked: (() -> Unit)? = null

    /**
     * Assigned in onCreateView, so setupView and every click handler depend on the view having
     * been created first.
     */
    private lateinit var binding: BottomSheetAtmLocatorFilterBinding

    companion object {
        private const val FILTER = "filter"
        const val IS_CARD_LESS_FEATURE_ENABLED = "isCardLessFeatureEnabled"
        const val tag = "LyftInfoBottomSheet"
        /**
         * Filter and cardless flag travel in the arguments bundle, which the framework restores
         * when it recreates the fragment.
         */
        fun newInstance(atmFilters: ATMFilters, isCardLessFeatureEnabled: Boolean): AtmLocatorFilterBottomSheet {
            return AtmLocatorFilterBottomSheet().apply {
                arguments = Bundle().apply {
                    putSerializable(FILTER, atmFilters)
                    putBoolean(IS_CARD_LESS_FEATURE_ENABLED, isCardLessFeatureEnabled)
                }
            }
        }
    }

    override fun getTheme(): Int {
        return R.style.TransparentBottomSheetDialogTheme
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        // The sheet view is looked up in the show listener, so sizing and expanding happen each
        // time the dialog is shown.
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheet =
                (dialogInterface as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet)
            bottomSheet?.let {
                val behavior = BottomSheetBehavior.from(it)
                setupFullHeight(it)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                // With skipCollapsed set, dragging the sheet down skips the collapsed state
                // instead of stopping at a peek height.
                behavior.skipCollapsed = true
            }
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = BottomSheetAtmLocatorFilterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
    }

    private fun setupFullHeight(bottomSheet: View) {
        // The cast requires the sheet's parent to be a CoordinatorLayout; MATCH_PARENT height with
        // a 20-pixel top margin leaves a small gap above the sheet.
        val layoutParams = bottomSheet.layoutParams as CoordinatorLayout.LayoutParams
        layoutParams.height = CoordinatorLayout.LayoutParams.MATCH_PARENT
        layoutParams.setMargins(0, 20, 0, 0) // left, top, right, bottom
        bottomSheet.layoutParams = layoutParams
    }

    fun setupView() {
        binding.llToolbar.tvToolbarScreenTitle.setVisible()
        binding.llToolbar.tvToolbarScreenTitle.setText(
            getString(R.string.screen_title_atm_locator_filter)
        )
        // This non-null cast needs a filter in the arguments, which newInstance always puts there.
        val filters = arguments?.getSerializable(FILTER) as ATMFilters
        // If the flag is absent the default false applies, hiding the cardless radio, its label
        // and its divider.
        if (arguments?.getBoolean(IS_CARD_LESS_FEATURE_ENABLED,false) == true){
            binding.radioCardLess.setVisibility(View.VISIBLE)
            binding.tvCardLess.setVisible()
            binding.dividerCardLess.setVisible()
        }else{
            binding.radioCardLess.setVisibility(View.GONE)
            binding.tvCardLess.setGone()
            binding.dividerCardLess.setGone()
        }
        // Exactly one radio is preselected for the four known filters; any other value leaves all
        // four unchecked.
        when (filters) {
            ATMFilters.FREE -> {
                binding.radiofree.isChecked = true
            }
            ATMFilters.CASH_DEPOSIT -> {
                binding.radioCash.isChecked = true
            }
            ATMFilters.CARDLESS -> {
                binding.radioCardLess.isChecked = true
            }
            ATMFilters.LOW_FEE -> {
                binding.radioLowFee.isChecked = true
            }
            else -> {
                binding.radiofree.isChecked = false
                binding.radioCash.isChecked = false
                binding.radioCardLess.isChecked = false
                binding.radioLowFee.isChecked = false
            }
        }

        // Each click flow is collected in lifecycleScope, so these handlers stop once the
        // fragment's lifecycle is destroyed.
        binding.btnPrimary.scopedClickAndDebounce().onEach {
            onFreeFilterApplied?.invoke(binding.radiofree.isChecked)
            onCashDepositApplied?.invoke(binding.radioCash.isChecked)
            onCardLessWithdrawalApplied?.invoke(binding.radioCardLess.isChecked)
            onLowFeeFilterApplied?.invoke(binding.radioLowFee.isChecked)
            dismiss()
        }.launchIn(lifecycleScope)

        binding.btnClear.scopedClickAndDebounce().onEach {
            binding.radiofree.isChecked = false
            binding.radioCash.isChecked = false
            binding.radioCardLess.isChecked = false
            binding.radioLowFee.isChecked = false
            onClearButtonClicked?.invoke()
            dismiss()
        }.launchIn(lifecycleScope)

        binding.llToolbar.imvToolbarClose.scopedClickAndDebounce().onEach {
            dismiss()
        }.launchIn(lifecycleScope)

        // These four listeners make the radios act as one group: checking Cash while Free is
        // checked sets Free to false. An uncheck re-enters a listener only with check false, which
        // does nothing, so the listeners cannot loop.
        binding.radiofree.setOnCheckedChangeListener { compoundButton, check ->
            if (check) {
                binding.radioCash.isChecked = false
                binding.radioCardLess.isChecked = false
                binding.radioLowFee.isChecked = false
            }
        }
        binding.radioCash.setOnCheckedChangeListener { compoundButton, check ->
            if (check) {
                binding.radiofree.isChecked = false
                binding.radioCardLess.isChecked = false
                binding.radioLowFee.isChecked = false
            }
        }

        binding.radioCardLess.setOnCheckedChangeListener { compoundButton, check ->
            if (check) {
                binding.radiofree.isChecked = false
                binding.radioCash.isChecked = false
                binding.radioLowFee.isChecked = false
            }
        }

        binding.radioLowFee.setOnCheckedChangeListener { compoundButton, check ->
            if (check) {
                binding.radiofree.isChecked = false
                binding.radioCash.isChecked = false
                binding.radioCardLess.isChecked = false
            }
        }
    }
}
