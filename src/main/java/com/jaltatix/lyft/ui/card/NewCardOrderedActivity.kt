/*
 * Shows the screen that follows a card order and offers three ways out: close, set up Google Pay,
 * or view the virtual card. The virtual card button does not navigate by itself. It asks the view
 * model for a check, and the answer comes back by one of two paths. If the canUserViewVirtualCard
 * state becomes true, the virtual card screen opens and this one finishes. If a restriction event
 * arrives instead, a dialog shows the remaining time.
 */
package com.jaltatix.lyft.ui.card

import android.content.Context
import android.os.Bundle
import androidx.activity.addCallback
import androidx.lifecycle.lifecycleScope
import com.jaltatix.core.ext.setGone
import com.jaltatix.core.ext.setVisible
import com.jaltatix.core.viewmodel.card.NewCardOrderEvent
import com.jaltatix.core.viewmodel.card.NewCardOrderViewModel
import com.jaltatix.core.viewmodel.card.NewCardOrderViewModelState
import com.jaltatix.lyft.App
import com.jaltatix.lyft.R
import com.jaltatix.lyft.databinding.ActivityNewCardOrderedBinding
import com.jaltatix.lyft.ext.LyftMvpActivity
import com.jaltatix.lyft.ui.card.virtual_card.ViewVirtualCardActivity
import com.jaltatix.lyft.widgets.OkDialog
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber
import android.content.Intent

class NewCardOrderedActivity : LyftMvpActivity() {
    companion object {
        fun getIntent(context: Context): Intent =
            Intent(context, NewCardOrderedActivity::class.java)
    }

    /**
     * NONE skips synchronization; the binding is first read on the main thread in onCreate.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityNewCardOrderedBinding.inflate(layoutInflater) }

    lateinit var viewModel: NewCardOrderViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Injection must come before setupView, because setupView reads the lateinit viewModel and
        // would throw if it were still unassigned.
        App.instance().applicationComponent.viewModelComponentBuilder().build().inject(this)
        setupView()

        // Back simply finishes the activity, with no confirmation.
        onBackPressedDispatcher.addCallback(this) { finish() }
    }

    private fun setupView() {
        // Toolbar elements
        binding.toolbar.imvBack.setGone()
        binding.toolbar.imvClose.setVisible()
        binding.toolbar.imvClose.scopedClickAndDebounce().onEach {
            finish()
        }.launchIn(lifecycleScope)
        binding.btnGPay.scopedClickAndDebounce().onEach {
            startActivity(GooglePaySetupActivity.getIntent(this))
            finish()
        }.launchIn(lifecycleScope)
        binding.btnVc.scopedClickAndDebounce().onEach {
            viewModel.isUserRestrictedToViewVirtualCard()
        }.launchIn(lifecycleScope)

        // Only a true value navigates; false is ignored, and the button can be pressed again.
        viewModel.collectStateProperty(NewCardOrderViewModelState::canUserViewVirtualCard) {
            if (it) {
                startActivity(ViewVirtualCardActivity.getIntent(this))
                finish()
            }
        }

        viewModel.collectEvents {
            if (it is NewCardOrderEvent.ShowVirtualCardRestrictionPopup) {
                // The dialog cannot be cancelled, so only its own button closes it.
                OkDialog.newInstance(
                    title = getString(R.string.virtual_card_is_locked),
                    message = getString(R.string.virtual_card_restriction_msg, it.timeLeft),
                ).apply { isCancelable = false }.show(supportFragmentManager, "OkDialog")
            } else {
                // Any other event is only logged and changes nothing on screen.
                Timber.d(getString(R.string.something_went_wrong))
            }
        }
    }
}
