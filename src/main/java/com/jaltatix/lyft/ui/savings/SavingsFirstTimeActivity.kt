/*
 * A first-time savings screen that passes an optional PursesResponseData from its intent on to the
 * money-transfer screen. getIntent stores the purses under PURSES_DATA. setUpView reads them back
 * and wires two debounced click flows collected in lifecycleScope: close finishes the screen, and
 * the primary button finishes it and starts SavingsMoneyTransferActivity with the same data.
 */
package com.jaltatix.lyft.ui.savings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.jaltatix.api.client.model.PursesResponseData
import com.jaltatix.lyft.databinding.ActivitySavingsFirstTimeBinding
import com.jaltatix.lyft.ext.LyftMvpActivity
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class SavingsFirstTimeActivity : LyftMvpActivity() {

    companion object {
        const val PURSES_DATA = "purses_data"

        fun getIntent(
            context: Context,
            pursesResponseData: PursesResponseData? = null
        ): Intent {
            return Intent(context, SavingsFirstTimeActivity::class.java).apply {
                putExtra(PURSES_DATA, pursesResponseData)
            }
        }
    }

    /**
     * NONE mode skips locking. The binding is first built in onCreate, before setUpView reads its
     * views.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivitySavingsFirstTimeBinding.inflate(layoutInflater)
    }

    private fun setUpView() {
        // This is null when no purses were passed, and that null is forwarded unchanged.
        val data = intent?.getParcelableExtra<PursesResponseData>(PURSES_DATA)

        binding.toolbar.imvToolbarClose.scopedClickAndDebounce().onEach {
            finish()
        }.launchIn(lifecycleScope)

        // Continues to the transfer screen with the purses passed to this one
        binding.btnPrimary.scopedClickAndDebounce().onEach {
            finish()
            startActivity(SavingsMoneyTransferActivity.getIntent(this@SavingsFirstTimeActivity, data))
        }.launchIn(lifecycleScope)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setUpView()
    }
}
