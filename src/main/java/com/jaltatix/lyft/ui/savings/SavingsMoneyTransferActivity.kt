/*
 * A screen for moving money between a card balance and another account. onCreate injects the view
 * model and passes it any purse data and the from-main flag from the launching intent, then
 * subscribes to state and events and wires up the input widgets. Amount text and taps on the
 * transfer button go to viewModel.checkTransfer. The view model answers with a validation error
 * shown under the amount field, a failure that may log the user out or open the maintenance login,
 * or a receipt that opens the confirmation screen. Injection must come first, because every later
 * step reads viewModel.
 */
package com.jaltatix.lyft.ui.savings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.jaltatix.api.client.model.AccountType
import com.jaltatix.api.client.model.PursesResponseData
import com.jaltatix.api.client.model.TransferMoneyData
import com.jaltatix.core.ext.MoneyUtil
import com.jaltatix.core.ext.finishSuccessfully
import com.jaltatix.core.ext.hideKeyboard
import com.jaltatix.core.ext.setGone
import com.jaltatix.core.ext.setVisible
import com.jaltatix.core.model.LocalizedMessageException
import com.jaltatix.core.model.LoginRequiredException
import com.jaltatix.core.model.MaintenanceLogoutException
import com.jaltatix.core.viewmodel.savings.SavingsTransferEvent
import com.jaltatix.core.viewmodel.savings.SavingsTransferViewModel
import com.jaltatix.core.viewmodel.savings.SavingsTransferViewState
import com.jaltatix.core.widgets.MoneyTextWatcher
import com.jaltatix.lyft.App
import com.jaltatix.lyft.R
import com.jaltatix.lyft.custom.Constants
import com.jaltatix.lyft.databinding.ActivitySavingsMoneyTransferBinding
import com.jaltatix.lyft.ext.LyftMvpActivity
import com.jaltatix.lyft.ext.scopedTextChangesAndDebounce
import com.jaltatix.lyft.ext.showError
import com.jaltatix.lyft.ui.authentication.LoginActivity
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class SavingsMoneyTransferActivity : LyftMvpActivity() {

    /**
     * Set by viewModelComponent.inject in onCreate, so any access before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: SavingsTransferViewModel
    /**
     * The lazy delegate has no lock. The first access, in onCreate's setContentView, inflates the
     * layout, and every later access reuses that one instance.
     */
    private val binding: ActivitySavingsMoneyTransferBinding by lazy(
        LazyThreadSafetyMode.NONE
    ) {
        ActivitySavingsMoneyTransferBinding.inflate(layoutInflater)
    }

    companion object {
        const val PURSES_DATA = "purses_data"
        const val IS_FROM_MAIN = "is_transfer_from_main"

        /**
         * Both extras are always written, so leaving pursesResponseData as null still stores a
         * null PURSES_DATA extra, which onCreate treats as no data.
         */
        fun getIntent(
            context: Context,
            pursesResponseData: PursesResponseData? = null,
            isTransferFromMain: Boolean = true
        ) = Intent(context, SavingsMoneyTransferActivity::class.java).apply {
            putExtra(PURSES_DATA, pursesResponseData)
            putExtra(IS_FROM_MAIN, isTransferFromMain)
        }
    }

    @StringRes
    private fun getAccountTitle(accountType: String): Int {
        return if (accountType == AccountType.PURSE.title()) R.string.cardbalance else R.string.gpr
    }

    private fun loadFromView(from: TransferMoneyData) {
        // Puts the account label into the "from" template, then appends the balance as formatted
        // by MoneyUtil.formatAmountTransfer.
        binding.textViewGoalTrxFrom.text = String.format(
            getString(R.string.from, getString(getAccountTitle(from.accountType))) +
                MoneyUtil.formatAmountTransfer(from.balance)
        )
    }

    private fun loadToView(to: TransferMoneyData) {
        binding.textViewGoalTrxTo.text = String.format(
            getString(R.string.to, getString(getAccountTitle(to.accountType))) +
                MoneyUtil.formatAmountTransfer(to.balance)
        )
        // The heading names the destination account, so it changes whenever toAccountData changes.
        binding.textViewGoalTrxTitle.text =
            getString(R.string.where_would_you_like_the_money_to, getString(getAccountTitle(to.accountType)))
    }

    private fun maintenanceModeOn(date: String?) {
        val intent = LoginActivity.getIntent(
            this,
            Constants.MAINTENANACE_MODE_ERROR_CODE,
            date
        )
        // CLEAR_TOP clears the activities above an existing LoginActivity in the task. This screen
        // does not call finish here.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
    }

    private fun observeViewModel() {

        viewModel.collectStateProperty(SavingsTransferViewState::isLoading) {
            if (it) startAnimating() else stopAnimating()
        }

        // The emitted value is ignored. Each new purse data only triggers a balance refresh, which
        // in turn should update the account slices below.
        viewModel.collectStateProperty(SavingsTransferViewState::pursesResponseData) {
            viewModel.getCardBalance()
        }

        // A null slice skips rendering, so the label keeps its previous text.
        viewModel.collectStateProperty(SavingsTransferViewState::fromAccountData) {
            it?.let { loadFromView(it) }
        }

        viewModel.collectStateProperty(SavingsTransferViewState::toAccountData) {
            it?.let { loadToView(it) }
        }
        viewModel.collectEvents { event ->
            when (event) {
                is SavingsTransferEvent.SavingsTransferError -> {
                    val exception = event.exception

                    // Only the exception and its direct cause are checked, so a login error
                    // wrapped twice is missed. This check and the two below are independent, so
                    // one failure can trigger a logout, an error message and the maintenance
                    // screen together.
                    if (exception is LoginRequiredException || exception.cause is LoginRequiredException)
                        viewModel.logout()

                    if (exception is LocalizedMessageException) {
                        showError(exception.msg)
                    } else if (exception.cause is LocalizedMessageException) {
                        showError((exception.cause as LocalizedMessageException).msg)
                    }

                    // The date from the maintenance exception is passed on to LoginActivity
                    // unchanged, and may be null.
                    if (exception is MaintenanceLogoutException) {
                        maintenanceModeOn(exception.date)
                    } else if (exception.cause is MaintenanceLogoutException) {
                        maintenanceModeOn((exception.cause as MaintenanceLogoutException).date)
                    }
                }

                is SavingsTransferEvent.Logout -> {
                    goToLogin()
                }

                is SavingsTransferEvent.OnInvalidAmountError ->
                    setAmountErrorMessage(getString(R.string.enter_transfer_amount))

                is SavingsTransferEvent.OnExceedingAmountError -> {
                    // With a balance of 50.0 the message is the formatted 50 followed by the
                    // exclusive suffix. With a balance of 0.0 or null there is no suffix, and the
                    // formatter receives the raw value, possibly null.
                    val balance = viewModel.currentState.fromAccountData?.balance
                    var message = getString(
                        R.string.enter_amount_less_than,
                        MoneyUtil.formatAmountNoCurrency(balance)
                    )
                    if (balance != null &&
                        viewModel.currentState.fromAccountData?.balance!! > 0.0
                    ) message += " " + getString(R.string.exclusive)
                    setAmountErrorMessage(message)
                }

                is SavingsTransferEvent.OnTransferComplete -> {
                    // The screen finishes after starting the confirmation, so going back from the
                    // receipt does not return to this form.
                    startActivity(
                        SavingsTransferMoneyConfirmationActivity.getIntent(
                            this,
                            event.receipt
                        )
                    )
                    finishSuccessfully()
                }
            }
        }
    }

    /**
     * A null message hides the error text and clears the field's error state. Any other message
     * shows the text and marks the field as in error.
     */
    fun setAmountErrorMessage(msg: String?) {
        binding.editTextAmountError.let {
            if (msg != null) {
                it.setVisible()
                it.text = msg
            } else {
                it.setGone()
            }
        }
        binding.editTextAmount.showError(msg != null)
    }

    @OptIn(FlowPreview::class)
    private fun setupView() {
        with(binding) {
            with(editTextAmount) {
                addTextChangedListener(MoneyTextWatcher())
                // After a 1 ms debounce, every edit updates the money icon and clears any shown
                // error. A validation error therefore stays visible only until the user types
                // again.
                scopedTextChangesAndDebounce(1)
                    .onEach {
                        try {
                            if (it.isBlank()) {
                                binding.editTextAmount.setCompoundDrawablesWithIntrinsicBounds(
                                    null,
                                    null,
                                    null,
                                    null
                                )
                            } else {
                                editTextAmount.setCompoundDrawablesWithIntrinsicBounds(
                                    ContextCompat.getDrawable(
                                        this@SavingsMoneyTransferActivity,
                                        R.drawable.ic_money
                                    ),
                                    null,
                                    null,
                                    null
                                )
                            }

                            setAmountErrorMessage(null)
                        } catch (e: NumberFormatException) {
                            e.printStackTrace()
                        }
                    }.launchIn(lifecycleScope)
            }
            with(toolbarSavingsMoneyTransfer.imvToolbarClose) {
                scopedClickAndDebounce()
                    .onEach {
                        hideKeyboard()
                        finish()
                    }.launchIn(lifecycleScope)
            }
            with(buttonTransferMoney) {
                scopedClickAndDebounce()
                    .onEach {
                        // Blank text is sent as 0.00 instead of being parsed, so the view model
                        // always receives a number.
                        with(binding.editTextAmount.text.toString()) {
                            if (this.isBlank()) {
                                viewModel.checkTransfer(0.00)
                            } else {
                                viewModel.checkTransfer(MoneyUtil.parseAmountTextToDouble(this))
                            }
                            hideKeyboard()
                        }
                    }.launchIn(lifecycleScope)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        val viewModelComponent = App.instance().applicationComponent.viewModelComponentBuilder().build()
        viewModelComponent.inject(this)
        val pursesData = intent?.getParcelableExtra<PursesResponseData?>(PURSES_DATA)
        // A missing extra defaults to true. The result is false only when the intent itself is
        // null.
        val isFromMain = intent?.getBooleanExtra(IS_FROM_MAIN, true) ?: false
        // The from-main flag is stored only when purse data is present. Without purse data,
        // neither value reaches the view model.
        pursesData?.let {
            viewModel.updatePurseData(it)
            viewModel.updateIsTransferFromMain(isFromMain)
        }
        // Subscriptions start before the listeners are attached, so no event raised by user input
        // is missed.
        observeViewModel()
        setupView()
    }
}
