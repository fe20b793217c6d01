/*
 * Shows a success screen whose toolbar close icon and primary button lead to the same result: the
 * activity finishes and opens the spend-insights dashboard.
 */
package com.jaltatix.lyft.ui.spend_insights

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.jaltatix.lyft.databinding.ActivitySpendInsightsSuccessBinding
import com.jaltatix.lyft.ext.LyftMvpActivity
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class SpendInsightsSuccessActivity : LyftMvpActivity(){

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivitySpendInsightsSuccessBinding.inflate(layoutInflater)
    }

    companion object {

        fun getIntent(context: Context) = Intent(context, SpendInsightsSuccessActivity::class.java)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupView()
    }

    private fun setupView(){
        // Both views share one handler, and each click flow is collected in lifecycleScope, so it
        // ends with the activity.
        listOf<View>(binding.toolbar.imvToolbarClose, binding.btnPrimary).forEach{ view ->
            view.scopedClickAndDebounce().onEach {
                // finish() only schedules closing, so the startActivity call that follows still
                // launches from this context.
                finish()
                startActivity(SpendInsightsDashboardActivity.getIntent(this))
            }.launchIn(lifecycleScope)
        }
    }
}
