/*
 * Shows a bottom sheet with a user's 24-hour and 30-day send-money limits, read from a
 * LimitDetails parcel in the fragment arguments. newInstance stores the details under LIMITS.
 * onCreateView inflates the binding, then onViewCreated calls setupView, which reads the details
 * back, picks a warning banner, and fills the used-of-total labels and two progress bars. The
 * dismiss button closes the sheet through a debounced click flow tied to lifecycleScope.
 */
package com.jaltatix.lyft.ui.sendmoney

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.jaltatix.core.ext.MoneyUtil
import com.jaltatix.core.ext.getParcelableFromProperVersion
import com.jaltatix.core.ext.setGone
import com.jaltatix.core.ext.setVisible
import com.jaltatix.core.viewmodel.sendmoney.LimitDetails
import com.jaltatix.lyft.R
import com.jaltatix.lyft.databinding.DialogSendMoneyLimitsBinding
import com.jaltatix.lyft.ext.LyftMvpBottomSheetDialogFragment
import com.jaltatix.lyft.ext.scopedClickAndDebounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlin.math.roundToInt

@SuppressLint("ValidFragment")
class SendMoneyLimitBottomSheet : LyftMvpBottomSheetDialogFragment() {

    /**
     * Set in onCreateView and used by setupView and setupLimitsBanner, so those may only run after
     * the view has been inflated.
     */
    private lateinit var binding: DialogSendMoneyLimitsBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogSendMoneyLimitsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
    }

    private fun setupView() {
        // If the arguments or the parcel are missing, limits is null: only the toolbar and dismiss
        // button are set, and the labels, bars and banner keep their layout defaults.
        val limits = arguments?.getParcelableFromProperVersion(LIMITS, LimitDetails::class.java)

        binding.toolbar.apply {
            tvScreenTitle.text = getString(R.string.label_send_money_limit_dialog_title)
            imvBack.setGone()
        }

        limits?.let { info ->
            setupLimitsBanner(info)

            // Used amount is the total minus what remains, e.g. a 500 limit with 200 available
            // gives 300 used.
            val used24h = info.limit24hAmount - info.limit24hAvailable
            // The shared template is filled with literal replace, not formatting: every "%s"
            // becomes the used amount and every "%d" the limit, both formatted without currency.
            binding.dialogSendMoneyLimit24h.text = getString(R.string.labelDualString)
                .replace("%s", MoneyUtil.formatAmountNoCurrency(used24h))
                .replace("%d", MoneyUtil.formatAmountNoCurrency(info.limit24hAmount))

            val used30d = info.limit30dAmount - info.limit30dAvailable
            binding.dialogSendMoneyLimit30d.text = getString(R.string.labelDualString)
                .replace("%s", MoneyUtil.formatAmountNoCurrency(used30d))
                .replace("%d", MoneyUtil.formatAmountNoCurrency(info.limit30dAmount))

            val percentFor24h = MoneyUtil.calculatePercentage(used24h, info.limit24hAmount)
            // A NaN percentage shows as an empty bar instead of reaching roundToInt, which throws
            // on NaN.
            binding.twentyHourLimitProgressBar.progress = if (percentFor24h.isNaN()) 0 else percentFor24h.roundToInt()

            val percentFor30d = MoneyUtil.calculatePercentage(used30d, info.limit30dAmount)
            binding.thirtyDayLimitProgressBar.progress = if (percentFor30d.isNaN()) 0 else percentFor30d.roundToInt()
        }

        // Taps are debounced and collected in the fragment's lifecycleScope, and each tap that
        // gets through calls dismiss().
        binding.dialogSendMoneyLimitButtonDismiss.scopedClickAndDebounce().onEach { dismiss() }
            .launchIn(lifecycleScope)
    }

    override fun getTheme(): Int = R.style.NoElevationDialog

    /**
     * Only the first matching branch runs, so amount limits outrank count limits and 30-day
     * outranks 24-hour. For example, with both available amounts at 0 the 30-day title is shown.
     * If nothing matches, the banner stays as the layout defines it.
     */
    private fun setupLimitsBanner(info: LimitDetails) {
        when {
            info.limit30dAvailable <= 0.0 -> {
                binding.limitDialogErrorBannerTitle.text =
                    getString(R.string.label_ach_transfer_30_day_limit_banner_title)
                binding.limitDialogErrorBannerSubtitle.text =
                    getString(R.string.label_ach_transfer_insufficient_limit_banner_subtitle)
                binding.limitDialogErrorBanner.setVisible()
            }

            info.limit24hAvailable <= 0.0 -> {
                binding.limitDialogErrorBannerTitle.text =
                    getString(R.string.label_ach_transfer_24_hours_limit_banner_title)
                binding.limitDialogErrorBannerSubtitle.text =
                    getString(R.string.label_ach_transfer_insufficient_limit_banner_subtitle)
                binding.limitDialogErrorBanner.setVisible()
            }

            // The count branches also hide the main content, leaving only the banner, while the
            // amount branches keep the usage details visible.
            info.limitCountReachedFor30d -> {
                binding.limitDialogErrorBannerTitle.text =
                    getString(R.string.label_ach_transfer_limit_reached)
                binding.limitDialogErrorBannerSubtitle.text =
                    getString(R.string.label_ach_transfer_limit_reached_count_30days, info.limit30dCount)
                binding.limitDialogErrorBanner.setVisible()
                binding.limitDialogContent.setGone()
            }

            info.limitCountReachedFor24h -> {
                binding.limitDialogErrorBannerTitle.text =
                    getString(R.string.label_ach_transfer_limit_reached)
                binding.limitDialogErrorBannerSubtitle.text =
                    getString(R.string.label_ach_transfer_limit_reached_count_24hours, info.limit24hCount)
                binding.limitDialogErrorBanner.setVisible()
                binding.limitDialogContent.setGone()
            }
        }
    }

    companion object {
        const val TAG = "SendMoneyLimitDialogFragment"
        const val LIMITS = "LIMITS"

        /**
         * Puts the details under LIMITS, the key setupView reads them back from.
         */
        fun newInstance(limits: LimitDetails): SendMoneyLimitBottomSheet {
            return SendMoneyLimitBottomSheet().apply {
                this.arguments = Bundle().apply {
                    putParcelable(LIMITS, limits)
                }
            }
        }
    }
}
