/*
 * Lists account statements for either the high-savings account or the regular account, chosen by
 * an intent extra, and opens a detail screen when a statement is tapped. onCreate injects the
 * StatementViewModel before setupView runs, because setupView uses it right away. setupView starts
 * the fetch, registers the adapter delegates, attaches the view model's adapter to the
 * RecyclerView and subscribes to state and events. State updates switch between the empty layout
 * and the list, drive the loading animation and show an optional banner. Error events can log out,
 * show a localized message or send the user to login in maintenance mode.
 */
package com.jaltatix.lyft.ui.statements

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.jaltatix.api.client.model.AccountStatements
import com.jaltatix.api.client.model.StatementHeader
import com.jaltatix.core.contentful.StatementBannerInfo
import com.jaltatix.core.ext.isFirstFiveDaysOfMonth
import com.jaltatix.core.ext.setGone
import com.jaltatix.core.ext.setVisible
import com.jaltatix.core.model.LocalizedMessageException
import com.jaltatix.core.model.LoginRequiredException
import com.jaltatix.core.model.MaintenanceLogoutException
import com.jaltatix.core.viewmodel.statements.StatementEvent
import com.jaltatix.core.viewmodel.statements.StatementViewModel
import com.jaltatix.core.viewmodel.statements.StatementViewModelState
import com.jaltatix.lyft.App
import com.jaltatix.lyft.R
import com.jaltatix.lyft.custom.Constants
import com.jaltatix.lyft.databinding.ActivityStatementsBinding
import com.jaltatix.lyft.ext.LyftMvpActivity
import com.jaltatix.lyft.ui.authentication.LoginActivity
import com.squareup.picasso.Picasso
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import java.util.Date

class StatementsActivity : LyftMvpActivity() {

    /**
     * Lazy without synchronization; it is first read in onCreate when the content view is set.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityStatementsBinding.inflate(layoutInflater)
    }

    /**
     * Assigned by the component inject call in onCreate, so any use before that throws.
     */
    lateinit var viewModel: StatementViewModel

    companion object {
        private const val SAVINGS_ACCOUNT = "savingsAccount"
        /**
         * A null argument leaves getBooleanExtra in setupView returning its false default, so the
         * regular statements are shown.
         */
        fun getIntent(context: Context, savingsAccount: Boolean? = false): Intent {
            return Intent(context, StatementsActivity::class.java).also {
                it.putExtra(SAVINGS_ACCOUNT, savingsAccount)
            }
        }
    }

    /**
     * Shows the empty layout or the list based on the view model's current statementList, treating
     * null like empty, then refills the adapter for this header.
     */
    private fun collapseStatements(statementHeader: StatementHeader) {
        viewModel.statementList.let { statements ->
            if (!statements.isNullOrEmpty()) {
                binding.emptyListLinearLayout.setGone()
                binding.statementsRecylerView.setVisible()
            } else {
                binding.emptyListLinearLayout.setVisible()
                binding.statementsRecylerView.setGone()
            }
        }
        viewModel.fillAdapter(statementHeader, true)
    }

    /**
     * Runs the same visibility check and adapter refill as collapseStatements; the header click
     * handler records the expanded state before calling it.
     */
    private fun expandStmts(header: StatementHeader) {
        viewModel.statementList.let { expandedStatements ->
            if (!expandedStatements.isNullOrEmpty()) {
                binding.emptyListLinearLayout.setGone()
                binding.statementsRecylerView.setVisible()
            } else {
                binding.emptyListLinearLayout.setVisible()
                binding.statementsRecylerView.setGone()
            }
        }
        viewModel.fillAdapter(header, true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Must come before setupView, which reads viewModel right away.
        App.instance().applicationComponent.viewModelComponentBuilder().build().inject(this)
        setupView()
    }

    internal fun maintenanceModeOn(date: String) {
        // FLAG_ACTIVITY_CLEAR_TOP removes activities above an existing LoginActivity in the task;
        // the maintenance code and date go along as extras.
        val intent = LoginActivity.getIntent(this, Constants.MAINTENANACE_MODE_ERROR_CODE, date)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
    }

    /**
     * The banner container is only made visible here, after banner info arrives; Picasso loads the
     * title image asynchronously into the bulb view.
     */
    private fun mapStatementBanner(bannerInfo: StatementBannerInfo) {
        binding.tvWeekdaysAlert.text = bannerInfo.description
        Picasso.get().load(bannerInfo.titleImage).into(binding.ivBlub)
        binding.clWeekendsAlertContainer.setVisible()
    }

    /**
     * An empty list shows the empty layout instead of the RecyclerView; the adapter is refilled
     * with no header and a false flag.
     */
    private fun setUserStatementSuccess(statementList: List<AccountStatements>) {
        if (statementList.isNotEmpty()) {
            binding.emptyListLinearLayout.setGone()
            binding.statementsRecylerView.setVisible()
        } else {
            binding.emptyListLinearLayout.setVisible()
            binding.statementsRecylerView.setGone()
        }
        viewModel.fillAdapter(null, false)
    }

    private fun setupView() {
        if (intent.getBooleanExtra(SAVINGS_ACCOUNT, false)) {
            viewModel.getHighSavingsUserStatement()
            binding.toolbarStatements.tvScreenTitle.text = getString(R.string.high_savings_account_statements)
        } else {
            viewModel.getUserStatement()
            binding.toolbarStatements.tvScreenTitle.text = getString(R.string.account_statements)
        }

        // The debounced back clicks are collected in lifecycleScope, so collection stops when the
        // activity is destroyed.
        binding.toolbarStatements.llToolbarBack.scopedClickAndDebounce()
            .onEach {
                finish()
            }.launchIn(lifecycleScope)

        // Tapping a header flips its isExpanded, mirrors it in the view model, refills the list,
        // then notifies that position so the header row redraws.
        viewModel.setDelegateAdapter(
            AccountStatementsHeaderDelegate { icon, position ->
                if (icon.isExpanded) {
                    icon.isExpanded = false
                    viewModel.setExpandedState(false)
                    collapseStatements(icon)
                } else {
                    icon.isExpanded = true
                    viewModel.setExpandedState(true)
                    expandStmts(icon)
                }
                binding.statementsRecylerView.adapter?.notifyItemChanged(position)
            }
        )

        viewModel.setDelegateAdapter(
            AccountStatementsDelegate {
                showDetail(it)
            }
        )

        // Both delegates are registered before the view model's adapter is attached here.
        binding.statementsRecylerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = viewModel.listAdapter
        }

        // The banner is only requested during the first five days of the month; otherwise its
        // container keeps its layout visibility.
        if (Date().isFirstFiveDaysOfMonth()) {
            viewModel.fetchStatementBannerInfo("4OKrTXtqQWy102miViQ0Gv")
        }

        with(viewModel) {
            collectStateProperty(StatementViewModelState::shouldAnimate) {
                if (it) startAnimating()
                else stopAnimating()
            }

            collectStateProperty(StatementViewModelState::shouldGoToLogin) {
                if (it) {
                    goToLogin()
                }
            }

            // A null list is skipped, while an empty one still reaches setUserStatementSuccess and
            // shows the empty layout.
            collectStateProperty(StatementViewModelState::statementList) {
                it?.let {
                    setUserStatementSuccess(it)
                }
            }

            collectStateProperty(StatementViewModelState::statementBannerInfo) {
                it?.let { bannerInfo ->
                    mapStatementBanner(bannerInfo)
                }
            }

            collectEvents { event ->
                when (event) {
                    is StatementEvent.StatementError -> {
                        val exception = event.exception
                        // Only the exception and its direct cause are checked. The three checks
                        // are independent, so one error can trigger a logout, a message and a
                        // maintenance redirect together.
                        if (exception is LoginRequiredException || exception.cause is LoginRequiredException) {
                            viewModel.logout()
                        }

                        if (exception is LocalizedMessageException) {
                            showError(exception.msg)
                        } else if (exception.cause is LocalizedMessageException) {
                            showError((exception.cause as LocalizedMessageException).msg)
                        }

                        if (exception is MaintenanceLogoutException) {
                            maintenanceModeOn(exception.date)
                        } else if (exception.cause is MaintenanceLogoutException) {
                            maintenanceModeOn((exception.cause as MaintenanceLogoutException).date)
                        }
                    }
                    else -> Unit
                }
            }
        }
    }

    /**
     * A missing url or start date is passed as an empty string.
     */
    private fun showDetail(value: AccountStatements) {
        startActivity(
            AccountStatementViewActivity.getIntent(
                this,
                value.url.orEmpty(),
                value.startDate.orEmpty()
            )
        )
    }
}
