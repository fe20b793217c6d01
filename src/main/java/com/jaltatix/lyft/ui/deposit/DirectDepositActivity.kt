/*
 * Shows the user's direct deposit bank details and routes view-model output to the screen. The
 * view model is injected in onCreate, then state properties and one-off events are collected. Bank
 * info fills the account and routing fields, and the name pair fills the name label. Error events
 * can trigger logout, an error message, maintenance mode or the unavailable panel. Toolbar and
 * form buttons call back into the view model through debounced click flows bound to
 * lifecycleScope.
 */
package com.jaltatix.lyft.ui.deposit

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.jaltatix.api.client.model.BankAccountInfo
import com.jaltatix.core.contentful.HelpTopic
import com.jaltatix.core.ext.setGone
import com.jaltatix.core.ext.setVisible
import com.jaltatix.core.model.DisableDepositFirstPayoutException
import com.jaltatix.core.model.LocalizedMessageException
import com.jaltatix.core.model.LoginRequiredException
import com.jaltatix.core.model.MaintenanceLogoutException
import com.jaltatix.core.viewmodel.deposit.DirectDepositEvent
import com.jaltatix.core.viewmodel.deposit.DirectDepositViewModel
import com.jaltatix.core.viewmodel.deposit.DirectDepositViewModelState
import com.jaltatix.lyft.App
import com.jaltatix.lyft.R
import com.jaltatix.lyft.databinding.ActivityDirectDepositBinding
import com.jaltatix.lyft.ext.LyftMvpActivity
import com.jaltatix.lyft.notifications.DeepLinkHandler
import com.jaltatix.lyft.ui.PdfViewActivity
import com.jaltatix.lyft.ui.security_questions.LyftBottomSheet
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber
import java.io.File

class DirectDepositActivity : LyftMvpActivity() {


    /**
     * Assigned by the injection in onCreate; any access before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: DirectDepositViewModel

    /**
     * Inflated on first access, which is setContentView; NONE skips locking because the binding is
     * only touched from activity callbacks on the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityDirectDepositBinding.inflate(layoutInflater) }


    private fun maintenanceModeOn(date: String) {
        onMaintenanceMode(this, date)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Injection has to run before setupView and observeViewModelData, because both read
        // viewModel.
        App.instance().applicationComponent.viewModelComponentBuilder().build().inject(this)
        setupView()
        observeViewModelData()
    }

    private fun observeViewModelData() {
        // Observation starts before loadUserData, so data produced by the load has a listener
        // already attached.
        viewModel.observeBankingInfo()
        viewModel.loadUserData()
        viewModel.collectStateProperty(DirectDepositViewModelState::bankAccountInfo) {
            // A null value changes no views, so content and the unavailable panel keep whatever
            // visibility they had before.
            if (it != null) {
                binding.content.setVisible()
                binding.viewDirectDepositUnavailable.setGone()
                onBankingInfoLoaded(it)
            }
        }

        viewModel.collectStateProperty(DirectDepositViewModelState::firstNameToLastName) {
            // For example, the pair ("first", "last") is shown as "first last".
            binding.tvBankInfoName.text = "${it.first} ${it.second}"
        }

        viewModel.collectStateProperty(DirectDepositViewModelState::shouldLogoutUser) { shouldLogout ->
            if (shouldLogout) {
                goToLogin()
            }
        }

        viewModel.collectEvents { event ->
            when (event) {
                is DirectDepositEvent.DirectDepositError -> {
                    val error = event.exception
                    // Each error kind is matched on the exception itself or on its cause
                    if (error is LoginRequiredException || error.cause is LoginRequiredException) {
                        viewModel.logout()
                    }

                    if (error is LocalizedMessageException) {
                        showError(error.msg)
                    } else {
                        // Only one level of cause is checked; a LocalizedMessageException nested
                        // deeper shows no message.
                        val cause = error.cause
                        if (cause is LocalizedMessageException) {
                            showError(cause.msg)
                        }
                    }

                    if (error is MaintenanceLogoutException) {
                        maintenanceModeOn(error.date)
                    } else {
                        val cause = error.cause
                        if (cause is MaintenanceLogoutException) {
                            maintenanceModeOn(cause.date)
                        }
                    }

                    // Hides the form and shows the unavailable panel; a later non-null
                    // bankAccountInfo reverses this.
                    if (error is DisableDepositFirstPayoutException || error.cause is DisableDepositFirstPayoutException) {
                        binding.content.setGone()
                        binding.viewDirectDepositUnavailable.setVisible()
                    }
                }

                is DirectDepositEvent.ShowDirectDepositHelpTopic -> {
                    onHelpTopicLoaded(event.help)
                }

                is DirectDepositEvent.ShowPDF -> {
                    showPdf(event.file, event.url)
                }

                is DirectDepositEvent.ShowUnableToDownloadPdfDialog -> {
                    LyftBottomSheet.newInstance(
                        getString(R.string.manage_go_back),
                        getString(R.string.manage_pdf_download_error_message),
                        getString(R.string.my_preferences_form_dialog_done)
                    ).show(supportFragmentManager, "LyftBottomSheet")
                }

                else -> Timber.d(getString(R.string.form_didnt_load))
            }
        }
    }

    private fun onBankingInfoLoaded(accountInfo: BankAccountInfo) {
        binding.viewUserBankInfoAccount.text = accountInfo.ddaNumber
        binding.viewUserBankRoutingAccount.text = accountInfo.routingNumber
    }

    private fun onHelpTopicLoaded(helpTopic: HelpTopic) {
        // Opens the topic through the deep-link handler using the "hlptopic" type and a null last
        // argument.
        DeepLinkHandler().handleDeepLinkInLoggedOutState("hlptopic", this, helpTopic, null)
    }

    private fun setupView() {
        binding.toolbarDirectDeposit.apply {
            imvBack.setGone()
            imvClose.setVisible()
            // Clicks are debounced, and each flow runs in lifecycleScope, so it is cancelled when
            // the activity is destroyed.
            imvClose.scopedClickAndDebounce().onEach {
                finish()
            }.launchIn(lifecycleScope)
            appTopBarHelpBtn.setVisible()
            appTopBarHelpBtn.scopedClickAndDebounce().onEach {
                // Asks the view model for one fixed help topic id; the result arrives later as a
                // ShowDirectDepositHelpTopic event.
                viewModel.getHelpTopic("5Z8fX7hI8JbK4zvQUIfunc")
            }.launchIn(lifecycleScope)
        }
        binding.btnDirectDepositForm.scopedClickAndDebounce()
            .onEach {
                // Any resulting ShowPDF or ShowUnableToDownloadPdfDialog event is handled in the
                // event collector.
                viewModel.loadContent()
            }.launchIn(lifecycleScope)
    }


    private fun showPdf(file: File, urlString: String) {
        val activityTitle = getString(R.string.deposit_banking_form_button)
        // Passes both the local file and its URL, with the title taken from the form button's
        // string.
        this.startActivity(PdfViewActivity.getIntent(this, file, urlString, activityTitle))
    }

    companion object {
        /**
         * Builds an explicit intent with no extras; the screen loads all its data itself.
         */
        fun getIntent(context: Context) = Intent(context, DirectDepositActivity::class.java)
    }
}
