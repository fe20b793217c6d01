/*
 * Shows one reward transaction, passed in through the fragment arguments, in a bottom sheet that
 * opens at full height. onCreateView inflates the binding, then onViewCreated calls setupView,
 * which fills the transaction section (date, amount, title) and then the reward section (category,
 * cashback). Each setter either writes a field or hides its view group. A hidden group is never
 * shown again, so the sections stay hidden whichever setter hid them.
 */
package com.jaltatix.lyft.ui.rewards

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jaltatix.api.client.model.RewardTransaction
import com.jaltatix.core.custom.DataHelper
import com.jaltatix.core.ext.BaseJaltatixBottomSheetDialogFragment
import com.jaltatix.core.ext.MoneyUtil
import com.jaltatix.core.ext.getParcelableFromProperVersion
import com.jaltatix.core.ext.setGone
import com.jaltatix.core.ext.setVisible
import com.jaltatix.lyft.R
import com.jaltatix.lyft.databinding.BottomSheetRewardTransactionDetailsBinding
import com.jaltatix.lyft.ext.scopedClickAndDebounce
import java.util.Locale
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.threeten.bp.format.DateTimeFormatter

/**
 * The lint suppression covers the extra constructor below; the empty primary constructor is still
 * there for the framework to recreate the fragment.
 */
@SuppressLint("ValidFragment")
class RewardTransactionDetailsBottomSheet() : BaseJaltatixBottomSheetDialogFragment() {

    /**
     * Stores the transaction in the arguments bundle rather than a field, so a fragment the system
     * rebuilds through the no-arg constructor still finds it.
     */
    constructor(rewardTransaction: RewardTransaction) : this() {
        arguments = bundleOf(TRANSACTION to rewardTransaction)
    }

    /**
     * Read on first use; the `!!` throws if the fragment was created without the TRANSACTION
     * argument.
     */
    private val rewardTransaction by lazy {
        requireArguments().getParcelableFromProperVersion(TRANSACTION, RewardTransaction::class.java)!!
    }

    /**
     * Assigned in onCreateView; any setter that runs before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: BottomSheetRewardTransactionDetailsBinding

    private fun hideCashbackSection() {
        binding.groupCashback.setGone()
    }

    /**
     * With a null rewardAmount the whole cashback group is hidden, not just the value text.
     */
    private fun setRewardAmount() {
        if (rewardTransaction.rewardAmount != null) {
            binding.tvRewardsCashBackValue.text = MoneyUtil.formatAmountNoCurrency(rewardTransaction.rewardAmount)
        } else {
            hideCashbackSection()
        }
    }

    private fun setRewardCategory() {
        // A null, empty or whitespace-only category falls back to the default string resource.
        binding.tvRewardTransactionCategory.text = if (!rewardTransaction.category.isNullOrBlank())
            rewardTransaction.category
        else
            getString(R.string.default_common_category)
    }

    private fun setRewardDetails() {
        setRewardCategory()
        setRewardAmount()
        // With no description, tvCashback keeps whatever text the layout gives it.
        if (!rewardTransaction.cashbackDescription.isNullOrBlank()) {
            binding.tvCashback.text = rewardTransaction.cashbackDescription
        }
    }

    /**
     * Three cases: a totalAmount is shown as is; otherwise a "redemption" or "redemption-reversal"
     * shows rewardAmount in its place; any other transRef hides the amount group. For example,
     * totalAmount null with transRef "redemption" shows the reward amount as the total.
     */
    private fun setTransactionAmount() {
        if (rewardTransaction.totalAmount != null) {
            binding.tvTransactionTotal.text = MoneyUtil.formatAmountNoCurrency(rewardTransaction.totalAmount)
        } else if (rewardTransaction.transRef != "redemption" && rewardTransaction.transRef != "redemption-reversal") {
            binding.groupTransactions.setGone()
        } else {
            binding.tvTransactionTotal.text = MoneyUtil.formatAmountNoCurrency(rewardTransaction.rewardAmount)
        }
    }

    private fun setTransactionDate() {
        // The date is first formatted to a string with this pattern, then parsed back with the
        // same pattern by DataHelper and rewritten as "MMM d, yyyy h:mm a". The two pattern
        // strings must stay identical.
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:aZ")
        if (rewardTransaction.transDate != null) {
            val formatted = formatter.format(rewardTransaction.transDate)
            binding.groupDate.setVisible()
            binding.tvDate.text = String.format(
                DataHelper().parseDate(formatted, "yyyy-MM-dd'T'HH:mm:aZ", "MMM d, yyyy h:mm a")
            )
        } else {
            binding.groupDate.setGone()
        }
    }

    private fun setTransactionDetails() {
        setTransactionDate()
        setTransactionAmount()
        setTransactionLabel()
    }

    /**
     * The title is chosen in this order: an "easy-savings" partner (matched case-insensitively),
     * then the merchant name, then a redemption label, then details, then the default reward
     * label.
     */
    private fun setTransactionLabel() {
        if (rewardTransaction.partnerSource?.lowercase(Locale.ROOT) == "easy-savings") {
            binding.tvRewardTitle.text = getString(R.string.easy_savings_transaction)
            return
        }
        if (!rewardTransaction.merchantName.isNullOrEmpty()) {
            binding.tvRewardTitle.text = rewardTransaction.merchantName
            return
        }
        if (rewardTransaction.transRef == "redemption" || rewardTransaction.transRef == "redemption-reversal") {
            binding.tvRewardTitle.text = getString(R.string.rewards_reward)
            // For redemptions the cashback section is hidden only when neither of the two earlier
            // title rules matched.
            hideCashbackSection()
        } else if (!rewardTransaction.details.isNullOrEmpty()) {
            binding.tvRewardTitle.text = rewardTransaction.details
        } else {
            binding.tvRewardTitle.text = getString(R.string.rewards_reward)
        }
    }

    override fun getTheme(): Int {
        return R.style.RoundedCornersBottomSheetTheme
    }

    private fun setupFullHeight(view: View) {
        // The cast throws ClassCastException if the sheet's parent is not a CoordinatorLayout.
        val layoutParams = view.layoutParams as CoordinatorLayout.LayoutParams
        // The 20 below is a top margin in pixels, not dp.
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.setMargins(0, 20, 0, 0)
        view.layoutParams = layoutParams
    }

    fun setupView() {
        // The transaction section is filled before the reward section, but because hiding is never
        // undone, swapping them would not change what is visible.
        setTransactionDetails()
        setRewardDetails()
        binding.llToolbar.tvToolbarScreenTitle.setVisible()
        binding.llToolbar.tvToolbarScreenTitle.text = getString(R.string.action_details)
        // Clicks are debounced, and the collection is tied to the fragment's lifecycleScope, so it
        // stops when the fragment is destroyed.
        binding.llToolbar.imvToolbarClose.scopedClickAndDebounce()
            .onEach { dismiss() }
            .launchIn(lifecycleScope)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // `theme` comes from getTheme, so the dialog takes the rounded-corner style.
        val dialog = BottomSheetDialog(requireContext(), theme)
        // Once shown, expand the sheet to full height and skip the collapsed state
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheet = (dialogInterface as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet)
            // If the sheet view is not found, the dialog keeps the library's default height and
            // state.
            if (bottomSheet != null) {
                val behavior = BottomSheetBehavior.from(bottomSheet)
                setupFullHeight(bottomSheet)
                behavior.state = 3
                behavior.skipCollapsed = true
            }
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BottomSheetRewardTransactionDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
    }

    companion object {
        /**
         * A name for callers to use when showing the sheet.
         */
        const val tag = "RewardTransactionDetailsBottomSheet"
        private const val TRANSACTION = "transaction"
    }
}
