/*
 * Shows the rewards screen: a balance with a redeem button, a help button, and a pager of reward
 * tabs, all driven by an injected RewardsTabViewModel. Setup in onViewCreated injects the view
 * model first, then wires clicks, tabs, state and events, because every later step reads it.
 * Redeem clicks go to the view model, and its events come back here to update the balance, show
 * errors or leave for the login screen. After a redeem it reloads the balance and sends a local
 * broadcast to other listeners in the app.
 */
package com.jaltatix.lyft.ui.rewards

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.material.tabs.TabLayoutMediator
import com.jaltatix.core.contentful.HelpScreenName
import com.jaltatix.core.ext.MoneyUtil
import com.jaltatix.core.model.LocalizedMessageException
import com.jaltatix.core.model.LoginRequiredException
import com.jaltatix.core.model.MaintenanceLogoutException
import com.jaltatix.core.viewmodel.rewards.RewardEvent
import com.jaltatix.core.viewmodel.rewards.RewardViewModelState
import com.jaltatix.core.viewmodel.rewards.RewardsTabViewModel
import com.jaltatix.lyft.App
import com.jaltatix.lyft.R
import com.jaltatix.lyft.custom.Constants
import com.jaltatix.lyft.databinding.FragmentRewardsTabBinding
import com.jaltatix.lyft.ext.LyftMvpFragment
import com.jaltatix.lyft.ext.scopedClickAndDebounce
import com.jaltatix.lyft.ui.authentication.LoginActivity
import com.jaltatix.lyft.ui.help.HelpScreenBottomSheetDialog
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.threeten.bp.LocalDate
import timber.log.Timber

class RewardsTabFragment : LyftMvpFragment() {

    companion object {
        const val TAG: String = "RewardsTabFragment"
        fun newInstance(): RewardsTabFragment {
            val fragment = RewardsTabFragment()
            return fragment
        }
    }
    /**
     * Set in onCreateView; any access before that throws because the property is lateinit.
     */
    private lateinit var binding: FragmentRewardsTabBinding

    /**
     * Filled in by the inject call in onViewCreated, so only code that runs after that call may
     * read it.
     */
    @Inject
    lateinit var viewModel: RewardsTabViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentRewardsTabBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before setupView, which reads viewModel straight away through updateBalance.
        App.instance().applicationComponent.viewModelComponentBuilder().build().inject(this)
        changeSystemStatusBarColor()
        setupView()
    }

    private fun setupView() {
        updateBalance()
        binding.llToolbar.tvToolbarScreenTitle.text = getString(R.string.money_rewards_title)
        // Collected in the view lifecycle scope, so click handling stops when the view is
        // destroyed and a recreated view gets fresh collectors.
        binding.viewMyRewardsBtnRedeem.scopedClickAndDebounce().onEach {
            viewModel.redeemRewards()
        }.launchIn(viewLifecycleOwner.lifecycleScope)
        binding.llToolbar.appToolbarHelp.scopedClickAndDebounce().onEach {
            HelpScreenBottomSheetDialog.newInstance(HelpScreenName.DASHBOARD_REWARDS)
                .show(childFragmentManager, "HelpScreenBottomSheetDialog")
        }.launchIn(viewLifecycleOwner.lifecycleScope)
        setupTabs()

        // Toggles the animation each time the state's shouldAnimate value is collected.
        viewModel.collectStateProperty(RewardViewModelState::shouldAnimate) { shouldAnimate ->
            if (shouldAnimate) startAnimating() else stopAnimating()
        }

        // Each error check below is independent and looks at both the exception and its cause, so
        // one event can both log out and show a message. The message is taken from the exception
        // itself when possible, and only otherwise from its cause.
        viewModel.collectEvents { event ->
            when (event) {
                is RewardEvent.RewardError -> {
                    (event.exception as? LoginRequiredException ?: event.exception.cause as? LoginRequiredException)?.let { viewModel.logout() }
                    (event.exception as? LocalizedMessageException)?.let { showError(it.msg) }
                        ?: (event.exception.cause as? LocalizedMessageException)?.let { showError(it.msg) }
                    (event.exception as? MaintenanceLogoutException)?.let { maintenanceModeOn(it.date) }
                        ?: (event.exception.cause as? MaintenanceLogoutException)?.let { maintenanceModeOn(it.date) }
                }
                is RewardEvent.Logout -> {
                    goToLogin()
                }

                is RewardEvent.RewardRedeem -> {
                    // Confirms the redeem, asks the view model for a new balance, then notifies
                    // local receivers with the "REWARD_REDEEMED" action.
                    showToast(getString(R.string.toast_reward_redeemed))
                    updateBalance()
                    val intent = Intent("REWARD_REDEEMED")
                    LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(intent);
                }

                is RewardEvent.RewardBalanceLoaded -> {
                    setRewardBalance(event.balance)
                }

                else -> Timber.d(getString(R.string.unknown_event_received))
            }
        }
    }

    /**
     * The same tabs array feeds both the adapter and the title callback, so each page gets the
     * title at the same position in RewardTabs.
     */
    private fun setupTabs() {
        val tabs = RewardTabs.values()
        binding.rewardsTilesViewPager.adapter =
            RewardsTabPagerAdapter(childFragmentManager, lifecycle, tabs)
        TabLayoutMediator(binding.viewMyRewardsTabs, binding.rewardsTilesViewPager) { tab, position ->
            tab.setText(getString(tabs[position].tabName))
        }.attach()
    }

    /**
     * Both dates are computed from today plus one day. Tomorrow minus 30 days falls 29 days before
     * today, and the two dates are passed in the order tomorrow, then endDate.
     */
    private fun updateBalance() {
        val today = LocalDate.now()
        val tomorrow = today.plusDays(1)
        val endDate = tomorrow.minusDays(30)
        viewModel.getRewardBalance(
            tomorrow,
            endDate
        )
    }


    private fun changeSystemStatusBarColor() {
        val window: Window = requireActivity().window
        WindowCompat.getInsetsController(window, window.decorView).apply {
            isAppearanceLightStatusBars = false
        }
        window.statusBarColor = ContextCompat.getColor(requireContext(), R.color.rewards_sat_bg)
        ViewCompat.getWindowInsetsController(window.decorView)?.apply {
            this.isAppearanceLightStatusBars = true
        }
    }
    /**
     * Redeem is enabled only for a positive balance, so a zero or negative balance disables it.
     */
    private fun setRewardBalance(balance: Double) {
        binding.viewMyRewardsBtnRedeem.isEnabled = balance > 0
        binding.viewMyRewardsBalance.text = MoneyUtil.formatAmountNoCurrency(balance)
    }
    private fun maintenanceModeOn(date: String) {
        val intent = LoginActivity.getIntent(
            requireContext(),
            Constants.MAINTENANACE_MODE_ERROR_CODE,
            date
        )
        // Assigning flags replaces any flags already on the intent. CLEAR_TOP finishes activities
        // above an existing LoginActivity in the task.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
    }
}
