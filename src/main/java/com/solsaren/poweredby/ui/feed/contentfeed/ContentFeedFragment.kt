/*
 * Hosts a content feed screen made of a collapsing app-bar header and a child FeedFragment that
 * renders the feed. onViewCreated binds the layout, adds the FeedFragment once under FEED_TAG, and
 * observes two LiveData streams. Header data creates or reuses a header wrapper, binds it and
 * resizes the feed. Action-card data shows the card and sends its height to the feed as bottom
 * padding. The deep link from the arguments goes to the view model in onCreate, to the favorites
 * view model in onStart and into the child fragment's arguments, while the app bar offset is
 * recorded by a listener and restored in onResume.
 */
package com.solsaren.poweredby.ui.feed.contentfeed

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.Fragment
import androidx.fragment.app.add
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.solsaren.poweredby.R
import com.solsaren.poweredby.ui.common.extensions.afterMeasured
import com.solsaren.poweredby.ui.common.extensions.dp
import com.solsaren.poweredby.ui.common.extensions.gone
import com.solsaren.poweredby.ui.common.extensions.setBackgroundColor
import com.solsaren.poweredby.ui.common.extensions.shouldUseDarkIcons
import com.solsaren.poweredby.ui.common.extensions.visible
import com.solsaren.poweredby.ui.favorites.FavoritesViewModel
import com.solsaren.poweredby.ui.feed.FeedFragment
import com.solsaren.poweredby.ui.feed.contentfeed.view.ContentFeedHeaderBanner
import com.solsaren.poweredby.ui.feed.contentfeed.view.ContentFeedHeaderBasic
import com.solsaren.poweredby.ui.feed.contentfeed.view.ContentFeedHeaderLogo
import com.solsaren.poweredby.ui.feed.contentfeed.view.ContentFeedHeaderRoundedBanner
import com.solsaren.poweredby.ui.feed.contentfeed.view.ContentFeedHeaderWrapper
import com.solsaren.poweredby.ui.feed.contentfeed.view.ContentHeaderTitleView
import com.solsaren.poweredby.ui.utils.WindowInsetsHelper
import com.google.android.material.appbar.AppBarLayout
import c8.SystemUiHelper
import dosh.core.DoshAnimation
import dosh.core.deeplink.DeepLinkAction
import dosh.core.model.feed.ContentFeedScreen
import dosh.core.redux.action.FavoriteAction
import dosh.core.theme.PoweredByDoshSemanticColors
import dosh.core.theme.PoweredByDoshTheme
import x7.ContentFeedBinding

/**
 * Open so subclasses can override the logo header layout and the default corner rounding. The
 * constructor takes the factory, so the platform cannot rebuild this fragment with a no-argument
 * constructor; whatever creates it must supply the factory.
 */
open class ContentFeedFragment(
    private val viewModelFactory: ViewModelProvider.Factory,
) : Fragment(R.layout.fragment_content_feed) {

    /**
     * Both view models are scoped to this fragment and come from the same injected factory.
     */
    private val viewModel: ContentFeedViewModel by viewModels { viewModelFactory }
    private val favoritesViewModel: FavoritesViewModel by viewModels { viewModelFactory }

    /**
     * Null when the argument is missing or is not a FeedNavigation; otherwise converted to its
     * content-feed form with a null argument.
     */
    private val parentDeepLink by lazy {
        (arguments?.getSerializable(PARENT_DEEP_LINK_ARG) as? DeepLinkAction.FeedNavigation)?.convertToContentFeed(null)
    }
    /**
     * When the argument is missing or of another type, this falls back to MAIN_FEED converted the
     * same way.
     */
    private val deepLink by lazy {
        (arguments?.getSerializable(DEEP_LINK_ARG) as? DeepLinkAction.FeedNavigation)?.convertToContentFeed(null)
            ?: DeepLinkAction.FeedNavigation.MAIN_FEED.convertToContentFeed(null)
    }

    protected open val logoHeaderLayoutRes = R.layout.content_feed_header_logo
    protected open val defaultRounderCorners = true

    private var _binding: ContentFeedBinding? = null
    /**
     * Valid only between onViewCreated and onDestroyView; reading it outside that window throws
     * because of the non-null assertion.
     */
    protected val binding get() = _binding!!

    /**
     * Null until the first header emission, and again after a header type change or onDestroyView.
     * Also read by onCreateAnimation to pick the status-bar behaviour.
     */
    internal var headerWrapper: ContentFeedHeaderWrapper<out ContentFeedScreen.Header>? = null

    /**
     * Recomputed on every header emission before the status bar is set.
     */
    internal var defaultStatusBarDarkIcons = false

    internal val insetsHelper by lazy {
        WindowInsetsHelper()
    }

    /**
     * Evaluated once. If there is no activity or window at first access, it stays null for the
     * fragment's lifetime, and every call through it is skipped.
     */
    internal val systemUiHelper by lazy {
        activity?.window?.let {
            SystemUiHelper(it, resources.configuration)
        }
    }

    /**
     * Kept on the fragment rather than the view, so the last collapse position survives view
     * recreation and is reapplied in onResume.
     */
    private var appBarLayoutOffset = 0

    private val offsetChangedListener = AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
        appBarLayoutOffset = verticalOffset
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment instance, before any view exists.
        viewModel.onCreate(deepLink)
    }

    /**
     * Loads nextAnim itself when the superclass supplies no animation. Exit animations are
     * returned untouched. Entering with a Logo or RoundedBanner header on the slide-in-right
     * animation makes the status bar transparent as the animation starts.
     */
    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        var animation = super.onCreateAnimation(transit, enter, nextAnim)
        if (animation == null && nextAnim != 0) {
            animation = AnimationUtils.loadAnimation(activity, nextAnim)
        }
        if (!enter) {
            return animation
        }
        val headerWrapper = headerWrapper
        if (headerWrapper is ContentFeedHeaderLogo ||
            headerWrapper is ContentFeedHeaderRoundedBanner
        ) {
            if (nextAnim == DoshAnimation.SLIDE_IN_RIGHT_OUT_LEFT.enter) {
                animation?.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation?) {
                        systemUiHelper?.setStatusBar(Color.TRANSPARENT)
                    }

                    override fun onAnimationRepeat(animation: Animation?) {}
                    override fun onAnimationEnd(animation: Animation?) {}
                })
                // The safe call above registers nothing when no animation was loaded, so the
                // status bar is set here right away.
                if (animation == null) {
                    systemUiHelper?.setStatusBar(Color.TRANSPARENT)
                }
            }
        }
        return animation
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Must run before _binding is cleared, because binding throws once it is null.
        binding.appBarLayout.removeOnOffsetChangedListener(offsetChangedListener)
        headerWrapper = null
        _binding = null
    }

    override fun onPause() {
        super.onPause()
        // Paired with activate in onResume, so the status-bar handling is active only while this
        // fragment is resumed.
        systemUiHelper?.deactivate(true)
    }

    override fun onResume() {
        super.onResume()
        systemUiHelper?.activate(true)
        (binding.appBarLayout.layoutParams as? CoordinatorLayout.LayoutParams)?.behavior?.let {
            if (it is AppBarLayout.Behavior) {
                it.setTopAndBottomOffset(appBarLayoutOffset)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Called on every start, so favorites are refreshed whenever the fragment becomes visible
        // again.
        favoritesViewModel.onStart(deepLink)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = ContentFeedBinding.bind(view)
        view.setBackgroundColor(PoweredByDoshSemanticColors.APP_BACKGROUND)
        binding.appBarLayout.addOnOffsetChangedListener(offsetChangedListener)
        binding.appBarLayout.setBackgroundColor(
            PoweredByDoshTheme.getPoweredByDoshTheme(binding.appBarLayout.context).toolbarStyle.backgroundColor,
        )
        // After recreation the child fragment is restored by tag, so this check keeps a second
        // FeedFragment from being added.
        if (childFragmentManager.findFragmentByTag(FEED_TAG) == null) {
            childFragmentManager.commit {
                add<FeedFragment>(
                    containerViewId = R.id.contentFeedContainer,
                    tag = FEED_TAG,
                    args = FeedFragment.buildArguments(
                        parentFeedNavigationAction = parentDeepLink,
                        feedNavigationAction = deepLink,
                        bottomPadding = 20.dp,
                        showActionCard = false,
                    ),
                )
            }
        }
        observeViewModel(view)
    }

    private fun observeViewModel(view: View) {
        viewModel.getHeaderLiveData().observe(viewLifecycleOwner) { headerData ->
            val activity = activity ?: return@observe
            var createdWrapper = false
            if (headerData.headerTypeChanged) {
                // Removes the child at index 1 only when the collapsing toolbar holds exactly two
                // children.
                if (binding.collapsingToolbarLayout.childCount == 2) {
                    binding.collapsingToolbarLayout.removeViewAt(1)
                }
                binding.topView.removeAllViews()
                headerWrapper?.clear(
                    binding.appBarLayout,
                    binding.collapsingToolbarLayout,
                    binding.topView,
                )
                headerWrapper = null
            }
            // Starts from the toolbar background's preferred icon shade. A Logo header overrides
            // it: with a hero image the icons are light (false), and without one they are dark
            // (true).
            defaultStatusBarDarkIcons = PoweredByDoshTheme.getPoweredByDoshTheme(activity)
                .toolbarStyle.backgroundColor.nativeColor.shouldUseDarkIcons
            val currentHeader = headerData.header
            if (currentHeader is ContentFeedScreen.Header.Logo) {
                defaultStatusBarDarkIcons = currentHeader.hero == null
            }
            // When the header type is unchanged, the existing wrapper is kept and only rebound
            // below.
            if (headerWrapper == null) {
                headerWrapper = when (headerData.header) {
                    is ContentFeedScreen.Header.Basic -> {
                        ContentFeedHeaderBasic(defaultRounderCorners).apply {
                            create(
                                activity,
                                binding.collapsingToolbarLayout,
                                binding.topView,
                            )
                        }
                    }
                    is ContentFeedScreen.Header.Banner -> {
                        ContentFeedHeaderBanner().apply {
                            create(
                                activity,
                                binding.collapsingToolbarLayout,
                                binding.topView,
                            )
                        }
                    }
                    is ContentFeedScreen.Header.Logo -> {
                        ContentFeedHeaderLogo(
                            logoHeaderLayoutRes,
                            (headerData.header).hero != null,
                        ).apply {
                            create(
                                activity,
                                binding.collapsingToolbarLayout,
                                binding.topView,
                                systemUiHelper,
                            )
                            onFavoriteClicked = { id, name -> favoritesViewModel.onHeartSelected(FavoriteAction.BrandFavoritedSource.BRAND_FAVORITES, id, name) }
                            setupFavoritesObservers(favoritesViewModel, viewLifecycleOwner)
                        }
                    }
                    is ContentFeedScreen.Header.TitleView -> {
                        ContentHeaderTitleView(headerData.programName) { }.apply {
                            create(
                                activity,
                                binding.collapsingToolbarLayout,
                                binding.topView,
                            )
                        }
                    }
                    is ContentFeedScreen.Header.RoundedBanner -> {
                        ContentFeedHeaderRoundedBanner().apply {
                            create(
                                activity,
                                binding.collapsingToolbarLayout,
                                binding.topView,
                                systemUiHelper,
                            )
                            // Looked up when the wrapper is created; this is null if the child
                            // fragment is not attached yet.
                            feedListener = getFeedFragment()
                            onFavoriteClicked = { id, name -> favoritesViewModel.onHeartSelected(FavoriteAction.BrandFavoritedSource.BRAND_FAVORITES, id, name) }
                            onShareClicked = { getFeedFragment()?.onShareClicked(it) }
                            setupFavoritesObservers(favoritesViewModel, viewLifecycleOwner)
                        }
                    }
                }
                createdWrapper = true
            }

            systemUiHelper?.setStatusBar(
                Color.TRANSPARENT,
                defaultStatusBarDarkIcons,
            )

            headerWrapper?.bind(
                headerData.header,
                activity,
                binding.appBarLayout,
                binding.collapsingToolbarLayout,
                binding.topView,
            )
            // Round corners are shown only when a wrapper exists and reports true.
            binding.roundCornerLayout.showRoundCorners = headerWrapper?.showRoundCorners() == true

            // Insets are wired only for a new wrapper, so repeated emissions do not reinstall the
            // listener. Each insets change recomputes the feed height.
            if (createdWrapper) {
                insetsHelper.apply {
                    setTopViewForInsets(headerWrapper?.viewForTopInsets())
                    setListener { adjustFeedFragmentContentHeight() }
                    handleInsets(view, false)
                }
            }

            headerWrapper?.let { headerWrapper ->
                // Apply the header's collapsed height once the app bar is about to draw.
                binding.appBarLayout.doOnPreDraw {
                    // minCollapsedHeight is read at draw time, after bind has run for this
                    // emission.
                    binding.headerContainer.layoutParams.height = headerWrapper.minCollapsedHeight
                }
            }

            // Also runs on every emission, since a rebound header may change its collapsed height.
            adjustFeedFragmentContentHeight()
        }

        viewModel.getActionCardLiveData().observe(viewLifecycleOwner) { data ->
            if (data != null) {
                binding.contentFeedActionCardView.run {
                    setTitleText(data.title)
                    setTitleIcon(data.titleIconBase64)
                    setBodyText(data.body)
                    setPrimaryActionButton(data.primaryActionButton) { }
                    setSecondaryActionButton(data.secondaryActionButton) { }

                    visible()

                    // When the card is already laid out and has no pending layout, measuredHeight
                    // is current and is used right away. Otherwise a one-shot layout listener
                    // waits for the next pass.
                    if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
                        getFeedFragment()?.updateFeedBottomPadding(
                            measuredHeight + FeedFragment.PADDING_BOTTOM_EXTRA,
                        )
                    } else {
                        addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                            override fun onLayoutChange(
                                v: View,
                                left: Int,
                                top: Int,
                                right: Int,
                                bottom: Int,
                                oldLeft: Int,
                                oldTop: Int,
                                oldRight: Int,
                                oldBottom: Int,
                            ) {
                                // Removed first, so later layout passes do not add padding again.
                                v.removeOnLayoutChangeListener(this)
                                getFeedFragment()?.updateFeedBottomPadding(
                                    v.measuredHeight + FeedFragment.PADDING_BOTTOM_EXTRA,
                                )
                            }
                        })
                    }
                }
            } else {
                binding.contentFeedActionCardView.gone()
            }
        }
    }

    /**
     * Sizes the feed to fill the content area below the collapsed header. For example, content of
     * 2000 px with a 168 px collapsed header gives 1832 px, and with no header the feed takes the
     * full 2000. It returns quietly when there is no activity or window.
     */
    private fun adjustFeedFragmentContentHeight() {
        val contentView = activity?.window?.findViewById<View>(android.R.id.content) ?: return
        contentView.afterMeasured {
            getFeedFragment()?.view?.layoutParams?.height =
                contentView.height - (headerWrapper?.minCollapsedHeight ?: 0)
        }
    }

    internal fun getFeedFragment(): FeedFragment? {
        // Returns null before the child is added, or if the tag holds a fragment of another type.
        return childFragmentManager.findFragmentByTag(FEED_TAG) as? FeedFragment
    }

    companion object {
        /**
         * The single tag used both to add the child fragment and to every lookup of it.
         */
        private const val FEED_TAG = "contentFeed"
        private const val PARENT_DEEP_LINK_ARG = "parentDeepLink"
        private const val DEEP_LINK_ARG = "deepLink"
    }
}
