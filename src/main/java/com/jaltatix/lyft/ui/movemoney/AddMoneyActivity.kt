/*
 * Shows the add-money menu with three rows (direct deposit, retail cash deposit and ATM cash
 * deposit), fills each row with an icon, title and subtitle, and opens that row's own screen when
 * it is tapped. onCreate sets the lazily built binding as the content view and then calls
 * setupView. setupView collects every click flow in lifecycleScope, so the listeners stop when the
 * activity is destroyed. The toolbar's back arrow finishes the activity.
 */
package com.jaltatix.lyft.ui.movemoney

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.lifecycleScope
import com.jaltatix.core.ext.setGone
import com.jaltatix.lyft.R
import com.jaltatix.lyft.databinding.ActivityAddMoneyBinding
import com.jaltatix.lyft.ext.LyftMvpActivity
import com.jaltatix.lyft.ext.trackEvent
import com.jaltatix.lyft.ui.atm.CashDepositIntroActivity
import com.jaltatix.lyft.ui.deposit.CashDepositActivity
import com.jaltatix.lyft.ui.deposit.DirectDepositActivity
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class AddMoneyActivity : LyftMvpActivity() {

    /**
     * LazyThreadSafetyMode.NONE skips synchronization, so the binding should only be touched from
     * the main thread; the first access, in onCreate, performs the inflation.
     */
    private val binding: ActivityAddMoneyBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityAddMoneyBinding.inflate(layoutInflater)
    }

    companion object {

        /**
         * Builds an explicit intent with no extras; the caller starts it.
         */
        fun getIntent(context: Context): Intent {
            return Intent(context, AddMoneyActivity::class.java)
        }
    }

    /**
     * Must run after setContentView, because it writes into views of the inflated binding.
     */
    private fun setupView() {

        binding.apply {
            toolbar.imvBack.scopedClickAndDebounce()
                .onEach { finish() }
                .launchIn(lifecycleScope)

            toolbar.tvScreenTitle.text = getString(R.string.text_move_money_add_money)

            directDeposit.apply {
                icon.setImageDrawable(
                    AppCompatResources.getDrawable(
                        this@AddMoneyActivity, R.drawable.ic_transfer_money
                    )
                )
                title.text = getString(R.string.label_direct_deposit)
                value.text = getString(R.string.label_payroll_unemployment_federal_tax_monthly)
                // Each tap first records an analytics event and then starts the next screen
                // without finishing this one, so pressing back returns to this menu.
                layoutItem.scopedClickAndDebounce()
                    .onEach {
                        trackEvent("Add Money Direct Deposit")
                        startActivity(DirectDepositActivity.getIntent(this@AddMoneyActivity))
                    }
                    .launchIn(lifecycleScope)
            }

            cashDeposit.apply {
                icon.setImageDrawable(
                    AppCompatResources.getDrawable(
                        this@AddMoneyActivity, R.drawable.ic_cash_deposit
                    )
                )
                title.text = getString(R.string.label_cash_deposit)
                value.text = getString(R.string.label_add_money_at_retail_locations)
                layoutItem.scopedClickAndDebounce()
                    .onEach {
                        trackEvent("Add Money Retail Cash Deposit")
                        startActivity(CashDepositActivity.getIntent(this@AddMoneyActivity))
                    }
                    .launchIn(lifecycleScope)
                // Only the retail row hides its divider; the other two rows keep theirs.
                divider.setGone()
            }

            atmCashDeposit.apply {
                icon.setImageDrawable(
                    AppCompatResources.getDrawable(
                        this@AddMoneyActivity, R.drawable.ic_atm_cash_deposit
                    )
                )
                title.text = getString(R.string.label_atm_cash_deposit)
                value.text = getString(R.string.label_atm_cash_deposit_point_1)
                layoutItem.scopedClickAndDebounce()
                    .onEach {
                        trackEvent("Add Money ATM Cash Deposit")
                        // The ATM row opens an intro screen rather than a deposit screen directly.
                        startActivity(CashDepositIntroActivity.getIntent(this@AddMoneyActivity))
                    }
                    .launchIn(lifecycleScope)
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading binding here triggers the lazy inflation before setupView uses it.
        setContentView(binding.root)

        setupView()
    }


}
