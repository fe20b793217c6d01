/*
 * Shows a list of ACH recipients from the injected view model and returns the one the user picks
 * to the calling screen. onCreate injects the view model before setupView, which binds the list to
 * an adapter held in view model state and registers a delegate whose select and edit callbacks
 * lead back into this activity. onResume reloads recipients each time the screen comes to the
 * front. State flows drive the loading spinner and logout, while one-off events handle errors and
 * switch between the list and the empty view. Adding or editing goes through
 * SendMoneyRecipientAddActivity via one result launcher, and a newly added recipient is selected
 * at once.
 */
package com.jaltatix.lyft.ui.sendmoney

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.jaltatix.api.client.model.ACHRecipient
import com.jaltatix.core.ext.finishSuccessfullyWithResultCode
import com.jaltatix.core.ext.setGone
import com.jaltatix.core.ext.setVisible
import com.jaltatix.core.model.LocalizedMessageException
import com.jaltatix.core.model.LoginRequiredException
import com.jaltatix.core.model.MaintenanceLogoutException
import com.jaltatix.core.viewmodel.sendmoney.SendMoneyRecipientSelectionEvent
import com.jaltatix.core.viewmodel.sendmoney.SendMoneyRecipientSelectionViewModel
import com.jaltatix.core.viewmodel.sendmoney.SendMoneyRecipientSelectionViewModelState
import com.jaltatix.lyft.App
import com.jaltatix.lyft.R
import com.jaltatix.lyft.custom.Constants
import com.jaltatix.lyft.databinding.ActivitySendMoneySelectBinding
import com.jaltatix.lyft.ext.LyftMvpActivity
import com.jaltatix.lyft.ui.authentication.LoginActivity
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class SendMoneyRecipientSelectionActivity : LyftMvpActivity() {
    companion object {
        fun getIntent(context: Context): Intent =
            Intent(
                context,
                SendMoneyRecipientSelectionActivity::class.java,
            )

        const val RECIPIENT_TING = "RecipientTing"
        const val IS_NEW_RECIPIENT_ADDED = "IS_NEW_RECIPIENT_ADDED"
    }

    @Inject
    lateinit var viewModel: SendMoneyRecipientSelectionViewModel

    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivitySendMoneySelectBinding.inflate(layoutInflater) }

    /**
     * Registered as a field initializer, so it exists before the activity starts, as the result
     * API requires. Both add and edit launches share this callback, and result codes outside the
     * three below are ignored.
     */
    private val launcher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) { result ->
            when (result.resultCode) {
                Constants.RECIPIENT_ADDED -> {

                    // If the result lacks the RECIPIENT extra, nothing is selected and the list
                    // stays open.
                    result.data?.getParcelableExtra<ACHRecipient>(
                        "RECIPIENT",
                    )?.let { recipient ->
                        selectRecipient(recipient, true)
                    }
                }

                // Shows a message and keeps the list open. The list reloads when onResume runs
                // after this screen returns to the front.
                Constants.RECIPIENT_UPDATED -> {

                    showMessage(getString(R.string.add_recipient_fail_message))
                    return@registerForActivityResult
                }

                Constants.RECIPIENT_DELETED -> {
                    showMessage(getString(R.string.edit_recipient_fail_message))
                    return@registerForActivityResult
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        // Must run before setupView, because addRecipientsAdapter reads the lateinit viewModel and
        // would throw if it were not yet injected.
        App
            .instance()
            .applicationComponent
            .viewModelComponentBuilder()
            .build()
            .inject(this)

        setupView()
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, including the return from the add or edit screen, so changes made
        // there show up in the list.
        viewModel.loadRecipients()
    }

    private fun setupView() {
        setupToolbar()
        addRecipientsAdapter()
        binding.viewSelectAchRecipientAdd.scopedClickAndDebounce().onEach {
            addRecipient()
        }.launchIn(lifecycleScope)
    }

    private fun setupToolbar() {
        binding.toolbar.tvScreenTitle.setText(R.string.screen_title_recipients)
        binding.toolbar.imvBack.setGone()
        binding.toolbar.imvClose.setVisible()
        binding.toolbar.imvClose.scopedClickAndDebounce().onEach {
            finish()
        }.launchIn(lifecycleScope)
    }

    private fun addRecipientsAdapter() {
        with(binding.viewSelectAchRecipientList) {
            layoutManager = LinearLayoutManager(this@SendMoneyRecipientSelectionActivity)
            // The adapter lives in view model state, so the view model owns the list contents and
            // this activity only attaches the adapter.
            adapter = viewModel.getCurrentState().achRecipientListAdapter
        }
        // A row tap calls selectRecipient with the default isNewRecipientAdded of false, and an
        // edit tap opens the add screen for that recipient.
        viewModel.addDelegateManager(
            SendMoneyRecipientDelegate(::selectRecipient, ::editRecipient),
        )

        collectStateProperty(viewModel, SendMoneyRecipientSelectionViewModelState::showLoading) { showLoading ->
            if (showLoading) startAnimating() else stopAnimating()
        }

        collectStateProperty(viewModel, SendMoneyRecipientSelectionViewModelState::shouldLogoutUser) { shouldLogout ->
            if (shouldLogout) {

                goToLogin()
            }
        }

        collectEvents(viewModel) { event ->
            when (event) {
                is SendMoneyRecipientSelectionEvent.SendMoneyRecipientSelectionError -> {
                    // The three checks below are independent rather than exclusive, so every one
                    // that matches runs.
                    val exception = event.exception
                    // Errors may arrive either directly or wrapped as the cause
                    if (exception is LoginRequiredException || exception.cause is LoginRequiredException) {
                        viewModel.logout()
                    }
                    (exception as? LocalizedMessageException ?: exception.cause as? LocalizedMessageException)
                        ?.let { showError(it.msg) }
                    (exception as? MaintenanceLogoutException ?: exception.cause as? MaintenanceLogoutException)
                        ?.let { maintenanceModeOn(it.date) }
                }
                is SendMoneyRecipientSelectionEvent.RecipientsLoaded -> {
                    // Exactly one of the empty view and the list is visible after each load.
                    if (event.isEmpty) {
                        binding.emptyRecipientView.setVisible()
                        binding.viewSelectAchRecipientList.setGone()
                    } else {
                        binding.emptyRecipientView.setGone()
                        binding.viewSelectAchRecipientList.setVisible()
                    }
                }
            }
        }
    }

    private fun maintenanceModeOn(date: String) {

        val intent = LoginActivity.getIntent(this, Constants.MAINTENANACE_MODE_ERROR_CODE, date)
        // With CLEAR_TOP, an existing LoginActivity in the task is brought forward and the
        // activities above it are closed.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
    }

    private fun addRecipient() {
        launcher.launch(SendMoneyRecipientAddActivity.getIntent(this))
    }

    private fun editRecipient(recipient: ACHRecipient) {
        launcher.launch(SendMoneyRecipientAddActivity.getIntent(this, recipient.ting))
    }

    private fun selectRecipient(
        recipient: ACHRecipient,
        isNewRecipientAdded: Boolean? = false,
    ) {
        // The result carries only the recipient's ting, not the whole recipient, keyed by the
        // companion constants so callers can read it back.
        val intent =
            Intent().apply {
                putExtra(RECIPIENT_TING, recipient.ting)
                putExtra(IS_NEW_RECIPIENT_ADDED, isNewRecipientAdded)
            }
        finishSuccessfullyWithResultCode(Constants.SEND_MONEY_RECIPIENT_SELECTION_ACTIVITY_RESULT_CODE, intent)
    }
}
