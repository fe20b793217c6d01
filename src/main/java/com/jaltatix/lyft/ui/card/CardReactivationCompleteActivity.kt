/*
 * Success screen shown after a card is reactivated. It shows the toolbar title and wires the
 * toolbar close icon and the main button so that either one opens MenuActivity. Each view's clicks
 * are collected in its own coroutine in lifecycleScope, so listening stops when the activity's
 * lifecycle ends.
 */
package com.jaltatix.lyft.ui.card

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.jaltatix.core.ext.setVisible
import com.jaltatix.lyft.databinding.ActivityCardReactivationSuccessBinding
import com.jaltatix.lyft.ext.LyftMvpActivity
import com.jaltatix.lyft.ui.MenuActivity
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class CardReactivationCompleteActivity : LyftMvpActivity() {

    /**
     * Inflated on first access, which happens in onCreate. NONE skips locking, so the binding must
     * only be touched from the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityCardReactivationSuccessBinding.inflate(layoutInflater)
    }

    private fun goToMenu() {
        startActivity(MenuActivity.getIntent(this))
    }

    private fun setupView() {
        binding.toolbarCompletionActiveCard.tvToolbarScreenTitle.setVisible()

        arrayOf(
            binding.toolbarCompletionActiveCard.imvToolbarClose,
            binding.viewCardReactivateSuccessButton
        ).forEach { view ->
            lifecycleScope.launch {
                // collect() suspends for as long as the flow runs, which is why each view needs
                // its own launch rather than sharing one coroutine.
                scopedClickAndDebounce(view)
                    .onEach {
                        goToMenu()
                    }.collect()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupView()
    }

    companion object {
        fun getIntent(context: Context): Intent {
            return Intent(context, CardReactivationCompleteActivity::class.java)
        }
    }
}
