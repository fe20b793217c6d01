/*
 * Shows the user's scheduled bill payments in a list split by two tabs, with buttons to start a
 * new payment, open help and close the screen. onCreate inflates the layout, injects the view
 * model through the application component, then calls setupView, which needs the injected view
 * model. View model state drives the loading animation and the empty view, and its events drive
 * tab filtering, messages, logout, error display and help topics. onResume calls
 * observeLoadPayments and checkIfPhoneOrEmailRequestSent each time the screen returns, and results
 * from the edit screen show a message and call observeLoadPayments again.
 */
package com.jaltatix.lyft.ui.billpay

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.tabs.TabLayout
import com.jaltatix.api.client.model.BillPayment
import com.jaltatix.core.contentful.HelpScreenName
import com.jaltatix.core.contentful.HelpTopic
import com.jaltatix.core.ext.fadeInVisible
import com.jaltatix.core.ext.setGone
import com.jaltatix.core.ext.setVisible
import com.jaltatix.core.ext.visibility
import com.jaltatix.core.model.LocalizedMessageException
import com.jaltatix.core.model.LoginRequiredException
import com.jaltatix.core.model.MaintenanceLogoutException
import com.jaltatix.core.viewmodel.billpay.BillPaymentListEvent
import com.jaltatix.core.viewmodel.billpay.BillPaymentListViewModel
import com.jaltatix.core.viewmodel.billpay.BillPaymentListViewModelState
import com.jaltatix.lyft.App
import com.jaltatix.lyft.R
import com.jaltatix.lyft.custom.Constants
import com.jaltatix.lyft.databinding.ActivityBillPaymentListBinding
import com.jaltatix.lyft.ext.LyftMvpActivity
import com.jaltatix.lyft.ui.help.HelpScreenBottomSheetDialog
import com.jaltatix.lyft.ui.help.HelpTopicActivity
import com.jaltatix.lyft.widgets.NoDataDelegate
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class BillPaymentListActivity : LyftMvpActivity() {

    /**
     * NONE skips locking because the binding is only touched on the main thread; the first access,
     * in onCreate, inflates the layout.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityBillPaymentListBinding.inflate(layoutInflater) }

    /**
     * Set by the inject call in onCreate; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var billPaymentListViewModel: BillPaymentListViewModel

    /**
     * Registered as a field initializer so it happens before the activity is started, as the
     * result API requires.
     */
    private val openBillPaymentEditActivityForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            when (result.resultCode) {
                Constants.BILL_PAYMENT_EDIT_RESULT_CODE -> {
                    showMessage(R.string.payment_updated)
                    billPaymentListViewModel.observeLoadPayments()
                }

                Constants.BILL_PAYMENT_CANCEL_RESULT_CODE -> {
                    showMessage(R.string.payment_deleted)
                    billPaymentListViewModel.observeLoadPayments()
                }

                else -> {
                }
            }
        }

    /**
     * An empty list hides the delivery row and fades in the empty view; the delivery text is
     * refreshed from the selected tab either way.
     */
    private fun billListStateUpdated(isEmptyState: Boolean) {
        binding.itemBillPaymentDelivery.visibility = (!isEmptyState).visibility()
        setDeliveryMessage(binding.viewBillTabs.selectedTabPosition)

        if (isEmptyState) {
            binding.viewBillPaymentEmptyList.fadeInVisible()
        } else {
            binding.viewBillPaymentEmptyList.setGone()
        }
    }

    private fun emailRequestSent() {
        showTitledMessage(getString(R.string.bill_payment_email_reque_sent_message), "")
    }

    /**
     * Position 0 passes true to filterRows, and any other position passes false.
     */
    private fun selectTab(position: Int) {
        billPaymentListViewModel.filterRows(position == 0)
        setDeliveryMessage(position)
    }

    private fun setDeliveryMessage(position: Int) {
        // For example, position 0 shows the manual delivery text and position 1 the automatic one.
        binding.itemBillPaymentDeliveryMessage.text =
            getString(if (position == 0) R.string.bill_payment_deliver_manual else R.string.bill_payment_deliver_automatic)
    }

    private fun setupView() {
        val btnHelp = binding.billPaymentListToolbar.appToolbarHelp
        btnHelp.setVisible()
        binding.viewBillTabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // A null tab or position is ignored.
                tab?.position?.let { selectTab(it) }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }
        })
        // Each click flow is collected in lifecycleScope, so collection stops when the activity is
        // destroyed.
        binding.billPaymentListToolbar.imvToolbarClose.scopedClickAndDebounce()
            .onEach {
                finish()
            }
            .launchIn(lifecycleScope)

        btnHelp.scopedClickAndDebounce()
            .onEach {
                HelpScreenBottomSheetDialog.newInstance(HelpScreenName.SCHEDULED_BILL_PAYMENTS)
                    .show(supportFragmentManager, "HelpScreenBottomSheetDialog")
            }
            .launchIn(lifecycleScope)

        binding.viewBillPaymentStartBillButton.scopedClickAndDebounce()
            .onEach {
                // currentState is read at click time, so the check uses the latest state rather
                // than the state at setup.
                if (billPaymentListViewModel.currentState.isPayBillDisabled) {
                    // The function reference lets the dialog open the service-unavailable help
                    // topic.
                    showFunctionalityUnavailableDialog(::openServiceUnavailableHelpTopic)
                } else {
                    startActivity(BillPaymentActivity.getIntent(this))
                }
            }
            .launchIn(lifecycleScope)

        billPaymentListViewModel.collectStateProperty(BillPaymentListViewModelState::showLoading) {
            if (it) {
                startAnimating()
            } else {
                stopAnimating()
            }
        }

        billPaymentListViewModel.collectStateProperty(BillPaymentListViewModelState::isEmptyState) {
            billListStateUpdated(it)
        }

        // BillPaymentsLoaded reapplies the selected tab's filter to the newly loaded rows.
        billPaymentListViewModel.collectEvents { event ->
            when (event) {

                is BillPaymentListEvent.BillPaymentsLoaded -> selectTab(binding.viewBillTabs.selectedTabPosition)
                is BillPaymentListEvent.OnPhoneRequestSent -> showMessage(event.message)
                is BillPaymentListEvent.OnEmailRequestSent -> emailRequestSent()
                is BillPaymentListEvent.Logout -> {
                    goToLogin()
                }

                is BillPaymentListEvent.BillPaymentListError -> {
                    val exception = event.exception

                    // Only the exception and its direct cause are checked, not deeper causes; the
                    // same holds for the checks below.
                    if (exception is LoginRequiredException || exception.cause is LoginRequiredException) {
                        billPaymentListViewModel.logout()
                    }

                    // A message on the exception itself wins over one on its cause, so at most one
                    // error is shown.
                    if (exception is LocalizedMessageException) {
                        showError(exception.msg)
                    } else if (exception.cause is LocalizedMessageException) {
                        showError((exception.cause as LocalizedMessageException).msg)
                    }

                    if (exception is MaintenanceLogoutException) {
                        // A maintenance date, from the exception or its cause, is passed on to
                        // onMaintenanceMode.
                        exception.date.let { dateString ->
                            onMaintenanceMode(this, dateString)
                        }
                    } else if (exception.cause is MaintenanceLogoutException) {
                        (exception.cause as MaintenanceLogoutException).date.let { dateString ->
                            onMaintenanceMode(this, dateString)
                        }
                    }

                }


                is BillPaymentListEvent.OnHelpTopicLoaded -> {
                    startHelpTopicActivity(event.helpTopic, event.isForMaintenanceMode)
                }
            }
        }

        // Register the list delegates
        billPaymentListViewModel.addDelegate(NoDataDelegate())
        // Delegates are added before the adapter is attached below, so the first binding of rows
        // can use them; tapping a payment row opens the edit screen.
        billPaymentListViewModel.addDelegate(BillPaymentListDelegate {
            showPayment(it)
        })

        // Now that all the controllers are set up, initialize the lists.
        binding.viewBillPaymentList.layoutManager = LinearLayoutManager(binding.viewBillPaymentList.context)
        // The adapter belongs to the view model state and is read once here, when the list is set
        // up.
        binding.viewBillPaymentList.adapter = billPaymentListViewModel.state.value.listAdapter
        binding.viewBillPaymentList.addItemDecoration(DividerItemDecoration(binding.viewBillPaymentList.context,
            DividerItemDecoration.VERTICAL))
    }

    private fun showPayment(it: BillPayment) {
        openBillPaymentEditActivityForResult.launch(BillPaymentEditActivity.getIntent(this, it))
    }

    private fun startHelpTopicActivity(helpTopic: HelpTopic, isForMaintenanceMode: Boolean) {
        startActivity(HelpTopicActivity.getIntent(this, helpTopic,
            isForMaintenanceMode = isForMaintenanceMode))
    }

    /**
     * Public so it can be passed as a function reference to the functionality-unavailable dialog.
     */
    fun openServiceUnavailableHelpTopic() {
        billPaymentListViewModel.getHelpScreen("5NqUd4MEQdbVpoIkp8UVnY",
            true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content view is set before injection and setupView, which need the inflated views.
        setContentView(binding.root)
        App.instance().applicationComponent
            .viewModelComponentBuilder()
            .build()
            .inject(this)
        setupView()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the screen, including after the edit screen, whose result
        // callback also calls observeLoadPayments.
        billPaymentListViewModel.observeLoadPayments()
        billPaymentListViewModel.checkIfPhoneOrEmailRequestSent()
    }


    companion object {
        /**
         * Callers start this screen through this intent rather than building their own.
         */
        fun getIntent(context: Context) = Intent(context, BillPaymentListActivity::class.java)
    }

}
