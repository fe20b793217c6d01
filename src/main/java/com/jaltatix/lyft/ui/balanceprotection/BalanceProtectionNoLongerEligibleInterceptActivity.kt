/*
 * Shows a screen telling the user they no longer qualify for balance protection, with the
 * eligibility criteria listed in a RecyclerView and a button to acknowledge. At creation it
 * inflates the layout, injects the view model, sets up the list and button, and starts collecting
 * view model state and events. Each resume asks the view model for eligibility again. Requirement
 * data goes from state through filterEligibilityData into the adapter. The button triggers an
 * unlock call, and a success event closes the activity.
 */
package com.jaltatix.lyft.ui.balanceprotection

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.jaltatix.core.ext.setGone
import com.jaltatix.core.ext.setVisible
import com.jaltatix.core.model.LocalizedMessageException
import com.jaltatix.core.model.LoginRequiredException
import com.jaltatix.core.viewmodel.balanceprotection.BalanceProtectionEnrollmentEvent
import com.jaltatix.core.viewmodel.balanceprotection.BalanceProtectionEnrollmentViewModel
import com.jaltatix.core.viewmodel.balanceprotection.BalanceProtectionEnrollmentViewModelState
import com.jaltatix.core.widgets.RecyclerViewAdapterImpl
import com.jaltatix.core.widgets.RecyclerViewDiffUtilForAny
import com.jaltatix.lyft.App
import com.jaltatix.lyft.R
import com.jaltatix.lyft.databinding.ActivityBalanceProtectionNoLongerEligibleInterceptBinding
import com.jaltatix.lyft.ext.LyftMvpActivity
import com.jaltatix.lyft.ext.filterEligibilityData
import com.jaltatix.lyft.ui.more.MoreDividerDelegate
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

class BalanceProtectionNoLongerEligibleInterceptActivity : LyftMvpActivity() {

    @Inject
    lateinit var viewModel: BalanceProtectionEnrollmentViewModel

    /**
     * Unsynchronized lazy is enough because the binding is first read in onCreate on the main
     * thread and only used from there.
     */
    private val binding: ActivityBalanceProtectionNoLongerEligibleInterceptBinding by lazy(
        LazyThreadSafetyMode.NONE
    ) {
        ActivityBalanceProtectionNoLongerEligibleInterceptBinding.inflate(layoutInflater)
    }

    companion object {
        fun getIntent(context: Context): Intent {
            return Intent(context, BalanceProtectionNoLongerEligibleInterceptActivity::class.java)
        }
    }

    private val balanceProtectionEligibilityCriteriaAdapter by lazy {
        RecyclerViewAdapterImpl<Any>()
    }

    private fun onEligibilityDataLoaded(data: List<Any>) {
        // The lambda builds a diff callback from the previous and new lists, so the adapter
        // updates only the rows that changed.
        balanceProtectionEligibilityCriteriaAdapter.set(data) { old, new ->
            RecyclerViewDiffUtilForAny(old, new)
        }
    }

    private fun setupView() {
        // Both row delegates are registered before the adapter is attached, so every item type
        // from the filtered data can be bound.
        balanceProtectionEligibilityCriteriaAdapter.delegatesManager.addDelegate(
            BalanceProtectEligibilityDelegate()
        )
        balanceProtectionEligibilityCriteriaAdapter.delegatesManager.addDelegate(
            MoreDividerDelegate()
        )
        binding.balanceProtectionEligibilityCriteriaRv.apply {
            layoutManager = LinearLayoutManager(this@BalanceProtectionNoLongerEligibleInterceptActivity)
            adapter = balanceProtectionEligibilityCriteriaAdapter
            // With nested scrolling off, the list does not react to nested scroll events itself.
            isNestedScrollingEnabled = false
        }

        // Debounced clicks are collected in lifecycleScope, so collection stops when the activity
        // is destroyed. Each emitted click sends one unlock call with the "acknowledged" argument.
        binding.gotItBtn.scopedClickAndDebounce().onEach {
            viewModel.callUnlockBalanceProtection("acknowledged")
        }.launchIn(lifecycleScope)
    }

    fun observeEventsAndStates() {
        collectStateProperty(
            viewModel,
            BalanceProtectionEnrollmentViewModelState::showLoading,
        ) {
            if (it) {
                startAnimating()
            } else {
                stopAnimating()
            }
        }
        collectStateProperty(
            viewModel,
            BalanceProtectionEnrollmentViewModelState::shouldLogoutUser,
        ) {
            if (it) {
                goToLogin()
            }
        }
        collectStateProperty(
            viewModel,
            BalanceProtectionEnrollmentViewModelState::requirementData,
        ) {
            // An empty requirement list hides both the heading and the list, so no empty section
            // is shown.
            if (it.isEmpty()) {
                binding.checkEligibilityTv.setGone()
                binding.balanceProtectionEligibilityCriteriaRv.setGone()
            } else {
                binding.checkEligibilityTv.setVisible()
                binding.balanceProtectionEligibilityCriteriaRv.setVisible()
                // latestRewardTier is read from the state snapshot when requirementData changes. A
                // later change to the tier alone does not refilter the list.
                onEligibilityDataLoaded(
                    filterEligibilityData(
                        this@BalanceProtectionNoLongerEligibleInterceptActivity,
                        it,
                        viewModel.state.value.latestRewardTier
                    )
                )
            }
        }
        this.collectEvents(viewModel) { event ->
            when (event) {
                is BalanceProtectionEnrollmentEvent.BalanceProtectionEnrollmentError -> {
                    with(viewModel) {
                        event.exception.run {
                            // The login check looks at the exception and at its direct cause, so a
                            // wrapped LoginRequiredException also triggers logout.
                            if (this is LoginRequiredException || cause is LoginRequiredException) {
                                logout()
                            }
                            // After a possible logout, the message comes from the exception if it
                            // is localized, or else from its cause. If neither is localized,
                            // nothing is shown.
                            when (this) {
                                is LocalizedMessageException -> showError(msg)
                                else -> {
                                    with(cause) {
                                        // The labelled receiver sends showError to the activity,
                                        // because inside this block the implicit receivers are the
                                        // cause and the view model.
                                        if (this is LocalizedMessageException) this@BalanceProtectionNoLongerEligibleInterceptActivity.showError(
                                            msg
                                        )
                                    }
                                }
                            }
                        }
                    }
                }

                is BalanceProtectionEnrollmentEvent.UnlockBalanceProtectionSuccess -> {
                    finish()
                }

                else -> {
                    // Events not handled above are only logged.
                    Timber.d(getString(R.string.event_received))
                }
            }
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Injection must happen before setupView and observeEventsAndStates, since both read the
        // lateinit viewModel.
        App.instance().applicationComponent.viewModelComponentBuilder().build().inject(this@BalanceProtectionNoLongerEligibleInterceptActivity)
        setupView()
        observeEventsAndStates()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first start, so the criteria are reloaded when the
        // user returns to the screen.
        viewModel.getBalanceProtectEligibility()
    }
}
