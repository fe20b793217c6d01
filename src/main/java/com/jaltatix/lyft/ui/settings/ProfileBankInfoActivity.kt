/*
 * Shows the user's bank account and routing numbers on a settings screen driven by an injected
 * SettingsViewModel. onCreate inflates the binding and injects the view model. It then has
 * setupView wire the back controls and the view model's loading-state and event collectors, and
 * finally calls checkFirstPayout. A bank-details event fills the two number fields. An error event
 * may log the user out, show a localized message or send them to login in maintenance mode, and a
 * logout event leads to login.
 */
package com.jaltatix.lyft.ui.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.jaltatix.core.custom.DataHelper
import com.jaltatix.core.model.LocalizedMessageException
import com.jaltatix.core.model.LoginRequiredException
import com.jaltatix.core.model.MaintenanceLogoutException
import com.jaltatix.core.viewmodel.settings.SettingsEvent
import com.jaltatix.core.viewmodel.settings.SettingsViewModel
import com.jaltatix.core.viewmodel.settings.SettingsViewState
import com.jaltatix.lyft.App
import com.jaltatix.lyft.R
import com.jaltatix.lyft.custom.Constants
import com.jaltatix.lyft.databinding.ActivityProfileBankInfoBinding
import com.jaltatix.lyft.ext.LyftMvpActivity
import com.jaltatix.lyft.ui.authentication.LoginActivity
import javax.inject.Inject
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlin.LazyThreadSafetyMode

class ProfileBankInfoActivity : LyftMvpActivity() {

    companion object {
        fun getIntent(context: Context): Intent {
            return Intent(context, ProfileBankInfoActivity::class.java)
        }
    }

    @Inject
    lateinit var viewModel: SettingsViewModel

    /**
     * Inflated on first access, which happens at setContentView in onCreate.
     */
    private val binding: ActivityProfileBankInfoBinding by lazy(
        mode = LazyThreadSafetyMode.NONE,
        initializer = { ActivityProfileBankInfoBinding.inflate(layoutInflater) }
    )

    /**
     * Sends the maintenance error code and the given date to LoginActivity, clearing activities
     * above it if it is already in the task.
     */
    private fun maintenanceModeOn(date: String) {
        startActivity(
            LoginActivity.getIntent(this, Constants.MAINTENANACE_MODE_ERROR_CODE, date).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            }
        )
    }

    /**
     * An empty value leaves that field's current text unchanged instead of blanking it.
     */
    private fun onBankingInfoLoaded(routing: String, dda: String) {
        if (dda.isNotEmpty()) {
            binding.viewProfileBankInfoAccount.text =
                DataHelper().formattedBankAccountNumber(dda)
        }
        if (routing.isNotEmpty()) {
            binding.viewProfileBankRoutingAccount.text =
                DataHelper().formattedRoutingNumber(routing)
        }
    }

    private fun setupView() {
        binding.toolbarProfileBankInfo.apply {
            tvScreenTitleWhite.text = getString(R.string.text_banking_information)
            // Both the back text and the back icon close the screen; their clicks are debounced
            // and the flows end with lifecycleScope.
            listOf(tvBackWhite, imvBackWhite).forEach { v ->
                v.scopedClickAndDebounce()
                    .onEach { finish() }
                    .launchIn(lifecycleScope)
            }
        }

        viewModel.collectStateProperty(
            SettingsViewState::isLoading,
            collector = object : FlowCollector<Boolean> {
                override suspend fun emit(value: Boolean) {
                    if (value) this@ProfileBankInfoActivity.startAnimating()
                    else this@ProfileBankInfoActivity.stopAnimating()
                }
            }
        )

        viewModel.collectEvents(collector = object : FlowCollector<SettingsEvent> {
            override suspend fun emit(value: SettingsEvent) {
                when (value) {
                    is SettingsEvent.OnError -> {
                        val ex = value.exception
                        // Only the exception and its direct cause are checked. The three checks
                        // are independent, so one error can trigger logout, a message and the
                        // maintenance redirect together.
                        if (ex is LoginRequiredException || ex.cause is LoginRequiredException) {
                            viewModel.logout()
                        }
                        if (ex is LocalizedMessageException) showError(ex.msg)
                        else (ex.cause as? LocalizedMessageException)?.let { showError(it.msg) }
                        if (ex is MaintenanceLogoutException) maintenanceModeOn(ex.date)
                        else (ex.cause as? MaintenanceLogoutException)?.let { maintenanceModeOn(it.date) }
                    }
                    is SettingsEvent.OnBankDetailsLoaded -> {
                        // The fields update only when both numbers are non-null; if either is
                        // missing the event changes nothing.
                        value.bankAccountInfo?.ddaNumber?.let { ddaNumber ->
                            value.bankAccountInfo?.routingNumber?.let { routingNumber ->
                                onBankingInfoLoaded(routingNumber, ddaNumber)
                            }
                        }
                    }
                    is SettingsEvent.LogoutUser -> goToLogin()
                    else -> {}
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Injection must come before setupView, which reads the lateinit viewModel and would
        // otherwise throw.
        App.instance().applicationComponent.viewModelComponentBuilder()
            .build().inject(this)

        setupView()

        // Runs after setupView, so the loading and event collectors are registered before this
        // call.
        viewModel.checkFirstPayout()
    }
}
