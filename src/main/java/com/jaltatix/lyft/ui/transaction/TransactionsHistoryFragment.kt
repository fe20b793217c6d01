/*
 * Shows the user's transaction history as a list grouped under day headers. It also provides date
 * and type filters, and empty, error and service-unavailable states. On view creation the fragment
 * injects its view model, subscribes to the view model's state properties and events, then wires
 * the list and filter controls. Transaction lists come back through an OnTransactionsUpdated
 * event; the fragment groups them by day and hands the result to the view model's list adapter.
 * Filter changes go through the view model, and its state updates drive the filter labels and
 * clear buttons. Tapping a row opens a detail bottom sheet chosen by the transaction's kind.
 */
package com.jaltatix.lyft.ui.transaction

import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.jaltatix.api.client.model.Transaction
import com.jaltatix.api.client.model.isCardlessWithdrawalTransaction
import com.jaltatix.api.client.model.isOctInstantTransferTransaction
import com.jaltatix.core.contentful.HelpTopic
import com.jaltatix.core.ext.fadeInVisible
import com.jaltatix.core.ext.fadeOutGone
import com.jaltatix.core.ext.setGone
import com.jaltatix.core.ext.setVisible
import com.jaltatix.core.ext.visibility
import com.jaltatix.core.model.LocalizedMessageException
import com.jaltatix.core.model.LoginRequiredException
import com.jaltatix.core.model.MaintenanceLogoutException
import com.jaltatix.core.model.TransactionFilter
import com.jaltatix.core.model.TransactionTypeFilter
import com.jaltatix.core.viewmodel.transactions.TransactionsListEvent
import com.jaltatix.core.viewmodel.transactions.TransactionsListViewModel
import com.jaltatix.core.viewmodel.transactions.TransactionsListViewModelState
import com.jaltatix.lyft.App
import com.jaltatix.lyft.R
import com.jaltatix.lyft.custom.Constants
import com.jaltatix.lyft.databinding.FragmentTransactionsHistoryBinding
import com.jaltatix.lyft.ext.LyftMvpFragment
import com.jaltatix.lyft.ext.checkIfFragmentAttached
import com.jaltatix.lyft.ext.scopedClickAndDebounce
import com.jaltatix.lyft.ext.trackEventWithSource
import com.jaltatix.lyft.ui.authentication.LoginActivity
import com.jaltatix.lyft.ui.cardless.CardLessTransactionDetailBottomSheet
import com.jaltatix.lyft.ui.help.HelpTopicActivity
import com.jaltatix.lyft.ui.sendmoney.oct.OCTTransactionDetailBottomSheet
import com.jaltatix.lyft.ui.statements.StatementsNavigationActivity
import com.jaltatix.lyft.widgets.NoDataDelegate
import com.jaltatix.lyft.widgets.TransactionDateHeaderDelegate
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.threeten.bp.OffsetDateTime
import timber.log.Timber

/**
 * A fragment representing a list of items.
 */
class TransactionsHistoryFragment : LyftMvpFragment() {

    /**
     * Assigned in onCreateView, so every method that touches a view must run after onCreateView.
     */
    private lateinit var binding: FragmentTransactionsHistoryBinding

    /**
     * Lazy, so the one instance registered with the view model is also the one updated in
     * showTransactions; row taps are forwarded to showDetail.
     */
    private val transactionListDelegate by lazy {
        TransactionListDelegate { showDetail(it) }
    }

    /**
     * Filled by the injection in onViewCreated rather than by a constructor; reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var transactionsViewModel: TransactionsListViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run first, because every following call in this method reads transactionsViewModel.
        App.instance().applicationComponent.viewModelComponentBuilder().build().inject(this)
        // Collectors are registered before setupView, whose clearFilters call pushes filter
        // changes into the view model.
        observeViewModelEventsAndProperties()
        checkIfServiceDisabled()
        setupView()
        transactionsViewModel.initTypeFilter()
    }

    /**
     * Picks the empty-state copy. The list holds headers as well as transactions, so it is empty
     * only when there were no transactions at all. With the service enabled, the all-dates filter
     * shows the filtered-empty title with a statements button. Any other date filter shows the
     * no-history title with a clear-filters button.
     */
    private fun checkEmptyState(items: List<Any>) {
        if (items.isEmpty()) {
            binding.trxEmptyList.setVisible()
            if (transactionsViewModel.isCardTransactionServiceDisabled()) {
                binding.trxEmptyListTitle.text = getString(R.string.lyft_empty_transaction_title)
                binding.trxEmptyListMessage.text = getString(R.string.lyft_empty_transaction_message)
                binding.trxEmptyListMessage2.setGone()
            } else {
                binding.llFilter.setVisible()
                // The date filter is recognised by its display text, so the all-dates case matches
                // only when the stored text equals the localized label that clearDateFilter sets.
                if (transactionsViewModel.currentState.filter.text == getString(R.string.lyft_transaction_date_filter_all_dates_text)) {
                    binding.trxEmptyListTitle.text = getString(R.string.lyft_no_transactions_for_filtered_transactions_title)
                    binding.trxEmptyListMessage.setVisible()
                    binding.trxEmptyListMessage.text = getString(R.string.lyft_no_transactions_for_filtered_transactions_message)
                    binding.trxEmptyListMessage2.setVisible()
                    binding.trxEmptyListButton.setVisible()
                    binding.trxEmptyListButton.text = getString(R.string.lyft_statements)
                    // The click collector runs in lifecycleScope, so it is cancelled when the
                    // fragment's lifecycle is destroyed.
                    binding.trxEmptyListButton.scopedClickAndDebounce().onEach { startActivity(StatementsNavigationActivity.getIntent(requireActivity())) }.launchIn(lifecycleScope)
                } else {
                    binding.trxEmptyListTitle.text = getString(R.string.lyft_no_transaction_history_title)
                    binding.trxEmptyListMessage.setGone()
                    binding.trxEmptyListMessage2.setGone()
                    binding.trxEmptyListButton.setVisible()
                    binding.trxEmptyListButton.text = getString(R.string.lyft_clear_filters)
                    binding.trxEmptyListButton.scopedClickAndDebounce().onEach { clearFilters() }.launchIn(lifecycleScope)
                }
            }
        } else {
            // With the service disabled, the filter row stays hidden even when items exist,
            // consistent with checkIfServiceDisabled.
            if (transactionsViewModel.isCardTransactionServiceDisabled()) {
                binding.llFilter.setGone()
            } else {
                binding.trxEmptyList.setGone()
                binding.llFilter.setVisible()
            }
        }
    }

    /**
     * Returns true and swaps the list and filter row for the service-unavailable panel when card
     * transactions are disabled. Otherwise it shows the list, hides the panel and returns false.
     */
    private fun checkIfServiceDisabled(): Boolean {
        return if (transactionsViewModel.isCardTransactionServiceDisabled()) {
            binding.nestedScrollList.setGone()
            binding.llFilter.setGone()
            binding.clServiceUnavailable.root.setVisible()

            val serviceUnavailableHelpLink =
                SpannableString(getString(R.string.lyft_service_unavailable_contact_support))
            // Tapping asks the view model for a fixed help topic. The result returns as an
            // OnHelpTopicFetched event, which starts HelpTopicActivity.
            val cs = object : ClickableSpan() {
                override fun onClick(textView: View) {
                    transactionsViewModel.openServiceUnavailableHelpTopic("5NqUd4MEQdbVpoIkp8UVnY")
                }

                // Underline and blue colour make the span read as a link.
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = true
                    ds.color =
                        ContextCompat.getColor(requireContext(), R.color.lyft_blue)
                }
            }
            // The span covers the whole support string, so all of it is tappable.
            serviceUnavailableHelpLink.setSpan(
                cs,
                0,
                serviceUnavailableHelpLink.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            // The link is appended after a space to the subtext already in the layout.
            // LinkMovementMethod is what routes touches to the ClickableSpan's onClick.
            binding.clServiceUnavailable.serviceUnavailableSubtext.apply {
                append(" ")
                append(serviceUnavailableHelpLink)
                linksClickable = true
                isClickable = true
                movementMethod = LinkMovementMethod.getInstance()
            }
            true
        } else {
            binding.nestedScrollList.setVisible()
            binding.clServiceUnavailable.root.setGone()
            false
        }
    }

    /**
     * "All dates" is a TransactionFilter carrying only the localized label; the filter collector
     * and checkEmptyState both detect it by comparing that text.
     */
    private fun clearDateFilter() {
        transactionsViewModel.setDateFilter(TransactionFilter(getString(R.string.lyft_transaction_date_filter_all_dates_text)))
    }

    private fun clearFilters() {
        clearDateFilter()
        clearTypeFilter()
    }

    /**
     * ALL_TRANSACTIONS is the key the transactionTypes collector treats as the default selection.
     */
    private fun clearTypeFilter() {
        transactionsViewModel.selectTransactionTypeFilter("ALL_TRANSACTIONS")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root view itself.
        binding = FragmentTransactionsHistoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    companion object {

        const val TAG = "TransactionsHistoryFragment"

        fun newInstance(): TransactionsHistoryFragment {
            return TransactionsHistoryFragment()
        }
    }

    /**
     * Flattens transactions into a mixed list: one OffsetDateTime header per calendar day, newest
     * day first, each followed by that day's transactions in input order. For example, t1 on day
     * 2, t2 on day 1 and t3 on day 2 yield [header day 2, t1, t3, header day 1, t2].
     */
    private fun getSortedTransactionsListBasedOnPostedDate(
        transactions: List<Transaction>,
    ): MutableList<Any> {
        // Captured once, so every transaction with a null transactionDate maps to the same instant
        // and lands under today's header.
        val now = OffsetDateTime.now()
        val postedDates = transactions
            .asSequence()
            .map { it.transactionDate ?: now }
            .distinctBy { it.toLocalDate() }
            .sorted()
            .toMutableList()
            .reversed()
        val transactionsListPostedDateWise: MutableList<Any> = mutableListOf()

        postedDates.forEach { postedDateItem ->
            transactionsListPostedDateWise.add(postedDateItem)
            // Uses the same null-to-now rule as the header pass, so every transaction falls under
            // exactly one header.
            val transactionsPostedByDate = transactions.filter { (it.transactionDate ?: now).toLocalDate() == postedDateItem.toLocalDate() }
            transactionsPostedByDate.forEach {
                transactionsListPostedDateWise.add(it)
            }
        }
        return transactionsListPostedDateWise
    }

    /**
     * Opens login with the maintenance error code and the exception's date string.
     * FLAG_ACTIVITY_CLEAR_TOP clears activities above an existing LoginActivity in the task.
     */
    private fun maintenanceModeOn(date: String) {
        val intent = LoginActivity.getIntent(requireContext(), Constants.MAINTENANACE_MODE_ERROR_CODE, date)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
    }

    /**
     * Registers three row delegates (no-data, transaction and date header) with the view model;
     * they serve the adapter that setupView attaches to the RecyclerView.
     */
    private fun observeViewModelEventsAndProperties() {
        transactionsViewModel.apply {
            setTransactionDelegate(NoDataDelegate())
            setTransactionDelegate(transactionListDelegate)
            setTransactionDelegate(TransactionDateHeaderDelegate())

            collectStateProperty(TransactionsListViewModelState::showLoading) {
                if (it) startAnimating() else stopAnimating()
            }

            // The all-dates filter hides the clear button and shows the generic date label; any
            // other filter shows its text plus the clear button. 50 is passed as the fade
            // argument.
            collectStateProperty(TransactionsListViewModelState::filter) {
                if (it.text == getString(R.string.lyft_transaction_date_filter_all_dates_text)) {
                    binding.viewTrxDateFilterClear.fadeOutGone(50)
                    binding.trxDateFilter.text = getString(R.string.lyft_date)
                } else {
                    binding.viewTrxDateFilterClear.fadeInVisible(50)
                    binding.trxDateFilter.text = it.text
                }
            }

            // The type filter row is hidden when the type list is null or empty. The label becomes
            // the selected type's displayName, or the default text for ALL_TRANSACTIONS, or null
            // if nothing is selected. The payout shortcut and the clear button swap visibility.
            collectStateProperty(TransactionsListViewModelState::transactionTypes) {
                binding.viewTrxTypeFilter.visibility = it.isNullOrEmpty().not().visibility()
                binding.trxTypeFilter.text =
                    it?.find { transactionFilter -> transactionFilter.isSelected }?.let {
                        if (it.type == "ALL_TRANSACTIONS") {
                            binding.viewTrxTypeFilterClear.fadeOutGone(50)
                            binding.viewTrxPayoutFilter.fadeInVisible(50)
                            getString(R.string.lyft_transaction_type_filter_default_text)
                        } else {
                            binding.viewTrxTypeFilterClear.fadeInVisible(50)
                            binding.viewTrxPayoutFilter.fadeOutGone(50)
                            it.displayName
                        }
                    }
            }

            collectStateProperty(TransactionsListViewModelState::shouldLogoutUser) {
                if (it) {
                    goToLogin()
                }
            }

            collectStateProperty(TransactionsListViewModelState::showPendingTransactionInfoBanner) {
                if (it) {
                    binding.tvPendingTransactionAlert.setVisible()
                } else {
                    binding.tvPendingTransactionAlert.setGone()
                }
            }

            // The exception and its direct cause are checked against three types independently, so
            // one event can trigger several reactions, such as logout plus an error message.
            // Causes nested deeper are not matched.
            collectEvents { event: TransactionsListEvent ->
                when (event) {
                    is TransactionsListEvent.TransactionsError -> {
                        // handle LoginRequired exception, need to check cause exception as well
                        if (event.exception is LoginRequiredException ||
                            event.exception.cause is LoginRequiredException
                        ) {
                            logout()
                        }

                        // handle generic error exception
                        if (event.exception is LocalizedMessageException) {
                            showError((event.exception as LocalizedMessageException).msg)
                            unableToLoadTransactions()
                        } else if (event.exception.cause is LocalizedMessageException) {
                            showError((event.exception.cause as LocalizedMessageException).msg)
                            unableToLoadTransactions()
                        }

                        // handle maintenance mode exception
                        if (event.exception is MaintenanceLogoutException) {
                            maintenanceModeOn((event.exception as MaintenanceLogoutException).date)
                        } else if (event.exception.cause is MaintenanceLogoutException){
                            maintenanceModeOn((event.exception.cause as MaintenanceLogoutException).date)
                        }
                    }
                    is TransactionsListEvent.OnHelpTopicFetched -> { startHelpTopicActivity(event.helpTopic) }
                    is TransactionsListEvent.OnTransactionsUpdated -> { showTransactions(event.transactions) }
                    else -> Timber.d(getString(R.string.lyft_invalid_event))
                }
            }
        }
    }

    /**
     * Setting itemAnimator to null turns off item change animations when the list is replaced. The
     * adapter is read from the view model's state value at this moment.
     */
    private fun setupView() {
        with(binding.viewTrxList) {
            layoutManager = LinearLayoutManager(context)
        }
        binding.viewTrxList.itemAnimator = null
        binding.viewTrxList.adapter = transactionsViewModel.state.value.transactionsListAdapter

        binding.viewTrxDateFilter
            .scopedClickAndDebounce()
            .onEach { showDateFilterDialog() }
            .launchIn(lifecycleScope)

        binding.viewTrxTypeFilter
            .scopedClickAndDebounce()
            .onEach { showTypeFilterDialog() }
            .launchIn(lifecycleScope)

        binding.viewTrxDateFilterClear
            .scopedClickAndDebounce()
            .onEach { clearDateFilter() }
            .launchIn(lifecycleScope)

        binding.viewTrxTypeFilterClear
            .scopedClickAndDebounce()
            .onEach { clearTypeFilter() }
            .launchIn(lifecycleScope)

        // Selects the payouts type key directly, with no dialog.
        binding.viewTrxPayoutFilter
            .scopedClickAndDebounce()
            .onEach { transactionsViewModel.selectTransactionTypeFilter("LYFT_PAYOUTS") }
            .launchIn(lifecycleScope)

        binding.tvPendingTransactionAlert
            .scopedClickAndDebounce()
            .onEach { transactionsViewModel.openServiceUnavailableHelpTopic("2pzEiBrZxZ8p12pNZsyS4U") }
            .launchIn(lifecycleScope)

        // Resets both the date and type filters to their defaults every time the view is created.
        clearFilters()
    }

    /**
     * The sheet opens on the current date filter; its button applies the chosen filter and then
     * dismisses. Showing is wrapped in checkIfFragmentAttached.
     */
    private fun showDateFilterDialog() {
        val dialog = TransactionDateFilterBottomSheet.newInstance(transactionsViewModel.currentState.filter)
        dialog.onButtonClick = {
            transactionsViewModel.setDateFilter(it)
            dialog.dismiss()
        }

        checkIfFragmentAttached {
            dialog.show(fragManager, "LyftInfoBottomSheet")
        }
    }

    /**
     * Logs an analytics event only when a type in state matches the transaction's filter type. It
     * then opens one of three sheets: cardless withdrawal, instant transfer, or generic. Only the
     * generic sheet reloads transactions after a transfer is cancelled.
     */
    fun showDetail(transaction: Transaction) {
        val transactionType = transactionsViewModel.currentState.transactionTypes
            ?.find {
                it.type == transaction.transactionFilterType
            }?.displayName
        if (transactionType != null) {
            context?.let { trackEventWithSource(it, "Transaction Details", transactionType) }
        }

        if (transaction.isCardlessWithdrawalTransaction()) {
            val dialog = CardLessTransactionDetailBottomSheet.newInstance(transaction)

            checkIfFragmentAttached {
                dialog.show(fragManager, "LyftInfoBottomSheet")
            }
        } else if (transaction.isOctInstantTransferTransaction()) {
            val dialog = OCTTransactionDetailBottomSheet.newInstance(transaction)

            checkIfFragmentAttached {
                dialog.show(fragManager, "LyftInfoBottomSheet")
            }
        } else {
            val dialog = TransactionDetailBottomSheet.newInstance(transaction)
            dialog.onTransferCanceled = {
                transactionsViewModel.reloadTransactions()
            }

            checkIfFragmentAttached {
                dialog.show(fragManager, "LyftInfoBottomSheet")
            }
        }
    }

    /**
     * Hides the scroll list when there are no transactions, then builds the grouped list. Empty
     * state and the row delegate are updated before the view model receives the list for its
     * adapter.
     */
    private fun showTransactions(transactions: List<Transaction>) {
        binding.nestedScrollList.visibility = transactions.isNotEmpty().visibility()

        val transactionsListSortedByPostedDate = getSortedTransactionsListBasedOnPostedDate(transactions)
        checkEmptyState(transactionsListSortedByPostedDate)
        transactionListDelegate.updateItemsLastIndex(transactionsListSortedByPostedDate)

        transactionsViewModel.setDataToTransactionsListAdapter(transactionsListSortedByPostedDate)
    }

    /**
     * Does nothing when transactionTypes is null. A null selection or a null type leaves the
     * filter unchanged, but the sheet is still dismissed.
     */
    private fun showTypeFilterDialog() {
        transactionsViewModel.currentState.transactionTypes?.let { types ->
            val dialog = TransactionTypeFilterBottomSheet.newInstance(types.toTypedArray())
            dialog.onButtonClick = {

                it?.let { filter ->
                    filter.type?.let { selectedFilterType ->
                        transactionsViewModel.selectTransactionTypeFilter(selectedFilterType)
                    }
                }
                dialog.dismiss()
            }

            checkIfFragmentAttached {
                dialog.show(fragManager, "LyftInfoBottomSheet")
            }
        }
    }

    private fun startHelpTopicActivity(topic: HelpTopic) {
        startActivity(
            HelpTopicActivity.getIntent(
                context = requireContext(),
                helpTopic = topic,
            )
        )
    }

    /**
     * Reuses the empty-state views for the load error, replacing the title and message and hiding
     * the secondary message.
     */
    private fun unableToLoadTransactions() {
        binding.nestedScrollList.setGone()
        binding.trxEmptyList.setVisible()
        binding.trxEmptyListTitle.text = getString(R.string.lyft_unable_to_load_transactions)
        binding.trxEmptyListMessage.setVisible()
        binding.trxEmptyListMessage.text = getString(R.string.lyft_try_again_in_a_moment)
        binding.trxEmptyListMessage2.setGone()
    }
}
