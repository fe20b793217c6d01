/*
 * Shows the user's bank account and routing numbers, their balance protection (overdraft) status,
 * and links to statements and a direct deposit form. On view creation it injects three view models
 * and requests overdraft data if that feature is enabled. It then subscribes to each view model's
 * state properties and events. State updates fill in views and show or hide them, while events
 * open activities, show errors or a bottom sheet, or request logout. The binding is assigned in
 * onCreateView and injection runs in onViewCreated, so both exist before any collector or click
 * handler is set up.
 */
package com.jaltatix.lyft.ui.transaction

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.jaltatix.api.client.model.BankAccountInfo
import com.jaltatix.core.ext.MoneyUtil
import com.jaltatix.core.ext.setGone
import com.jaltatix.core.ext.setVisible
import com.jaltatix.core.model.DisableDepositFirstPayoutException
import com.jaltatix.core.model.LocalizedMessageException
import com.jaltatix.core.model.LoginRequiredException
import com.jaltatix.core.model.MaintenanceLogoutException
import com.jaltatix.core.viewmodel.balanceprotection.BalanceProtectionEvent
import com.jaltatix.core.viewmodel.balanceprotection.BalanceProtectionViewModel
import com.jaltatix.core.viewmodel.balanceprotection.BalanceProtectionViewModelState
import com.jaltatix.core.viewmodel.deposit.DirectDepositEvent
import com.jaltatix.core.viewmodel.deposit.DirectDepositViewModel
import com.jaltatix.core.viewmodel.transactions.AccountInfoViewModel
import com.jaltatix.core.viewmodel.transactions.AccountInfoViewModelEvent
import com.jaltatix.core.viewmodel.transactions.AccountInfoViewModelModelState
import com.jaltatix.lyft.App
import com.jaltatix.lyft.R
import com.jaltatix.lyft.databinding.FragmentTransactionsAccountInfoBinding
import com.jaltatix.lyft.ext.LyftMvpFragment
import com.jaltatix.lyft.ext.scopedClickAndDebounce
import com.jaltatix.lyft.ext.trackEvent
import com.jaltatix.lyft.ext.trackEventWithSource
import com.jaltatix.lyft.ui.PdfViewActivity
import com.jaltatix.lyft.ui.balanceprotection.BalanceProtectionEnrollmentActivity
import com.jaltatix.lyft.ui.security_questions.LyftBottomSheet
import com.jaltatix.lyft.ui.statements.StatementsNavigationActivity
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

class TransactionsAccountInfoFragment : LyftMvpFragment() {

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentTransactionsAccountInfoBinding

    companion object {
        fun newInstance() = TransactionsAccountInfoFragment()
        const val TAG = "TransactionsAccountInfoFragment"
    }

    @Inject
    lateinit var viewModel: AccountInfoViewModel

    @Inject
    lateinit var balanceProtectionViewModel: BalanceProtectionViewModel

    @Inject
    lateinit var directDepositViewmodel: DirectDepositViewModel

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = FragmentTransactionsAccountInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection happens here, so the injected view models can be used only from this line
        // onward, and every call below relies on that order.
        App.instance().applicationComponent.viewModelComponentBuilder().build().inject(this)
        // Overdraft data is requested only when isOverdraftEnabled returns true; the balance
        // protection section is made visible only by overdraftInfo updates handled further down.
        if (balanceProtectionViewModel.isOverdraftEnabled()) {
            balanceProtectionViewModel.getOverdraft()
        }
        observeViewModelEventsAndProperties()
        setupBalanceProtectionViewModelEventsAndProperties()
        setupDirectDepositEventsAndProperties()

        binding.accountInfoStatements.scopedClickAndDebounce().onEach {
            startActivity(StatementsNavigationActivity.getIntent(requireActivity()))
        }.launchIn(lifecycleScope)

        // The click only asks the view model to load the form; opening the PDF or showing the
        // failure sheet happens in the DirectDepositEvent handler below.
        binding.btnDirectDepositForm.scopedClickAndDebounce().onEach {
            directDepositViewmodel.loadContent()
        }.launchIn(lifecycleScope)
    }

    private fun observeViewModelEventsAndProperties() {
        with(viewModel) {
            collectStateProperty(
                    AccountInfoViewModelModelState::bankAccountInfo
            ) {
                run {
                    // A null value is ignored, so the views keep what they last showed; the
                    // tracking event fires once for each non-null emission.
                    if (it != null) {
                        requireContext().trackEvent("Account Balance Account Info")
                        onBankingInfoLoaded(it)
                    }
                }
            }
            collectStateProperty(
                    AccountInfoViewModelModelState::firstNameToLastName
            ) {
                // Joins the pair's first and second values with a space, e.g. ("Ana", "Ruiz")
                // becomes "Ana Ruiz".
                binding.tvBankInfoName.text = "${it.first} ${it.second}"
            }
            collectStateProperty(
                    AccountInfoViewModelModelState::shouldLogoutUser,
            ) {
                if (it) goToLogin()
            }
            // The error handler checks the exception and its direct cause in four separate when
            // blocks, so one error can trigger several reactions. For example, a
            // LoginRequiredException that wraps a LocalizedMessageException both requests logout
            // and shows the message. Only one level of cause is inspected.
            collectEvents(
            ) { it ->
                when (it) {
                    is AccountInfoViewModelEvent.AccountInfoError -> {
                        it.exception.run {
                            when {
                                // Login-required errors, thrown directly or as the cause, ask the
                                // view model to log out.
                                this is LoginRequiredException || cause is LoginRequiredException -> {
                                    viewModel.logout()
                                }
                            }
                            when {
                                this is LocalizedMessageException -> {
                                    showError(msg)
                                }
                                cause is LocalizedMessageException -> {
                                    showError((cause as LocalizedMessageException).msg)
                                }
                            }
                            when {
                                // Within each block the exception itself is checked before its
                                // cause, because when takes the first branch that matches.
                                this is MaintenanceLogoutException ->
                                    maintenanceModeOn(date)

                                cause is MaintenanceLogoutException ->
                                    maintenanceModeOn((cause as MaintenanceLogoutException).date)
                            }
                            when {
                                // This error switches to the no-account view instead of showing a
                                // message.
                                this is DisableDepositFirstPayoutException -> {
                                    onNoBankingInfo()
                                }

                                cause is DisableDepositFirstPayoutException -> {
                                    onNoBankingInfo()
                                }
                            }
                        }
                    }
                    else -> {
                        // Events other than AccountInfoError are only logged.
                        Timber.d(getString(R.string.high_fidelity_failed))
                    }
                }
            }
        }
    }

    /**
     * Hides the no-info panel and shows the account panel, so the two panels swap visibility;
     * onNoBankingInfo does the reverse.
     */
    private fun onBankingInfoLoaded(accountInfo: BankAccountInfo) {
        binding.viewUserNoAccountInfo.setGone()
        binding.viewUserBankInfo.setVisible()
        binding.viewUserBankInfoAccount.text = accountInfo.ddaNumber
        binding.viewUserBankRoutingAccount.text = accountInfo.routingNumber
    }

    private fun onNoBankingInfo() {
        binding.viewUserBankInfo.setGone()
        binding.viewUserNoAccountInfo.setVisible()
    }

    private fun setupBalanceProtectionViewModelEventsAndProperties() {
        binding.learnMoreTv.scopedClickAndDebounce().onEach {
            balanceProtectionViewModel.routeBalanceProtectionUser()
        }.launchIn(lifecycleScope)
        balanceProtectionViewModel.collectStateProperty(
            BalanceProtectionViewModelState::showLoading
        ) {
            // Drives the loading animation directly from the view model's showLoading flag.
            if (it)
                startAnimating()
            else
                stopAnimating()
        }
        // The limit text is updated on every emission. The other views are only ever set, never
        // hidden or reset, so anything made visible stays visible for later emissions.
        balanceProtectionViewModel.collectStateProperty(
            BalanceProtectionViewModelState::overdraftInfo
        ) { overdraftUserInfo ->
            binding.limitAmountTv.text = MoneyUtil.formatAmountNoCurrency(overdraftUserInfo.amountLimit)
            // A user who is eligible but not enrolled sees the enrollment description, e.g.
            // isUserEnrolled=false and isUserEligible=true.
            if(!overdraftUserInfo.isUserEnrolled && overdraftUserInfo.isUserEligible) {
                binding.balanceProtectionDescriptionnTv.text = getString(R.string.balance_protection_enrollment_description)
            }
            // An enrolled, eligible user who is not overdue gets the limit label and the limit
            // view. If isOverdue=true, the default text remains.
            if (overdraftUserInfo.isUserEnrolled && overdraftUserInfo.isUserEligible && !overdraftUserInfo.isOverdue) {
                binding.learnMoreTv.text = getString(R.string.over_draft_limit_label)
                binding.limitView.setVisible()
            }
            // The whole section appears if the user is eligible now or was eligible before. With
            // both flags false it stays in its layout default.
            if (overdraftUserInfo.isUserEligible || overdraftUserInfo.wasUserEligible) {
                binding.balanceProtectionSeparatorView.setVisible()
                binding.balanceProtectionLayout.setVisible()
            }

        }
        balanceProtectionViewModel.collectEvents(
            this
        ) {
            when (it) {
                is BalanceProtectionEvent.BalanceProtectionError -> {
                    // Only localized messages are shown, from the exception or its direct cause;
                    // other errors in this event are silently dropped.
                    with(it.exception) {
                        when {
                            this is LocalizedMessageException ->
                                showError(this.msg)
                            cause is LocalizedMessageException ->
                                showError((cause as LocalizedMessageException).msg)
                        }
                    }
                }
                is BalanceProtectionEvent.GoToUnlockBalanceProtectionScreen -> {
                    // Logs the analytics event with its source before opening the enrollment
                    // screen.
                    requireContext().trackEventWithSource("Balance Protection Enrolment", "Account Transaction Info")
                    startActivity(BalanceProtectionEnrollmentActivity.getIntent(requireContext()))
                }
                else -> Unit
            }
        }
    }

    private fun setupDirectDepositEventsAndProperties() {
        directDepositViewmodel.collectEvents {
            when (it) {
                is DirectDepositEvent.ShowPDF -> {
                    // The event's file and url are passed to the PDF viewer along with the form
                    // title.
                    it.run {
                        startActivity(PdfViewActivity.getIntent(requireContext(), file, url, getString(
                            R.string.direct_deposit_form)))
                    }
                }
                is DirectDepositEvent.ShowUnableToDownloadPdfDialog -> {
                    // Shown under the tag "LyftBottomSheet" with a try-again label; this handler
                    // passes no action for that label.
                    LyftBottomSheet.newInstance(
                            title = getString(R.string.unable_to_download),
                            message = getString(R.string.server_error_popup_description),
                            primaryLabel = getString(R.string.try_again)
                    ).show(fragManager, "LyftBottomSheet")
                }
                else -> {
                    // Other direct deposit events are only logged.
                    Timber.d(getString(R.string.high_fidelity_failed))
                }
            }
        }
    }

    /**
     * Passes the date carried by the maintenance exception to the base class's maintenance
     * handler, together with the host activity.
     */
    private fun maintenanceModeOn(date: String) {
        onMaintenanceMode(requireActivity(), date)
    }
}
