/*
 * Shows the user's bill payees in a list and hands the chosen payee back to the calling screen as
 * this activity's result. onCreate inflates the layout, injects the view model and then wires the
 * list adapter, button flows and the view model's event and state collectors; onResume asks the
 * view model to reload the recipients. The search and edit screens are started through one result
 * launcher, whose returned result code decides whether to open the add screen, refresh the list or
 * finish with a new payee. View model errors may log the user out, show a message or start
 * maintenance handling.
 */
package com.jaltatix.lyft.ui.billpay

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.jaltatix.api.client.model.BillPayee
import com.jaltatix.core.ext.finishCancelled
import com.jaltatix.core.ext.finishSuccessfullyWithResultCode
import com.jaltatix.core.ext.visibility
import com.jaltatix.core.model.LocalizedMessageException
import com.jaltatix.core.model.LoginRequiredException
import com.jaltatix.core.model.MaintenanceLogoutException
import com.jaltatix.core.viewmodel.billpay.BillPayeeSelectError
import com.jaltatix.core.viewmodel.billpay.BillPayeeSelectViewModel
import com.jaltatix.core.viewmodel.billpay.BillPayeeSelectViewModelState
import com.jaltatix.lyft.App
import com.jaltatix.lyft.R
import com.jaltatix.lyft.custom.Constants
import com.jaltatix.lyft.databinding.ActivityBillPayeeSelectBinding
import com.jaltatix.lyft.ext.LyftMvpActivity
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

class BillPayeeSelectActivity : LyftMvpActivity() {

    @Inject
    lateinit var billPayeeSelectViewModel: BillPayeeSelectViewModel

    /**
     * Inflated on first access, which is setContentView in onCreate; no locking is used, so it
     * must only be read on the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityBillPayeeSelectBinding.inflate(layoutInflater)
    }

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the activity is started. The callback branches on the child's result code, not on a
     * request code.
     */
    private val openBillPayeeActivityForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            when (result.resultCode) {
                Constants.BILL_PAYEE_SEARCH_RESULT_CODE -> {
                    // If the extra is missing, nothing happens. The add screen is opened with
                    // startActivity, not the launcher, so its result is not delivered back to this
                    // callback.
                    result.data?.getParcelableExtra<BillPayee>(
                        RESULT_KEY_PAYEE
                    )?.let {
                        startActivity(
                            BillPayeeAddActivity.getIntent(
                                this@BillPayeeSelectActivity,
                                it
                            )
                        )
                    }
                }

                Constants.BILL_PAYEE_EDIT_RESULT_CODE -> {
                    showMessage(R.string.bill_payee_added_successfully)
                    // Edit and delete both reload the list and differ only in the message shown.
                    billPayeeSelectViewModel.getRecipients()
                }

                Constants.BILL_PAYEE_DELETE_RESULT_CODE -> {
                    showMessage(R.string.payee_updated)
                    billPayeeSelectViewModel.getRecipients()
                }

                Constants.BILL_PAYEE_ADD_RESULT_CODE -> {
                    // Reads the payee under the literal key "PAYEE". If one is present, this
                    // screen finishes straight away and returns it flagged as new; otherwise the
                    // list is reloaded.
                    val payee = result.data?.getParcelableExtra<BillPayee>("PAYEE")

                    payee?.let { selectRecipient(it, true) }
                        ?: billPayeeSelectViewModel.getRecipients()
                }

                else -> {
                    Timber.d("Unknown activity returned a result for requestCode -> ${result.resultCode}")
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        // Must run before setupView, which reads the injected view model; reversing the order
        // would throw UninitializedPropertyAccessException.
        App.instance().applicationComponent.viewModelComponentBuilder().build()
            .inject(this)

        setupView()
    }

    override fun onResume() {
        super.onResume()
        // Reloads every time the screen comes back to the foreground, so this may run alongside
        // the reload in a result branch.
        billPayeeSelectViewModel.getRecipients()
    }

    private fun addRecipient() {
        this.openBillPayeeActivityForResult.launch(BillPayeeSearchActivity.getIntent(this))
    }

    private fun editRecipient(recipient: BillPayee) {
        this.openBillPayeeActivityForResult.launch(
            BillPayeeEditActivity.getIntent(this, recipient)
        )
    }

    private fun loadRecipients(recipients: List<BillPayee>) {
        billPayeeSelectViewModel.setDataToRecipientListAdapter(recipients)
        // Sets the empty-state view's visibility from whether the received list is empty.
        binding.emptyPayeesView.visibility = (recipients.isEmpty()).visibility()
    }

    /**
     * A tap in the list uses the default false; only the add-result branch passes true. The caller
     * receives both extras, with the result code BILL_PAYEE_SELECT_RESULT_CODE.
     */
    private fun selectRecipient(payee: BillPayee, isNewPayeeAdded: Boolean? = false) {
        val resultIntent = Intent().apply {
            putExtra(RESULT_KEY_PAYEE, payee)
            putExtra(IS_NEW_PAYEE_ADDED, isNewPayeeAdded)
        }
        this.finishSuccessfullyWithResultCode(Constants.BILL_PAYEE_SELECT_RESULT_CODE, resultIntent)
    }

    private fun setupView() {
        with(binding) {
            layoutToolbar.tvToolbarScreenTitle.apply {
                visibility = View.VISIBLE
                text = getString(R.string.select_payee)
            }

            with(billPayeeSelectViewModel) {
                // The first callback, a row tap, selects the payee and closes the screen; the
                // second opens the edit screen.
                currentState.recipientListAdapter.delegatesManager.addDelegate(
                    BillPayeeDelegate(
                        { selectRecipient(it) },
                        { editRecipient(it) }
                    )
                )

                viewSelectBillPayeeList.apply {
                    layoutManager = LinearLayoutManager(context)
                    adapter = currentState.recipientListAdapter
                }

                // Collected in lifecycleScope, so collection is cancelled when the activity is
                // destroyed.
                lifecycleScope.launch {
                    viewSelectBillPayeeAddButton.scopedClickAndDebounce().collect {
                        addRecipient()
                    }
                }

                lifecycleScope.launch {
                    layoutToolbar.imvToolbarClose.scopedClickAndDebounce().collect {
                        this@BillPayeeSelectActivity.finishCancelled()
                    }
                }

                collectEvents { event ->
                    when (event) {
                        is BillPayeeSelectError -> {
                            val exception = event.exception
                            // Checks the exception and its direct cause. The three checks are
                            // independent, so one error can both log out and show a message.
                            if (exception is LoginRequiredException || exception.cause is LoginRequiredException) {
                                billPayeeSelectViewModel.logout()
                            }
                            (exception as? LocalizedMessageException
                                ?: exception.cause as? LocalizedMessageException)?.let {
                                showError(it.msg)
                            }
                            (exception as? MaintenanceLogoutException
                                ?: exception.cause as? MaintenanceLogoutException)?.let {
                                onMaintenanceMode(this@BillPayeeSelectActivity, it.date)
                            }
                        }
                    }
                }

                collectStateProperty(BillPayeeSelectViewModelState::recipientList) { recipients ->
                    this@BillPayeeSelectActivity.loadRecipients(recipients)
                }

                collectStateProperty(BillPayeeSelectViewModelState::shouldLogoutUser) { shouldLogoutUser ->
                    if (shouldLogoutUser) {
                        // Navigates to login only when the flag is true; false is ignored.
                        this@BillPayeeSelectActivity.goToLogin()
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Keys that callers use to read the selected payee and the new-payee flag from the result
         * intent.
         */
        const val RESULT_KEY_PAYEE = "RESULT_KEY_PAYEE"
        const val IS_NEW_PAYEE_ADDED = "IS_NEW_PAYEE_ADDED"

        fun getIntent(context: Context) =
            Intent(
                context,
                BillPayeeSelectActivity::class.java
            )
    }

}
