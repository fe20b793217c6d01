/*
 * Shows a full-height bottom sheet where the user picks a sort order and location filters for a
 * merchant list, then hands the result back as a RewardsFilter through onButtonClick. newInstance
 * packs the category, current filter, percentage text and the IS_UPSIDE flag into the fragment
 * arguments. setupView reads those arguments to pick the title, hide rows that do not apply to the
 * category and preselect the controls. Pressing the primary button builds a new filter from the
 * controls, calls the callback, logs a "Filters" analytics event and dismisses the sheet.
 * onButtonClick must be set before the button is pressed, or the selection is dropped while the
 * sheet still closes.
 */
package com.jaltatix.lyft.ui.rewards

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
import com.jaltatix.core.ext.visibility
import com.jaltatix.core.viewmodel.rewards.RewardsFilter
import com.jaltatix.lyft.R
import com.jaltatix.lyft.databinding.BottomSheetMerchantLocatorFilterBinding
import com.jaltatix.lyft.ext.LyftMvpBottomSheetDialogFragment
import com.jaltatix.lyft.ext.scopedClickAndDebounce
import com.jaltatix.lyft.ext.trackEvent
import com.jaltatix.lyft.services.mixpanel.MixPanelKeys
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.json.JSONObject

class MerchantLocatorFilterBottomSheet : LyftMvpBottomSheetDialogFragment() {
    companion object {
        const val tag = "MerchantLocatorFilterBottomSheet"

        private const val CATEGORY = "CATEGORY"
        private const val FILTER = "FILTER"
        private const val PERCENTAGE = "PERCENTAGE"
        private const val IS_UPSIDE = "IS_UPSIDE"

        /**
         * Values go into the arguments Bundle rather than constructor parameters, so the framework
         * can restore them when it recreates the fragment; this requires RewardsFilter to be
         * Parcelable.
         */
        fun newInstance(
            category: String,
            filter: RewardsFilter,
            percentage: String,
            isUpside: Boolean,
        ): MerchantLocatorFilterBottomSheet =
            MerchantLocatorFilterBottomSheet().apply {
                val bundle = Bundle()
                bundle.putString(CATEGORY, category)
                bundle.putParcelable(FILTER, filter)
                bundle.putString(PERCENTAGE, percentage)
                bundle.putBoolean(IS_UPSIDE, isUpside)
                arguments = bundle
            }
    }

    private lateinit var binding: BottomSheetMerchantLocatorFilterBinding

    // region state
    var onButtonClick: ((RewardsFilter) -> Unit)? = null
    // endregion

    private fun trackFilterSource(): String =
        when (arguments?.getString(CATEGORY)) {
            "Grocery" -> "Grocery Filter"
            "Restaurant" -> "Restaurant Filter"
            "Gas" -> "Gas Filter"
            else -> ""
        }

    /**
     * Joins the enabled filter labels with commas. For example, cashback and convenience on and
     * upside off gives "Cashback Locations,Convenience Offer Locations", and no enabled filters
     * gives an empty string.
     */
    private fun trackSelectedFilters(filters: RewardsFilter): String {
        val appliedFilters = StringBuilder()

        if (filters.filterByUpsideLocations) {
            appliedFilters.append("Upside Locations").append(",")
        }
        if (filters.filterByCashback) {
            appliedFilters.append("Cashback Locations").append(",")
        }
        if (filters.filterByConvenienceStore) {
            appliedFilters.append("Convenience Offer Locations").append(",")
        }

        // Remove the last comma if present
        if (appliedFilters.isNotEmpty()) {
            appliedFilters.setLength(appliedFilters.length - 1)
        }

        return appliedFilters.toString()
    }

    /**
     * onCreateDialog passes this style to the BottomSheetDialog through theme.
     */
    override fun getTheme() = R.style.CustomBottomSheetDialogThemeOptions

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme).apply {
            // The sheet view is looked up only once the dialog is shown, because
            // design_bottom_sheet is not attached before then.
            setOnShowListener { dialog ->
                val bottomSheetDialog = dialog as BottomSheetDialog
                val bottomSheet =
                    bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)
                bottomSheet?.let {
                    val behavior = BottomSheetBehavior.from(it)
                    // The height is set before expanding, so the expanded state fills the screen
                    // instead of the content height.
                    setupFullHeight(it)
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    // With skipCollapsed, dragging the sheet down hides it rather than leaving it
                    // at a peek height.
                    behavior.skipCollapsed = true
                }
            }
        }
    }

    private fun setupFullHeight(bottomSheet: View) {
        // The cast relies on the sheet sitting inside a CoordinatorLayout, as it does in
        // BottomSheetDialog; any other parent would throw ClassCastException.
        val layoutParams = bottomSheet.layoutParams as CoordinatorLayout.LayoutParams
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        // The 20 is in raw pixels, not dp, so the top gap looks different on screens with
        // different densities.
        layoutParams.setMargins(0, 20, 0, 0)
        bottomSheet.layoutParams = layoutParams
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // binding is lateinit, so setupView must only run after this assignment, which
        // onViewCreated guarantees.
        binding =
            BottomSheetMerchantLocatorFilterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
    }

    // region setup view
    fun setupView() {
        with(binding) {
            llToolbar.tvToolbarScreenTitle.setVisible()
            // The upside row shows only when IS_UPSIDE is true; a missing flag or missing
            // arguments count as false.
            llUpsideFilters.visibility =
                (arguments?.getBoolean(IS_UPSIDE, false) ?: false).visibility()
            // Grocery hides the cashback and convenience rows, Restaurant shows the savings note
            // and hides the convenience row, and Gas keeps every row. Any other category keeps the
            // title and rows from the layout.
            when (arguments?.getString(CATEGORY)) {
                "Grocery" -> {
                    llToolbar.tvToolbarScreenTitle.setText(getString(R.string.pf_earn_cashback_grocery_merchant_locator_filter_sheet_title))
                    dividerLast.setGone()
                    cashbackLocationsFilter.setGone()
                    csOfferDivider.setGone()
                    csStoreOfferFilter.setGone()

                }

                "Restaurant" -> {
                    llToolbar.tvToolbarScreenTitle.setText(getString(R.string.pf_earn_cashback_merchant_locator_filter_sheet_title))
                    tvMasterCardEasySavings.setVisible()
                    csOfferDivider.setGone()
                    csStoreOfferFilter.setGone()
                }

                "Gas" -> llToolbar.tvToolbarScreenTitle.setText(getString(R.string.pf_earn_cashback_gas_merchant_locator_filter_sheet_title))
            }


            // A missing PERCENTAGE argument passes null into the format string.
            tvCashbackLocations.text = getString(R.string.pf_gas_merchant_locator_master_card_locations_text,arguments?.getString(PERCENTAGE))

            // Without a FILTER argument, the controls keep their layout defaults.
            arguments?.getParcelable<RewardsFilter>(FILTER)?.let { filter ->
                rbHighestCashback.isChecked = filter.orderByNearestLocation.not()
                rbNearestLocation.isChecked = filter.orderByNearestLocation
                cbUpsideLocations.isChecked = filter.filterByUpsideLocations
                cbCashbackLocations.isChecked = filter.filterByCashback
                csOfferLocations.isChecked = filter.filterByConvenienceStore
            }

            // These two listeners keep the radio buttons exclusive by hand. CompoundButton
            // notifies only on a real state change, so each toggle causes at most one echo and no
            // loop.
            rbHighestCashback.setOnCheckedChangeListener { _, isChecked ->
                rbNearestLocation.isChecked = isChecked.not()
            }
            rbNearestLocation.setOnCheckedChangeListener { _, isChecked ->
                rbHighestCashback.isChecked = isChecked.not()
            }

            binding.btnPrimary.scopedClickAndDebounce().onEach {
                // The arguments are positional, so their order must match the RewardsFilter
                // constructor's parameters.
                val filter = RewardsFilter(
                    rbNearestLocation.isChecked,
                    cbUpsideLocations.isChecked,
                    cbCashbackLocations.isChecked,
                    csOfferLocations.isChecked
                )
                // The callback runs before tracking and dismiss, so the caller receives the filter
                // even if a later step throws.
                onButtonClick?.invoke(filter)

                val context = requireContext()
                val json = JSONObject()
                json.put(MixPanelKeys.SOURCE.key, trackFilterSource())
                json.put(MixPanelKeys.APPLIED_FILTERS.key, trackSelectedFilters(filter))
                trackEvent(context,"Filters",json)

                // The sheet dismisses whether or not a callback was set.
                dismiss()
            }.launchIn(lifecycleScope)

            binding.llToolbar.imvToolbarClose.scopedClickAndDebounce().onEach {
                dismiss()
            }.launchIn(lifecycleScope)
        }
    }
    // endregion
}
