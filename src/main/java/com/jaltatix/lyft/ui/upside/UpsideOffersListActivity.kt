/*
 * Shows the driver's Upside offers in a single RecyclerView, switching between active and
 * completed offers with a tab bar and narrowing them with a merchant-category filter.
 * UpsideViewModel owns the data and the filter list, and the activity reacts to its state
 * properties and events. Each change of filter, a tab switch or an offers-list event rebuilds the
 * adapter list through loadList. Tapping an offer opens a detail screen, and a matching result
 * from it triggers a fresh history request. setupView must run before observeViewModel, because
 * the collectors use the offer delegate and adapter it prepares.
 */
package com.jaltatix.lyft.ui.upside

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.jaltatix.api.client.model.upside.UpsideCategory
import com.jaltatix.api.client.model.upside.UpsideMerchantCategory
import com.jaltatix.api.client.model.upside.UpsideOfferHistoryResponse
import com.jaltatix.core.ext.setGone
import com.jaltatix.core.ext.setVisible
import com.jaltatix.core.ext.startActivityClearTop
import com.jaltatix.core.ext.visibility
import com.jaltatix.core.model.LocalizedMessageException
import com.jaltatix.core.model.LoginRequiredException
import com.jaltatix.core.model.MaintenanceLogoutException
import com.jaltatix.core.viewmodel.dashboard.map
import com.jaltatix.core.viewmodel.upside.UpsideEvent
import com.jaltatix.core.viewmodel.upside.UpsideOffersCategoryFilter
import com.jaltatix.core.viewmodel.upside.UpsideViewModel
import com.jaltatix.core.viewmodel.upside.UpsideViewState
import com.jaltatix.core.widgets.RecyclerViewAdapterImpl
import com.jaltatix.core.widgets.RecyclerViewDiffUtilWithPositionForAny
import com.jaltatix.lyft.App
import com.jaltatix.lyft.R
import com.jaltatix.lyft.databinding.ActivityUpsideOffersListBinding
import com.jaltatix.lyft.ext.LyftMvpActivity
import com.jaltatix.lyft.ext.trackEvent
import com.jaltatix.lyft.model.DividerItem
import com.jaltatix.lyft.services.mixpanel.MixPanelKeys
import com.jaltatix.lyft.ui.MenuActivity
import com.jaltatix.lyft.ui.help.HelpTopicActivity
import com.jaltatix.lyft.widgets.DateHeaderDelegate
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.json.JSONObject
import org.threeten.bp.LocalDate

class UpsideOffersListActivity : LyftMvpActivity() {

    /**
     * Injected in onCreate before any other use; every method here reads state through it.
     */
    lateinit var viewModel: UpsideViewModel
    /**
     * Inflated on first access, which is setContentView in onCreate; the unsynchronised lazy
     * relies on main-thread access only.
     */
    private val binding: ActivityUpsideOffersListBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityUpsideOffersListBinding.inflate(
            layoutInflater
        )
    }
    /**
     * Created in setupView; it holds the tab, payout status, categories and location that offer
     * rows are drawn with.
     */
    private lateinit var upsideOfferDelegate: UpsideOffersDelegate
    private val upsideOffersAdapter = RecyclerViewAdapterImpl<Any>()

    /**
     * Registered as a property initializer because the Activity Result API only accepts
     * registration before the activity is started. History is reloaded only when the detail screen
     * returns this result code together with a non-null data intent.
     */
    private val openActivityForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == VIEW_UPSIDE_DETAILS_SCREEN) {
                it.data?.let {
                    viewModel.getOfferHistory()
                }
            }
        }

    companion object {

        private const val VIEW_UPSIDE_DETAILS_SCREEN = 10001
        private const val CATEGORIES_PERCENTAGE = "CATEGORIES_PERCENTAGE"

        /**
         * Each category becomes a (categoryName, percentage) pair stored as a serializable
         * HashSet, so identical pairs collapse into one. A null list adds no extra, while an empty
         * list adds an empty set; loadList reads the extra back under the same key.
         */
        fun getIntent(context: Context, upsideCategories: List<UpsideCategory>? = null): Intent {
            Intent(context, UpsideOffersListActivity::class.java).apply {
                upsideCategories?.map { it.id.categoryName to it.button.percentage }?.toHashSet()?.let {
                    putExtra(CATEGORIES_PERCENTAGE, it)
                }
                return this
            }
        }
    }

    // Groups the offers under their creation dates, newest date first, with dividers between offers.
    private fun getSortedOffers(offerList: List<UpsideOfferHistoryResponse>): List<Any> {
        // Offers are grouped under distinct dates, newest first. An offer with no creation date
        // gives today as its date, both here and in the filter below.
        return offerList.asSequence().map {
            // Example: offers a1 and a2 on day A and b1 on the older day B give [A, a1, divider,
            // a2, B, b1].
            it.createdAt?.toLocalDate() ?: LocalDate.now()
        }.distinct().sorted().toMutableList().reversed()
            .fold(mutableListOf<Any>()) { acc, date ->
                acc += date
                val reward = offerList.filter {
                    val dateObject = it.createdAt?.toLocalDate() ?: LocalDate.now()
                    dateObject == date
                }
                reward.forEach {
                    acc += it
                    acc += DividerItem()
                }
                // Drops the divider after each group's last offer; a group is never empty because
                // its date came from one of the offers.
                acc.removeAt(acc.lastIndex)
                acc
            }
    }

    private fun initFilter() {
        listOf(
            UpsideOffersCategoryFilter(getString(R.string.upside_reward_all), null, true),
            UpsideOffersCategoryFilter(
                getString(R.string.upside_reward_gas),
                UpsideMerchantCategory.GAS
            ),
            UpsideOffersCategoryFilter(
                getString(R.string.upside_reward_restaurant),
                UpsideMerchantCategory.RESTAURANT
            ),
            UpsideOffersCategoryFilter(
                getString(R.string.upside_reward_grocery),
                UpsideMerchantCategory.GROCERY
            ),
            UpsideOffersCategoryFilter(
                getString(R.string.upside_reward_convenience_store),
                UpsideMerchantCategory.CONVENIENCE_STORE
            )
        ).let { viewModel.updateRewardCategoryFilter(ArrayList(it)) }
    }

    /**
     * The default is evaluated at each call, so callers that pass nothing use the tab currently
     * selected, with position 0 meaning active offers.
     */
    private fun loadList(isActiveOffers: Boolean = binding.viewOfferTabs.selectedTabPosition == 0) {

        // Active offers stay in the order the view model returns, with a divider between each;
        // dropLast removes the trailing one, so three offers give five items and none gives an
        // empty list.
        val list = if (isActiveOffers) viewModel.getActiveOffers().fold(mutableListOf<Any>()) { acc, reward ->
            acc += reward
            acc += DividerItem()
            acc
        }.dropLast(1) else getSortedOffers(viewModel.getCompletedOffers())

        // The delegate is updated before the adapter receives the list, so rows bound from this
        // list see the current tab, payout status and categories.
        upsideOfferDelegate.setIsActive(isActiveOffers)
        getCurrentState(viewModel).lastPayout?.status?.let {
            upsideOfferDelegate.setPayoutStatus(it)
        }
        intent.extras?.getSerializable(CATEGORIES_PERCENTAGE)?.let {
            upsideOfferDelegate.setCategories(it as HashSet<Pair<String, String>>)
        }

        // The status prompt shows on the active tab only; setEmptyState hides it again when there
        // is nothing to show.
        binding.tvOfferStatusPrompt.visibility = isActiveOffers.visibility()

        if (list.isNotEmpty()) {
            binding.llFilter.setVisible()
            binding.llEmptyState.setGone()
            binding.viewRewardUpside.setVisible()
            // The old and new lists are diffed, so only changed rows are rebound instead of the
            // whole list.
            upsideOffersAdapter.set(list) { old, new ->
                RecyclerViewDiffUtilWithPositionForAny(
                    old,
                    new
                )
            }
        } else {
            setEmptyState(isActiveOffers)
        }
    }

    private fun observeViewModel() {
        // Each collector fires on every change of its own state property.
        viewModel.collectStateProperty(UpsideViewState::isAnimating) {
            if (it) startAnimating() else stopAnimating()
        }

        // initFilter's first value selects the All entry, whose category is null, so the clear
        // button starts hidden. Every filter change reloads the list for the current tab.
        viewModel.collectStateProperty(UpsideViewState::rewardCategoryFilter) {
            it.firstOrNull { item -> item.selected }.also { selected ->
                binding.tvUpsideFilter.text = selected?.name
                binding.viewFilterClear.visibility = (selected?.category != null).visibility()
            }
            loadList()
        }

        viewModel.collectStateProperty(UpsideViewState::currentLocation) {
            it?.let {
                upsideOfferDelegate.setLocation(it)
                // Offer items are unchanged when the location arrives, so a full rebind is used to
                // redraw rows with the new location.
                updateOfferList()
            }
        }

        viewModel.collectEvents {
            when (it) {
                is UpsideEvent.UpsideOffersList -> {
                    loadList()
                }
                is UpsideEvent.Error -> {
                    // The three checks below are independent, so one throwable can cause a logout,
                    // show an error message and trigger maintenance handling together. Each looks
                    // at the throwable and at its direct cause only.
                    val throwable = it.throwable
                    if (throwable is LoginRequiredException || throwable.cause is LoginRequiredException) {
                        viewModel.logout()
                    }

                    when {
                        throwable is LocalizedMessageException -> showError(throwable.msg)
                        throwable.cause is LocalizedMessageException -> showError(
                            (throwable.cause as LocalizedMessageException).msg
                        )
                    }

                    when {
                        throwable is MaintenanceLogoutException -> onMaintenanceMode(
                            this,
                            throwable.date
                        )
                        throwable.cause is MaintenanceLogoutException -> onMaintenanceMode(
                            this,
                            (throwable.cause as MaintenanceLogoutException).date
                        )
                    }
                }

                is UpsideEvent.HelpArticleSuccess -> {
                    startActivity(HelpTopicActivity.getIntent(this, it.help, true))
                }
                is UpsideEvent.Logout -> {
                    goToLogin()
                }
                else -> Unit
            }
        }
    }

    /**
     * Marks as selected only the entries whose category equals the given one, so null selects the
     * All entry. The new list goes to the view model, whose rewardCategoryFilter collector then
     * reloads the list.
     */
    fun selectCategory(selectedCategory: UpsideMerchantCategory?, filterName: String = "") {
        getCurrentState(viewModel).rewardCategoryFilter.map {
            it.copy(selected = it.category == selectedCategory)
        }.let { viewModel.updateRewardCategoryFilter(ArrayList(it)) }

        val props = JSONObject()
        props.put(
            MixPanelKeys.SOURCE.key,
            if (binding.viewOfferTabs.selectedTabPosition == 0) "ActiveOffers" else "Completed"
        )
        props.put(MixPanelKeys.CATEGORY.key, filterName)
        // The analytics source follows the tab selected when the filter changes.
        trackEvent(this, "Upside Claim", props)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun updateOfferList() {
        // Rebinds every row so that state held in the delegate, not in the items, is redrawn.
        upsideOffersAdapter.notifyDataSetChanged()
    }

    private fun setupView() {

        // A tapped offer opens its detail screen through openActivityForResult so that the detail
        // screen's result comes back to the callback above. The percentage gets a percent sign,
        // and isClaimed is true only when the mapped offer status is exactly CLAIMED.
        upsideOfferDelegate =
            UpsideOffersDelegate { reward, percentage ->
                openActivityForResult.launch(
                    UpsideRewardDetailActivity.getIntent(
                        this,
                        atm = reward.map(),
                        currentLocation = getCurrentState(viewModel).currentLocation,
                        upsideCategoryEnum = reward.offerCategory.getUpsideMerchantCategory(
                            UpsideMerchantCategory.ANY_OTHER
                        ),
                        percentage = "$percentage%",
                        payoutStatus = getCurrentState(viewModel).lastPayout?.status ?: "",
                        isClaimed = reward.map().upsideReward?.offerStatus == "CLAIMED",
                        restrictedDays = getCurrentState(viewModel).restrictedDays ?: "90"
                    )
                )
            }

        // The list mixes offer objects, LocalDate headers and DividerItem entries; the three
        // delegates are added here, before observeViewModel can hand the adapter a list.
        upsideOffersAdapter.delegatesManager.addDelegate(upsideOfferDelegate)
        upsideOffersAdapter.delegatesManager.addDelegate(DateHeaderDelegate())
        upsideOffersAdapter.delegatesManager.addDelegate(DividerDelegate())
        binding.llToolbar.apply {
            tvScreenTitle.setVisible()
            tvScreenTitle.text = getString(R.string.upside_reward_upside_rewards)
            imvBack.setGone()
            imvClose.setVisible()
            // The click flows are tied to lifecycleScope, so they stop when the activity is
            // destroyed.
            imvClose.scopedClickAndDebounce().onEach { onBackPressed() }
                .launchIn(lifecycleScope)
            appTopBarHelpBtn.setVisible()
            appTopBarHelpBtn.scopedClickAndDebounce()
                .onEach { viewModel.getHelpTopicId("5YUBmUxA77AeJhhc9WE5NU") }
                .launchIn(lifecycleScope)
        }
        // With nested scrolling off, the list does not pass scroll events to a nested-scrolling
        // parent.
        binding.viewRewardUpside.isNestedScrollingEnabled = false
        binding.viewRewardUpside.apply {
            layoutManager =
                LinearLayoutManager(this@UpsideOffersListActivity, RecyclerView.VERTICAL, false)
            adapter = upsideOffersAdapter
        }

        binding.viewUpsideFilter.setOnClickListener {
            // The sheet gets the current filter list so it can show the present selection; picking
            // a category applies it and closes the sheet.
            val filter = UpsideOffersCategoryFilterBottomSheet.newInstance(
                getCurrentState(viewModel).rewardCategoryFilter
            )
            filter.onButtonClick = { category, s ->
                selectCategory(category, s)
                filter.dismiss()
            }
            filter.show(supportFragmentManager, "LyftInfoBottomSheet")
        }

        binding.viewFilterClear.setOnClickListener { selectCategory(null) }

        setupTabs()
    }

    /**
     * Returns the Job from the click flow launched in whichever branch runs. A new collector is
     * launched on the action button at each call.
     */
    private fun setEmptyState(isActiveOffers: Boolean): Job = with(binding) {
        tvOfferStatusPrompt.setGone()
        viewRewardUpside.setGone()
        llEmptyState.setVisible()
        // With no category selected, the empty state is real: the filter bar hides and the button
        // goes back to the menu. With a category selected, the filter bar stays and the button
        // resets the filter to All, which reloads the list.
        when (getCurrentState(viewModel).rewardCategoryFilter.find { it.selected }?.category) {
            null -> {
                llFilter.setGone()
                tvStateTitle.text =
                    if (isActiveOffers) getString(R.string.upside_reward_no_active_offers) else getString(
                        R.string.upside_reward_no_completed_offers
                    )
                tvStateSubTitle.setVisible()
                btnEmptyStateAction.text = getString(R.string.upside_view_active_offers)
                btnEmptyStateAction.scopedClickAndDebounce().onEach {
                    // Opens the menu with clear-top and finishes this screen, so back navigation
                    // does not return to the empty list.
                    startActivityClearTop(this@UpsideOffersListActivity, MenuActivity.getIntent(this@UpsideOffersListActivity, true,))
                    finish()
                }.launchIn(lifecycleScope)
            }
            else -> {
                llFilter.setVisible()
                tvStateTitle.text = getString(R.string.upside_reward_no_offers_category)
                tvStateSubTitle.setGone()
                btnEmptyStateAction.text = getString(R.string.upside_reset_category_filters)
                btnEmptyStateAction.scopedClickAndDebounce().onEach {
                    getCurrentState(viewModel).rewardCategoryFilter.map {
                        it.copy(selected = it.category == null)
                    }.let {
                        viewModel.updateRewardCategoryFilter(ArrayList(it))
                    }
                }.launchIn(lifecycleScope)
            }
        }
    }

    private fun setupTabs() {
        binding.viewOfferTabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    // Passes the new tab's position explicitly rather than relying on the default
                    // argument.
                    loadList(it.position == 0)
                }
            }
            override fun onTabReselected(tab: TabLayout.Tab?) {}
            override fun onTabUnselected(tab: TabLayout.Tab?) {}
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Injection must come first, because setupView and the collectors use viewModel.
        App.instance().applicationComponent.viewModelComponentBuilder().build().inject(this)

        // setupView creates the offer delegate that the state collectors (loadList) use at once.
        setupView()
        observeViewModel()
        // Runs after the collectors are registered; its filter update leads to the first loadList.
        initFilter()

        // These requests fill the view model state and events, whose results reach the screen
        // through the collectors above.
        viewModel.getRewardRestrictionStatus()
        viewModel.getOfferHistory()
        viewModel.updateCurrentLocation()
    }
}
