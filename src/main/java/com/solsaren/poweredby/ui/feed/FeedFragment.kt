/*
 * Shows one content feed in a RecyclerView, with an optional inline header above it. State comes
 * in from FeedViewModel and several activity-scoped view models through live data. Taps from the
 * feed's view holders arrive through the FeedListener overrides and go either to a view model or,
 * wrapped as a NavDestination, to Voyage. The arguments bundle from buildArguments carries the
 * required feed action and layout options, which are read lazily. onCreate starts the view models,
 * and onViewCreated registers observers, builds the lists and wires listeners. onDestroyView drops
 * every view-bound reference and cancels pending animators before the binding is cleared. Separate
 * observers for loading mode, feed errors and empty status decide which of the list, loading dots,
 * error layout and empty layout is visible.
 */
package com.solsaren.poweredby.ui.feed

import android.animation.Animator
import android.animation.AnimatorSet
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.solsaren.poweredby.ui.alerts.delegators.AlertOctagonDrawableDelegate
import com.solsaren.poweredby.ui.brand.participating.locations.ParticipatingLocationsUiModel
import com.solsaren.poweredby.ui.common.extensions.dp
import com.solsaren.poweredby.ui.common.extensions.setActionButtonText
import com.solsaren.poweredby.ui.common.extensions.setTypeface
import com.solsaren.poweredby.ui.common.extensions.gone
import com.solsaren.poweredby.ui.common.extensions.makeItFocusable
import com.solsaren.poweredby.ui.common.extensions.updateMargin
import com.solsaren.poweredby.ui.common.extensions.visible
import com.solsaren.poweredby.ui.common.extensions.withViews
import com.solsaren.poweredby.ui.common.modals.ErrorAlertData
import com.solsaren.poweredby.ui.events.DialPhone
import com.solsaren.poweredby.ui.favorites.FavoritesViewModel
import com.solsaren.poweredby.ui.feed.contentfeed.ContentFeedFragment
import com.solsaren.poweredby.ui.feed.inline.InlineHeaderFeedAdapter
import com.solsaren.poweredby.ui.feed.inline.InlineHeaderImpressionExtractor
import com.solsaren.poweredby.ui.feed.inline.InlineHeaderShadowScrollListener
import com.solsaren.poweredby.ui.feed.navigation.FeedNavigationEvent
import com.solsaren.poweredby.ui.feed.navigation.FeedNavigationViewModel
import com.solsaren.poweredby.ui.feed.search.SearchAnimatorHelper
import com.solsaren.poweredby.ui.feed.share.OfferSharingViewModel
import com.solsaren.poweredby.ui.feed.viewholders.bonus.BonusViewModel
import com.solsaren.poweredby.ui.tracking.ImpressionTrackerManager
import com.solsaren.poweredby.ui.tracking.ImpressionTrackerManagerFactory
import com.solsaren.poweredby.ui.tracking.ImpressionViewTrackerFactory
import com.solsaren.poweredby.ui.utils.PendingTaskManager
import com.google.android.material.appbar.AppBarLayout

import dosh.cae.event.ImpressionMetadata
import dosh.core.SectionContentItem.ContentFeedItemBonus
import dosh.core.SectionContentItem.ContentFeedItemCashBackCalculator
import dosh.core.SectionContentItem.ContentFeedItemInlineOffer
import dosh.core.SectionContentItem.ContentFeedItemOfferShare
import dosh.core.deeplink.DeepLinkAction
import dosh.core.exceptions.FeedLoadException
import dosh.core.model.OfferItemActivationDetails
import dosh.core.model.SharingState
import dosh.core.model.offers.OfferSharingSource
import dosh.core.model.UrlAction
import dosh.core.model.feed.Analytic
import dosh.core.model.feed.Bonus
import dosh.core.model.feed.ContentFeedFilterBar
import dosh.core.model.feed.ContentFeedItemDismissableType
import dosh.core.model.feed.FloatingActionCard
import dosh.core.performance.PerformanceEvent
import dosh.core.performance.PerformanceInspector
import dosh.core.redux.DoshAction
import dosh.core.redux.action.FavoriteAction
import dosh.core.theme.PoweredByDoshFontStyle
import dosh.core.theme.PoweredByDoshTheme
import dosh.core.utils.notifyContentLoaded
import dosh.core.utils.notifyContentLoading
import dosh.core.utils.noOp

import j8.ErrorMapper

import lf.FeedAnalyticsService

import s7.i_2
import s7.k_2
import s7.q_2

import u7.RecyclerViewScrollHelper

import w7.NavDestination
import w7.Voyage

import x7.FeedFragmentBinding

/**
 * The constructor has parameters, and the default FragmentFactory only calls a no-argument
 * constructor. Restoring this fragment therefore needs a factory that supplies these four
 * dependencies.
 */
@Suppress("TooManyFunctions")
class FeedFragment internal constructor(
    private val viewModelFactory: ViewModelProvider.Factory,
    private val feedAnalyticsService: FeedAnalyticsService,
    private val impressionTrackerManagerFactory: ImpressionTrackerManagerFactory,
    internal val performanceInspector: PerformanceInspector,
) : Fragment(),
    FeedListener {
    /**
     * Non-null only from onCreateView until the end of onDestroyView. Code that may run outside
     * that window reads this field directly instead of going through binding.
     */
    private var _binding: FeedFragmentBinding? = null

    /**
     * The instance is keyed by feedAction.rawAction, so each distinct feed action gets its own
     * FeedViewModel in this fragment's store. The first access happens in onCreate and also forces
     * feedAction to be read.
     */
    private val viewModel: FeedViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(feedAction.rawAction, FeedViewModel::class.java)
    }

    /**
     * Activity-scoped, so search screens elsewhere in the activity can post the SEARCH_DISPLAYED
     * and SEARCH_CLOSED events handled in onFeedEvent.
     */
    private val feedNavigationViewModel: FeedNavigationViewModel by activityViewModels()

    /**
     * Null when there are no arguments, when the key is missing, or when the stored value is not a
     * ContentFeed.
     */
    private val parentFeedAction: DeepLinkAction.FeedNavigation.ContentFeed? by lazy {
        arguments?.getSerializable(PARENT_FEED_ACTION) as? DeepLinkAction.FeedNavigation.ContentFeed
    }
    /**
     * Required. A missing or wrong-typed value throws IllegalStateException on first access, which
     * is in onCreate through viewModel.
     */
    private val feedAction: DeepLinkAction.FeedNavigation.ContentFeed by lazy {
        arguments?.getSerializable(OFFER_FEED_ACTION) as? DeepLinkAction.FeedNavigation.ContentFeed
            ?: throw IllegalStateException("FeedFragment requires a feed action")
    }

    /**
     * Shared with the activity and created with the default factory, unlike the next two, which
     * use viewModelFactory.
     */
    private val bonusViewModel: BonusViewModel by activityViewModels()
    private val favoritesViewModel: FavoritesViewModel by activityViewModels { viewModelFactory }
    private val offerSharingViewModel: OfferSharingViewModel by activityViewModels { viewModelFactory }

    /**
     * A bundle that lacks these keys yields 0 from getInt and false from getBoolean. The elvis
     * defaults only apply when there is no arguments bundle at all, and buildArguments always
     * writes every key.
     */
    private val staticPaddingTop: Int by lazy { arguments?.getInt(ARG_PADDING_TOP) ?: 0 }
    private val staticBottomPadding: Int by lazy { arguments?.getInt(BOTTOM_PADDING) ?: 0 }
    private val pullToRefresh: Boolean by lazy { arguments?.getBoolean(ARG_PULL_TO_REFRESH) ?: true }
    private val showActionCard: Boolean by lazy { arguments?.getBoolean(ARG_SHOW_ACTION_CARD) ?: true }

    /**
     * Throws NullPointerException before onCreateView or after onDestroyView. Callbacks that can
     * fire late should use _binding instead.
     */
    internal val binding get() = _binding!!

    /**
     * Created anew in setupViews for each view and set to null in onDestroyView. The safe calls on
     * it make lifecycle methods do nothing while there is no view.
     */
    internal var feedAdapter: FeedAdapter? = null
    /**
     * Base top padding for feedList. onInlineHeader adds the header height to it when applying
     * padding but never stores the sum, so repeated header updates do not accumulate.
     */
    internal var topPadding: Int = 0
    /**
     * Holds the search-transition animators so that onDestroyView can cancel them before the
     * binding goes away.
     */
    private val pendingTaskManager = PendingTaskManager()

    /**
     * The setter goes through binding, so it must only be called while the view exists. If
     * feedStateContainer has no layout params yet, only the field is updated.
     */
    var preferredErrorEmptyLoadingHeight: Int = 0
        set(value) {
            field = value
            binding.feedStateContainer.layoutParams?.height = value
        }

    /**
     * Observers are kept as fields so that setupObservers can register the same instances for
     * every new view lifecycle. Each one only forwards its value to the matching on… method.
     */
    private val loadingObserver: Observer<LoadingMode> = Observer { mode ->
        onLoading(mode)
    }

    private val feedErrorObserver: Observer<FeedLoadException> = Observer { exception ->
        onFeedError(exception)
    }

    // A press is taken once: the live data keeps its last value for each feed view built later.
    private val bonusObserver = Observer<Pair<String, ContentFeedItemBonus>?> { press ->
        press?.let { bonusViewModel.bonusLiveData.value = null; onBonus(it) }
    }

    private val feedObserver = Observer<List<FeedItemWrapper>?> {
        onFeed(it)
    }

    private val inlineHeaderObserver = Observer<FeedViewModel.InlineHeaderData> {
        onInlineHeader(it)
    }

    private val resetScrollPositionObserver = Observer<Boolean?> {
        onResetScrollPosition(it)
    }

    private val errorObserver = Observer<Throwable?> {
        onError(it)
    }

    private val feedEventObserver = Observer<FeedNavigationEvent?> {
        onFeedEvent(it)
    }

    private val emptyFeedStatusObserver = Observer<EmptyState?> {
        onEmptyFeedStatus(it)
    }

    private val actionCardViewModelObserver: Observer<FloatingActionCard?> = Observer { actionCard ->
        onActionCard(actionCard)
    }

    private val bonusEducationModalObserver: Observer<Boolean?> = Observer { showModal ->
        onBonusEducationModal(showModal)
    }

    /**
     * Built in setupViews around feedList, resumed and paused with the fragment, and dropped in
     * onDestroyView.
     */
    private var feedImpressionManager: ImpressionTrackerManager? = null

    /**
     * Created in setupViews. onInlineHeader toggles its scroll effect and onSegmentControlClicked
     * fades it out.
     */
    private var inlineHeaderShadowScrollListener: InlineHeaderShadowScrollListener? = null
    private var inlineHeaderAdapter: InlineHeaderFeedAdapter? = null
    private var inlineHeaderImpressionManager: ImpressionTrackerManager? = null

    /**
     * attachToRoot is false because the fragment manager attaches the returned root itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = FeedFragmentBinding
        .inflate(inflater, container, false)
        .also {
            _binding = it
        }.root

    /**
     * Runs once per fragment instance, before any view exists. favoritesViewModel is started here
     * and again in every onStart.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.onStart(parentFeedAction, feedAction, showActionCard)
        favoritesViewModel.onStart(feedAction)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Reset from the argument for each new view, so the base padding is always the one passed
        // to buildArguments.
        topPadding = staticPaddingTop

        // LiveData only dispatches once viewLifecycleOwner reaches STARTED, which is after this
        // method returns. That is why observers can be registered before setupViews creates
        // feedAdapter and inlineHeaderAdapter without any value arriving while they are still
        // null.
        setupObservers()
        setupViews()
        setupEventListeners()
    }

    override fun onStart() {
        super.onStart()
        feedAdapter?.onStart()
        // Called on every start, not just the first, so favorites are re-synced each time the
        // fragment becomes visible again.
        favoritesViewModel.onStart(feedAction)
    }

    override fun onResume() {
        super.onResume()
        // Impression tracking only runs while the fragment is resumed, and both managers are
        // paused again in onPause.
        feedImpressionManager?.onResume()
        inlineHeaderImpressionManager?.onResume()
    }

    override fun onPause() {
        super.onPause()
        feedImpressionManager?.onPause()
        inlineHeaderImpressionManager?.onPause()
    }

    override fun onStop() {
        super.onStop()
        feedAdapter?.onStop()
        // The adapter's scrollingPositionMap is copied into the view model, which outlives the
        // view. setupViews hands it to the next FeedAdapter, so those positions survive view
        // recreation.
        feedAdapter?.scrollingPositionMap?.let { viewModel.scrollingPositionMap = it }
    }

    /**
     * View-bound references are cleared and pending animators cancelled first. The binding is
     * nulled only after super.onDestroyView, so the views stay reachable until the superclass is
     * done.
     */
    override fun onDestroyView() {
        feedImpressionManager = null
        feedAdapter = null
        inlineHeaderImpressionManager = null
        inlineHeaderAdapter = null
        inlineHeaderShadowScrollListener?.onViewDestroyed()
        pendingTaskManager.cancelPendingTasks()
        super.onDestroyView()
        _binding = null
    }

    /**
     * Every registration uses viewLifecycleOwner, so the observers are removed when that owner is
     * destroyed. This is what allows the same observer fields to be registered again for the next
     * view without LiveData rejecting them for a different lifecycle.
     */
    private fun setupObservers() {
        viewModel.let { vm ->
            vm.inlineLoadingLiveData.observe(
                viewLifecycleOwner,
                loadingObserver,
            )
            vm.errorLiveData.observe(viewLifecycleOwner, errorObserver)
            vm.feedErrorLiveData.observe(viewLifecycleOwner, feedErrorObserver)
            vm.resetScrollPositionLiveData.observe(viewLifecycleOwner, resetScrollPositionObserver)
            vm.feedLiveData.observe(viewLifecycleOwner, feedObserver)
            vm.inlineHeaderLiveData.observe(viewLifecycleOwner, inlineHeaderObserver)
            vm.errorLiveData.observe(viewLifecycleOwner, errorObserver)
            vm.emptyFeedStatusLiveData.observe(viewLifecycleOwner, emptyFeedStatusObserver)
            vm.actionCardLiveData.observe(viewLifecycleOwner, actionCardViewModelObserver)
            vm.showBoostModalLiveData.observe(viewLifecycleOwner, bonusEducationModalObserver)
        }

        // bonusLiveData belongs to an activity-scoped view model, so a value set before this view
        // existed is delivered as soon as the view starts. bonusObserver clears it to avoid
        // handling it twice.
        bonusViewModel.bonusLiveData.observe(viewLifecycleOwner, bonusObserver)
        // The emitted value is destructured into its sharing source and state. This lambda is a
        // new observer instance for each view.
        offerSharingViewModel.offerSharingLiveData.observe(viewLifecycleOwner) { (source, state) -> onOfferSharing(source, state) }

        feedNavigationViewModel.eventLiveData.observe(viewLifecycleOwner, feedEventObserver)
    }

    private fun setupViews() {
        binding.let { binding ->
            if (pullToRefresh) {
                with(binding.feedSwipeRefresh) {
                    isEnabled = true

                    setOnRefreshListener { refresh() }

                    val poweredByDoshTheme =
                        PoweredByDoshTheme.getPoweredByDoshTheme(binding.root.context)

                    setColorSchemeColors(
                        poweredByDoshTheme.palette.primary.nativeColor,
                    )

                    // Pull-to-refresh only starts when binding.feedList can no longer scroll upward,
                    // meaning it is at the top.
                    setOnChildScrollUpCallback { _, _ ->
                        binding.feedList.canScrollVertically(-1)
                    }
                }
            } else {
                binding.feedSwipeRefresh.apply {
                    // Disabled refresh blocks the swipe gesture entirely, so refresh() is only
                    // reachable when pullToRefresh is true.
                    isEnabled = false
                }
            }

            with(binding.feedList) {
                layoutManager = LinearLayoutManager(context)
                // The adapter receives this fragment as its FeedListener, so all the override
                // methods below are its callbacks. It also receives the scroll positions saved in
                // onStop.
                feedAdapter = FeedAdapter(context, this@FeedFragment, viewModel.scrollingPositionMap)
                adapter = feedAdapter

                // The callback only forwards to viewModel.loadNextPage(); paging state lives in
                // the view model.
                setLoader { loadNextPage() }

                // Only the feed whose id equals the literal "ca_favorites_v1" gets
                // FeedItemAnimator. Every other feed sets null, so item changes are applied
                // without animation.
                itemAnimator = if (feedAction.feedId == "ca_favorites_v1") {
                    FeedItemAnimator()
                } else {
                    null
                }

                // These pool limits are keyed by each wrapper class's hashCode. They only take
                // effect if FeedAdapter reports its view types as these same values.
                recycledViewPool.setMaxRecycledViews(
                    FeedItemWrapper.BankOffer::class.java.hashCode(),
                    25,
                )
                recycledViewPool.setMaxRecycledViews(
                    FeedItemWrapper.ActivationCardRow::class.java.hashCode(),
                    12,
                )
                recycledViewPool.setMaxRecycledViews(
                    FeedItemWrapper.HeroOffer::class.java.hashCode(),
                    12,
                )

                // The helper is not stored here. It reports the list's bounds to the view model
                // through this callback.
                FeedMeasurementHelper(this) { bounds ->
                    viewModel.updateFeedViewBounds(bounds)
                }

                // feedAdapter was assigned a few lines above, so the !! here does not throw. The
                // extractor reads items from that adapter to build the impressions the tracker
                // reports.
                feedImpressionManager =
                    impressionTrackerManagerFactory.getImpressionTrackerManager(
                        ImpressionViewTrackerFactory.getImpressionViewTracker(
                            this,
                            FeedImpressionExtractor(this, feedAdapter!!),
                        ),
                    )

                // The argument's bottom padding is the base. updateFeedBottomPadding later adds
                // the action card's height on top of it.
                setPadding(paddingLeft, paddingTop, paddingRight, staticBottomPadding)
            }

            with(binding.feedInlineHeader) {
                layoutManager = LinearLayoutManager(context)
                inlineHeaderAdapter = InlineHeaderFeedAdapter(context, this@FeedFragment)
                // The callback is given the binding and this fragment, so it can act on the views
                // when the header items are set.
                inlineHeaderAdapter!!.setOnItemsSetCallback(InlineHeaderItemsSetCallback(binding, this@FeedFragment))

                // Watches feedList scrolling to drive the shadow view beneath the inline header.
                inlineHeaderShadowScrollListener =
                    InlineHeaderShadowScrollListener(
                        binding.feedInlineHeaderShadow,
                        binding.feedList,
                    )
                adapter = inlineHeaderAdapter

                inlineHeaderImpressionManager =
                    impressionTrackerManagerFactory.getImpressionTrackerManager(
                        ImpressionViewTrackerFactory.getImpressionViewTracker(
                            this,
                            InlineHeaderImpressionExtractor(
                                this,
                                inlineHeaderAdapter!!,
                            ),
                        ),
                    )
            }

            binding.feedError.errorRetryButton.makeItFocusable(false)

            // The radius is read as a pixel size from a dimension resource and passed, along with
            // the theme's primary color, to the loading dots.
            val loaderCircleRadius =
                binding
                    .root
                    .context.resources
                    .getDimensionPixelSize(i_2.f)
            val poweredByDoshTheme = PoweredByDoshTheme.getPoweredByDoshTheme(binding.root.context)
            binding.feedLoadingDots.setup(
                loaderCircleRadius,
                poweredByDoshTheme.palette.primary.nativeColor,
                true,
            )
            binding.feedLoadingMessage.apply {
                setTextColor(poweredByDoshTheme.palette.primary.nativeColor)
                setTypeface(PoweredByDoshFontStyle.Medium)
            }
        }
    }

    private fun setupEventListeners() {
        with(binding) {
            with(feedError) {
                // Retry calls loadNextPage rather than refresh, so items already loaded are kept.
                errorRetryButton.setOnClickListener { loadNextPage() }
            }
        }
    }

    private fun loadNextPage() {
        viewModel.loadNextPage()
    }

    /**
     * The view model is reset before the adapter and list are cleared. The spinner is stopped at
     * once, and progress is then shown by the loading-mode observer. _binding is used so a call
     * without a view does nothing.
     */
    private fun refresh() {
        viewModel.reset()
        feedAdapter?.clear()
        _binding?.let {
            it.feedList.reset()
            it.feedSwipeRefresh.isRefreshing = false
        }
    }

    /**
     * Does nothing if there is no adapter, no items, or no item whose itemId equals sectionId. For
     * items with ids [a, b, c] and sectionId "c", the index is 2. The parent's app bar is
     * collapsed with animation first, and then item 2 is scrolled to the top of the list with
     * offset 0.
     */
    private fun scrollToSection(sectionId: String) {
        val adapter = feedAdapter ?: return
        val allItems = adapter.items ?: return
        val index = allItems.indexOfFirst { it.itemId == sectionId }
        if (index >= 0) {
            (parentFragment as? ContentFeedFragment)?.view?.findViewById<AppBarLayout>(k_2.M)?.setExpanded(false, true)
            RecyclerViewScrollHelper.scrollToPositionWithOffset(binding.feedList, index, 0)
        }
    }

    private fun handleDeepLink(urlAction: UrlAction?) {
        if (urlAction != null) {
            handleDeepLinkAction(urlAction)
        }
    }

    /**
     * The view model is told about the action first. Search, map and search-edit actions are then
     * mutated in place to carry this feed's action, so the destination knows which feed opened it.
     */
    private fun handleDeepLinkAction(urlAction: UrlAction) {
        viewModel.onDeepLinkActionTriggered(urlAction.deepLinkAction)
        when (val action = urlAction.deepLinkAction) {
            is DeepLinkAction.OffersSearch -> action.feedNavigation = feedAction
            is DeepLinkAction.OffersMap -> action.feedNavigation = feedAction
            is DeepLinkAction.SearchEdit -> action.feedNavigation = feedAction
            else -> noOp()
        }
        // ScrollToFeedSection is handled inside this fragment. Every other action is wrapped by
        // NavDestination.DeepLink and passed on through Voyage.getInstance(); when that returns null, the action is dropped.
        when (val action = urlAction.deepLinkAction) {
            is DeepLinkAction.ScrollToFeedSection -> {
                scrollToSection(action.sectionId)
            }
            else -> {
                Voyage
                    .getInstance()
                    ?.navigate(
                        NavDestination.DeepLink(urlAction),
                    )
            }
        }
    }

    private fun onError(error: Throwable?) {
        // A null value is ignored. Otherwise the error modal is requested, and then the view model
        // is told the error was handled.
        error?.let {
            showErrorOnModal(it)
            viewModel.onErrorHandled()
        }
    }

    /**
     * Only an award-start bonus notifies the view model, but analytics are tracked for every
     * bonus. The alert's action button action is then routed, and if any link in that chain is
     * null, no navigation happens.
     */
    private fun onBonus(result: Pair<String, ContentFeedItemBonus>) {
        val bonus = result.second
        val sectionId = result.first
        bonus.bonus.let {
            if (it is Bonus.ContentFeedItemBonusAwardStart) {
                viewModel.onStartBonusClicked(sectionId, bonus)
            }
        }
        feedAnalyticsService.trackBonusActionTapped(bonus)

        val action = bonus.bonus?.metadata?.alert?.actionButton?.action
        handleDeepLink(action)
    }

    /**
     * The items-set callback is reattached on every emission before the items are replaced. If the
     * new list is shorter than the current one, feedList is reset first. For example, going from
     * 10 items to 6 resets the list, while going from 6 to 10 does not. A null or empty list
     * clears the adapter.
     */
    private fun onFeed(items: List<FeedItemWrapper>?) {
        performanceInspector.register(PerformanceEvent.FeedViewModelPopulated)

        feedAdapter?.setOnItemsSetCallback(FeedItemsSetCallback(fragment = this))

        val binding = binding
        items
            ?.takeIf { it.isNotEmpty() }
            ?.let { feedItems ->
                if (feedItems.size < (feedAdapter?.items?.size ?: 0)) {
                    binding.feedList.reset()
                }
                feedAdapter?.items = feedItems
            } ?: run {
            feedAdapter?.items = emptyList()
        }

        viewModel.trackScreen()

        // If the view model returns no screen name, nothing is announced.
        viewModel.screenNameForAccessibility()?.let {
            binding.root.announceForAccessibility(it)
        }
    }

    private fun onInlineHeader(data: FeedViewModel.InlineHeaderData) {
        val binding = binding
        // Applied before the new items are set, so the shadow listener already has the right mode
        // when the header content changes.
        inlineHeaderShadowScrollListener?.hasScrollEffect = data.hasScrollEffect
        inlineHeaderAdapter?.items = data.items
        binding.feedInlineHeader.visibility =
            if (data.items.isEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }
        // applyInlineHeaderOffset keeps content below the header. With topPadding 16 and a header
        // 120px tall, feedList gets top padding 136 and feedStateContainer gets top margin 120.
        binding.feedInlineHeader.let { inlineHeaderRecyclerView ->
            // Pushes the feed and the error/empty/loading layout below the inline header
            fun applyInlineHeaderOffset(headerHeight: Int) {
                binding.feedList.let {
                    // Changing the padding can move the layout, so the layout manager's state is
                    // saved before and restored after. This keeps the user's scroll position.
                    val savedLayoutState = it.layoutManager?.onSaveInstanceState()
                    it.setPadding(it.paddingLeft, topPadding + headerHeight, it.paddingRight, it.paddingBottom)
                    savedLayoutState?.let { state -> it.layoutManager?.onRestoreInstanceState(state) }
                }
                binding.feedStateContainer.updateMargin(top = headerHeight)
            }
            // If the header is already laid out with no pending layout, its height is current and
            // is used at once. Otherwise a one-shot listener waits for the next layout, removes
            // itself, and then applies the measured height.
            if (ViewCompat.isLaidOut(inlineHeaderRecyclerView) && !inlineHeaderRecyclerView.isLayoutRequested) {
                applyInlineHeaderOffset(inlineHeaderRecyclerView.height)
            } else {
                inlineHeaderRecyclerView.addOnLayoutChangeListener(
                    object : View.OnLayoutChangeListener {
                        override fun onLayoutChange(
                            view: View,
                            left: Int,
                            top: Int,
                            right: Int,
                            bottom: Int,
                            oldLeft: Int,
                            oldTop: Int,
                            oldRight: Int,
                            oldBottom: Int,
                        ) {
                            view.removeOnLayoutChangeListener(this)
                            applyInlineHeaderOffset(view.height)
                        }
                    },
                )
            }
        }
        // data.backgroundColorRes is a color resource id, resolved against the header's own
        // context.
        binding.feedInlineHeader.let { it.setBackgroundColor(androidx.core.content.ContextCompat.getColor(it.context, data.backgroundColorRes)) }
        binding.feedInlineHeaderShadow.let { shadow ->
            if (data.shadowHeight > 0) {
                shadow.visible()
                shadow.layoutParams.height = data.shadowHeight
                shadow.setBackgroundResource(data.shadowBackgroundRes)
            } else {
                shadow.gone()
            }
        }
    }

    /**
     * A null card hides feedActionCard. A non-null card fills its texts and buttons, makes it
     * visible, and then lifts the feed's bottom padding by the card's measured height plus
     * PADDING_BOTTOM_EXTRA.
     */
    private fun onActionCard(actionCard: FloatingActionCard?) {
        val binding = binding
        actionCard?.let {
            binding.feedActionCard.apply {
                setTitleText(it.title)
                setTitleIcon(it.titleIconBase64)
                setBodyText(it.body)
                setPrimaryActionButton(it.primaryActionButton) { }
                setSecondaryActionButton(it.secondaryActionButton) { }
                visible()
                // measuredHeight is only valid after layout, so an unmeasured card defers the
                // padding update to its next layout. For example, a 200px card with
                // PADDING_BOTTOM_EXTRA of 60 and a static bottom padding of 20 gives feedList a
                // bottom padding of 280.
                if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
                    updateFeedBottomPadding(measuredHeight + PADDING_BOTTOM_EXTRA)
                } else {
                    addOnLayoutChangeListener(
                        object : View.OnLayoutChangeListener {
                            override fun onLayoutChange(
                                view: View,
                                left: Int,
                                top: Int,
                                right: Int,
                                bottom: Int,
                                oldLeft: Int,
                                oldTop: Int,
                                oldRight: Int,
                                oldBottom: Int,
                            ) {
                                view.removeOnLayoutChangeListener(this)
                                updateFeedBottomPadding(view.measuredHeight + PADDING_BOTTOM_EXTRA)
                            }
                        },
                    )
                }
            }
        } ?: run { binding.feedActionCard.gone() }
    }

    /**
     * A null state hides the whole of binding.feedEmpty. Title, subtitle and button are each shown only
     * when the matching field is non-null.
     */
    private fun onEmptyFeedStatus(emptyState: EmptyState?) {
        val binding = binding
        with(binding.feedEmpty) {
            emptyState?.let { state ->
                visible()
                state.title?.let {
                    emptyTitle.setVisibility(View.VISIBLE)
                    emptyTitle.text = it
                } ?: emptyTitle.setVisibility(View.GONE)
                state.description?.let {
                    emptySubtitle.setVisibility(View.VISIBLE)
                    emptySubtitle.text = it
                } ?: emptySubtitle.setVisibility(View.GONE)
                state.actionButton?.let { button ->
                    emptyRetryButton.setVisibility(View.VISIBLE)
                    emptyRetryButton.setActionButtonText(button)
                    // The empty-state button routes its action like any deep link. A null action
                    // makes the tap do nothing.
                    emptyRetryButton.setOnClickListener {
                        handleDeepLink(button.action)
                    }
                } ?: emptyRetryButton.setVisibility(View.GONE)
            } ?: gone()
        }
    }

    /**
     * A null error inside the exception means there is no error state: binding.feedError is hidden and
     * binding.feedList is shown again.
     */
    private fun onFeedError(exception: FeedLoadException) {
        val binding = binding
        val error = exception.error
        if (error == null) {
            binding.feedError.gone()
            binding.feedList.visible()
        } else {
            binding.feedError.visible()

            // The message always comes from ErrorMapper using the error view's context. The title
            // is optional, and its view is hidden when the title is null.
            val errorMessage = ErrorMapper
                .message(binding.feedError.errorMessage.context, error)
            binding.feedError.errorMessage.text = errorMessage

            val title =
                ErrorMapper
                    .title(error)
            title?.let {
                binding.feedError.errorTitle.text = it
                binding.feedError.errorTitle.setVisibility(View.VISIBLE)
            } ?: binding.feedError.errorTitle.setVisibility(View.GONE)

            binding.feedList.gone()
        }
    }

    /**
     * NotLoading keeps binding.feedList hidden when the result is empty, so the empty state is not
     * covered by an empty list.
     */
    private fun onLoading(loadingMode: LoadingMode) {
        val binding = binding
        when (loadingMode) {
            is LoadingMode.LoadingDots -> {
                // Both loading modes signal loading on the root and hide the list. They differ
                // only in whether feedLoadingMessage is shown alongside the dots.
                binding.root.notifyContentLoading()
                binding.feedList.gone()
                binding.feedLoadingMessage.gone()
                binding.feedLoadingDots.visible()
            }
            is LoadingMode.LoadingDotsMessage -> {
                binding.root.notifyContentLoading()
                binding.feedList.gone()
                binding.feedLoadingMessage.visible()
                binding.feedLoadingDots.visible()
            }
            is LoadingMode.NotLoading -> {
                binding.root.notifyContentLoaded()
                if (loadingMode.isEmpty) {
                    binding.feedList.gone()
                } else {
                    binding.feedList.visible()
                }
                binding.feedLoadingMessage.gone()
                binding.feedLoadingDots.gone()
            }
        }
    }

    private fun onBonusEducationModal(show: Boolean?) {
        // Only an explicit true navigates. Null and false are both ignored.
        if (show == true) {
            Voyage
                .getInstance()
                ?.navigate(NavDestination.BonusEducation)
        }
    }

    private fun onResetScrollPosition(reset: Boolean?) {
        val binding = binding
        // Only an explicit true scrolls. TOP_OF_FEED is adapter position 0.
        if (reset == true) {
            binding.feedList.scrollToPosition(TOP_OF_FEED)
        }
    }

    private fun onFeedEvent(event: FeedNavigationEvent?) {
        // Any other event, including null, leaves the feed unchanged.
        when (event) {
            FeedNavigationEvent.SEARCH_DISPLAYED -> {
                feedAdapter?.animateSearchFlow(true)
                animateFeedContent(true)
            }
            FeedNavigationEvent.SEARCH_CLOSED -> {
                feedAdapter?.animateSearchFlow(false)
                animateFeedContent(false)
            }
            else -> noOp()
        }
    }

    private fun animateFeedContent(exit: Boolean) {
        // The feed content is faded over 300 ms. The animator is registered with
        // pendingTaskManager so that onDestroyView can cancel it before the binding is cleared.
        withViews {
            AnimatorSet()
                .apply {
                    playTogether(listOf(contentAnimator(exit)))
                    duration = 300
                    start()
                }.let(pendingTaskManager::addPendingAnimator)
        }
    }

    /**
     * exit selects the direction passed to the helper's alpha animator on feedContent.
     */
    private fun contentAnimator(exit: Boolean): Animator =
        SearchAnimatorHelper.createAlphaAnimator(binding.feedContent, exit)

    private fun showErrorOnModal(error: Throwable) {
        // With no context, the message falls back to an empty string. getString still needs the
        // fragment to be attached and throws otherwise.
        val errorMessage =
            context?.let {
                ErrorMapper
                    .message(it, error)
            } ?: ""
        val okText = getString(q_2.i0)

        Voyage
            .getInstance()
            ?.navigate(
                NavDestination.ErrorAlert(
                    ErrorAlertData(
                        true,
                        null,
                        errorMessage,
                        null,
                        null,
                        okText,
                        null,
                        imageDelegate = AlertOctagonDrawableDelegate(),
                    ),
                ),
            )
    }

    /**
     * The given value is added to the static bottom padding from the arguments; it does not
     * replace it. Calling it with 0 restores the original bottom padding.
     */
    fun updateFeedBottomPadding(bottomPadding: Int) {
        binding.feedList.run {
            setPadding(
                paddingLeft,
                paddingTop,
                paddingRight,
                bottomPadding + staticBottomPadding,
            )
        }
    }

    /** An offer whose sharing is pending opens the share sheet with its text and link, once. */
    private fun onOfferSharing(source: OfferSharingSource, state: Any) {
        // Returns unless the source is an Offers source with an offer share and the state is
        // PENDING. The text joins the non-null share text and share URL with a newline, so a text
        // plus a link gives two lines and a lone link gives one. Once the chooser is started, the
        // view model is told the share is done.
        val share = (source as? OfferSharingSource.Offers)?.offerShare?.takeIf { state == SharingState.PENDING } ?: return
        val text = listOfNotNull(share.shareText, share.shareUrl).joinToString("\n")
        startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text), share.buttonTitle))
        offerSharingViewModel.onShareCompleted()
    }

    override fun onShareClicked(offerShareItem: ContentFeedItemOfferShare) {
        // Sharing goes through the view model. The chooser itself only opens when
        // offerSharingLiveData reports a pending state.
        offerSharingViewModel.onShareClickedFromFeed(offerShareItem)
    }

    override fun onBoost(offerItemActivationDetails: OfferItemActivationDetails) {
        viewModel.onBoost(offerItemActivationDetails)
    }

    override fun onCashBackCalculatorChooseOfferClicked(
        title: String?,
        selectedOffer: ContentFeedItemCashBackCalculator.Offer?,
        allOffers: List<ContentFeedItemCashBackCalculator.Offer>,
    ) {
        // A null selectedOffer returns before both the view-model call and the navigation. A null
        // title is passed on as an empty string.
        viewModel.onCashBackCalculatorChooseOfferClicked(title.orEmpty(), selectedOffer ?: return, allOffers)

        Voyage
            .getInstance()
            ?.navigate(NavDestination.CashBackOffers(feedAction))
    }

    override fun onCashBackCalculatorSliderProgressChanged(progress: Int) {
        viewModel.onCashBackCalculatorSliderProgressChanged(progress)
    }

    override fun onCashBackCalculatorSliderProgressStopped(
        offer: ContentFeedItemCashBackCalculator.Offer,
        totalSpend: Int,
        totalSpendDisplay: String,
        cashBack: Int,
        cashBackDisplay: String,
    ) {
        viewModel.onCashBackCalculatorSliderProgressStopped(
            offer,
            totalSpend,
            totalSpendDisplay,
            cashBack,
            cashBackDisplay,
        )
    }

    override fun onCashBackCalculatorSpendAmountClicked(
        selectedOffer: ContentFeedItemCashBackCalculator.Offer,
    ) {
        // The destination receives both the chosen offer and this feed's action.
        Voyage
            .getInstance()
            ?.navigate(
                NavDestination.CashBackAmount(
                    selectedOffer,
                    feedAction,
                ),
            )
    }

    override fun onSegmentControlClicked(segmentId: String?) {
        // A null segment id returns at once, so the shadow is not faded either.
        viewModel.onSegmentControlClicked(segmentId ?: return)
        inlineHeaderShadowScrollListener?.fadeOut()
    }

    override fun showBonus(
        sectionId: String?,
        item: ContentFeedItemBonus?,
    ) {
        // Returns early when sectionId or item is null, or when the bonus has no alert. In that
        // case no analytics are sent and no modal opens.
        if (sectionId == null || item == null) return
        val alert = item.bonus?.metadata?.alert

        alert ?: return

        feedAnalyticsService.trackBonusTapped(item)

        // Only reward bonuses notify the view model, but every bonus that reaches this point opens
        // the bonus modal.
        if (item.bonus is Bonus.ContentFeedItemBonusAwardReward) {
            viewModel.onRewardBonusClicked(sectionId, item)
        }

        Voyage
            .getInstance()
            ?.navigate(
                NavDestination.BonusModal(
                    sectionId,
                    item,
                ),
            )
    }

    override fun onEmbeddedURLClicked(url: String?) {
        // A null URL or one the view model cannot convert ends here silently. Welcome-offer links
        // are additionally tracked before routing.
        val action = viewModel.convertURLToDeepLinkAction(url ?: return) ?: return
        when (action) {
            is DeepLinkAction.WelcomeOffer -> feedAnalyticsService.trackWelcomeOfferLinkTapped()
            else -> noOp()
        }
        this.handleDeepLink(UrlAction(action, null))
    }

    override fun activateProductOffer(offerItemActivationDetails: OfferItemActivationDetails) {
        viewModel.activateProductOffer(offerItemActivationDetails)
    }

    override fun onFavoriteSelected(
        brandId: String?,
        brandName: String?,
        isFavorite: Boolean,
    ) {
        // A null brandId skips the call; a null brandName becomes an empty string. The source is
        // always FAVORITES_LIST, whatever the screen.
        favoritesViewModel.onHeartSelected(
            FavoriteAction.BrandFavoritedSource.FAVORITES_LIST,
            brandId ?: return,
            brandName.orEmpty(),
            isFavorite,
        )
    }

    override fun displayOfferMoreInfo(item: ContentFeedItemInlineOffer?) {
        // A null item does nothing. Otherwise the view model is told first, then the inline offer
        // destination opens.
        item ?: return
        viewModel.onDisplayOfferMoreInfo(item.moreInfo)
        Voyage
            .getInstance()
            ?.navigate(
                NavDestination.InlineOffer(
                    item,
                ),
            )
    }

    override fun removeProgramEducationItemLocally(
        sectionId: String?,
        itemId: String?,
        dismissableType: ContentFeedItemDismissableType?,
    ) {
        // Without a dismissable type the dismissal is dropped, and the view model is not told.
        viewModel.contentFeedItemDismissed(sectionId, itemId, dismissableType ?: return)
    }

    override fun requestLocationPermission() {
        // The permission request goes through the same deep-link route as every other action, so
        // it ends up in Voyage navigation.
        handleDeepLink(UrlAction(DeepLinkAction.LocationPermission, null))
    }

    override fun onFeedSectionExpired(sectionId: String?) {
        // sectionId is passed on even when null; the view model decides what a null id means.
        viewModel.removeSection(sectionId)
    }

    override fun onFilterBarButtonClicked(filters: List<ContentFeedFilterBar.Selector>) {
        // The destination receives the bar's current selectors and this feed's action.
        viewModel.onFilterBarButtonClicked()
        Voyage
            .getInstance()
            ?.navigate(NavDestination.FeedFilter(filters, feedAction))
    }

    override fun onFilterBarRemoveButtonClicked(
        selectorId: String,
        optionId: String?,
    ) {
        // A null optionId drops the removal.
        viewModel.onFilterBarRemoveButtonClicked(selectorId, optionId ?: return)
    }

    override fun onHeaderActionClicked(
        action: UrlAction?,
        analytics: List<Analytic>?,
    ) {
        // The analytics go to the view model before the action is routed; a null action only
        // records the analytics.
        viewModel.onHeaderActionClicked(analytics)
        handleDeepLink(action)
    }

    override fun onDeepLinkAction(action: UrlAction?) {
        handleDeepLink(action)
    }

    /** A pressed location is offered to dial, as its business information builds the call. */
    override fun onLocationPress(location: ParticipatingLocationsUiModel.LocationInfo) {
        // The dial intent only opens the dialer with the number filled in. It does not place the
        // call itself.
        val dialPhone = DialPhone.create(resources, location.dialLocation)
        AlertDialog.Builder(requireContext())
            .setTitle(dialPhone.alertTitle)
            .setMessage(dialPhone.alertMessage)
            .setPositiveButton(com.solsaren.poweredby.R.string.call) { _, _ ->
                startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + dialPhone.phoneNumber)))
            }
            .setNegativeButton(com.solsaren.poweredby.R.string.dosh_cancel, null)
            .show()
    }

    override fun onActionEmitted(
        action: DoshAction,
        analytics: List<Analytic>?,
    ) {
        // The analytics parameter is not forwarded; only the action reaches the view model.
        viewModel.onActionEmitted(action)
    }

    override fun onFeedItemActionClicked(
        action: UrlAction?,
        analytics: List<Analytic>?,
    ) {
        // Same order as header actions: analytics first, then routing.
        viewModel.onFeedItemClicked(analytics)
        handleDeepLink(action)
    }

    override fun onClearSearch() {
        viewModel.clearSearch()
    }

    override fun onSwitchMapState(
        sectionId: String?,
        mapItemId: String?,
        expandedState: Boolean,
    ) {
        // Both ids must be non-null; otherwise the state switch is dropped.
        viewModel.onSwitchMapState(sectionId ?: return, mapItemId ?: return, expandedState)
    }

    override fun onMapMarkersReady(clusters: Set<com.google.maps.android.clustering.Cluster<*>>) {
        // Because of generic type erasure, this cast does not check the clusters' element type at
        // runtime.
        @Suppress("UNCHECKED_CAST")
        viewModel.sendMapOfferViewedAnalytics(clusters as Set<com.google.maps.android.clustering.Cluster<com.solsaren.poweredby.ui.common.brandmap.BrandClusterItem>>)
    }

    override fun onVisibleContentChanged(impressions: List<ImpressionMetadata>) {
        // Only the feed list's manager receives these impressions; the inline header has its own
        // manager.
        feedImpressionManager?.onVisibleContentChanged(impressions)
    }

    override fun onFeedItemRevealed(
        offerId: String?,
        timeLeftToRedeem: Long,
        analytic: List<Analytic>?,
    ) {
        // A null offerId drops the event.
        viewModel.onFeedItemRevealed(offerId ?: return, timeLeftToRedeem, analytic)
    }

    /**
     * Bundle keys shared by buildArguments and the lazy argument fields. They must stay identical
     * on both sides.
     */
    companion object {
        private const val BOTTOM_PADDING = "bottom-padding"
        private const val ARG_PADDING_TOP = "padding-top"
        private const val ARG_PULL_TO_REFRESH = "pull-to-refresh"
        private const val ARG_SHOW_ACTION_CARD = "show-action-card"
        private const val TOP_OF_FEED = 0
        private const val PARENT_FEED_ACTION = "parent-feed-action"
        private const val OFFER_FEED_ACTION = "offer-feed-action"

        /**
         * Computed once when the companion is initialized, and added to the action card height in
         * onActionCard.
         */
        val PADDING_BOTTOM_EXTRA = 30.dp

        /**
         * Writes every key, including a null parent action, so the lazy fields always find their
         * keys. Only feedNavigationAction is required, because feedAction throws without it.
         */
        @Suppress("LongParameterList")
        fun buildArguments(
            parentFeedNavigationAction: DeepLinkAction.FeedNavigation.ContentFeed?,
            feedNavigationAction: DeepLinkAction.FeedNavigation.ContentFeed,
            paddingTop: Int = 0,
            bottomPadding: Int = 0,
            allowPullToRefresh: Boolean = true,
            showActionCard: Boolean = true,
        ) = Bundle().apply {
            putSerializable(PARENT_FEED_ACTION, parentFeedNavigationAction)
            putSerializable(OFFER_FEED_ACTION, feedNavigationAction)
            putInt(ARG_PADDING_TOP, paddingTop)
            putInt(BOTTOM_PADDING, bottomPadding)
            putBoolean(ARG_PULL_TO_REFRESH, allowPullToRefresh)
            putBoolean(ARG_SHOW_ACTION_CARD, showActionCard)
        }
    }
}
