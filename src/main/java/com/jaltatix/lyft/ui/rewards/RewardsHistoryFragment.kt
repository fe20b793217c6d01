/*
 * Shows the user's reward transactions as a list filtered by a date range and a transaction type.
 * When the view model reports the reward transaction service disabled, it shows a notice with a
 * help link instead. After the view is created, the fragment injects its view model and collects
 * its state and events; when the service is enabled it also registers list delegates and fetches
 * the last month. Date picks, type picks and their clear icons all call back into the view model,
 * which owns the list adapter and the type options. The fragment keeps the chosen date range so a
 * "REWARD_REDEEMED" local broadcast, received only while the fragment is resumed, can refetch with
 * it.
 */
package com.jaltatix.lyft.ui.rewards

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager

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
import com.jaltatix.core.viewmodel.rewards.RewardsHistoryEvent
import com.jaltatix.core.viewmodel.rewards.RewardsHistoryViewModel
import com.jaltatix.core.viewmodel.rewards.RewardsHistoryViewModelState
import com.jaltatix.lyft.App
import com.jaltatix.lyft.R
import com.jaltatix.lyft.custom.Constants
import com.jaltatix.lyft.databinding.FragmentRewardsHistoryBinding
import com.jaltatix.lyft.ext.LyftMvpFragment
import com.jaltatix.lyft.ext.checkIfFragmentAttached
import com.jaltatix.lyft.ext.scopedClickAndDebounce
import com.jaltatix.lyft.ui.authentication.LoginActivity
import com.jaltatix.lyft.ui.help.HelpTopicActivity
import com.jaltatix.lyft.ui.transaction.TransactionTypeFilterBottomSheet
import com.jaltatix.lyft.widgets.NoDataRewardDelegate

import javax.inject.Inject

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

class RewardsHistoryFragment : LyftMvpFragment() {
    private lateinit var binding: FragmentRewardsHistoryBinding
    /**
     * Date options shown in the date filter sheet, built on first use by
     * getTransactionFilterOptions. The clear icon replaces it with a fresh default list, so stale
     * isSelected flags are dropped.
     */
    private var transactionFilter: ArrayList<TransactionFilter>? = null
    /**
     * The date range last sent to the view model. It is assigned only in the enabled branch of
     * setupView and by the date filter callbacks.
     */
    lateinit var selectedTransactionFilter: TransactionFilter
    @Inject
    lateinit var viewModel: RewardsHistoryViewModel

    companion object {
        const val TAG = "RewardsHistoryFragment"

        fun newInstance(): RewardsHistoryFragment {
            return RewardsHistoryFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentRewardsHistoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // viewModel exists only after this injection, so setupView and initTypeFilter must come
        // after it.
        App.instance().applicationComponent
            .viewModelComponentBuilder()
            .build()
            .inject(this)

        setupView()
        // The transactionTypes collector registered in setupView reacts to the result and shows or
        // hides the type filter.
        viewModel.initTypeFilter()

    }

    /**
     * Does nothing while the state holds no transaction types. The sheet callback forwards only a
     * non-null type string, and it dismisses the sheet in either case.
     */
    private fun showTypeFilterDialog() {
        getCurrentState(viewModel).transactionTypes?.let { types ->
            val dialog = TransactionTypeFilterBottomSheet.newInstance(types.toTypedArray())
            dialog.onButtonClick = { type: TransactionTypeFilter? ->
                type?.type?.let {
                    viewModel.selectTransactionTypeFilter(it)
                }
                dialog.dismiss()
            }
            checkIfFragmentAttached(this) {
                dialog.show(
                    fragManager,
                    "LyftInfoBottomSheet"
                )
            }
        }
    }

    private fun setupView() {
        observeEvents()
        // This branch registers no list delegates and never assigns selectedTransactionFilter.
        if(viewModel.isRewardTransactionServiceDisabled()) {
            binding.llFilter.setGone()
            binding.viewRewardDashList.setGone()
            binding.clServiceUnavailable.root.setVisible()
            // The link text is its own string, spanned over its full length and appended after a
            // space, so only the appended part of the subtext is clickable.
            val spannable = SpannableString(getString(R.string.service_unavailable_subtext_part2))
            spannable.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        // The help topic is handled in observeEvents: a
                        // RewardHistoryLoadedHelpTopic event opens HelpTopicActivity.
                        viewModel.openServiceUnavailableHelpTopic("5NqUd4MEQdbVpoIkp8UVnY")
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.isUnderlineText = true
                        ds.color = requireContext().getColor(R.color.payfrePrimary)
                    }
                },
                0,
                spannable.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            val textView = binding.clServiceUnavailable.serviceUnavailableSubtext
            textView.append(" ")
            textView.append(spannable)
            textView.setLinksClickable(true)
            textView.isClickable = true
            // A ClickableSpan only receives taps when the TextView uses LinkMovementMethod.
            textView.movementMethod = LinkMovementMethod.getInstance()
        } else {
            binding.llFilter.setVisible()
            binding.viewRewardDashList.setVisible()
            setupRecyclerViewDelegates()
            // The first fetch builds a fresh last-30-days range and does not read the option list.
            selectedTransactionFilter = getLast30Days()
            viewModel.fetchTransactionsWithFilter(selectedTransactionFilter)

            // Click flows are launched in the view lifecycle scope, so collection stops when the
            // view is destroyed.
            binding.tvFilter1.scopedClickAndDebounce().onEach {
                val dialog =
                    RewardTransactionDateFilterBottomSheet.newInstance(getTransactionFilterOptions())
                // Only the option whose text matches the pick is marked selected, because the
                // sheet reopens with this same list. The clear icon appears for any pick except
                // last 30 days, and that test compares display text.
                dialog.onApplyClick = {
                    selectedTransactionFilter = it
                    binding.tvFilter1.text = it.text
                    transactionFilter?.forEach { filter ->
                        filter.isSelected = filter.text == it.text
                    }
                    if (it.text != dialog.getString(R.string.last_30_days)) {
                        binding.ivFilter1.setVisible()
                    } else {
                        binding.ivFilter1.setGone()
                    }
                    viewModel.fetchTransactionsWithFilter(selectedTransactionFilter)
                }
                dialog.show(childFragmentManager, "RewardTransactionFilterBottomSheet")
            }.launchIn(viewLifecycleOwner.lifecycleScope)

            // Clearing rebuilds the option list, so its first entry (last 30 days, created with
            // isSelected true) is selected again, and then refetches with a new range.
            binding.ivFilter1.scopedClickAndDebounce().onEach {
                binding.ivFilter1.setGone()
                binding.tvFilter1.text = getString(R.string.last_30_days)

                transactionFilter = getDefaultTransactionFilter()
                selectedTransactionFilter = getLast30Days()
                viewModel.fetchTransactionsWithFilter(selectedTransactionFilter)
            }.launchIn(viewLifecycleOwner.lifecycleScope)

            binding.tvFilter2.scopedClickAndDebounce().onEach {
                showTypeFilterDialog()
            }.launchIn(viewLifecycleOwner.lifecycleScope)

            // The transactionTypes collector sees the new selection and fades this icon out for
            // ALL_TRANSACTIONS.
            binding.ivFilter2.scopedClickAndDebounce().onEach {
                viewModel.selectTransactionTypeFilter("ALL_TRANSACTIONS")
            }.launchIn(viewLifecycleOwner.lifecycleScope)
        }
    }

    /**
     * Delegates are added to the adapter that the view model keeps in its state, and that adapter
     * is then attached to the RecyclerView.
     */
    private fun setupRecyclerViewDelegates() {
        viewModel.apply {
            addDelegate(NoDataRewardDelegate())
            addDelegate(RewardTransactionDateHeaderDelegate())
            // Tapping a transaction opens a details sheet for that transaction.
            addDelegate(RewardTransactionDelegate { rewardTransaction ->
                val dialog = RewardTransactionDetailsBottomSheet(rewardTransaction)
                checkIfFragmentAttached(this@RewardsHistoryFragment) {
                    dialog.show(fragManager, "RewardTransactionDetailsBottomSheet")
                }
            })
            addDelegate(RewardTransactionPieChartDelegate())
            binding.viewRewardDashList.apply {
                layoutManager = LinearLayoutManager(requireContext())
                adapter = viewModel.state.value.rewardsListAdapter
            }
        }
    }

    private fun observeEvents() {
        viewModel.apply {
            collectStateProperty(RewardsHistoryViewModelState::shouldAnimate) {
                if (it) {
                    startAnimating()
                } else {
                    stopAnimating()
                }
            }
            // The type filter is shown only for a non-empty list. The label is the selected type's
            // displayName, or null if no type is selected. The clear icon fades out over 50 ms for
            // ALL_TRANSACTIONS and fades in for any other type.
            collectStateProperty(RewardsHistoryViewModelState::transactionTypes) { data ->
                binding.clFilter2.visibility = data.isNullOrEmpty().not().visibility()
                binding.tvFilter2.text =
                    data?.find { it.isSelected }?.run {
                        if(this.type == "ALL_TRANSACTIONS"){
                            binding.ivFilter2.fadeOutGone(50L)
                        }
                        else {
                            binding.ivFilter2.fadeInVisible(50L)
                        }
                        displayName
                    }
            }

            collectEvents { event ->
                when (event) {
                    is RewardsHistoryEvent.RewardsHistoryError -> {
                        // The error is checked three separate times, each time on itself and on
                        // its direct cause only: login required leads to logout, a localized
                        // message is shown, and maintenance redirects to login. The checks do not
                        // exclude each other, so one error can trigger more than one action.
                        val throwable = event.exception
                        if (throwable is LoginRequiredException || (throwable.cause) is LoginRequiredException
                        ) {
                            logout()
                        }
                        when (throwable) {
                            is LocalizedMessageException -> showError(throwable.msg)
                            else -> {
                                if ((throwable.cause) is LocalizedMessageException) {
                                    showError((throwable.cause as LocalizedMessageException).msg)
                                }
                            }
                        }
                        when (throwable) {
                            is MaintenanceLogoutException -> {
                                maintenanceModeOn(throwable.date)
                            }
                            else -> {
                                if ((throwable.cause) is MaintenanceLogoutException) {
                                    maintenanceModeOn((throwable.cause as MaintenanceLogoutException).date)
                                }
                            }
                        }
                    }
                    is RewardsHistoryEvent.RewardHistoryLoadedHelpTopic -> {
                        startHelpTopicActivity(event.helpTopic)
                    }
                    // Logout events go straight to the login screen.
                    RewardsHistoryEvent.Logout -> goToLogin()
                    else -> Unit
                }
            }
        }
    }

    private fun startHelpTopicActivity(topic: HelpTopic) {
        startActivity(HelpTopicActivity.getIntent(requireContext(), topic))
    }

    /**
     * Builds seven options: last 30 days first, then each of the six previous calendar months. For
     * monthIndex 1, the range runs from day 1 to lengthOfMonth of last month, for example day 1 to
     * 29 for a 29-day February.
     */
    private fun getDefaultTransactionFilter(): ArrayList<TransactionFilter> {
        val transactionFilterOptions = arrayListOf<TransactionFilter>()
        transactionFilterOptions.add(getLast30Days())

        for (monthIndex in 1..6) {
            val lastMonth = LocalDate.now().minusMonths(monthIndex.toLong())
            val firstDayOfMonth = lastMonth.withDayOfMonth(1)
            val lastDayOfMonth =
                lastMonth.withDayOfMonth(lastMonth.lengthOfMonth())

            // ofPattern without a locale uses the default locale, so month labels follow the
            // device language.
            val formatter = DateTimeFormatter.ofPattern("MMM yyyy")
            transactionFilterOptions.add(
                TransactionFilter(
                    formatter.format(lastMonth),
                    start = firstDayOfMonth,
                    end = lastDayOfMonth,
                )
            )
        }
        return transactionFilterOptions
    }

    /**
     * The range starts on the same day one month back, so it is not always 30 days. minusMonths
     * clamps to a shorter month's last day, so the 31st minus one month in a 30-day month gives
     * the 30th. The end is tomorrow. isSelected is true so that this entry is marked in a fresh
     * option list.
     */
    private fun getLast30Days(): TransactionFilter {
        val today = LocalDate.now()
        return TransactionFilter(
            getString(R.string.last_30_days),
            start = today.minusMonths(1),
            end = today.plusDays(1),
            isSelected = true
        )
    }

    /**
     * Returns the cached list, or builds and caches the default list. The same instance goes to
     * the sheet, so flags changed in onApplyClick persist between openings.
     */
    private fun getTransactionFilterOptions(): java.util.ArrayList<TransactionFilter> {
        return transactionFilter ?: run {
            val transactionFilterDefault =
                getDefaultTransactionFilter()
            transactionFilter = transactionFilterDefault
            return@run transactionFilterDefault
        }
    }

    /**
     * Unregistering here pairs with the registration in onResume, so broadcasts are handled only
     * while the fragment is resumed.
     */
    override fun onPause() {
        super.onPause()
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(rewardsRedeemedReceiver)
    }

    override fun onResume() {
        super.onResume()
        // Width and height are reset on each resume to match parent and wrap content, using
        // LinearLayout params.
        binding.viewRewardDashList.layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(
            rewardsRedeemedReceiver, IntentFilter("REWARD_REDEEMED")
        )
    }

    private fun maintenanceModeOn(date: String) {
        // Opens login with the maintenance error code and the date taken from the exception.
        // FLAG_ACTIVITY_CLEAR_TOP brings an existing login activity to the top of the back stack.
        startActivity(LoginActivity.getIntent(requireContext(), Constants.MAINTENANACE_MODE_ERROR_CODE, date).also {
            it.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        })
    }

    /**
     * Refetches with the current date range only. The type filter is applied on the view model
     * side.
     */
    private val rewardsRedeemedReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action == "REWARD_REDEEMED") {
                viewModel.fetchTransactionsWithFilter(selectedTransactionFilter)
            }
        }
    }
}
