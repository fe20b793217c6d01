/*
 * Screen introducing cash deposits, with buttons to close it, open the ATM locator filtered to
 * cash-deposit ATMs, or request a help screen. onCreate sets the content view, injects the view
 * model and then calls setupView, which wires the click flows and the view-model collectors.
 * Injection has to come before setupView because those collectors read viewModel.
 */
package com.jaltatix.lyft.ui.atm

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.jaltatix.core.ext.setGone
import com.jaltatix.core.ext.setVisible
import com.jaltatix.core.viewmodel.atm.ATMFilters
import com.jaltatix.core.viewmodel.help.HelpTopicEvent
import com.jaltatix.core.viewmodel.help.HelpTopicViewModel
import com.jaltatix.core.viewmodel.help.HelpTopicViewModelState
import com.jaltatix.lyft.App
import com.jaltatix.lyft.databinding.ActivityCashDepositIntroBinding
import com.jaltatix.lyft.ext.LyftMvpActivity
import com.jaltatix.lyft.ui.help.HelpTopicActivity
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

class CashDepositIntroActivity : LyftMvpActivity() {

    /**
     * Set by the injection in onCreate, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var viewModel: HelpTopicViewModel

    companion object {
        fun getIntent(context: Context) = Intent(context, CashDepositIntroActivity::class.java)
    }

    /**
     * Created on first access, which happens on the main thread in onCreate, so no synchronisation
     * is used.
     */
    private val bind: ActivityCashDepositIntroBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityCashDepositIntroBinding.inflate(layoutInflater)
    }

    private fun setupView() {
        bind.run {

            toolBarCashDeposit.imvBack.setGone()
            toolBarCashDeposit.imvClose.setVisible()
            // Each click flow is collected in lifecycleScope, so collection ends when the activity
            // is destroyed.
            toolBarCashDeposit.imvClose.scopedClickAndDebounce()
                .onEach { finish() }
                .launchIn(lifecycleScope)
            btnGoBack.scopedClickAndDebounce()
                .onEach { finish() }
                .launchIn(lifecycleScope)
            btnFindATMs.scopedClickAndDebounce()
                .onEach {
                    startActivity(
                        AtmLocatorActivity.getIntent(
                            this@CashDepositIntroActivity,
                            ATMFilters.CASH_DEPOSIT
                        )
                    )
                    // Finishing after starting the locator takes this intro off the back stack, so
                    // Back from the locator skips it.
                    finish()
                }
                .launchIn(lifecycleScope)
            cashDepositHelp.scopedClickAndDebounce()
                .onEach { viewModel.getHelpScreen("58EdoUAzPg8eoFr4NsAuMO") }
                .launchIn(lifecycleScope)

            with(viewModel) {
                // Starts or stops the activity's animation each time the state's shouldAnimate
                // value is collected.
                collectStateProperty(HelpTopicViewModelState::shouldAnimate) { animate ->
                    if (animate) startAnimating() else stopAnimating()
                }
                // OpenHelpTopic events open HelpTopicActivity for the event's topic, and any other
                // event type is only logged.
                collectEvents { event ->
                    when (event) {
                        is HelpTopicEvent.OpenHelpTopic ->
                            startActivity(HelpTopicActivity.getIntent(
                                this@CashDepositIntroActivity,
                                event.helpTopic
                            ))
                        else -> Timber.d("Unexpected event received $event")
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(bind.root)
        App.instance().applicationComponent.viewModelComponentBuilder()
            .build().inject(this)
        setupView()
    }

}
