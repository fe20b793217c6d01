/*
 * This activity shows the result screen after money moves into or out of the savings account. It
 * is launched with an intent built by getIntent, which carries the direction and the amount.
 * onCreate injects the view model, requests the account balances and then wires the views.
 * setupView picks the add or withdraw layout and collects view-state fields into the loading
 * spinner, the description text and an optional info banner. Tapping the banner opens a deep link
 * and hides it.
 */
package com.jaltatix.lyft.ui.savings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.jaltatix.core.contentful.InfoBadge
import com.jaltatix.core.ext.MoneyUtil
import com.jaltatix.core.ext.setGone
import com.jaltatix.core.ext.setVisible
import com.jaltatix.core.viewmodel.savings.HighYieldTransferFundsViewModel
import com.jaltatix.core.viewmodel.savings.HighYieldTransferFundsViewState
import com.jaltatix.lyft.App
import com.jaltatix.lyft.R
import com.jaltatix.lyft.databinding.ActivityHighSavingsTransferFundsSuccessBinding
import com.jaltatix.lyft.ext.LyftMvpActivity
import com.jaltatix.lyft.notifications.DeepLinkHandler
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class HighSavingsTransferFundsSuccess : LyftMvpActivity() {

    /**
     * This is assigned by the injection in onCreate, and reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: HighYieldTransferFundsViewModel

    /**
     * The binding is inflated on first access, with no locking, so it must first be touched from a
     * single thread.
     */
    private val bind: ActivityHighSavingsTransferFundsSuccessBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityHighSavingsTransferFundsSuccessBinding.inflate(layoutInflater)
    }
    companion object {
        private const val IS_ADD_FUNDS = "isAddFunds"
        private const val TRANSFER_AMOUNT = "transferAmount"
        /**
         * Building the intent here keeps the extra keys in step with the ones setupView reads
         * back.
         */
        fun getIntent(context: Context, isAddFunds: Boolean, transferAmount: Double): Intent {
            return Intent(context, HighSavingsTransferFundsSuccess::class.java).apply {
                putExtra(IS_ADD_FUNDS, isAddFunds)
                putExtra(TRANSFER_AMOUNT, transferAmount)
            }
        }
    }

    /**
     * The banner is made visible and filled from the badge, and its button gets its own debounced
     * click collector.
     */
    private fun setupInfoBanner(contentfulInfo: InfoBadge) {
        bind.apply {
            clInfoBanner.setVisible()
            tvInfoText.text = contentfulInfo.text
            // When the badge has no call to action, the button label is empty.
            btnViewDetails.text = contentfulInfo.cta?.text ?: ""
            btnViewDetails.scopedClickAndDebounce().onEach {
                // The click action defaults to empty, and the user ID is appended to the
                // call-to-action value as a uid query parameter.
                DeepLinkHandler().handleDeepLinkInLoggedOutState(
                    contentfulInfo.cta?.clickAction ?: "",
                    this@HighSavingsTransferFundsSuccess,
                    null,
                    contentfulInfo.cta?.value + "?uid=" + viewModel.getUserId()
                )
                // The banner is hidden after a tap, but a later non-null badge emission runs this
                // method again and shows it again.
                clInfoBanner.setGone()
            }.launchIn(this@HighSavingsTransferFundsSuccess.lifecycleScope)
        }
    }
    private fun setupView() {
        // A missing extra reads as false, so the withdrawal layout is shown.
        val isAddFunds = intent.getBooleanExtra(IS_ADD_FUNDS, false)
        bind.apply {
            val closeBtns = listOf(
                btnClose,
                toolBarHysaTransferFundsSuccess.imvClose
            )
            // Both close buttons only finish the activity, with no result set.
            closeBtns.forEach { btn ->
                btn.scopedClickAndDebounce().onEach {
                    this@HighSavingsTransferFundsSuccess.finish()
                }.launchIn(this@HighSavingsTransferFundsSuccess.lifecycleScope)
            }

            // The toolbar is reduced to the close icon alone.
            toolBarHysaTransferFundsSuccess.imvBack.setGone()
            toolBarHysaTransferFundsSuccess.imvClose.setVisible()
            toolBarHysaTransferFundsSuccess.tvScreenTitle.setGone()
            toolBarHysaTransferFundsSuccess.appTopBarHelpBtn.setGone()
            if (isAddFunds) {
                addFundsView.setVisible()
                withDrawFundsView.setGone()
            } else {
                withDrawFundsView.setVisible()
                addFundsView.setGone()
                // The badge is requested only on the withdrawal path, and the ID is passed through
                // unchanged.
                viewModel.getHysaBadgeInfoByIdFlow("15QTaG1nwXd5qdyXNhGmg7")
            }
        }

        this@HighSavingsTransferFundsSuccess.apply {
            collectStateProperty(viewModel, HighYieldTransferFundsViewState::isLoading) { isLoading ->
                if(isLoading) {
                    this@HighSavingsTransferFundsSuccess.startAnimating()
                } else {
                    this@HighSavingsTransferFundsSuccess.stopAnimating()
                }
            }
            // The description is rebuilt on every balance emission. The amount is re-read from the
            // intent each time and defaults to 0.0, so only the balance figure changes between
            // emissions.
            collectStateProperty(viewModel, HighYieldTransferFundsViewState::savingsBalance) { savingBalance ->
                bind.apply {
                    if (isAddFunds) {
                        addFundsDescription.text = String.format(
                            getString(
                                R.string.transfer_funds_success_description,
                                MoneyUtil.formatAmountNoCurrency(intent.getDoubleExtra(TRANSFER_AMOUNT, 0.00)),
                                MoneyUtil.formatAmountNoCurrency(savingBalance)
                            )
                        )
                    } else {
                        withDrawFundsDescription.text = String.format(
                            getString(R.string.withdraw_funds_success_description),
                            MoneyUtil.formatAmountNoCurrency(intent.getDoubleExtra(TRANSFER_AMOUNT, 0.00)),
                            MoneyUtil.formatAmountNoCurrency(savingBalance)
                        )
                    }
                }
            }
            // A null badge is ignored, and the banner keeps whatever visibility it already has.
            collectStateProperty(viewModel, HighYieldTransferFundsViewState::infoBannerBadge) { badge ->
                if (badge != null) {
                    setupInfoBanner(badge)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content must be set before setupView touches the bound views.
        setContentView(bind.root)
        // Injection has to come before any use of viewModel, because it is lateinit.
        App.instance().applicationComponent.viewModelComponentBuilder().build()
            .inject(this)
        // The savings balance fetched here fills the success description once it arrives.
        viewModel.getMainAccountBalance()
        viewModel.getSavingsAccountBalance()
        setupView()
    }
}
