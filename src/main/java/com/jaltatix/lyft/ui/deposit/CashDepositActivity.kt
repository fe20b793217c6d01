/*
 * A fixed instruction screen. onCreate inflates the layout and fills the toolbar, heading, list
 * title and its one list item from string resources. It also wires the close button to finish.
 * Nothing is loaded, and no state is kept beyond the view binding.
 */
package com.jaltatix.lyft.ui.deposit

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.jaltatix.lyft.App
import com.jaltatix.lyft.R
import com.jaltatix.lyft.databinding.ActivityCashDepositBinding
import com.jaltatix.lyft.ext.LyftMvpActivity
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * How to deposit cash into the account at an ATM. The screen has no view model: it only shows the
 * steps and closes.
 */
class CashDepositActivity : LyftMvpActivity() {

    /**
     * The binding is inflated on its first read, in setContentView; NONE skips the lazy lock.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityCashDepositBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        App.instance().applicationComponent.viewModelComponentBuilder().build().inject(this)

        with(binding) {
            toolbarCashDeposit.tvToolbarScreenTitle.text = getString(R.string.label_cash_deposit)
            // The click collector runs in lifecycleScope and is cancelled when the activity is
            // destroyed.
            toolbarCashDeposit.imvToolbarClose.scopedClickAndDebounce()
                .onEach { finish() }
                .launchIn(lifecycleScope)
            // The heading reuses label_cash_deposit, the same string as the toolbar title.
            tvCashDepositTitle.text = getString(R.string.label_cash_deposit)
            viewCashDepositListTitle.text = getString(R.string.label_atm_cash_deposit)
            viewCashDepositListItem.text = getString(R.string.label_atm_cash_deposit_point_1)
        }
    }

    companion object {
        /**
         * Takes no extras, because all content comes from string resources.
         */
        fun getIntent(context: Context): Intent = Intent(context, CashDepositActivity::class.java)
    }
}
