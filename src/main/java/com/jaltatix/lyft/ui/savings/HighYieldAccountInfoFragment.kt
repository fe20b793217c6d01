/*
 * Shows a high-yield savings account's interest rate, lifetime and year-to-date earnings and
 * holder name, and opens the statements and tax-forms screens on click. onCreateView inflates the
 * binding, then onViewCreated injects the view model before setupView requests data and wires
 * clicks and observeEvents binds state properties to views. Error events lead to logout and/or a
 * message. onResume requests user info again so the figures refresh each time the fragment returns
 * to the foreground.
 */
package com.jaltatix.lyft.ui.savings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.jaltatix.core.ext.MoneyUtil
import com.jaltatix.core.ext.setVisible
import com.jaltatix.core.model.LocalizedMessageException
import com.jaltatix.core.model.LoginRequiredException
import com.jaltatix.core.viewmodel.savings.HighSavingsAccountViewEvent
import com.jaltatix.core.viewmodel.savings.HighSavingsAccountViewModel
import com.jaltatix.core.viewmodel.savings.HighSavingsAccountViewState
import com.jaltatix.lyft.App
import com.jaltatix.lyft.databinding.FragmentHighSavingsAccountInfoBinding
import com.jaltatix.lyft.ext.LyftMvpFragment
import com.jaltatix.lyft.ext.scopedClickAndDebounce
import com.jaltatix.lyft.ui.statements.StatementsActivity
import com.jaltatix.lyft.ui.taxforms.TaxFormsListActivity
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

class HighYieldAccountInfoFragment : LyftMvpFragment() {

    companion object {
        const val TAG = "HighYieldAccountInfoFragment"

        fun newInstance() = HighYieldAccountInfoFragment()
    }

    @Inject
    lateinit var viewModel: HighSavingsAccountViewModel

    private lateinit var bind: FragmentHighSavingsAccountInfoBinding

    private fun observeEvents() {
        // Each emission of the loading flag starts or stops the progress animation.
        viewModel.collectStateProperty(HighSavingsAccountViewState::isLoading) { loading ->
            if (loading) startAnimating() else stopAnimating()
        }

        viewModel.collectStateProperty(HighSavingsAccountViewState::userData) { data ->
            bind.interestRate.text = "%.2f".format(data.percent) + "%"
            bind.lifetimeEarnings.text = MoneyUtil.formatAmountNoCurrency(data.lifetimeInterest)
            bind.ytdEarnings.text = MoneyUtil.formatAmountNoCurrency(data.ytdEarnings)
            bind.accountHolderName.text = data.fullName
        }
        viewModel.collectStateProperty(HighSavingsAccountViewState::shouldDisplayTaxFormsOption) { shouldDisplay ->
            if (shouldDisplay) {
                // The tax-forms row is only ever made visible here, so a later false leaves it
                // shown.
                bind.taxForms.setVisible()
            }
        }

        viewModel.collectEvents {
            when (it) {
                is HighSavingsAccountViewEvent.SavingsError -> {
                    val throwable = it.throwable
                    viewModel.let {
                        // Only the throwable itself and its direct cause are checked, so a login
                        // error wrapped two levels deep does not log the user out.
                        if (throwable is LoginRequiredException || throwable.cause is LoginRequiredException)
                            it.logoutUser()
                    }
                    when {
                        throwable is LocalizedMessageException ->
                            showError(throwable.msg)
                        throwable.cause is LocalizedMessageException ->
                            showError((throwable.cause as LocalizedMessageException).msg)
                    }
                }
                is HighSavingsAccountViewEvent.Logout -> goToLogin()
                else -> Timber.d("Unexpected event received $it")
            }
        }
    }

    private fun setupView() {
        // On first display user info is requested both here and again in onResume.
        viewModel.getUserInfo()
        viewModel.getTaxFormList()

        // Each click flow is collected in the view's lifecycleScope, which is cancelled when the
        // fragment's view is destroyed.
        bind.monthlyStatements.scopedClickAndDebounce()
            .onEach {
                startActivity(StatementsActivity.getIntent(requireContext(), true))
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        bind.taxForms.scopedClickAndDebounce()
            .onEach {
                startActivity(TaxFormsListActivity.getIntent(requireActivity()))
            }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        bind = FragmentHighSavingsAccountInfoBinding.inflate(inflater, container, false)
        return bind.root
    }

    override fun onResume() {
        super.onResume()
        viewModel.getUserInfo()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection must happen before setupView and observeEvents, since both read the lateinit
        // viewModel.
        App.instance().applicationComponent.viewModelComponentBuilder().build().inject(this)
        setupView()
        observeEvents()
    }
}
