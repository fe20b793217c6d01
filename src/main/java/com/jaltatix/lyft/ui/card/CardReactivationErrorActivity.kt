/*
 * Error screen for card reactivation whose only action is to leave. The toolbar close icon and the
 * close button both call finish(), which returns to whichever activity launched this one. Callers
 * open it with the explicit intent from getIntent.
 */
package com.jaltatix.lyft.ui.card

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.jaltatix.lyft.databinding.ActivityCardReactivationErrorBinding
import com.jaltatix.lyft.ext.LyftMvpActivity
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class CardReactivationErrorActivity : LyftMvpActivity() {

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityCardReactivationErrorBinding.inflate(layoutInflater)
    }

    private fun setupView() {
        // Each view gets its own click flow, started with launchIn(lifecycleScope) instead of a
        // nested launch, so the listener is cancelled along with the activity.
        arrayOf(
            binding.toolbarReactiveCardError.imvToolbarClose,
            binding.closeButton
        ).forEach { view ->
            scopedClickAndDebounce(view)
                .onEach {
                    finish()
                }.launchIn(lifecycleScope)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupView()
    }

    companion object {
        fun getIntent(context: Context): Intent {
            return Intent(context, CardReactivationErrorActivity::class.java)
        }
    }
}
