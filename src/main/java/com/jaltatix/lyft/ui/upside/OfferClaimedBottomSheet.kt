/*
 * Shows a bottom sheet confirming a claimed offer. newInstance packs the offer details into the
 * fragment arguments, onCreateView inflates the layout, and onViewCreated reads those arguments
 * back to fill the timer, location and title texts and to show or hide the return button. Both
 * button flows are collected in lifecycleScope and forward debounced clicks to onButtonClick and
 * onLyftButtonClick. The host sets these callbacks directly on the instance, they are not stored
 * in arguments, and while one is null its click does nothing.
 */
package com.jaltatix.lyft.ui.upside

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.jaltatix.api.client.model.AtmLocation
import com.jaltatix.api.client.model.upside.UpsideMerchantCategory
import com.jaltatix.core.ext.BaseJaltatixBottomSheetDialogFragment
import com.jaltatix.core.ext.parseDate
import com.jaltatix.core.ext.setGone
import com.jaltatix.core.ext.setVisible
import com.jaltatix.lyft.R
import com.jaltatix.lyft.databinding.DialogUpsideOfferClaimedBinding
import com.jaltatix.lyft.ext.scopedClickAndDebounce
import com.jaltatix.lyft.ext.trackEventWithSource
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class OfferClaimedBottomSheet : BaseJaltatixBottomSheetDialogFragment() {
    companion object {
        const val tag = "OfferClaimedBottomSheet"
        const val EXPIRY_TIME = "EXPIRY_TIME"
        const val ATM = "ATM_LOCATION"
        const val LOCATION_DETAIL = "LOCATION_DETAIL"
        const val STORE_NAME = "STORE_NAME"
        private const val UPSIDE_CATEGORY = "upsideCategory"
        private const val REDIRECT = "redirect"
        private const val MIN_THRESHOLD = "min_threshold"


        /**
         * With the defaults, canRedirect false keeps the return button gone and minThreshold 0 is
         * the number every title string receives.
         */
        fun newInstance(
            atm: AtmLocation?,
            storeName: String,
            expiryTime: String,
            location: String,
            upsideCategoryEnum: UpsideMerchantCategory,
            canRedirect: Boolean = false,
            minThreshold: Int = 0,
        ) = OfferClaimedBottomSheet().apply {
            arguments = Bundle().apply {
                putParcelable(ATM, atm)
                putString(STORE_NAME, storeName)
                putString(EXPIRY_TIME, expiryTime)
                putString(LOCATION_DETAIL, location)
                putSerializable(UPSIDE_CATEGORY, upsideCategoryEnum)
                putBoolean(REDIRECT, canRedirect)
                putInt(MIN_THRESHOLD, minThreshold)
            }
        }
    }

    override fun getTheme() = R.style.Jaltatix_BottomSheetDialogTheme

    private lateinit var binding: DialogUpsideOfferClaimedBinding

    var onButtonClick: (() -> Unit)? = null
    var onLyftButtonClick: (() -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogUpsideOfferClaimedBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
    }

    /**
     * Each text is set only when its argument is present, so a missing key leaves whatever the
     * layout already shows.
     */
    private fun setupView() = with(binding) {
        arguments?.run {
            (getString(EXPIRY_TIME))?.let {
                // The expiry string must match the input pattern, a timestamp with a zone offset,
                // and is reformatted into the short display form before it fills the timer text.
                tvTime.text = getString(
                    R.string.upside_offer_claimed_timer_text,
                    // eg: 5:35 PM, Mon, Nov 14
                    parseDate(it, "yyyy-MM-dd'T'HH:mm:ssZZZZZ", "h:mm a, E, MMM d")
                )
            }

            (getString(LOCATION_DETAIL))?.let {
                tvLocation.text = getString(R.string.offer_claimed_sub_text, it)
            }

            (getString(STORE_NAME))?.let { storeName ->
                (getSerializable(UPSIDE_CATEGORY) as UpsideMerchantCategory?)?.let { upsideCategoryEnum ->
                    tvTitle.text = when (upsideCategoryEnum) {
                        // The title needs both the store name and the category. GAS and
                        // CONVENIENCE_STORE have their own strings, and every other category falls
                        // back to the third. Each string is formatted with the store name and the
                        // threshold, so store "A" with minThreshold 5 passes ("A", 5).
                        UpsideMerchantCategory.GAS -> getString(
                            R.string.upside_jaltatix_location_jaltatix_reward,
                            storeName,
                            getInt(MIN_THRESHOLD)
                        )

                        UpsideMerchantCategory.CONVENIENCE_STORE -> getString(
                            R.string.upside_jaltatix_convenience_store_jaltatix_reward,
                            storeName,
                            getInt(MIN_THRESHOLD)
                        )

                        else -> getString(
                            R.string.upside_jaltatix_moneymobiles_jaltatix_reward,
                            storeName,
                            getInt(MIN_THRESHOLD)
                        )
                    }
                }
            }
            // getBoolean returns false when the key is absent, so the button shows only when
            // canRedirect was true.
            if (getBoolean(REDIRECT)) {
                btnLyftApp.setVisible()
            } else {
                btnLyftApp.setGone()
            }
        }
        // The shared toolbar's help and close icons are hidden, which leaves only its title.
        llToolbar.appToolbarHelp.setGone()
        llToolbar.imvToolbarClose.setGone()
        llToolbar.tvToolbarScreenTitle.text = getString(R.string.upside)

        // Both flows are tied to the fragment's lifecycleScope, so collection stops when the
        // fragment is destroyed.
        binding.btnGotIt.scopedClickAndDebounce()
            .onEach { onButtonClick?.invoke() }
            .launchIn(lifecycleScope)

        binding.btnLyftApp.scopedClickAndDebounce()
            .onEach {
                // The event is tracked before onLyftButtonClick runs, so the host's callback
                // always comes after it.
                requireContext().trackEventWithSource(
                    "Back to Lyft Driver",
                    "Claim success"
                )
                onLyftButtonClick?.invoke()
            }
            .launchIn(lifecycleScope)
    }
}
