/*
 * Runs the balance protection enrollment screen, which has a fixed "how it works" list, an
 * eligibility list, a terms checkbox, and either an unlock button or a got-it button. onCreate
 * inflates the layout, injects the view model, registers list delegates and click handlers, and
 * then starts collecting the view model's state and events. State properties drive visibility,
 * texts and tints. One-shot events handle errors, opening the legal screen, the terms warning, and
 * a successful unlock, which replaces this screen with the success screen. onResume asks the view
 * model to reload eligibility and overdraft data each time the screen comes to the front.
 */
package com.jaltatix.lyft.ui.balanceprotection

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.jaltatix.core.contentful.LegalTopic
import com.jaltatix.core.ext.setGone
import com.jaltatix.core.ext.setVisible
import com.jaltatix.core.model.LocalizedMessageException
import com.jaltatix.core.model.LoginRequiredException
import com.jaltatix.core.viewmodel.balanceprotection.BalanceProtectionEnrollmentEvent
import com.jaltatix.core.viewmodel.balanceprotection.BalanceProtectionEnrollmentViewModel
import com.jaltatix.core.viewmodel.balanceprotection.BalanceProtectionEnrollmentViewModelState
import com.jaltatix.core.widgets.RecyclerViewAdapterImpl
import com.jaltatix.core.widgets.RecyclerViewDiffUtilForAny
import com.jaltatix.lyft.App
import com.jaltatix.lyft.R
import com.jaltatix.lyft.databinding.ActivityBalanceProtectionEnrollmentBinding
import com.jaltatix.lyft.ext.LyftMvpActivity
import com.jaltatix.lyft.ext.filterEligibilityData
import com.jaltatix.lyft.ext.trackEvent
import com.jaltatix.lyft.model.DividerItem
import com.jaltatix.lyft.ui.help.LegalActivity
import com.jaltatix.lyft.ui.more.MoreDividerDelegate
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

class BalanceProtectionEnrollmentActivity : LyftMvpActivity() {

    /**
     * Set by the injection call in onCreate; setupView and the observers both read it, so they
     * must run after injection.
     */
    @Inject
    lateinit var viewModel: BalanceProtectionEnrollmentViewModel

    /**
     * NONE is enough because the binding is only touched on the main thread; setContentView in
     * onCreate is its first access and inflates it.
     */
    private val binding: ActivityBalanceProtectionEnrollmentBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityBalanceProtectionEnrollmentBinding.inflate(layoutInflater)
    }

    /**
     * Filled only by setHowItWorksDetails with text-and-icon rows and DividerItem rows; its
     * delegates are registered in setupView.
     */
    private val balanceProtectionHowItWorksAdapter: RecyclerViewAdapterImpl<Any> by lazy { RecyclerViewAdapterImpl() }

    private val balanceProtectionEligibilityAdapter: RecyclerViewAdapterImpl<Any> by lazy { RecyclerViewAdapterImpl() }

    private fun loadTermsAndConditions(legalTopic: LegalTopic) =
        startActivity(LegalActivity.getIntent(this@BalanceProtectionEnrollmentActivity, legalTopic))

    /**
     * Subscribes to state first and then to one-shot events; any event type not matched below only
     * writes a debug log line.
     */
    private fun observeEventsAndStates() {
        observeStates()
        viewModel.collectEvents { event ->
            when (event) {
                is BalanceProtectionEnrollmentEvent.BalanceProtectionEnrollmentError -> {
                    val exception = event.exception
                    // A login error is recognised on the exception itself or one level down as its
                    // cause, for example a wrapper whose cause is LoginRequiredException; logging
                    // out does not stop the message check that follows.
                    if ((exception is LoginRequiredException) || (exception.cause is LoginRequiredException)) {
                        viewModel.logout()
                    }
                    // The message comes from the exception first and otherwise from its direct
                    // cause; when neither is a LocalizedMessageException, no error is shown.
                    if (exception is LocalizedMessageException) showError(exception.msg)
                    else if (exception.cause is LocalizedMessageException) showError((exception.cause as LocalizedMessageException).msg)

                }
                is BalanceProtectionEnrollmentEvent.UnlockBalanceProtectionSuccess -> {
                    // After tracking, this screen is finished and the success screen is started
                    // with the eligible amount, so going back from the success screen does not
                    // return here.
                    trackEvent("Balance Protection Unlocked")
                    finish()
                    startActivity(
                        BalanceProtectionEnrollmentSuccessActivity.getIntent(
                            this@BalanceProtectionEnrollmentActivity,
                            event.eligibleAmount
                        )
                    )
                }
                is BalanceProtectionEnrollmentEvent.OnLegalTopicLoaded -> {
                    loadTermsAndConditions(event.legalTopic)
                }
                is BalanceProtectionEnrollmentEvent.TermsAndConditionsNotAccepted -> {
                    // Shows the not-accepted wording with an error tint; the
                    // isTermsAndConditionsAccepted collector puts back the normal text and the
                    // blue tint once the value is true.
                    binding.acceptTermsAndConditionsTv.text =
                        getText(R.string.terms_conditions_text_not_accepted)
                    binding.acceptTermsAndConditionsCb.buttonTintList =
                        ColorStateList.valueOf(getColor(R.color.error))
                }
                else -> Timber.d(getString(R.string.event_action_failed_log))
            }
        }

    }

    private fun observeStates() {
        // Starts or stops the base activity's loading animation to match showLoading.
        viewModel.collectStateProperty(BalanceProtectionEnrollmentViewModelState::showLoading) { 
            if(it) startAnimating() else stopAnimating()
        }
        // The amount fills the placeholder in the unlock button's string resource.
        viewModel.collectStateProperty(BalanceProtectionEnrollmentViewModelState::eligibleAmount) { amount ->
            binding.unlockBalanceProtectionBtn.text = getString(R.string.unlock_balance_protection, amount)
        }
        // True shows the terms view and the unlock button and hides got-it; false does the
        // reverse, so only one of the two action buttons is visible at a time.
        viewModel.collectStateProperty(BalanceProtectionEnrollmentViewModelState::canUnlockBalanceProtect) { canUnlock ->
            with(binding) {
                if (canUnlock) {
                    termsAndConditionsView.setVisible()
                    unlockBalanceProtectionBtn.setVisible()
                    balanceProtectionGotItBtn.setGone()
                } else {
                    termsAndConditionsView.setGone()
                    unlockBalanceProtectionBtn.setGone()
                    balanceProtectionGotItBtn.setVisible()
                }
            }
        }
        // Only a true value changes the views; a false value leaves the current text and tint as
        // they are.
        viewModel.collectStateProperty(BalanceProtectionEnrollmentViewModelState::isTermsAndConditionsAccepted) { isTermsAndConditionsAccepted ->
            if (isTermsAndConditionsAccepted) {
                binding.acceptTermsAndConditionsTv.text = getText(R.string.terms_conditions_text)
                binding.acceptTermsAndConditionsCb.buttonTintList =
                    ColorStateList.valueOf(
                        getColor(R.color.blue_main)
                    )

            }
        }
        // The comparison with true means null and false both do nothing; only true sends the user
        // to login.
        viewModel.collectStateProperty(BalanceProtectionEnrollmentViewModelState::shouldLogoutUser) { shouldLogout ->
            if (shouldLogout == true) {
                goToLogin()
            }
        }
        // An empty list hides both the heading and the list. Otherwise the requirements are
        // filtered with latestRewardTier, which is read from the current state snapshot at the
        // moment requirementData emits.
        viewModel.collectStateProperty(BalanceProtectionEnrollmentViewModelState::requirementData) { eligibilityRequirements ->
            if (eligibilityRequirements.isEmpty()) {
                binding.tvCheckEligibility.setGone()
                binding.balanceProtectionEligibilityRv.setGone()
            } else {
                binding.tvCheckEligibility.setVisible()
                binding.balanceProtectionEligibilityRv.setVisible()
                val eligibilityData = filterEligibilityData(
                    this@BalanceProtectionEnrollmentActivity,
                    eligibilityRequirements,
                    viewModel.state.value.latestRewardTier
                )
                onEligibilityDataLoaded(eligibilityData)
            }
        }
    }

    /**
     * Both list setters pass a factory that builds a RecyclerViewDiffUtilForAny from the old and
     * new lists, so the adapter compares the two lists when it updates.
     */
    private fun onDataLoaded(data: List<Any>) {
        balanceProtectionHowItWorksAdapter.set(data) { o, n ->
            RecyclerViewDiffUtilForAny(o, n)
        }
    }

    private fun onEligibilityDataLoaded(data: List<Any>) {
        balanceProtectionEligibilityAdapter.set(data) { o, n ->
            RecyclerViewDiffUtilForAny(o, n)
        }
    }

    /**
     * Builds seven entries: four text-and-icon items with a DividerItem between each pair, in the
     * order item, divider, item, divider, item, divider, item.
     */
    private fun setHowItWorksDetails() {
        val balanceProtectListData: ArrayList<Any> = arrayListOf()
        balanceProtectListData.add(
            BalanceProtectionListItemsModel(
                getString(R.string.how_balance_protect_works_1),
                R.drawable.ic_icon_procedures
            )
        )
        balanceProtectListData.add(DividerItem())
        balanceProtectListData.add(
            BalanceProtectionListItemsModel(
                getString(R.string.how_balance_protect_works_2),
                R.drawable.ic_icon_time_five
            )
        )
        balanceProtectListData.add(DividerItem())
        balanceProtectListData.add(
            BalanceProtectionListItemsModel(
                getString(R.string.how_balance_protect_works_3),
                R.drawable.ic_icon_screen_search_desktop
            )
        )
        balanceProtectListData.add(DividerItem())
        balanceProtectListData.add(
            BalanceProtectionListItemsModel(
                getString(R.string.how_balance_protect_works_4),
                R.drawable.ic_icon_toolbox_1
            )
        )
        onDataLoaded(balanceProtectListData)
    }

    private fun setupView() {
        // Each adapter gets a delegate for its own row type plus MoreDividerDelegate for
        // DividerItem rows; these are registered before setHowItWorksDetails adds any data.
        balanceProtectionHowItWorksAdapter.delegatesManager.apply {
            addDelegate(BalanceProtectionListItemsDelegate())
            addDelegate(MoreDividerDelegate())
        }
        balanceProtectionEligibilityAdapter.delegatesManager.apply {
            addDelegate(BalanceProtectEligibilityDelegate())
            addDelegate(MoreDividerDelegate())
        }
        with(binding) {
            balanceProtectionHowItWorksRv.apply {
                layoutManager = LinearLayoutManager(this@BalanceProtectionEnrollmentActivity)
                adapter = balanceProtectionHowItWorksAdapter
                isNestedScrollingEnabled = false
            }
            balanceProtectionEligibilityRv.apply {
                layoutManager = LinearLayoutManager(this@BalanceProtectionEnrollmentActivity)
                adapter = balanceProtectionEligibilityAdapter
                isNestedScrollingEnabled = false
            }
            // Each click flow is launched in lifecycleScope, so its collection ends when the
            // activity is destroyed.
            toolBar.imvToolbarClose.scopedClickAndDebounce().onEach {
                finish()
            }.launchIn(lifecycleScope)
            // Every check or uncheck is passed to the view model, and the result comes back
            // through the isTermsAndConditionsAccepted state property.
            acceptTermsAndConditionsCb.setOnCheckedChangeListener { _, isChecked ->
                viewModel.updateIsTermsAndConditionsAccepted(isChecked)
            }
            binding.unlockBalanceProtectionBtn.scopedClickAndDebounce().onEach {
                // The result is not read here; the screen reacts only through the events and state
                // collected in observeEventsAndStates.
                viewModel.unlockBalanceProtection()
            }.launchIn(lifecycleScope)
            binding.balanceProtectionGotItBtn.scopedClickAndDebounce().onEach {
                finish()
            }.launchIn(lifecycleScope)
            binding.acceptTermsAndConditionsTv.scopedClickAndDebounce().onEach {
                // The fixed topic identifier is passed unchanged; the legal screen opens only when
                // an OnLegalTopicLoaded event arrives.
                viewModel.loadLegalTopic("6y3jRLcPEHAMEfVQqWFjJw")
            }.launchIn(lifecycleScope)
        }

        // Runs last in setup, after both adapters have their delegates.
        setHowItWorksDetails()

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Injection happens after the content view is set and before setupView and
        // observeEventsAndStates, which both use viewModel.
        App.instance().applicationComponent.viewModelComponentBuilder().build().inject(this)
        setupView()
        observeEventsAndStates()

    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one after onCreate, so both loads repeat when
        // the user returns from another screen.
        viewModel.getBalanceProtectEligibility()
        viewModel.getOverdraft()
    }

    companion object {
        /**
         * The intent carries no extras; everything the screen needs comes from the view model.
         */
        fun getIntent(context: Context) =
            Intent(context, BalanceProtectionEnrollmentActivity::class.java)
    }
}
