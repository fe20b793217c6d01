/*
 * Shows a success screen whose title and subtitle are both formatted from one amount string
 * carried in the launching intent, then sends the user on to the menu screen. The system back
 * action and the dashboard button both end in goToMain, so there is a single way out of this
 * screen.
 */
package com.jaltatix.lyft.ui.balanceprotection

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.lifecycle.lifecycleScope
import com.jaltatix.lyft.R
import com.jaltatix.lyft.databinding.ActivityBalanceProtectionEnrollmenSuccessBinding
import com.jaltatix.lyft.ext.LyftMvpActivity
import com.jaltatix.lyft.ui.MenuActivity
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class BalanceProtectionEnrollmentSuccessActivity : LyftMvpActivity() {
    companion object {
        const val ELIGIBLE_AMOUNT = "ELIGIBLE_AMOUNT"

        /**
         * The amount defaults to "0", so an intent built here always carries the extra that
         * onCreate formats into both text views.
         */
        fun getIntent(
            context: Context,
            eligibleAmount: String = "0",
        ): Intent {
            val intent =
                Intent(context, BalanceProtectionEnrollmentSuccessActivity::class.java)
            intent.putExtra(ELIGIBLE_AMOUNT, eligibleAmount)
            return intent
        }
    }

    /**
     * Inflated on first access in onCreate; NONE skips locking because it is only read from
     * activity callbacks.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityBalanceProtectionEnrollmenSuccessBinding.inflate(
            layoutInflater,
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.balanceProtectionEnrollmentSuccessTitleTv.text =
            getString(R.string.you_are_successfully_protected, intent.getStringExtra(ELIGIBLE_AMOUNT))
        binding.balanceProtectionEnrollmentSuccessSubtitleTv.text =
            getString(R.string.we_ll_automatically_transfer_up_to, intent.getStringExtra(ELIGIBLE_AMOUNT))
        // Replaces normal back navigation so leaving always goes through goToMain rather than
        // returning to the previous screen.
        onBackPressedDispatcher.addCallback(this) {
            goToMain()
        }
        // Clicks arrive as a flow collected in lifecycleScope, so collection ends when the
        // activity is destroyed.
        binding.goToDashboardBtn
            .scopedClickAndDebounce()
            .onEach {
                goToMain()
            }.launchIn(lifecycleScope)
    }

    private fun goToMain() {
        // Finishing first removes this screen from the back stack, so pressing back on the menu
        // does not return here.
        finish()
        startActivity(MenuActivity.getIntent(this))
    }
}
