/*
 * Runs a bill-payee search screen: the user enters a name and ZIP code, and the view model returns
 * matching payees that are shown in a list. The activity gets its view model by injection in
 * onCreate before setupView wires up the clicks, the state collectors and the result list. Results
 * arrive as events and go through updateResults. Picking a result, or accepting the no-results
 * sheet, hands a BillPayee to BillPayeeAddActivity. This activity then finishes, and the result is
 * forwarded to the caller.
 */
package com.jaltatix.lyft.ui.billpay

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.jaltatix.api.client.model.BillPayee
import com.jaltatix.api.client.model.BillPayeeAccountType
import com.jaltatix.core.ext.finishCancelled
import com.jaltatix.core.ext.hideKeyboard
import com.jaltatix.core.ext.setGone
import com.jaltatix.core.ext.setVisible
import com.jaltatix.core.model.LocalizedMessageException
import com.jaltatix.core.model.LoginRequiredException
import com.jaltatix.core.model.MaintenanceLogoutException
import com.jaltatix.core.viewmodel.billpay.BillPayeeSearchEvent
import com.jaltatix.core.viewmodel.billpay.BillPayeeSearchResult
import com.jaltatix.core.viewmodel.billpay.BillPayeeSearchViewModel
import com.jaltatix.core.viewmodel.billpay.BillPayeeSearchViewModelState
import com.jaltatix.core.widgets.RecyclerViewDiffUtilForAny
import com.jaltatix.lyft.App
import com.jaltatix.lyft.R
import com.jaltatix.lyft.databinding.ActivityBillPayeeSearchBinding
import com.jaltatix.lyft.ext.LyftMvpActivity
import com.jaltatix.lyft.ext.showError
import com.jaltatix.lyft.ui.security_questions.LyftBottomSheet
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class BillPayeeSearchActivity : LyftMvpActivity() {

    /**
     * Inflated on first access, which is setContentView in onCreate. NONE skips synchronization,
     * so the binding must be read only on the main thread.
     */
    private val binding: ActivityBillPayeeSearchBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityBillPayeeSearchBinding.inflate(layoutInflater)
    }

    /**
     * Set by the inject call in onCreate, so it must not be read before that call.
     */
    @Inject
    lateinit var billPayeeSearchViewModel: BillPayeeSearchViewModel

    /**
     * A null or blank message hides the error label and clears the field's error state. Any other
     * text is shown in the label.
     */
    private fun setNameError(msg: String?) {
        if (msg.isNullOrBlank()) {
            binding.viewSearchBillPayeeName.showError(false)
            binding.viewSearchBillPayeeNameError.setGone()
        } else {
            binding.viewSearchBillPayeeNameError.text = msg
            binding.viewSearchBillPayeeNameError.setVisible()
        }
    }

    private fun setZipError(msg: String?) {
        if (msg.isNullOrBlank()) {
            binding.viewSearchBillPayeeZip.showError(false)
            binding.viewSearchBillPayeeZipError.setGone()
        } else {
            binding.viewSearchBillPayeeZipError.text = msg
            binding.viewSearchBillPayeeZipError.setVisible()
        }
    }

    /**
     * Must run after injection, because every collector and the list adapter come from
     * billPayeeSearchViewModel.
     */
    @SuppressLint("CheckResult")
    private fun setupView() {
        binding.layoutToolbar.tvScreenTitle.apply {
            text = getString(R.string.bill_pay_payee_search_toolbar_title)
            visibility = View.VISIBLE
        }

        val viewModel = billPayeeSearchViewModel

        lifecycleScope.launch {
            binding.layoutToolbar.imvBack.scopedClickAndDebounce()
                .collect {
                    finishCancelled()
                }
        }

        // Both the exception and its direct cause are checked, and the three checks are
        // independent. For example, an exception whose cause is a LoginRequiredException triggers
        // logout and is still checked for a message and a maintenance date.
        viewModel.collectEvents { event ->
            when (event) {
                is BillPayeeSearchEvent.BillPayeeSearchError -> {
                    val e = event.exception
                    if (e is LoginRequiredException || e.cause is LoginRequiredException) {
                        viewModel.logout()
                    }
                    if (e is LocalizedMessageException) {
                        this@BillPayeeSearchActivity.showError(e.msg)
                    } else if (e.cause is LocalizedMessageException) {
                        this@BillPayeeSearchActivity.showError((e.cause as LocalizedMessageException).msg)
                    }
                    if (e is MaintenanceLogoutException) {
                        onMaintenanceMode(this, e.date)
                    } else if (e.cause is MaintenanceLogoutException) {
                        onMaintenanceMode(this, (e.cause as MaintenanceLogoutException).date)
                    }
                }
                is BillPayeeSearchEvent.OnPayeesSearched -> updateResults(event.payees)
            }
        }

        // Drives the loading animation straight from the state flag, so every true must be
        // followed by a false or the animation keeps running.
        viewModel.collectStateProperty(BillPayeeSearchViewModelState::showLoading) { show ->
            if (show) {
                startAnimating()
            } else {
                stopAnimating()
            }
        }
        viewModel.collectStateProperty(BillPayeeSearchViewModelState::shouldLogoutUser) { logout ->
            if (logout) {
                goToLogin()
            }
        }

        // Registered before the adapter is attached. A tapped result is forwarded as a CERTIFIED
        // payee, while the no-results path creates a CUSTOM one.
        billPayeeSearchViewModel.addRecipientListDelegate(
            delegate = BillPayeeSearchResultDelegate { item ->
                startAddPayee(
                    item.payee.copy(
                        accountType = BillPayeeAccountType.CERTIFIED,
                    )
                )
            }
        )

        binding.viewSearchBillPayeeResults.apply {
            layoutManager = LinearLayoutManager(this.context)
            // The adapter lives in the view model state, and updateResults writes into this same
            // instance.
            adapter = billPayeeSearchViewModel.state.value.recipientListAdapter
            addItemDecoration(DividerItemDecoration(this.context, DividerItemDecoration.VERTICAL))
        }

        // Focus is cleared and the keyboard is hidden even when validation fails and no search is
        // sent.
        binding.viewSearchBillPayeeManualSearchButton.scopedClickAndDebounce().onEach {
            validateAndSearchData(
                binding.viewSearchBillPayeeName.text.toString(),
                binding.viewSearchBillPayeeZip.text.toString()
            )
            binding.viewSearchBillPayeeZip.clearFocus()
            binding.viewSearchBillPayeeName.clearFocus()
            hideKeyboard()
        }.launchIn(lifecycleScope)
    }

    /**
     * FLAG_ACTIVITY_FORWARD_RESULT makes BillPayeeAddActivity answer whoever started this search.
     * finish() then takes the search screen off the back stack.
     */
    private fun startAddPayee(payee: BillPayee) {
        startActivity(BillPayeeAddActivity.getIntent(this, payee).apply {
            addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
        })
        finish()
    }

    /**
     * An empty list does not clear the adapter, so rows from an earlier search stay visible behind
     * the sheet.
     */
    private fun updateResults(recipients: List<BillPayeeSearchResult>) {
        if (recipients.isEmpty()) {
            val sheet = LyftBottomSheet.newInstance(
                getString(R.string.bill_pay_payee_search_no_results_title),
                getString(R.string.bill_pay_payee_search_no_results_message),
                getString(R.string.account_startup_ok),
                getString(R.string.generic_request_cancel)
            )
            // Builds the payee from the raw field text at the time the user taps, not from the
            // values that were searched.
            sheet.onYes = {
                startAddPayee(
                    BillPayee(
                        name = binding.viewSearchBillPayeeName.text.toString(),
                        zipCode = binding.viewSearchBillPayeeZip.text.toString(),
                        accountType = BillPayeeAccountType.CUSTOM
                    )
                )
            }
            sheet.onCancel = {
                sheet.dismiss()
            }
            sheet.show(supportFragmentManager, "LyftBottomSheet")
        } else {
            // Items are diffed against the adapter's current list, so only changed rows are
            // redrawn.
            billPayeeSearchViewModel.state.value.recipientListAdapter.set(recipients) { oldItems, newItems ->
                RecyclerViewDiffUtilForAny(oldItems, newItems)
            }
        }
    }

    /**
     * Checks stop at the first blank field. For name "A" and zip " ", the name error is cleared,
     * the zip error is shown and no search is sent. For a blank name, the zip error state is left
     * untouched.
     */
    private fun validateAndSearchData(name: String, zip: String) {
        if (name.isBlank()) {
            setNameError(this.resources.getString(R.string.billpay_fullnamerequired))
            return
        } else {
            setNameError(null)
        }

        if (zip.isBlank()) {
            setZipError(this.resources.getString(R.string.billpay_zipcoderequired))
            return
        } else {
            setZipError(null)
        }

        billPayeeSearchViewModel.callSearchBillPayee(name, zip)
    }

    /**
     * Order matters: the content view comes first, then injection, then setupView, which reads the
     * injected view model.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        App.instance().applicationComponent.viewModelComponentBuilder().build().inject(this)

        setupView()
    }

    companion object {
        /**
         * The intent carries no extras, because the search inputs come from the user on this
         * screen.
         */
        fun getIntent(
            context: Context
        ): Intent {
            return Intent(context, BillPayeeSearchActivity::class.java)
        }
        const val RESULT_KEY_PAYEE = "RESULT_KEY_PAYEE"
    }
}
