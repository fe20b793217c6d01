/*
 * Shows the bill-pay menu screen and routes each tap: back closes the screen, pay bill opens the
 * payment screen, and scheduled opens the payment list. The view model is injected in onCreate,
 * before setupView wires the click flows that read its state. Pay bill is gated at tap time by
 * isPayBillDisabled, which shows an unavailable dialog that can open a help topic instead.
 */
package com.jaltatix.lyft.ui.billpay

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.jaltatix.core.ext.hideKeyboard
import com.jaltatix.core.viewmodel.billpay.BillPaymentOptionsViewModel
import com.jaltatix.lyft.App
import com.jaltatix.lyft.R
import com.jaltatix.lyft.databinding.ActivityBillPaymentOptionsBinding
import com.jaltatix.lyft.ext.LyftMvpActivity
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import kotlin.LazyThreadSafetyMode

class BillPaymentOptionsActivity : LyftMvpActivity() {

    lateinit var viewModel: BillPaymentOptionsViewModel

    /**
     * NONE skips lock overhead; the binding is only touched from onCreate and from flows collected
     * in lifecycleScope.
     */
    private val binding: ActivityBillPaymentOptionsBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityBillPaymentOptionsBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Injection fills viewModel, so it must run before any click flow can read it.
        App.instance().applicationComponent.viewModelComponentBuilder()
            .build()
            .inject(this)

        setupView()
    }

    private fun setupView() {

        with(binding) {
            with(llToolbar) {
                tvScreenTitle.text = getString(R.string.nav_bill_pay)
                // Each click source is a debounced flow collected in lifecycleScope, so collection
                // stops when the activity is destroyed.
                imvBack
                    .scopedClickAndDebounce()
                    .onEach {
                        hideKeyboard()
                        finish()
                    }.launchIn(lifecycleScope)
            }

            llViewPaymentOptionsBill
                .scopedClickAndDebounce()
                .onEach {
                    // The flag is read at the moment of the tap, so a state change after setup
                    // still applies.
                    if (getCurrentState(viewModel).isPayBillDisabled) {
                        showFunctionalityUnavailableDialog {
                            openServiceUnavailableHelpTopic()
                        }
                    } else {
                        startActivity(BillPaymentActivity.getIntent(this@BillPaymentOptionsActivity))
                    }
                }.launchIn(lifecycleScope)

            llViewPaymentOptionsScheduled
                .scopedClickAndDebounce()
                .onEach {
                    startActivity(BillPaymentListActivity.getIntent(this@BillPaymentOptionsActivity))
                }.launchIn(lifecycleScope)
        }
    }

    fun openServiceUnavailableHelpTopic() {
        // Asks the view model for a fixed help topic identifier.
        viewModel.getHelpScreen("5NqUd4MEQdbVpoIkp8UVnY", true)
    }

    companion object {
        fun getIntent(context: Context) = Intent(context, BillPaymentOptionsActivity::class.java)
    }
}
