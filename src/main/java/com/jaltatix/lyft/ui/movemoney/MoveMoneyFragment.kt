/*
 * Shows a menu of money actions: add money, send money, pay bills, an optional cash withdrawal and
 * a savings entry. Each row is wired to a debounced click flow that opens another activity or an
 * unavailability dialog. MoveMoneyViewModel supplies feature flags, loading, logout and error
 * events. HighSavingsAccountViewModel supplies user data that decides the savings row's text and
 * click target. Injection and inflation happen in onCreateView and setupView runs from
 * onViewCreated, so all view-model calls and flow collection start only after both exist, and data
 * is fetched again each time the view resumes.
 */
package com.jaltatix.lyft.ui.movemoney

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import javax.inject.Inject

import com.jaltatix.core.contentful.HelpTopic
import com.jaltatix.core.ext.setGone
import com.jaltatix.core.ext.setVisible
import com.jaltatix.core.model.LocalizedMessageException
import com.jaltatix.core.model.LoginRequiredException
import com.jaltatix.core.model.MaintenanceLogoutException
import com.jaltatix.core.viewmodel.savings.HighSavingsAccountViewModel
import com.jaltatix.core.viewmodel.savings.HighSavingsAccountViewState
import com.jaltatix.core.viewmodel.sendmoney.MoveMoneyEvent
import com.jaltatix.core.viewmodel.sendmoney.MoveMoneyViewModel
import com.jaltatix.core.viewmodel.sendmoney.MoveMoneyViewModelState
import com.jaltatix.lyft.App
import com.jaltatix.lyft.R
import com.jaltatix.lyft.custom.Constants
import com.jaltatix.lyft.databinding.FragmentMoveMoneyBinding
import com.jaltatix.lyft.databinding.ItemProfileSettingsBinding
import com.jaltatix.lyft.ext.LyftMvpFragment
import com.jaltatix.lyft.ext.checkIfFragmentAttached
import com.jaltatix.lyft.ext.scopedClickAndDebounce
import com.jaltatix.lyft.ext.trackEvent
import com.jaltatix.lyft.ext.trackEventWithSource
import com.jaltatix.lyft.ui.authentication.LoginActivity
import com.jaltatix.lyft.ui.billpay.BillPaymentOptionsActivity
import com.jaltatix.lyft.ui.cardless.CardLessWithdrawalActivity
import com.jaltatix.lyft.ui.help.HelpTopicActivity
import com.jaltatix.lyft.ui.savings.HighYieldSavingsAnnouncementActivity
import com.jaltatix.lyft.ui.savings.HighYieldTransactionMainActivity
import com.jaltatix.lyft.ui.savings.SavingsListActivity
import com.jaltatix.lyft.ui.security_questions.LyftBottomSheet
import com.jaltatix.lyft.ui.sendmoney.SendMoneyActivity
import com.jaltatix.lyft.ui.sendmoney.SendMoneyOptionsActivity

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class MoveMoneyFragment: LyftMvpFragment() {

    companion object {
        const val TAG = "MoveMoneyFragment"
        fun newInstance():MoveMoneyFragment {
            return MoveMoneyFragment()
        }
    }

    /**
     * Field-injected in onCreateView; because it is lateinit, any read before that call throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModel: MoveMoneyViewModel

    @Inject
    lateinit var savingsViewModel: HighSavingsAccountViewModel

    /**
     * Assigned in onCreateView; setupView and the savings row helpers read it, so they must only
     * run after inflation.
     */
    private lateinit var binding: FragmentMoveMoneyBinding

    /**
     * Holds the current click collector of the savings row. Switching between goals text and
     * high-savings text cancels the old collector first; without that, one tap would run both
     * handlers.
     */
    private var saveForGoalsClickJob: Job? = null

    /**
     * Registered as a field initializer so registration happens while the fragment is being
     * created, as the Activity Result API requires. Only the cardless withdrawal row launches it,
     * and every result code except CARD_LESS_FEATURE_DISABLED is ignored.
     */
    private val openActivityForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode ==  Constants.CARD_LESS_FEATURE_DISABLED) {
                onFeatureDisabled()
            }
        }

    /**
     * Gives the status bar a black background with light icons, since isAppearanceLightStatusBars
     * set to false means light icons; it uses requireActivity, so the fragment must be attached.
     */
    private fun changeSystemStatusBarColor(){
        val window: Window = requireActivity().window
        val decorView: View = window.decorView
        WindowInsetsControllerCompat(window, decorView).isAppearanceLightStatusBars = false
        window.statusBarColor = ContextCompat.getColor(requireContext(), R.color.black)
        val isLightStatusBar = false
        ViewCompat.getWindowInsetsController(window.decorView)?.isAppearanceLightStatusBars = isLightStatusBar
    }

    private fun maintenanceModeOn(date: String) {
        // Carries the maintenance error code and the date taken from the exception;
        // FLAG_ACTIVITY_CLEAR_TOP closes activities above an existing LoginActivity in the task
        // when one is present.
        val intent = LoginActivity.getIntent(requireContext(), Constants.MAINTENANACE_MODE_ERROR_CODE, date)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
    }

    private fun navigateToGoalsMainDashboard() {
        startActivity(SavingsListActivity.getIntent(requireActivity()))
    }

    private fun onFeatureDisabled() {
        // The sheet's only action, onYes, just dismisses it.
        val lyftBottomSheet = LyftBottomSheet.newInstance(
            getString(R.string.lyft_service_title),
            getString(R.string.service_not_triggered_title),
            getString(R.string.lyft_continue_cta)
        )
        lyftBottomSheet.onYes = {
            lyftBottomSheet.dismiss()
        }
        // This runs from the activity result callback, so showing it goes through
        // checkIfFragmentAttached before touching parentFragmentManager.
        checkIfFragmentAttached {
            lyftBottomSheet.show(parentFragmentManager, "LyftBottomSheet")
        }

    }

    /**
     * Called once per view creation, so every flow launched here on
     * viewLifecycleOwner.lifecycleScope ends when that view is destroyed.
     */
    private fun setupView() {
        val addMoney = binding.addMoney
        addMoney.icon.setImageDrawable(AppCompatResources.getDrawable(requireContext(), R.drawable.ic_arrow_right))
        addMoney.title.text = getString(R.string.add_money_title)
        addMoney.value.text = getString(R.string.add_money_body)
        // viewLifecycleOwner.lifecycleScope belongs to the view, so these click collectors stop
        // when the view is destroyed.
        addMoney.layoutItem.scopedClickAndDebounce().onEach {
            startActivity(AddMoneyActivity.getIntent(requireActivity()))
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        val sendMoney = binding.sendMoney
        // Read once here; the title, the body and the click branch all use this captured value, so
        // a flag change only shows up when the view is rebuilt.
        val showInstantTransferOption =
            viewModel.checkIfInstantTransferIsEnabled()
        sendMoney.icon.setImageDrawable(
            AppCompatResources.getDrawable(
                requireContext(),
                R.drawable.ic_arrow_up_red
            )
        )
        sendMoney.title.text = if (showInstantTransferOption) {
            getString(R.string.send_money_title) } else {
            getString(R.string.label_send_jaltatix_money)
        }
        sendMoney.value.text = if (showInstantTransferOption) {
            getString(R.string.send_money_body)
        } else {
            getString(R.string.label_send_money_to)
        }
        sendMoney.layoutItem.scopedClickAndDebounce().onEach {
            if (showInstantTransferOption) {
                // In the instant-transfer case the disabled flag is handed to the options screen
                // instead of being checked here. Both branches read it at click time through
                // getCurrentState, so they see the latest state.
                startActivity(SendMoneyOptionsActivity.getIntent(requireActivity(),getCurrentState(viewModel).isSendMoneyDisabled))
            }else {
                if (getCurrentState(viewModel).isSendMoneyDisabled) {
                    showFunctionalityUnavailableDialog { openServiceUnavailableHelpTopic() }
                }else {
                    startActivity(SendMoneyActivity.getIntent(requireActivity()))
                }
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        val payBills = binding.payBills
        payBills.icon.setImageDrawable(AppCompatResources.getDrawable(requireContext(), R.drawable.ic_paybill))
        payBills.title.text = getString(R.string.pay_bills_title)
        payBills.value.text = getString(R.string.pay_bills_body)
        // Hidden by default; the showTransferAccount collector below shows or hides it again
        // together with the savings row.
        payBills.divider.setGone()
        payBills.layoutItem.scopedClickAndDebounce().onEach {
            if (getCurrentState(viewModel).isPayBillDisabled) {
                showFunctionalityUnavailableDialog { openServiceUnavailableHelpTopic() }
            }else {
                startActivity(BillPaymentOptionsActivity.getIntent(requireActivity()))
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // When this is false nothing here touches the withdraw row, so its visibility is whatever
        // the layout gives it.
        val isCardlessWithdrawalEnabled = viewModel.checkIfCardlessWithdrawlEnabled()
        if(isCardlessWithdrawalEnabled) {
            val withdrawCash = binding.withdrawCash
            withdrawCash.icon.setImageDrawable(
                AppCompatResources.getDrawable(
                    requireContext(),
                    R.drawable.cardless_withdrawal
                )
            )
            withdrawCash.title.text = getString(R.string.cardless_withdraw_move_money_title)
            withdrawCash.value.text = getString(R.string.cardless_withdraw_move_money)
            withdrawCash.layoutItem.scopedClickAndDebounce().onEach {
                // Launched through openActivityForResult so that a feature-disabled result can
                // come back and open the bottom sheet; the analytics event is sent right after the
                // launch.
                openActivityForResult.launch(CardLessWithdrawalActivity.getIntent(requireContext()))
                requireContext().trackEventWithSource("Cardless Withdrawal", getString(R.string.cardless_widthdrawl_PlaceHolder))
            }.launchIn(viewLifecycleOwner.lifecycleScope)
            withdrawCash.root.setVisible()
        }

        val saveForGoals = binding.saveForGoals
        saveForGoals.icon.setImageDrawable(AppCompatResources.getDrawable(requireContext(), R.drawable.goals_main))
        saveForGoals.title.text = getString(R.string.save_for_goals_title)
        saveForGoals.divider.setGone()
        // User info is requested before userData is collected. Each emission picks the row text: a
        // non-blank ting gives the high-savings text, while null or blank gives the goals text.
        savingsViewModel.getUserInfo()
        collectStateProperty(savingsViewModel,HighSavingsAccountViewState::userData) {
            if (!it.ting.isNullOrBlank()){
                showHighSavingsText(binding.saveForGoals)
            } else {
               showGoalsText(binding.saveForGoals)
            }
        }

        // Errors are checked on the exception and on its direct cause, one level deep only; for
        // example, a wrapper whose cause is LoginRequiredException still triggers logout. The
        // three checks are independent, so a single error can log out, show a message and open
        // maintenance mode.
        collectEvents(viewModel) {
            when(it) {
                is MoveMoneyEvent.MoveMoneyError -> {
                    val exception = it.exception
                    if (exception is LoginRequiredException || exception.cause is LoginRequiredException) {
                        viewModel.logout()
                    }
                    if (exception is LocalizedMessageException) {
                        showError(exception.msg)
                    }
                    else{
                        exception.cause?.let {
                            if(it is LocalizedMessageException)
                                showError(it.msg)
                        }
                    }
                    if (exception is MaintenanceLogoutException) {
                        maintenanceModeOn(exception.date)
                    }else {
                        exception.cause?.let {
                            if (it is MaintenanceLogoutException)
                                maintenanceModeOn(it.date)
                        }
                    }
                }

                 is MoveMoneyEvent.HideGoalsOptionForDeprecation ->{
                    showHighSavingsText(binding.saveForGoals)
                }

                is MoveMoneyEvent.OnHelpTopicLoaded -> startHelpTopicActivity(it.helpTopic,it.isForMaintenanceMode)
            }
        }
        collectStateProperty(viewModel, MoveMoneyViewModelState::showLoading) {
            if (it) startAnimating()
            else stopAnimating()
        }

        // When this is false the row is hidden only if the goals-deprecation flag is off; with the
        // flag on, the row is left as it is.
        collectStateProperty(viewModel,MoveMoneyViewModelState::showTransferAccount) {
            val savingForGoals = binding.saveForGoals.layoutItem
            if (!it) {
                val flag = viewModel.checkIfGoalsDeprecationFlagIsEnabled()
                if (!flag) {
                    savingForGoals.setGone()
                    binding.payBills.divider.setGone() }
            }
            else {
                savingForGoals.setVisible()
                binding.payBills.divider.setVisible()
            }
        }

        collectStateProperty(viewModel, MoveMoneyViewModelState::shouldLogoutUser) {
            if (it) {
                goToLogin()
            }
        }
    }

    /**
     * Replaces only the body text and keeps the title set in setupView; the earlier click
     * collector is cancelled before the new one starts.
     */
    private fun showGoalsText(item: ItemProfileSettingsBinding){
        item.value.text = getString(R.string.learn_more_goals_cta)
        saveForGoalsClickJob?.cancel()
        saveForGoalsClickJob = item.layoutItem.scopedClickAndDebounce().onEach {
            navigateToGoalsMainDashboard()
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Reads the savings state at click time: a non-blank ting opens the transaction screen with
     * true and records an engagement event, otherwise the announcement screen opens.
     */
    private fun showHighSavingScreenBasedOnTing(){
        if (!getCurrentState(savingsViewModel).userData.ting.isNullOrBlank()){
            startActivity(HighYieldTransactionMainActivity.getIntent(requireActivity(),true))
            requireContext().trackEvent("HYSA Engagement")
        } else {
            startActivity(HighYieldSavingsAnnouncementActivity.getIntent(requireActivity()))
        }
    }

    /**
     * Sets both title and body text, unlike showGoalsText, so returning to goals text keeps the
     * high-savings title.
     */
    private fun showHighSavingsText(item: ItemProfileSettingsBinding){
        item.title.text = getString(R.string.high_savings_title)
        item.value.text = getString(R.string.help_screen_title)
        saveForGoalsClickJob?.cancel()
        saveForGoalsClickJob = item.layoutItem.scopedClickAndDebounce().onEach {
            showHighSavingScreenBasedOnTing()
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Sends a fixed string and true to the view model; this fragment opens a loaded topic only
     * through the OnHelpTopicLoaded event handled in setupView.
     */
    internal fun openServiceUnavailableHelpTopic() {
        viewModel.getHelpScreen("5NqUd4MEQdbVpoIkp8UVnY", true)
    }

    /**
     * The topic may be null and is passed on unchanged together with the maintenance flag.
     */
    private fun startHelpTopicActivity(topic: HelpTopic?,isForMaintenanceMode: Boolean) {
        startActivity(
            HelpTopicActivity.getIntent(
                requireContext(),
                topic,
                isForMaintenanceMode = isForMaintenanceMode

            )
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Must run before changeSystemStatusBarColor and the fetch below, because both view-model
        // fields are lateinit and filled only by this injection.
        App.instance().applicationComponent.viewModelComponentBuilder()
            .build().inject(this)
        changeSystemStatusBarColor()
        // Launched on the fragment scope but tied to the view lifecycle, so fetchData runs every
        // time the view reaches RESUMED, and the coroutine ends once the view is destroyed.
        lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // Repeat when the lifecycle is RESUMED, cancel when PAUSED
                viewModel.fetchData()
            }
        }
        binding = FragmentMoveMoneyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs here, not in onCreateView, so the binding is assigned and viewLifecycleOwner exists
        // before the collectors start.
        setupView()
    }
}
