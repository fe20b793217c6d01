package com.jaltatix.lyft.ui.cardless

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import com.jaltatix.core.contentful.HelpTopic
import com.jaltatix.core.model.CardLessFraudDetectedException
import com.jaltatix.core.model.InsufficientBalanceException
import com.jaltatix.core.model.LocalizedMessageException
import com.jaltatix.core.model.LoginRequiredException
import com.jaltatix.core.model.MaintenanceLogoutException
import com.jaltatix.core.viewmodel.cardlesswithdrawal.CardlessWithdrawalEvent
import com.jaltatix.core.viewmodel.cardlesswithdrawal.CardlessWithdrawalViewModel
import com.jaltatix.core.viewmodel.cardlesswithdrawal.CardlessWithdrawalViewModelState
import com.jaltatix.lyft.App
import com.jaltatix.lyft.R
import com.jaltatix.lyft.ext.LyftMvpActivity
import com.jaltatix.lyft.ui.help.HelpTopicActivity
import javax.inject.Inject
import timber.log.Timber

class CardLessWithdrawalConfirmDetailsActivity : LyftMvpActivity() {
    companion object {
        const val tag = "CardLessWithdrawalConfirmDetailsActivity"
        private const val AMOUNT = "AMOUNT"
        private const val FEE = "FEE"
        private const val TOTAL_AMOUNT = "TOTAL_AMOUNT"

        fun getIntent(
            context: Context,
            amount: String,
            fee: String,
            totalAmount: String
        ): Intent {
            val intent = Intent(context, CardLessWithdrawalConfirmDetailsActivity::class.java)
            intent.putExtra(AMOUNT, amount)
            intent.putExtra(FEE, fee)
            intent.putExtra(TOTAL_AMOUNT, totalAmount)
            return intent
        }
    }

    @Inject
    lateinit var viewModel: CardlessWithdrawalViewModel

    private fun listenViewModelEvents() {
        collectStateProperty(
            viewModel,
            CardlessWithdrawalViewModelState::showLoading
        ) { showLoading ->
            if (showLoading) {
                startAnimating()
            } else {
                stopAnimating()
            }
        }

        collectEvents(viewModel) { event ->
            if (event is CardlessWithdrawalEvent.OnGetCashCodeSuccess) {
                val context = this@CardLessWithdrawalConfirmDetailsActivity
                val intent =
                    CardLessWithdrawalActivity.getIntent(context)
                // With CLEAR_TOP, if CardLessWithdrawalActivity is already in the task, the
                // activities above it are dropped. finish() also removes this screen.
                intent.addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK
                        or Intent.FLAG_ACTIVITY_CLEAR_TOP
                )
                context.startActivity(intent)
                finish()
            } else if (event is CardlessWithdrawalEvent.GetCashCodeError) {
                val error = event.exception
                // Each check looks at the exception and its direct cause, because the error may
                // arrive wrapped one level deep.
                if (error is LoginRequiredException || error.cause is LoginRequiredException) {
                    viewModel.logout()
                }

                // These are separate ifs rather than else-ifs, so one error can trigger several
                // reactions. For example, it can log out and also show a message.
                if (error is LocalizedMessageException || error.cause is LocalizedMessageException) {
                    showError(getString(R.string.places_error))
                }

                if (error is MaintenanceLogoutException) {
                    onMaintenanceMode(this, error.date)
                } else if (error.cause is MaintenanceLogoutException) {
                    // The maintenance date is read from whichever level carries the
                    // MaintenanceLogoutException.
                    val maintenanceException = error.cause as MaintenanceLogoutException
                    onMaintenanceMode(this, maintenanceException.date)
                }

                if (error is InsufficientBalanceException
                    || error.cause is InsufficientBalanceException
                ) {
                    showError(getString(R.string.insufficient_balance))
                }

                if (error is CardLessFraudDetectedException
                    || error.cause is CardLessFraudDetectedException
                    ) {
                    showError(getString(R.string.places_error))
                }
            } else if (event is CardlessWithdrawalEvent.OpenHelpTopic) {
                startHelpTopicActivity(event.helpTopic)
            } else {
                // Any other event is only logged and does not change the screen.
                Timber.d("Unexpected event received $event")
            }
        }
    }

    /** Navigates to Help Topic Activity
     * related to the help topic selected
     */
    private fun startHelpTopicActivity(helpTopic: HelpTopic) {
        this@CardLessWithdrawalConfirmDetailsActivity.startActivity(
            HelpTopicActivity.getIntent(this, helpTopic)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection must run before listenViewModelEvents, which reads the lateinit viewModel.
        // Reading it earlier throws UninitializedPropertyAccessException.
        App.instance().applicationComponent
            .viewModelComponentBuilder()
            .build()
            .inject(this)

        // Collection starts before the content is set, so loading changes and events from the
        // first confirm are not missed.
        listenViewModelEvents()

        setContent {
            MaterialTheme {
                val intent = intent

                // A missing extra becomes an empty string, so the screen always gets non-null
                // values.
                val amount = intent?.getStringExtra(AMOUNT) ?: ""
                val fee = intent?.getStringExtra(FEE) ?: ""
                val totalAmount = intent?.getStringExtra(TOTAL_AMOUNT) ?: ""

                CardLessWithdrawalConfirmDetailScreen(
                    goBackAction = {
                        finish()
                    },
                    amount = amount,
                    fee = fee,
                    totalAmount = totalAmount,
                    confirmCardlessWithdrawal = viewModel::initiateCardlessWithdrawal,
                    setAmount = viewModel::setAmount,
                    getHelpScreen = viewModel::getHelpScreen
                )
            }
        }
    }


}
