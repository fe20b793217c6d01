/*
 * Shows the signed-in user's profile, the app version and a sectioned menu list, and opens the
 * screen or action that matches each tapped entry. onCreateView injects the dependencies and
 * inflates the layout, and onViewCreated styles the status bar and then wires up the adapter and
 * the state and event collectors. Each onResume asks the two view models to reload their data.
 * Each relevant state change then rebuilds the whole list through getMoreItemsList, which hands it
 * to the adapter. A logout event opens the login screen and finishes the host activity.
 */
package com.jaltatix.lyft.ui.more

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.jaltatix.core.custom.DataHelper
import com.jaltatix.core.model.LocalizedMessageException
import com.jaltatix.core.model.LoginRequiredException
import com.jaltatix.core.model.Profile
import com.jaltatix.core.viewmodel.more.MoreEvent
import com.jaltatix.core.viewmodel.more.MoreViewModel
import com.jaltatix.core.viewmodel.more.MoreViewModelState
import com.jaltatix.core.viewmodel.more.SpendInsightsViewModel
import com.jaltatix.core.viewmodel.more.SpendInsightsViewState
import com.jaltatix.core.widgets.RecyclerViewAdapterImpl
import com.jaltatix.core.widgets.RecyclerViewDiffUtilForAny
import com.jaltatix.lyft.App
import com.jaltatix.lyft.BuildConfig
import com.jaltatix.lyft.R
import com.jaltatix.lyft.databinding.FragmentMoreBinding
import com.jaltatix.lyft.ext.LyftMvpFragment
import com.jaltatix.lyft.ext.scopedClickAndDebounce
import com.jaltatix.lyft.model.DividerItem
import com.jaltatix.lyft.model.MoreCategoryList
import com.jaltatix.lyft.model.MoreElementList
import com.jaltatix.lyft.ui.WebViewActivity
import com.jaltatix.lyft.ui.atm.AtmLocatorActivity
import com.jaltatix.lyft.ui.authentication.LoginActivity
import com.jaltatix.lyft.ui.authentication.SplashLegalActivity
import com.jaltatix.lyft.ui.balanceprotection.BalanceProtectionEnrollmentActivity
import com.jaltatix.lyft.ui.card.CardManagementActivity
import com.jaltatix.lyft.ui.featureflags.FeatureFlagsSettingsActivity
import com.jaltatix.lyft.ui.feedback.FeedbackFormActivity
import com.jaltatix.lyft.ui.help.HelpCategoryActivity
import com.jaltatix.lyft.ui.settings.ProfileActivity
import com.jaltatix.lyft.ui.settings.SettingsActivity
import com.jaltatix.lyft.ui.spend_insights.SpendInsightsDashboardActivity
import com.jaltatix.lyft.ui.spend_insights.SpendInsightsIntroductionActivity
import com.jaltatix.lyft.ui.statements.StatementsNavigationActivity
import com.jaltatix.lyft.ui.taxforms.TaxFormsAccountsActivity
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

class MoreFragment : LyftMvpFragment() {
    /**
     * Expected to be filled by the inject(this) call in onCreateView, because setupView, onResume
     * and getMoreItemsList all read it, and reading a lateinit property before it is assigned
     * throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: MoreViewModel

    lateinit var spendInsightViewModel: SpendInsightsViewModel
    private lateinit var binding: FragmentMoreBinding

    /**
     * The adapter is created on first use and belongs to the fragment instance, not to a single
     * view. Every rebuilt list is passed to it through onDataLoaded.
     */
    private val moreListAdapter: RecyclerViewAdapterImpl<Any> by lazy {
        RecyclerViewAdapterImpl()
    }

    /**
     * Two controllers write the same flag. The last write, which sets isAppearanceLightStatusBars
     * to true, is the one that stays in force, together with the lyftPrimary40 bar colour.
     */
    private fun changeSystemStatusBarColor() {
        val window: Window = requireActivity().window

        WindowInsetsControllerCompat(window, window.decorView).also {
            it.isAppearanceLightStatusBars = false
        }
        window.statusBarColor = ContextCompat.getColor(requireContext(), R.color.lyftPrimary40)
        ViewCompat.getWindowInsetsController(window.decorView)?.isAppearanceLightStatusBars = true
    }

    /**
     * Builds a flat list of headers, entries and dividers from the current snapshots of both view
     * models, so any call reflects the latest state. For example, ACCOUNT_AND_CARD with overdraft
     * enabled, spend insights shown and tax forms hidden yields its header, then balance
     * protection, then spend insights, then its other subcategories without tax forms, then a
     * divider.
     */
    fun getMoreItemsList() {
        val list = mutableListOf<Any>()

        // Categories come out in enum declaration order, and each one always gets a header row.
        MoreCategories.entries.forEach { category ->
            list.add(
                MoreCategoryList(
                    id = category.id,
                    name = getString(category.nameResource)
                )
            )

            if (category.id == MoreCategories.ACCOUNT_AND_CARD.id) {
                if (viewModel.state.value.isOverDraftEnabled) {
                    // A null overdraftInfo gives an empty amount. displayAmount is true only when
                    // shouldDisplay is exactly true, so both null and false hide the amount.
                    val eligibleAmount = viewModel.state.value.overdraftInfo?.eligibleAmount ?: ""
                    list.add(
                        MoreElementList(
                            id = MoreSubCategories.BALANCE_PROTECTION.id,
                            title = getString(MoreSubCategories.BALANCE_PROTECTION.titleResource),
                            subTitle = "",
                            icon = R.drawable.ic_more_balance_protection,
                            amount = eligibleAmount,
                            displayAmount = viewModel.state.value.overdraftInfo?.shouldDisplay == true
                        )
                    )
                }
            }

            if (category.id == MoreCategories.ACCOUNT_AND_CARD.id) {
                if (spendInsightViewModel.state.value.shouldShowSpendInsightsFeature) {
                    // The tag visibility comes from createBudgetTag, which the spendInsight
                    // collector in setupView sets before it calls this method.
                    list.add(
                        MoreElementList(
                            id = MoreSubCategories.SPEND_INSIGHTS.id,
                            title = getString(MoreSubCategories.SPEND_INSIGHTS.titleResource),
                            subTitle = "",
                            icon = R.drawable.ic_more_spend_insights,
                            isTagPresent = getCurrentState(spendInsightViewModel).createBudgetTag,
                            tagTitle = getString(R.string.more_spend_insight_tag_title)
                        )
                    )
                }
            }

            if (category.id == MoreCategories.SUPPORT.id) {
                // The discovery center entry is added only when the view model does not report it
                // as disabled.
                if (!viewModel.checkIfDiscoveryCenterDisabled()) {
                    list.add(
                        MoreElementList(
                            id = MoreSubCategories.DISCOVERY_CENTER.id,
                            title = getString(MoreSubCategories.DISCOVERY_CENTER.titleResource),
                            subTitle = "",
                            icon = R.drawable.ic_open_book
                        )
                    )
                }
            }

            // The exclusion applies only to TAX_FORMS inside ACCOUNT_AND_CARD, and every other
            // subcategory is always listed.
            category.subCategories.forEach { moreSubCategories ->
                // Tax forms are only listed when the state allows them
                if (!(category.id == MoreCategories.ACCOUNT_AND_CARD.id && (moreSubCategories.id == MoreSubCategories.TAX_FORMS.id) && !getCurrentState(
                        viewModel
                    ).shouldDisplayTaxFormsOption)
                ) {
                    list.add(
                        MoreElementList(
                            id = moreSubCategories.id,
                            title = getString(moreSubCategories.titleResource),
                            subTitle = getString(moreSubCategories.subTitleResource),
                            icon = moreSubCategories.iconResource
                        )
                    )
                }
            }

            // A divider follows every category, including the last, so the list ends with a
            // divider and then the log out row.
            list.add(DividerItem())
        }

        // Log out sits outside every category and is always the final row.
        list.add(
            MoreElementList(
                id = MoreSubCategories.LOG_OUT.id,
                title = getString(MoreSubCategories.LOG_OUT.titleResource),
                subTitle = "",
                icon = R.drawable.ic_logout_arrow
            )
        )

        onDataLoaded(data = list)
    }

    /**
     * The host activity is finished after the login screen starts, so going back does not return
     * to this menu.
     */
    private fun goToWelcomeScreen() {
        startActivity(LoginActivity.getIntent(requireActivity()))
        requireActivity().finish()
    }

    /**
     * The lambda receives the old and new lists and supplies a RecyclerViewDiffUtilForAny built
     * from them to the adapter.
     */
    private fun onDataLoaded(data: List<Any>) {
        moreListAdapter.set(data) { old, new ->
            RecyclerViewDiffUtilForAny(old, new)
        }
    }

    /**
     * Email and phone go through the DataHelper formatters before display, while the name comes
     * from getFullName.
     */
    private fun onProfileLoaded(profile: Profile) {
        val dataHelper = DataHelper()
        with(binding) {
            tvEmail.text = dataHelper.emailDisplayFormation(profile.email)
            tvPhone.text = dataHelper.phoneNumberDisplayFormationLyft(profile.phone)
            tvUserName.text = profile.getFullName()
        }
    }

    private fun openProfileActivity() {
        startActivity(ProfileActivity.getIntent(requireContext()))
    }

    /**
     * Routes a tapped entry id to its destination. An id that matches no branch does nothing,
     * because the when has no else.
     */
    private fun performAction(subCategoryId: Int) {
        when (subCategoryId) {
            MoreSubCategories.STATEMENTS.id -> {
                startActivity(StatementsNavigationActivity.getIntent(requireActivity()))
            }

            MoreSubCategories.SETTINGS.id -> {
                startActivity(SettingsActivity.getIntent(requireActivity()))
            }
            MoreSubCategories.FEEDBACK.id -> {
                startActivity(
                    FeedbackFormActivity.getIntent(
                        requireActivity(),
                        ""
                    )
                )
            }

            MoreSubCategories.HELP_CENTER.id -> {
                startActivity(HelpCategoryActivity.getIntent(requireActivity()))
            }

            MoreSubCategories.LEGAL.id -> {
                startActivity(SplashLegalActivity.getIntent(requireActivity()))
            }
            MoreSubCategories.LOG_OUT.id -> {
                // No screen is opened here. Navigation happens only when the view model emits
                // MoreEvent.OnLogout, which the collector in setupView handles.
                viewModel.performLogout()
            }

            MoreSubCategories.SPEND_INSIGHTS.id -> {
                // The intro flag decides the destination: when it is true the dashboard opens, and
                // otherwise the introduction screen opens.
                if (spendInsightViewModel.getSpendInsightIntroFlag()) {
                    startActivity(
                        SpendInsightsDashboardActivity.getIntent(requireContext())
                    )
                } else {
                    startActivity(
                        SpendInsightsIntroductionActivity.getIntent(requireContext())
                    )
                }
            }

            MoreSubCategories.DISCOVERY_CENTER.id -> {
                // Opens a fixed web address in WebViewActivity, passing true as its third
                // argument.
                startActivity(WebViewActivity.getIntent(requireActivity(),
                    "https://portal.example/discovery-center/partner/en-ca/",
                    true))
            }

            MoreSubCategories.TAX_FORMS.id -> {
                startActivity(
                    TaxFormsAccountsActivity.getIntent(
                        requireActivity()
                    )
                )
            }

            MoreSubCategories.FEATURE_FLAG.id -> {
                startActivity(
                    FeatureFlagsSettingsActivity.getIntent(
                        requireActivity()
                    )
                )
            }

            MoreSubCategories.BALANCE_PROTECTION.id -> {
                startActivity(
                    BalanceProtectionEnrollmentActivity.getIntent(
                        requireActivity()
                    )
                )
            }
        }
    }

    /**
     * No request is made while the feature is hidden. Otherwise the current month is sent as a
     * year-month key in the pattern yyyy-MM, taken from LocalDate.now() in the device's default
     * time zone.
     */
    private fun retrieveSpendInsightsInfo() {
        if (spendInsightViewModel.state.value.shouldShowSpendInsightsFeature) {
            val dtf = DateTimeFormatter.ofPattern("yyyy-MM")
            val formattedYearMonth = dtf.format(LocalDate.now())
            spendInsightViewModel.getSpendingInsights(formattedYearMonth)
        }
    }

    private fun setVersionName() {
        with(binding) {
            // The version name from BuildConfig fills the placeholder of the
            // pattern_more_fragment_app_version string.
            tvVersion.text = String.format(
                resources.getString(R.string.pattern_more_fragment_app_version),
                BuildConfig.VERSION_NAME
            )
        }
    }

    /**
     * Registers the three row delegates, attaches the adapter and starts every collector. Only the
     * item delegate is given a click handler, which forwards the row id to performAction.
     */
    private fun setupView() {
        val vm = viewModel

        moreListAdapter.delegatesManager.apply {
            addDelegate(MoreCategoryListDelegate())
            addDelegate(MoreListDelegate { item ->
                performAction(subCategoryId = item.id)
            })
            addDelegate(MoreDividerDelegate())
        }

        with(binding) {
            rvMore.layoutManager = LinearLayoutManager(rvMore.context)
            rvMore.adapter = moreListAdapter

            vm.collectEvents {
                when (it) {
                    is MoreEvent.MoreError -> {
                        // A LocalizedMessageException message is shown if the exception or its
                        // direct cause is of that type. Any other error shows nothing.
                        val exception = it.exception
                        if (exception is LocalizedMessageException) {
                            showError(exception.msg)
                        } else {
                            val cause = exception.cause
                            if (cause is LocalizedMessageException) {
                                showError(cause.msg)
                            }
                        }
                        // A login-required error, either thrown directly or as the cause, logs out
                        // with hasSessionExpired set to true.
                        if (exception is LoginRequiredException || exception.cause is LoginRequiredException) {
                            vm.performLogout(hasSessionExpired = true)
                        }
                    }

                    is MoreEvent.OnLogout -> {
                        goToWelcomeScreen()
                    }

                    else -> { }
                }
            }

            // The loading flag drives the progress animation: true starts it and false stops it.
            vm.collectStateProperty(MoreViewModelState::showLoading) {
                if (it) {
                    startAnimating()
                } else {
                    stopAnimating()
                }
            }

            // A null profile is ignored, so the previously shown name, email and phone stay in
            // place.
            vm.collectStateProperty(MoreViewModelState::profile) { profile ->
                profile?.let {
                    onProfileLoaded(profile = it)
                }
            }

            // The emitted value itself is unused. Each change triggers a full rebuild, and the
            // rebuild reads shouldDisplayTaxFormsOption through getCurrentState.
            vm.collectStateProperty(MoreViewModelState::shouldDisplayTaxFormsOption) {
                getMoreItemsList()
            }

            vm.collectStateProperty(MoreViewModelState::overdraftInfo) {
                // Rebuilds on every value, so a switch to hidden or null clears the shown amount.
                getMoreItemsList()
            }

            // Clicks are debounced and collected in the view's lifecycle scope.
            tvAtmFinder.scopedClickAndDebounce().onEach {
                // The ATM finder, card management and edit profile shortcuts open their screens
                // directly and do not go through performAction.
                startActivity(
                    AtmLocatorActivity.getIntent(
                        requireContext()
                    )
                )
            }.launchIn(viewLifecycleOwner.lifecycleScope)

            tvManageCard.scopedClickAndDebounce().onEach {
                startActivity(
                    CardManagementActivity.getIntent(
                        requireContext()
                    )
                )
            }.launchIn(viewLifecycleOwner.lifecycleScope)

            tvEditProfile.scopedClickAndDebounce().onEach {
                openProfileActivity()
            }.launchIn(viewLifecycleOwner.lifecycleScope)

            // Sets the create-budget tag when the insight has no budget, or when the insight
            // itself is null, and then rebuilds the list so the tag row reflects it.
            spendInsightViewModel.collectStateProperty(
                SpendInsightsViewState::spendInsight
            ) { spendInsights ->
                spendInsightViewModel.updateCreateBudgetTag(spendInsights?.budget == null)
                getMoreItemsList()
            }

            setVersionName()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Injection runs before the layout is inflated, so both view model fields are set by the
        // time onViewCreated calls setupView.
        App.instance().applicationComponent.viewModelComponentBuilder().build().inject(this)

        binding = FragmentMoreBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Runs on every resume to refresh the profile, tax forms, spend insights and overdraft info.
     * The results reach the screen through the collectors that onViewCreated registered earlier.
     */
    override fun onResume() {
        super.onResume()
        viewModel.updateProfile()
        viewModel.getTaxFormList()
        retrieveSpendInsightsInfo()
        viewModel.retrieveOverDraftInfo()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The status bar is styled first, and then setupView wires the list and collectors.
        changeSystemStatusBarColor()
        setupView()
    }

    companion object {
        /**
         * A fixed tag string that callers can use to identify this fragment.
         */
        const val TAG = "MoreFragment"

        /**
         * Takes no arguments, so the fragment gets all of its data from the injected view models.
         */
        fun newInstance(): MoreFragment {
            return MoreFragment()
        }
    }
}
