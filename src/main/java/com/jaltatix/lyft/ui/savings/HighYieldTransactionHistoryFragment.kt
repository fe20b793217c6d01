/*
 * Shows a high-yield savings transaction list grouped under date headers, with a date filter and a
 * type filter that can be cleared one at a time or together. The view model is injected in
 * onViewCreated; then setupView sets the default date filter, registers the list delegates and
 * wires debounced clicks, and observeEvents subscribes to state and events. Filter choices from
 * the bottom sheets go into view-model state rather than local fields. When the date filter
 * changes, getUserInfo is called with it, and the view model answers with OnTransactionsUpdated.
 * This fragment sorts that result and hands it back to the view model's adapter.
 */
package com.jaltatix.lyft.ui.savings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.jaltatix.api.client.model.highsavings.HighSavingsTransactions
import com.jaltatix.core.ext.fadeInVisible
import com.jaltatix.core.ext.fadeOutGone
import com.jaltatix.core.ext.setGone
import com.jaltatix.core.ext.setVisible
import com.jaltatix.core.model.LocalizedMessageException
import com.jaltatix.core.model.LoginRequiredException
import com.jaltatix.core.model.TransactionFilter
import com.jaltatix.core.viewmodel.savings.HighYieldTransactionViewEvent
import com.jaltatix.core.viewmodel.savings.HighYieldTransactionViewModel
import com.jaltatix.core.viewmodel.savings.HighYieldTransactionViewState
import com.jaltatix.lyft.App
import com.jaltatix.lyft.R
import com.jaltatix.lyft.databinding.FragmentHighSavingsTransactionHistoryBinding
import com.jaltatix.lyft.ext.LyftMvpFragment
import com.jaltatix.lyft.ext.checkIfFragmentAttached
import com.jaltatix.lyft.ext.scopedClickAndDebounce
import com.jaltatix.lyft.widgets.DateHeaderDelegate
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.threeten.bp.LocalDate
import timber.log.Timber

class HighYieldTransactionHistoryFragment : LyftMvpFragment() {

    companion object {
        const val TAG = "HighYieldTransactionHistoryFragment"

        fun newInstance() = HighYieldTransactionHistoryFragment()
    }

    private lateinit var binding: FragmentHighSavingsTransactionHistoryBinding
    /**
     * Assigned by the inject call in onViewCreated, so nothing may touch it before that call runs.
     */
    lateinit var viewModel: HighYieldTransactionViewModel


    // Newest date first, each date header followed by that day's transactions
    private fun getSortedTransactionsList(transactions: List<HighSavingsTransactions>): List<Any> {
        // A transaction without a date counts as today's. For example, dates 5th, 3rd, 5th become
        // distinct [5th, 3rd], sorted [3rd, 5th], then reversed to [5th, 3rd].
        val uniqueDates =
            transactions.asSequence().map { it.transactionDate?.toLocalDate() ?: LocalDate.now() }
                .distinct().sorted().toMutableList().reversed()
        return buildList {
            uniqueDates.forEach {
                add(it)
                // Each date rescans the whole input, so within one day the transactions keep their
                // input order.
                addAll(transactions.filter { transaction -> (transaction.transactionDate?.toLocalDate() ?: LocalDate.now()) == it })
            }
        }
    }

    /**
     * On an empty list the adapter is not updated; its earlier rows stay in it while the list is
     * hidden.
     */
    private fun hideOrDisplayTransactions(transactions: List<HighSavingsTransactions>) {
        if (transactions.isNotEmpty()) {
            binding.viewHighSavingsTransactions.setVisible()
            binding.noTransactionsFound.setGone()
            // The list mixes LocalDate headers and HighSavingsTransactions rows, matching the two
            // delegates registered in setupView.
            viewModel.setTransactionDataAdapter(getSortedTransactionsList(transactions))
        } else {
            binding.viewHighSavingsTransactions.setGone()
            binding.noTransactionsFound.setVisible()
        }
    }

    private fun observeEvents() {
        viewModel.collectStateProperty(HighYieldTransactionViewState::isLoading) {
            if (it) startAnimating() else stopAnimating()
        }
        viewModel.collectStateProperty(HighYieldTransactionViewState::filter) {
            // The default filter is recognised only by its display text, so any filter carrying
            // the "this month" label counts as default whatever its start and end.
            if (it.text == getString(R.string.transaction_date_duration_this_month)) {
                binding.viewTrxDateFilterClear.fadeOutGone(50)
                // Both filter collectors toggle the clear-all button; the type collector keeps
                // it shown while a non-default date filter is applied.
                binding.highSavingsClearAllFilters.setGone()
            } else {
                binding.viewTrxDateFilterClear.fadeInVisible(50)
                binding.highSavingsClearAllFilters.setVisible()
            }
            binding.trxDateFilter.text = it.text
            // Every emitted date filter reloads data with that filter, including the one set by
            // resetDateFilter.
            viewModel.getUserInfo(it)
        }
        viewModel.collectStateProperty(HighYieldTransactionViewState::transactionType) {
            // A null type shows the all-transactions label; otherwise HYSACategories supplies the
            // text.
            binding.trxTypeFilter.text = it?.let { trxType ->
                HYSACategories.getText(
                    trxType
                )
            } ?: getString(R.string.transaction_type_all_transactions)
            // Null, blank or the all-transactions label all mean no type filter. Clear-all is
            // hidden only when the current date filter is also the default.
            if (it.isNullOrBlank() || it == getString(R.string.transaction_type_all_transactions)) {
                binding.viewTrxTypeFilterClear.fadeOutGone(50)
                if (viewModel.getCurrentState().filter.text == getString(R.string.transaction_date_duration_this_month)) {
                    binding.highSavingsClearAllFilters.setGone()
                }
            } else {
                binding.viewTrxTypeFilterClear.fadeInVisible(50)
                binding.highSavingsClearAllFilters.setVisible()
            }
        }
        viewModel.collectEvents {
            when (it) {
                is HighYieldTransactionViewEvent.OnTransactionsUpdated -> {
                    hideOrDisplayTransactions(it.transactions)
                }
                is HighYieldTransactionViewEvent.Error -> {
                    val throwable = it.throwable
                    // A message is shown when the error or its direct cause is a
                    // LocalizedMessageException; any other error shows nothing.
                    when (throwable) {
                        is LocalizedMessageException -> {
                            showError(throwable.msg)
                        }
                        else -> {
                            if (throwable.cause is LocalizedMessageException) {
                                showError((throwable.cause as LocalizedMessageException).msg)
                            }
                        }
                    }
                    // Login-required, at either level, logs out after any message has been shown.
                    if (throwable is LoginRequiredException || throwable.cause is LoginRequiredException) {
                        viewModel.logout()
                    }
                }
                else -> {
                    // Any other event is only logged.
                    Timber.d("unexpected event received $it")
                }
            }
        }
    }

    private fun resetDateFilter() {
        // The default range runs from one month before today to today, labelled "this month".
        viewModel.setDateFilter(
            TransactionFilter(
                text = getString(R.string.transaction_date_duration_this_month),
                start = LocalDate.now().minusMonths(1),
                end = LocalDate.now()
            )
        )
    }

    private fun resetTypeFilter() {
        // Null means no type filter; the type collector then shows the all-transactions label.
        viewModel.setTypeFilter(null)
    }

    private fun setupView() {
        // The default date filter is set before the delegates and click handlers are wired.
        resetDateFilter()
        viewModel.addDelegate(DateHeaderDelegate())
        viewModel.addDelegate(HighYieldTransactionListDelegate {
            showDetail(it)
        })
        binding.viewHighSavingsTransactions.apply {
            layoutManager = LinearLayoutManager(context)
            // The adapter comes from view-model state, so the same instance receives the lists
            // passed to setTransactionDataAdapter.
            adapter = viewModel.state.value.transactionsListAdapter
        }
        // Clicks are debounced and collected in the fragment's lifecycleScope.
        binding.viewTrxTypeFilter.scopedClickAndDebounce().onEach {
            showTypeFilterDialog()
        }.launchIn(lifecycleScope)

        binding.viewTrxDateFilter.scopedClickAndDebounce().onEach {
            showDateFilterDialog()
        }.launchIn(lifecycleScope)

        binding.viewTrxDateFilterClear.scopedClickAndDebounce().onEach {
            resetDateFilter()
        }.launchIn(lifecycleScope)

        binding.viewTrxTypeFilterClear.scopedClickAndDebounce().onEach {
            resetTypeFilter()
        }.launchIn(lifecycleScope)

        // Clear-all issues the two resets in turn, each as its own state change.
        binding.highSavingsClearAllFilters.scopedClickAndDebounce().onEach {
            resetDateFilter()
            resetTypeFilter()
        }.launchIn(lifecycleScope)
    }

    private fun showDateFilterDialog() {
        // The sheet opens with the current filter's text. A chosen filter is sent to the view
        // model and the sheet dismisses itself.
        HighYieldTransactionDateFilterBottomSheet.newInstance(viewModel.getCurrentState().filter.text)
            .apply {
                setOnButtonClick {
                    viewModel.setDateFilter(it)
                    dismiss()
                }
                // The sheet is shown only while the fragment is attached; all three sheets use the
                // same tag.
                this@HighYieldTransactionHistoryFragment.checkIfFragmentAttached {
                    show(this@HighYieldTransactionHistoryFragment.fragManager, "LyftInfoBottomSheet")
                }
            }
    }

    private fun showDetail(item: HighSavingsTransactions) {
        // Opened from a row tap passed in by HighYieldTransactionListDelegate.
        HighYieldTransactionDetailBottomSheet.newInstance(item)
            .apply {
                this@HighYieldTransactionHistoryFragment.checkIfFragmentAttached {
                    show(this@HighYieldTransactionHistoryFragment.fragManager, "LyftInfoBottomSheet")
                }
            }
    }

    private fun showTypeFilterDialog() {
        // The current type, possibly null, is passed so the sheet can show it.
        HighYieldTransactionTypeFilterBottomSheet.newInstance(viewModel.getCurrentState().transactionType)
            .apply {
                setOnButtonClick {
                    viewModel.setTypeFilter(it)
                    dismiss()
                }
                this@HighYieldTransactionHistoryFragment.checkIfFragmentAttached {
                    show(this@HighYieldTransactionHistoryFragment.fragManager, "LyftInfoBottomSheet")
                }
            }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHighSavingsTransactionHistoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Refreshes on every resume without passing the filter, unlike the filter collector.
        viewModel.getUserInfo()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection must come before setupView and observeEvents, because both read viewModel.
        App.instance().applicationComponent.viewModelComponentBuilder().build().inject(this)
        setupView()
        observeEvents()
    }
}
