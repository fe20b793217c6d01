/*
 * Shows the confirmation screen after a card is activated and decides where the user goes next.
 * The caller builds the intent with getIntent, and its two boolean extras are read back later:
 * IS_VIRTUAL_CARD changes the wording once in setupView, and GO_TO_MENU picks the destination in
 * onBack. The close icon, the main button and the system back gesture all end up in onBack, so
 * each exit path reaches the same screen.
 */
package com.jaltatix.lyft.ui.card

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.lifecycle.lifecycleScope
import com.jaltatix.core.ext.setGone
import com.jaltatix.core.ext.setVisible
import com.jaltatix.lyft.R
import com.jaltatix.lyft.databinding.ActivityCardActivationSuccessBinding
import com.jaltatix.lyft.ext.LyftMvpActivity
import com.jaltatix.lyft.ext.trackEvent
import com.jaltatix.lyft.ui.MenuActivity
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class CardActivationCompleteActivity : LyftMvpActivity() {

    /**
     * Lazy without locking, because the binding is only used on the main thread; the first access
     * in onCreate inflates the layout.
     */
    private val binding: ActivityCardActivationSuccessBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityCardActivationSuccessBinding.inflate(layoutInflater)
    }

    companion object {
        const val GO_TO_MENU = "GO_TO_MENU"
        const val IS_VIRTUAL_CARD = "IS_VIRTUAL_CARD"
        /**
         * goToMenu is nullable; a null value is stored as a null extra, and getBooleanExtra then
         * returns its default, so it behaves as false.
         */
        fun getIntent(
            context: Context,
            goToMenu: Boolean? = false,
            isVirtualCard: Boolean = false,
        ): Intent {
            val intent = Intent(context, CardActivationCompleteActivity::class.java)
            intent.putExtra(GO_TO_MENU, goToMenu)
            intent.putExtra(IS_VIRTUAL_CARD, isVirtualCard)
            return intent
        }
    }

    /**
     * This activity does not finish itself here, and the back callback below replaces the default
     * back behaviour.
     */
    private fun onBack() {
        val goToMenu = intent.getBooleanExtra(GO_TO_MENU, false)
        if (goToMenu) {
            startActivity(MenuActivity.getIntent(this))
        } else {
            // Return to card management, clearing the activation screens above it
            startActivity(
                CardManagementActivity.getIntent(this).apply {
                    // CLEAR_TOP finishes the activities above an existing CardManagementActivity
                    // in the task, so the activation screens are not left on the back stack.
                    addFlags(
                        Intent.FLAG_ACTIVITY_CLEAR_TOP or
                            Intent.FLAG_ACTIVITY_NEW_TASK,
                    )
                },
            )
        }
    }

    private fun setupView() = with(binding) {
        // For a virtual card, the title and subtitle are replaced and the status banner is hidden;
        // physical cards keep the layout's defaults.
        if (intent.getBooleanExtra(IS_VIRTUAL_CARD, false)) {
            viewCardActivateSuccessFormTitle.text = getString(R.string.card_virtual_activation_success_title)
            viewCardActivateSuccessFormSubtitle.text = getString(R.string.card_virtual_fetch_your_number)
            cardStatusBanner.setGone()
        }
        // On this completion screen, the back arrow is hidden and only the close icon is offered.
        toolbarCompletionActiveCard.apply {
            imvBack.setGone()
            imvClose.setVisible()

            imvClose.scopedClickAndDebounce().onEach {
                onBack()
            }.launchIn(lifecycleScope)
        }

        // Only the main button sends the analytics event; closing or pressing back calls onBack
        // without tracking.
        viewCardActivateSuccessButtonLyft.scopedClickAndDebounce().onEach {
            trackEvent("Activate Card Activated")
            onBack()
        }.launchIn(lifecycleScope)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        setupView()

        onBackPressedDispatcher.addCallback(this) {
            onBack()
        }
    }
}
