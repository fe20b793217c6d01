/*
 * Drives the wallet dashboard. WalletViewModel and SpendInsightsViewModel are injected, their
 * state properties and one-shot events are bound to the tiles of FragmentWalletBinding, and taps
 * become analytics events, activity launches or deep-link routes. Loads are requested in
 * onViewCreated and again on every onResume and swipe-to-refresh, but results come back only
 * through the collectors set up in observerViewModel. Those collectors update balances, tags,
 * banners, the card carousel and the quick-service and rating tiles. Order matters: injection runs
 * before setupView, and setupView builds the carousel adapter before it starts collecting events.
 * Some routes, such as the virtual card and some banner links, first pass through checkBiometric,
 * which falls back to a password bottom sheet.
 */
package com.jaltatix.lyft.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.jaltatix.api.client.model.Banners
import com.jaltatix.api.client.model.MobileCardResponse
import com.jaltatix.api.client.model.ReviewData
import com.jaltatix.api.client.model.TextClick
import com.jaltatix.api.client.model.avibra.AvibraBenefitStatus
import com.jaltatix.core.contentful.HelpTopic
import com.jaltatix.core.contentful.QuickService
import com.jaltatix.core.contentful.RewardsBadge
import com.jaltatix.core.ext.MoneyUtil
import com.jaltatix.core.ext.fadeOutGone
import com.jaltatix.core.ext.makeLinks
import com.jaltatix.core.ext.setGone
import com.jaltatix.core.ext.setVisible
import com.jaltatix.core.model.LocalizedMessageException
import com.jaltatix.core.model.LoginRequiredException
import com.jaltatix.core.model.MaintenanceLogoutException
import com.jaltatix.core.model.OverdraftDateStatus
import com.jaltatix.core.model.ShowLimitDecreaseInterceptScreen
import com.jaltatix.core.model.ShowLimitIncreaseInterceptScreen
import com.jaltatix.core.model.ShowNoLongerEligibleInterceptScreen
import com.jaltatix.core.security.Biometric
import com.jaltatix.core.security.BiometricAuthListener
import com.jaltatix.core.services.FeatureFlag
import com.jaltatix.core.viewmodel.dashboard.WalletEvent
import com.jaltatix.core.viewmodel.dashboard.WalletViewModel
import com.jaltatix.core.viewmodel.dashboard.WalletViewState
import com.jaltatix.core.viewmodel.more.SpendInsightsViewModel
import com.jaltatix.core.viewmodel.more.SpendInsightsViewState
import com.jaltatix.lyft.App
import com.jaltatix.lyft.R
import com.jaltatix.lyft.custom.Constants
import com.jaltatix.lyft.databinding.FragmentWalletBinding
import com.jaltatix.lyft.ext.LyftMvpFragment
import com.jaltatix.lyft.ext.checkIfFragmentAttached
import com.jaltatix.lyft.ext.scopedClickAndDebounce
import com.jaltatix.lyft.ext.startWidgetBroadcast
import com.jaltatix.lyft.ext.trackEvent
import com.jaltatix.lyft.ext.trackEventWithSource
import com.jaltatix.lyft.notifications.DeepLinkHandler
import com.jaltatix.lyft.ui.authentication.MobileCardPagerAdapter
import com.jaltatix.lyft.ui.balanceprotection.BalanceProtectionLimitDecreaseActivity
import com.jaltatix.lyft.ui.balanceprotection.BalanceProtectionLimitIncreaseActivity
import com.jaltatix.lyft.ui.balanceprotection.BalanceProtectionNoLongerEligibleInterceptActivity
import com.jaltatix.lyft.ui.card.CardActivationManualInputActivity
import com.jaltatix.lyft.ui.help.HelpTopicActivity
import com.jaltatix.lyft.ui.rewards.RewardsMapActivity
import com.jaltatix.lyft.ui.savings.HighYieldSavingsAnnouncementActivity
import com.jaltatix.lyft.ui.savings.HighYieldTransactionMainActivity
import com.jaltatix.lyft.ui.savings.SavingsAccountSummary
import com.jaltatix.lyft.ui.savings.SavingsListActivity
import com.jaltatix.lyft.ui.security_questions.LyftBottomSheet
import com.jaltatix.lyft.ui.settings.PasswordCheckBottomSheet
import com.jaltatix.lyft.ui.spend_insights.SpendInsightsDashboardActivity
import com.jaltatix.lyft.ui.spend_insights.SpendInsightsIntroductionActivity
import com.jaltatix.lyft.ui.transaction.TransactionListActivity
import com.jaltatix.lyft.ui.upside.UpsideDashboardCategoryDelegate
import com.jaltatix.lyft.ui.upside.UpsideOffersListActivity
import com.jaltatix.lyft.widgets.OkDialog
import com.squareup.picasso.Picasso
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import timber.log.Timber
import java.util.Locale

class WalletFragment : LyftMvpFragment() {

    /**
     * Filled by dependency injection in onViewCreated, not in the constructor. Reading it before
     * that, for example from onCreateView, throws UninitializedPropertyAccessException. onResume
     * reads it safely only because it runs after onViewCreated.
     */
    lateinit var viewModel: WalletViewModel
    /**
     * Injected together with viewModel in onViewCreated. It feeds the spend-insights tile through
     * its spendInsight state and through showSpendInsightsInfo.
     */
    lateinit var spendInsightViewModel: SpendInsightsViewModel
    private lateinit var binding: FragmentWalletBinding
    /**
     * Optional host callback. When it is null, tapping the rewards tile still records the
     * analytics event but navigates nowhere.
     */
    var listener: WalletFragmentNavigationListener? = null

    /**
     * Set in setCarousel. setUpCard later casts it back to MobileCardPagerAdapter, so it must stay
     * that concrete type.
     */
    private lateinit var viewPagerListAdapter: FragmentStateAdapter

    /**
     * Each case carries the drawable resource id that is shown in ivUserAvibraStatus.
     * mapToAvibraIcon picks the case from the benefit status sent by the view model.
     */
    sealed class AvibraIcon(val icon: Int) {
        object EssentialsPurchased : AvibraIcon(R.drawable.avibra_essential_selected)
        object CoreSignedUpAndEssentialsEligible : AvibraIcon(R.drawable.avibra_core_selected)
        object CoreEligibleOrNot : AvibraIcon(R.drawable.avibra_essential_unselected)
    }

    /**
     * Registered as a property initializer, so the launcher exists before the fragment is created.
     * The Activity Result API requires registration at that stage. The callback switches on the
     * result code alone and ignores any returned data.
     */
    val openActivityForResult =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            when (result.resultCode) {
                // Each known code opens its own alert: a bottom sheet for direct deposit, or one
                // of three virtual-card dialogs. All of them are shown on the activity's fragment
                // manager.
                Constants.DIRECT_DEPOSIT_NOT_AVAILABLE -> {
                    LyftBottomSheet.newInstance(
                        getString(R.string.account_protection_alert),
                        getString(R.string.account_protection_alert_desc),
                        getString(R.string.alert_ok)
                    ).show(
                        requireActivity().supportFragmentManager,
                        "LyftBottomSheet"
                    )
                }

                Constants.VIEW_VIRTUAL_CARD_ACTIVITY_SESSION_EXPIRE_RESULT_CODE -> {
                    showVirtualCardSessionExpirePopup()
                }

                Constants.VIEW_VIRTUAL_CARD_ACTIVITY_FAILURE_RESULT_CODE -> {
                    showVirtualCardFailurePopup()
                }

                Constants.VIEW_VIRTUAL_CARD_ACTIVITY_OTP_FAILED_RESULT_CODE -> {
                    showVirtualCardRestrictionPopup()
                }

                else -> {
                    // Any other result code is only logged, and nothing is shown.
                    Timber.d("Unknown activity returned a result for requestCode -> ${result.resultCode}")
                }
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentWalletBinding.inflate(inflater, container, false)
        // Asks for a stable, fullscreen layout so the content draws under the status bar.
        // onViewCreated then makes the bar transparent and keeps its icons light.
        val decorView: View? = activity?.window?.decorView
        decorView?.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        return binding.root
    }

    companion object {

        const val TAG = "WalletFragment"
        const val VIEW_WALLET_FLOW = "OpenWalletFlow"
        /**
         * A fixed list of three savings summaries held in the companion and shared by every
         * instance.
         */
        val savings: List<SavingsAccountSummary> = listOf(
            SavingsAccountSummary(1, "New Card Fund", 518.50),
            SavingsAccountSummary(2, "Getaway Stash", 114.00),
            SavingsAccountSummary(3, "Alex's Birthday Present", 38.00)
        )

        /**
         * Attaches an empty arguments Bundle, so nothing has to be passed to create the screen.
         */
        fun newInstance(): WalletFragment {
            val fragment = WalletFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on each return to the screen and re-requests cards, keys, balances, banners, review
        // data and benefit info. The swipe-refresh listener in setupView repeats only four of
        // these calls.
        viewModel.getMobileCards()
        viewModel.getApiKeys()
        viewModel.getRewardBalance()
        viewModel.loadPrimaryCard(true)
        viewModel.getBanners()
        viewModel.getReview()
        viewModel.getAvibraBenefitInfo()
        showSpendInsightsInfo()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before setupView and before any other viewModel access in this method. The
        // lateinit view models are assigned only here.
        App.instance().applicationComponent.viewModelComponentBuilder().build().inject(this)
        activity?.window?.statusBarColor = Color.TRANSPARENT
        changeSystemStatusBarColor()
        setupView()
        // Requests the rewards badge by a fixed entry id. The answer returns as a
        // RewardBadgeLoaded event, which only ever hides the rewards tile.
        viewModel.callGetRewardsBadge("SrdmXmkp9DRrijNhwodWw")

        viewModel.getUserName()
        viewModel.loadQuickServices()

        // Routes a deep link stored in preferences once the view is ready. The stored key is
        // consumed by handleDeepLinkInLoggedOutState below.
        callDeepLinkModule()

        // Benefit pills are requested only when the UPSIDE flag is on. Otherwise the upside list
        // keeps whatever its adapter already holds.
        if (viewModel.isFeatureFlagEnabled(FeatureFlag.UPSIDE)) {
            viewModel.getDashboardBenefitPills()
        }
    }

    private fun updateQuickServices(data: List<QuickService>) {

        // An empty list hides both the section and its header.
        if (data.isEmpty()) {
            binding.quickServiceLayout.setGone()
            binding.tvQuickServices.setGone()
        } else {
            // Sorts by title, then reads indexes 0, 1 and 2. The list therefore needs at least
            // three entries, and any beyond the third are not shown.
            val data = data.sortedBy { it.titleText }
            binding.quickServiceLayout.setVisible()
            binding.tvQuickServices.setVisible()

            val item1 = data[0]
            binding.quickService1.text = item1.titleText
            // Glide loads the icon into a custom target that sets it as the top compound drawable.
            // onLoadCleared does nothing, so a cleared request leaves the last icon in place.
            Glide.with(binding.quickService1).load(item1.icon)
                .into(object : CustomTarget<Drawable>() {
                    // Shows the loaded icon above the service title
                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                        binding.quickService1.setCompoundDrawablesWithIntrinsicBounds(null, resource, null, null)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {}
                })
            // A debounced click flow collected in the view lifecycle scope, so it stops when the
            // view is destroyed. It tracks the tapped title and then routes the item's clickAction
            // with null extras.
            binding.quickService1.scopedClickAndDebounce().onEach {
                requireContext().trackEventWithSource("Quick Services", item1.titleText)
                DeepLinkHandler().handleDeepLinkInLoggedOutState(
                    item1.clickAction,
                    requireContext(),
                    null,
                    null
                )
            }.launchIn(viewLifecycleOwner.lifecycleScope)

            val item2 = data[1]
            binding.quickService2.text = item2.titleText
            Glide.with(binding.quickService2).load(item2.icon)
                .into(object : CustomTarget<Drawable>() {
                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                        binding.quickService2.setCompoundDrawablesWithIntrinsicBounds(null, resource, null, null)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {}
                })
            binding.quickService2.scopedClickAndDebounce().onEach {
                requireContext().trackEventWithSource("Quick Services", item2.titleText)
                DeepLinkHandler().handleDeepLinkInLoggedOutState(
                    item2.clickAction,
                    requireContext(),
                    null,
                    null
                )
            }.launchIn(viewLifecycleOwner.lifecycleScope)

            val item3 = data[2]
            binding.quickService3.text = item3.titleText
            Glide.with(binding.quickService3).load(item3.icon)
                .into(object : CustomTarget<Drawable>() {
                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                        binding.quickService3.setCompoundDrawablesWithIntrinsicBounds(null, resource, null, null)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {}
                })
            binding.quickService3.scopedClickAndDebounce().onEach {
                requireContext().trackEventWithSource("Quick Services", item3.titleText)
                DeepLinkHandler().handleDeepLinkInLoggedOutState(
                    item3.clickAction,
                    requireContext(),
                    null,
                    null
                )
            }.launchIn(viewLifecycleOwner.lifecycleScope)
        }
    }

    private fun observerViewModel() {
        // collectStateProperty reacts to one property of WalletViewState. Every collector below
        // follows that pattern, and each one only touches the views of its own tile.
        viewModel.collectStateProperty(WalletViewState::rewardBalance) { animatingRewardBalance ->
            showRewardBalance(animatingRewardBalance)
        }

        viewModel.collectStateProperty(WalletViewState::balanceData) { balanceData ->
            val animatingBalance = balanceData?.balances?.card
            updateBalance(animatingBalance)
        }

        viewModel.collectStateProperty(WalletViewState::goalBalance) { animatingGoalBalance ->
            updateGoalBalance(animatingGoalBalance)
        }

        viewModel.collectStateProperty(WalletViewState::savingsBalance) { animatingGoalBalance ->
            if (animatingGoalBalance != null) {
                viewSavingsBalanceTile(animatingGoalBalance)
            }
        }

        viewModel.collectStateProperty(WalletViewState::isAnimating) {
            // Toggles the balance animation on the view model's isAnimating flag.
            if (it) startAnimating() else stopAnimating()
        }

        viewModel.collectStateProperty(WalletViewState::overdraftInfo) { overdraftPastDueStatus ->
            if (overdraftPastDueStatus.isOverdraftActiveOrOverdue()) {
                when (overdraftPastDueStatus.dateStatus) {
                    OverdraftDateStatus.ACTIVE -> binding.balanceProtectionActiveTagView.setVisible()
                    OverdraftDateStatus.OVERDUE -> binding.balanceProtectionOverdueTagView.setVisible()
                    OverdraftDateStatus.OVERDUE_APPROACHING -> {
                        // Fills the due date into the tag text before showing the tag.
                        binding.balanceProtectionOverdueApproachingTagView.text = getString(
                            R.string.overdraft_dashboard_tag_overdue_approaching_text,
                            overdraftPastDueStatus.overdraftDueDate
                        )
                        binding.balanceProtectionOverdueApproachingTagView.setVisible()
                    }

                    else -> Timber.d(getString(R.string.error_1))
                }
            }
        }

        viewModel.collectStateProperty(WalletViewState::userName) { fullName ->
            if (!fullName.isNullOrBlank()) {
                binding.userName.setVisible()
                binding.userName.text = fullName
            }
        }

        viewModel.collectStateProperty(WalletViewState::balanceProtectionInterceptingScreen) { interceptingScreen ->
            if (interceptingScreen != null) {
                when (interceptingScreen) {
                    is ShowLimitDecreaseInterceptScreen -> {
                        startActivity(
                            BalanceProtectionLimitDecreaseActivity.getIntent(
                                requireActivity(),
                                interceptingScreen.newAmount
                            )
                        )
                    }

                    is ShowLimitIncreaseInterceptScreen -> {
                        startActivity(
                            BalanceProtectionLimitIncreaseActivity.getIntent(
                                requireActivity(),
                                interceptingScreen.newAmount
                            )
                        )
                    }

                    is ShowNoLongerEligibleInterceptScreen -> {
                        startActivity(
                            BalanceProtectionNoLongerEligibleInterceptActivity.getIntent(
                                requireActivity()
                            )
                        )
                    }

                    else -> Timber.d(getString(R.string.error_1))
                }
            }
        }

        viewModel.collectStateProperty(WalletViewState::isSpendAndEarnEnabled) { isSpendAndEarnEnabled ->
            if (isSpendAndEarnEnabled != null) {
                if (isSpendAndEarnEnabled) {
                    binding.clNearbyCashback.setVisible()
                } else {
                    binding.clNearbyCashback.setGone()
                }
            }
        }

        viewModel.collectStateProperty(WalletViewState::heyFiInitializeAccountTitle) { title ->
            binding.setupSavingsAccountTile.tvSavingsCardTitle.text =
                String.format(
                    getString(R.string.heyfi_initialize_account_title),
                    title
                )
        }

        viewModel.collectStateProperty(WalletViewState::showBalanceProtectionTag) {
            if (it) {
                binding.balanceProtectionEligibleAmountTagView.setVisible()
            } else {
                binding.balanceProtectionEligibleAmountTagView.setGone()
            }
        }

        viewModel.collectStateProperty(WalletViewState::overDraftEligibleAmount) { eligibleBalanceForOverdraftTag ->
            binding.balanceProtectionEligibleAmountTagView.text =
                String.format(
                    getString(R.string.overdraft_custom_eligible_tag_text),
                    eligibleBalanceForOverdraftTag?.toInt()
                )
        }

        // One-shot events, unlike the state properties above. Each event maps to one UI action or
        // one navigation.
        viewModel.collectEvents { event ->
            when (event) {

                is WalletEvent.ShowBanner -> showBanner(event.banners)

                is WalletEvent.Logout -> goToLogin()
                is WalletEvent.CheckCardActivation -> checkCardActivation()
                is WalletEvent.StartHelpTopicActivity -> {
                    startHelpTopicActivity(event.topic, event.isForMaintenanceMode, event.url)
                }

                is WalletEvent.SetUpCard -> setUpCard(event.card)
                is WalletEvent.DismissModule -> dismissModule()
                is WalletEvent.UpdateReviewTab -> updateReviewTab(event.reviewData)

                is WalletEvent.RewardBadgeLoaded -> {
                    rewardBanner(event.rewardsBadge)
                }

                is WalletEvent.ShowOrHideGoalsTile -> {
                    hideOrDisplayGoalBalanceTile(
                        event.isSavingsAvailable,
                        event.isGoalsAvailable,
                        event.isGoalsClosed
                    )
                }

                is WalletEvent.PrimaryCardLoaded -> {
                    // Ends the swipe-refresh spinner once the primary card reload started by
                    // loadPrimaryCard has finished.
                    binding.fragmentWalletSwipRefreshContainer.isRefreshing = false
                }

                is WalletEvent.Error -> {
                    val throwable = event.exception
                    // The login, localized-message and maintenance checks are independent of each
                    // other. Each one looks at the throwable itself and at its direct cause, so a
                    // single error can both log the user out and show a message.
                    if (throwable is LoginRequiredException || throwable.cause is LoginRequiredException) {
                        viewModel.logout()
                    }

                    // A message on the throwable itself takes priority over a message on its
                    // cause.
                    if (throwable is LocalizedMessageException) showError(throwable.msg)
                    else if (throwable.cause is LocalizedMessageException) showError((throwable.cause as LocalizedMessageException).msg)

                    // Casts the host to MenuActivity, so this branch requires the fragment to sit
                    // inside that activity. Any other host throws ClassCastException.
                    if (throwable is MaintenanceLogoutException) {
                        (requireActivity() as MenuActivity).onMaintenanceMode(
                            requireActivity(),
                            throwable.date
                        )
                    } else if (throwable.cause is MaintenanceLogoutException) {
                        (requireActivity() as MenuActivity).onMaintenanceMode(
                            requireActivity(),
                            (throwable.cause as MaintenanceLogoutException).date
                        )
                    }
                }

                is WalletEvent.ShowAvibraIcon -> {
                    // A null benefit status leaves the current icon unchanged.
                    event.avibraState?.let { binding.ivUserAvibraStatus.setImageResource(it.mapToAvibraIcon().icon) }
                }

                is WalletEvent.QuickServiceLoaded -> {
                    updateQuickServices(event.quickService)
                }

                is WalletEvent.ShowVirtualCardRestrictionPopup -> {
                    showVirtualCardRestrictionPopup(event.timeLeft)
                }

                is WalletEvent.ShowVirtualCard -> {
                    // The view model asks for the virtual card. If biometrics or the password
                    // check pass, the restriction check runs; otherwise the user is sent to
                    // NameOnCardActivity.
                    checkBiometric { success ->
                        if (success) {
                            showVirtualCardActivity()
                        } else {
                            startActivity(
                                NameOnCardActivity.getCallingIntent(requireActivity())
                            )
                        }
                    }
                }

                is WalletEvent.StartWidgetBroadcast -> {
                    requireContext().startWidgetBroadcast()
                }

                else -> Timber.d(getString(R.string.error_1))
            }
        }

        spendInsightViewModel.collectStateProperty(SpendInsightsViewState::spendInsight) {
            // A null insight leaves the tile as it is. A non-null one shows the header and picks
            // between the budget card and the no-budget card on item.budget.
            it?.let { item ->
                binding.tvSpendInsights.setVisible()
                if (item.budget == null) {
                    binding.spendInsights.cvWithoutBudget.setVisible()
                    binding.spendInsights.cvWithBudget.setGone()
                    binding.spendInsights.tvSpendMonthAmount.text =
                        MoneyUtil.formatAmountNoCurrency(item.totalSpending)
                    binding.spendInsights.tvSpendMonthAverageAmount.text =
                        MoneyUtil.formatAmountNoCurrency(item.averageMonthlySpending)
                    // Labels the current month and year with the pattern MMM yyyy, in the default
                    // locale.
                    val dtf3: DateTimeFormatter = DateTimeFormatter.ofPattern("MMM yyyy")
                    binding.spendInsights.tvSpendMonth.text = getString(
                        R.string.spend_month_insights,
                        dtf3.format(LocalDate.now())
                    )
                } else {
                    binding.spendInsights.cvWithBudget.setVisible()
                    binding.spendInsights.cvWithoutBudget.setGone()
                    // The over-budget label is reset to gone on every emission and shown again
                    // further down only when needed.
                    binding.spendInsights.tvOverBudget.setGone()
                    binding.spendInsights.tvSpendingAmount.text =
                        MoneyUtil.formatAmountNoCurrency(item.totalSpending)
                    binding.spendInsights.tvAmountLeft.text = getString(
                        R.string.amount_left,
                        MoneyUtil.formatAmountNoCurrency(item.budget?.remaining)
                    )
                    // Loads the budget icon, sets the progress from the budget percentage and sets
                    // the progress color. Color.parseColor throws IllegalArgumentException on a
                    // malformed color string.
                    Picasso.get().load(item.budget?.icon).into(binding.spendInsights.ivCenter)
                    item.budget?.let { budget ->
                        binding.spendInsights.cbTotalSpending.setProgress(budget.percentage)
                    }
                    binding.spendInsights.cbTotalSpending.setProgressColor(
                        Color.parseColor(item.budget?.color))

                    // A negative remaining amount means overspending, and the left-amount text is
                    // replaced by the overspend. Example: a total spending of 620 against a budget
                    // total of 500 leaves remaining at -120, and the label shows 120 formatted.
                    if (item.budget?.remaining!! < 0.0) {
                        binding.spendInsights.tvOverBudget.setVisible()
                        binding.spendInsights.tvAmountLeft.text = getString(
                            R.string.your_over_budget,
                            MoneyUtil.formatAmountNoCurrency(item.totalSpending!! - item.budget!!.total)
                        )
                    }
                }
            }
        }
    }

    /**
     * An exhaustive when over the enum without an else, so adding a status value breaks
     * compilation until it is mapped here. CORE and ESSENTIALS share the same icon.
     */
    private fun AvibraBenefitStatus.mapToAvibraIcon(): AvibraIcon {
        return when (this) {
            AvibraBenefitStatus.CORE -> AvibraIcon.EssentialsPurchased
            AvibraBenefitStatus.ESSENTIALS -> AvibraIcon.EssentialsPurchased
            AvibraBenefitStatus.ELIGIBLE -> AvibraIcon.CoreSignedUpAndEssentialsEligible
            AvibraBenefitStatus.NOT_ELIGIBLE -> AvibraIcon.CoreEligibleOrNot
        }
    }

    /**
     * Only hides the tile. showRewardBalance sets the container and the reward divider visible
     * again on every reward-balance emission.
     */
    private fun rewardBanner(rewardsBadge: RewardsBadge) {
        if (rewardsBadge.hidden) {
            binding.containerRewardBalancing.setGone()
            binding.rewardDivider.setGone()
            binding.accountDivider.setGone()
        }
    }

    private fun setCarousel() {
        // The adapter gets the child fragment manager, so the card pages are owned by this
        // fragment. offscreenPageLimit 1 keeps one neighbouring page on each side built.
        viewPagerListAdapter = MobileCardPagerAdapter(childFragmentManager, requireActivity())
        binding.vpDashboardCarousel.adapter = viewPagerListAdapter
        binding.vpDashboardCarousel.offscreenPageLimit = 1

        // The sum of the start and end carousel margins.
        val cardWidth = resources.getDimension(R.dimen.dashboard_carousel_margin_start) +
                resources.getDimension(R.dimen.dashboard_carousel_margin_end)

        // Shifts each page against its offset so that its neighbours peek in. Example: if the
        // margins sum to 40 px, the page at position 1 moves 40 px left, the page at -1 moves 40
        // px right, and the current page at 0 stays put.
        binding.vpDashboardCarousel.setPageTransformer { page, position ->
            page.translationX = -cardWidth * position
        }

        // Adds margins around each page, using the page-margin and start-margin dimensions.
        val itemDecoration = HorizontalMarginItemDecoration(
            requireContext(),
            R.dimen.dashboard_carousel_page_margin,
            R.dimen.dashboard_carousel_margin_start
        )
        binding.vpDashboardCarousel.addItemDecoration(itemDecoration)
    }

    /**
     * Launched in the fragment's own lifecycleScope, not the view's. The returned Job is not used
     * by the shown callers. Exactly one path runs per call: the biometric prompt, the password
     * sheet, or the password sheet after an exception.
     */
    private fun checkBiometric(delegate: ((Boolean) -> Unit)?): Job {
        return lifecycleScope.launch {
            try {
                val canUseFingerPrint = viewModel.canUseFingerprintLyft()
                // The biometric prompt is used only when fingerprint use is allowed and the
                // two-factor attempt limit has not been reached. Otherwise the password sheet is
                // shown.
                if (!viewModel.isNbAttemptLimitFor2FactorAuthenticationExceeded() && canUseFingerPrint) {
                    // Reports each biometric outcome to the view model through testBiometricFail
                    // before forwarding it to the caller.
                    val biometricDelegate: (Boolean) -> Unit = {
                        viewModel.testBiometricFail(it)
                        delegate?.invoke(it)
                    }
                    Biometric.showBiometricPrompt(
                        title = getString(R.string.login_biometric_title),
                        description = getString(R.string.login_biometric_description),
                        negativeButtonText = getString(R.string.cancel),
                        activity = activity as AppCompatActivity,
                        listener = object : BiometricAuthListener {
                            // A successful authentication yields true. A failure or any error code
                            // yields false.
                            override fun onBiometricAuthenticationSuccess() = biometricDelegate(true)
                            override fun onBiometricAuthenticationFailed() = biometricDelegate(false)
                            override fun onBiometricAuthenticationError(errorCode: Int, errorMessage: String) =
                                biometricDelegate(false)
                        })
                } else {
                    showPasswordCheckDialog(delegate)
                }
            } catch (ex: Throwable) {
                // Any exception, including a failed cast of the host to AppCompatActivity, is
                // logged and falls back to the password sheet.
                ex.also {
                    Timber.e(it)
                    showPasswordCheckDialog(delegate)
                    return@launch
                }
            }
        }
    }

    private fun showPasswordCheckDialog(delegate: ((Boolean) -> Unit)?) {
        // Forwards only the success flag of the dismiss callback to the delegate. The sheet is
        // shown on the child fragment manager through checkIfFragmentAttached.
        PasswordCheckBottomSheet()
            .apply {
                onDismiss = { success, _ ->
                    delegate?.invoke(success)
                }
            }
            .also { bottomSheet ->
                checkIfFragmentAttached {
                    bottomSheet.show(
                        this@WalletFragment.childFragmentManager,
                        PasswordCheckBottomSheet.tag
                    )
                }
            }
    }

    /**
     * No activity is started here. It only triggers the view model's restriction check for the
     * virtual card.
     */
    private fun showVirtualCardActivity() {
        viewModel.isUserRestrictedToViewVirtualCard()
    }

    /**
     * Replaces the carousel pages with the card list. This requires setCarousel to have assigned a
     * MobileCardPagerAdapter first, which setupView ensures by building the carousel before it
     * starts collecting events.
     */
    private fun setUpCard(mobileCardResponse: MobileCardResponse) {
        with((viewPagerListAdapter as MobileCardPagerAdapter)) {
            setItems(mobileCardResponse.data)
        }
    }

    /**
     * Null shows the placeholder string, and any other value is formatted without a currency
     * symbol. updateGoalBalance, showRewardBalance and viewSavingsBalanceTile use the same rule
     * for their own views.
     */
    private fun updateBalance(animatingBalance: Double?) {
        val balance =
            animatingBalance?.let { MoneyUtil.formatAmountNoCurrency(it) } ?: getString(
                R.string.decoy_balance
            )

        binding.dashCardCheckingBalanceAmount.text = balance
    }

    private fun updateGoalBalance(animatingBalance: Double?) {
        val balance =
            animatingBalance?.let { MoneyUtil.formatAmountNoCurrency(it) } ?: getString(
                R.string.decoy_balance
            )

        binding.dashCardSavingsAmount.text = balance
    }

    private fun showRewardBalance(animatingBalance: Double?) {
        // Makes the reward container and divider visible on every emission, including a null one
        // that shows the placeholder.
        binding.containerRewardBalancing.setVisible()
        binding.rewardDivider.setVisible()
        val balance =
            animatingBalance?.let { MoneyUtil.formatAmountNoCurrency(it) } ?: getString(
                R.string.decoy_balance
            )

        binding.dashCardRewardAmount.text = balance
    }

    private fun startHelpTopicActivity(
        topic: HelpTopic,
        isForMaintenanceMode: Boolean,
        url: String?
    ) {
        // Passes false for the third argument and forwards the maintenance flag and the optional
        // url by name.
        val intent: Intent = HelpTopicActivity.getIntent(
            requireActivity(),
            topic,
            false,
            isForMaintenanceMode = isForMaintenanceMode,
            url = url
        )

        startActivity(intent)
    }

    /**
     * Turns off light-status-bar appearance, once through a new compat controller and once through
     * the controller that ViewCompat returns. Status-bar icons are drawn light over the
     * transparent bar set in onViewCreated.
     */
    private fun changeSystemStatusBarColor() {
        val window = requireActivity().window
        val decorView = window.decorView

        WindowInsetsControllerCompat(window, decorView).let { controller ->
            controller.isAppearanceLightStatusBars = false
        }

        ViewCompat.getWindowInsetsController(window.decorView)?.let {
            it.isAppearanceLightStatusBars = false
        }
    }

    private fun setPagingIndicatorView() {
        binding.vpDashboardCarousel.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
            }
        })

    }

    /**
     * setCarousel must come before observerViewModel, because the SetUpCard event casts the
     * adapter that setCarousel assigns. All click flows below are collected in the view lifecycle
     * scope.
     */
    private fun setupView() {
        setCarousel()
        setPagingIndicatorView()
        observerViewModel()

        // The pull-to-refresh reloads only rewards, the primary card, banners and benefit info.
        // The spinner stops when PrimaryCardLoaded arrives.
        binding.fragmentWalletSwipRefreshContainer.setOnRefreshListener {
            viewModel.getRewardBalance()
            viewModel.loadPrimaryCard(true)
            viewModel.getBanners()
            viewModel.getAvibraBenefitInfo()
        }

        // Opens the transaction list with the current balance data.
        binding.containerCheckingBalance.scopedClickAndDebounce().onEach {
            showTransactions()
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        binding.containerRewardBalancing.scopedClickAndDebounce().onEach {
            showRewardTab()
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        binding.containerSavings.scopedClickAndDebounce().onEach {
            showSavingsAccount()
            requireContext().trackEvent("HYSA Engagement")
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        binding.containerHighSavings.scopedClickAndDebounce().onEach {
            startActivity(
                HighYieldTransactionMainActivity.getIntent(
                    requireContext()
                )
            )
            requireContext().trackEvent("HYSA Engagement")
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Reports the dismissal to the view model, then clears whichever stored display flags are
        // set, so that updateReviewTab stops forcing the card on.
        binding.llRatingCard.imvCrossRating.scopedClickAndDebounce().onEach {
            viewModel.updateReviewModule("dismiss")

            if (viewModel.preferenceService.isFeedbackModuleDisplay)
                viewModel.setFeedbackModule(false)

            if (viewModel.preferenceService.isAppReviewModuleDisplay)
                viewModel.setAppReviewModule(false)

        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // The first panel of the rating card is replaced by the feedback panel on no and by the
        // store panel on yes.
        binding.llRatingCard.btnRatingNoLevel1.scopedClickAndDebounce().onEach {
            binding.llRatingCard.root.findViewById<View>(R.id.clMapLevel1).setGone()
            binding.llRatingCard.root.findViewById<View>(R.id.clMapLevel2Feedback).setVisible()
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        binding.llRatingCard.btnRatingYesLevel1.scopedClickAndDebounce().onEach {
            binding.llRatingCard.root.findViewById<View>(R.id.clMapLevel1).setGone()
            binding.llRatingCard.root.findViewById<View>(R.id.clMapLevel2AppStore).setVisible()
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // The second panels lead on: "no" to the feedback form, "yes" to the store listing.
        binding.llRatingCard.root.findViewById<View>(R.id.clMapLevel2Feedback).scopedClickAndDebounce().onEach {
            showFeedbackRequest(binding)
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        binding.llRatingCard.root.findViewById<View>(R.id.clMapLevel2AppStore).scopedClickAndDebounce().onEach {
            showAppReview(binding)
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Opens the benefit url from the current state through the FullScreenWebView route.
        binding.ivUserAvibraStatus.scopedClickAndDebounce().onEach {
            val url = getCurrentState(viewModel).avibraUrl
            DeepLinkHandler().handleDeepLinkInLoggedOutState("FullScreenWebView", requireContext(), null, url)
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // All five spend-insight views share one click action. When the intro flag is set, the
        // dashboard opens; otherwise the introduction opens.
        listOf(
            binding.spendInsights.tvSpendMonthAmount,
            binding.spendInsights.tvSpendMonthAverageAmount,
            binding.spendInsights.tvSpendMonth,
            binding.spendInsights.tvSpendMonthAverage,
            binding.spendInsights.cvWithBudget,
        ).forEach { view ->
            view.scopedClickAndDebounce().onEach {
                requireContext().trackEvent("Dashboard Spend Insights")
                if (spendInsightViewModel.getSpendInsightIntroFlag()) startActivity(
                    SpendInsightsDashboardActivity.getIntent(
                        requireContext()
                    )
                )
                else
                    startActivity(
                        SpendInsightsIntroductionActivity.getIntent(requireContext()))

            }.launchIn(viewLifecycleOwner.lifecycleScope)
        }


        // Passes the upside categories from the current state to the offers list.
        binding.tvClaimedOffers.scopedClickAndDebounce().onEach {
            requireContext().trackEventWithSource("Dashboard Upside", "Claims")
            startActivity(
                UpsideOffersListActivity.getIntent(
                    requireContext(),
                    getCurrentState(viewModel).upsideCategories
                )
            )
        }.launchIn(viewLifecycleOwner.lifecycleScope)


        // A horizontal list whose adapter is taken from the current view-model state, so the view
        // model owns the adapter and its items.
        with(binding.rvUpsideCategories) {
            layoutManager =
                LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false)
            adapter =
                (viewModel.state.value as WalletViewState).upsideRewardsAdapter
        }

        // Registers the category click handler with the view model. Each tap tracks the category
        // title and opens the rewards map.
        viewModel.addUpsideOfferDelegate(UpsideDashboardCategoryDelegate() { category ->
            requireContext().trackEventWithSource("Dashboard Upside", category.title)
            startActivity(
                RewardsMapActivity.getIntent(
                    requireContext(),
                    category.button.value,
                    "${category.button.percentage}%",
                    "${category.button.filterPercentage}%"
                )
            )


        })

        // Opens the high-yield savings announcement from the setup tile.
        binding.setupSavingsAccountTile.btnSetupAccount.scopedClickAndDebounce().onEach {
            startActivity(
                HighYieldSavingsAnnouncementActivity.getIntent(
                    requireContext()
                )
            )
        }.launchIn(viewLifecycleOwner.lifecycleScope)

    }

    /**
     * A null banner hides the banner card and the virtual-card layout, then returns. A non-null
     * banner shows the card and fills each optional part only when it is present.
     */
    private fun showBanner(banners: Banners?) {
        if (banners == null) {
            binding.inAppNotificationBanner.llInAppNotification.setGone()
            binding.llVirtualCard.root.setGone()
            return
        }
        binding.inAppNotificationBanner.llInAppNotification.setVisible()

        banners.icon?.let { icon ->
            binding.inAppNotificationBanner.imvNotificationIcon.setVisible()
            Picasso.get().load(icon).placeholder(R.drawable.ic_in_app_notification)
                .into(binding.inAppNotificationBanner.imvNotificationIcon)
        }

        // The click text is appended after a space. Example: a text of "Your card" with a click
        // text of "Learn more" gives "Your card Learn more". A null text gives " Learn more".
        var text = banners.text ?: ""
        banners.textClick?.text?.let {
            text = "$text $it"
        }
        binding.inAppNotificationBanner.tvInAppNotification.text = text

        banners.title?.let { title ->
            binding.inAppNotificationBanner.tvInAppNotificationHeader.setVisible()
            binding.inAppNotificationBanner.tvInAppNotificationHeader.text = title
        }

        // Whitespace is trimmed before parsing, and a malformed color throws
        // IllegalArgumentException.
        banners.backgroundColor?.let { color ->
            binding.inAppNotificationBanner.llInAppNotification.setCardBackgroundColor(
                Color.parseColor(color.trim())
            )
        }

        // Clears any listener left on the text view and the card by an earlier banner when this
        // one has no click action.
        if (banners.bannerClick == null) {
            binding.inAppNotificationBanner.tvInAppNotification.setOnClickListener(null)
            binding.inAppNotificationBanner.llInAppNotification.setOnClickListener(null)
        }

        // Shows the click arrow and routes the lowercased click value through
        // handleDeepLinkingForBannerClicks. A new flow is collected for each banner shown.
        banners.bannerClick?.let { bannerClick ->
            binding.inAppNotificationBanner.ivClick.setVisible()
            listOf(binding.inAppNotificationBanner.llInAppNotification).forEach { view ->
                view.scopedClickAndDebounce().onEach {
                    handleDeepLinkingForBannerClicks(
                        bannerClick.value.toString().lowercase(Locale.getDefault())
                    )
                }.launchIn(viewLifecycleOwner.lifecycleScope)
            }
        }

        banners.textClick?.let { textClick ->
            when (textClick.type) {
                // A link is made only when the color, the text and the value are all present. The
                // link asks the view model for the help topic named by the value.
                TextClick.TextClickBannerType.CONTENTFUL -> {
                    textClick.textColor?.let { textColor ->
                        textClick.text?.let { linkText ->
                            textClick.value?.let { value ->
                                binding.inAppNotificationBanner.tvInAppNotification.makeLinks(
                                    textColor,
                                    Pair(linkText, View.OnClickListener {
                                        viewModel.loadHelpTopic(value)
                                    })
                                )
                            }
                        }
                    }
                }

                // A missing color falls back to the default link color. The value is stringified
                // and lowercased, so a null value becomes the route "null", which takes the
                // default branch of handleDeepLinkingForBannerClicks.
                TextClick.TextClickBannerType.NAVIGATION -> {
                    textClick.text?.let { linkText ->
                        binding.inAppNotificationBanner.tvInAppNotification.makeLinks(
                            textClick.textColor ?: Constants.BANNER_TEXT_CLICK_LINK_DEFAULT_COLOR,
                            Pair(linkText, View.OnClickListener {
                                handleDeepLinkingForBannerClicks(
                                    textClick.value.toString().lowercase(Locale.getDefault())
                                )
                            })
                        )
                    }
                }

                TextClick.TextClickBannerType.WEB_VIEW -> {
                    // A contentful text attribute opens its help topic with the click value passed
                    // along. Otherwise the value is opened in WebViewActivity. Without a link color
                    // or text, the text stays plain.
                    val linkColor = textClick.textColor
                    val linkText = textClick.text
                    if (linkColor == null || linkText == null) {
                        Timber.d("Web view banner link has no color or text")
                    } else if (banners.textAttributes?.type == "contentful") {
                        binding.inAppNotificationBanner.tvInAppNotification.makeLinks(
                            linkColor,
                            Pair(linkText, View.OnClickListener {
                                viewModel.loadHelpTopic(
                                    banners.textAttributes?.value!!,
                                    true,
                                    textClick.value
                                )
                            })
                        )
                    } else {
                        binding.inAppNotificationBanner.tvInAppNotification.makeLinks(
                            linkColor,
                            Pair(linkText, View.OnClickListener {
                                startActivity(
                                    WebViewActivity.getIntent(
                                        requireContext(),
                                        textClick.value
                                    )
                                )
                            })
                        )
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * A missing stored key becomes an empty string and routes nothing. Keys are lowercased to
     * match the routes in handleDeepLinkingForBannerClicks.
     */
    private fun callDeepLinkModule() {
        // handle deeplink here
        val clickAction = viewModel.preferenceService.deepLinkKey.orEmpty().lowercase(Locale.getDefault())
        handleDeepLinkInLoggedOutState(clickAction)
    }

    /**
     * Handle deeplink routes
     */
    private fun handleDeepLinkInLoggedOutState(clickAction: String) {
        // The second element of the stored notification pair is passed to the handler as its
        // fourth argument.
        val notificationData = viewModel.preferenceService.notificationData

        // Only a non-empty route calls clearValue, which runs before the handler is invoked.
        if (clickAction.isNotEmpty()) {
            viewModel.clearValue()
            DeepLinkHandler().handleDeepLinkInLoggedOutState(
                clickAction,
                requireContext(),
                null,
                notificationData?.second
            )
        }
    }

    /**
     * Checked in priority order. Example: savings and goals both available shows the high-yield
     * tile and fades out the goals tile. Goals closed with deprecation off but goals available
     * still shows the goals tile. No flags set fades the goals tile out.
     */
    private fun hideOrDisplayGoalBalanceTile(
        isSavingsAvailable: Boolean,
        isGoalsAvailable: Boolean,
        isGoalsClosed: Boolean
    ) =
        if (isSavingsAvailable) {
            binding.containerHighSavings.setVisible()
            binding.containerSavings.fadeOutGone()
            binding.accountDivider.setVisible()
        } else if (isGoalsClosed && viewModel.isGoalsDeprecationEnabled()) {
            displaySetupSavingsTile()
        } else if (isGoalsAvailable) {
            binding.containerSavings.setVisible()
            binding.accountDivider.setVisible()
        } else {
            binding.containerSavings.fadeOutGone()
        }

    private fun displaySetupSavingsTile() {
        binding.setupSavingsAccountTile.cvSetupAccount.setVisible()
        binding.containerSavings.setGone()
    }

    /**
     * Fills the high-yield tile amount, or the placeholder for null.
     */
    private fun viewSavingsBalanceTile(animatingBalance: Double?) {
        val balance =
            animatingBalance?.let { MoneyUtil.formatAmountNoCurrency(it) } ?: getString(
                R.string.decoy_balance
            )
        binding.dashCardHighSavingsAmount.text = balance
    }

    private fun showSpendInsightsInfo() {
        // Requests the current month in the yyyy-MM form, and only when the state says the feature
        // is shown. The result arrives through the spendInsight collector.
        if ((spendInsightViewModel.state.value as SpendInsightsViewState).shouldShowSpendInsightsFeature) {
            val formatter: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM")
            spendInsightViewModel.getSpendingInsights(formatter.format(LocalDate.now()))
        }
    }

    private fun showTransactions() {
        requireContext().trackEvent("Account Balance")
        // Stops any running refresh spinner before leaving the screen.
        binding.fragmentWalletSwipRefreshContainer.isRefreshing = false
        startActivity(
            TransactionListActivity.getIntent(
                requireContext(),
                (viewModel.state.value as WalletViewState).balanceData
            )
        )
    }

    private fun showRewardTab() {
        requireContext().trackEvent("Rewards Lobby")
        // false is passed to the host's showRewardTab.
        listener?.showRewardTab(false)
    }

    private fun showSavingsAccount() {
        requireContext().trackEvent("Goal Balance")
        binding.fragmentWalletSwipRefreshContainer.isRefreshing = false
        startActivity(SavingsListActivity.getIntent(requireContext()))
    }

    private fun dismissModule() {
        binding.llRatingCard.root.setGone()
    }

    private fun checkCardActivation() {
        startActivity(
            CardActivationManualInputActivity.getIntent(
                requireActivity(),
                true
            )
        )
    }

    private fun showVirtualCardFailurePopup() {
        OkDialog.newInstance(
            title = getString(R.string.virtual_card_error_title),
            message = getString(R.string.virtual_card_error_description),
        ).show(
            requireActivity().supportFragmentManager,
            "OkDialog"
        )
    }

    private fun showVirtualCardSessionExpirePopup() {
        OkDialog.newInstance(
            title = getString(R.string.vc_expiry_title),
            message = getString(R.string.vc_expiry_description),
        ).show(
            requireActivity().supportFragmentManager,
            "OkDialog"
        )
    }

    /**
     * Without an argument the message shows 10 as the time left. The
     * ShowVirtualCardRestrictionPopup event passes its own value instead.
     */
    private fun showVirtualCardRestrictionPopup(timeLeft: Int = 10) {
        OkDialog.newInstance(
            title = getString(R.string.virtual_card_error_title),
            message = getString(R.string.virtual_card_restriction_desc, timeLeft),
        ).show(
            requireActivity().supportFragmentManager,
            "OkDialog"
        )
    }

    /**
     * The card is shown when either stored display flag is set, or when both are clear and display
     * is true. A null display counts as false. This method never hides the card; only
     * dismissModule does.
     */
    private fun updateReviewTab(reviewData: ReviewData) {
        if ((viewModel.preferenceService.isAppReviewModuleDisplay || viewModel.preferenceService.isFeedbackModuleDisplay)) {
            binding.llRatingCard.root.setVisible()
        } else {
            if (reviewData.display == true) {
                if (!viewModel.preferenceService.isAppReviewModuleDisplay && !viewModel.preferenceService.isFeedbackModuleDisplay) {
                    binding.llRatingCard.root.setVisible()
                }
            }
        }
    }


    /**
     * Tries the store app through the market scheme first. If no activity handles it,
     * ActivityNotFoundException is caught and the same package page opens over https instead.
     */
    fun launchMarket() {
        try {
            val uri = Uri.parse("market://details?id=" + requireContext().packageName)
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        } catch (e: ActivityNotFoundException) {
            val uri =
                Uri.parse("https://play.google.com/store/apps/details?id=" + requireContext().packageName)
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        }
    }

    /**
     * Routes arrive already lowercased. The cnfadd and expired routes are handled only after the
     * biometric or password check succeeds, and a failed check does nothing. vrtlcrd starts the
     * virtual-card restriction check. Every other route goes straight to DeepLinkHandler with null
     * extras.
     */
    fun handleDeepLinkingForBannerClicks(deepLinkRoute: String) {
        when (deepLinkRoute) {
            "cnfadd", "expired" -> {
                checkBiometric { flag ->
                    if (flag) {
                        DeepLinkHandler().handleDeepLinkInLoggedOutState(
                            deepLinkRoute,
                            requireActivity(),
                            null,
                            null
                        )
                    }
                }
            }

            "cardlswdr" -> {
                DeepLinkHandler().handleDeepLinkInLoggedOutState(
                    deepLinkRoute,
                    requireActivity(),
                    null,
                    null
                )
            }

            "vrtlcrd" -> {
                showVirtualCardActivity()
            }

            else ->
                DeepLinkHandler().handleDeepLinkInLoggedOutState(
                    deepLinkRoute,
                    requireActivity(),
                    null,
                    null
                )
        }
    }
}
