/*
 * Builds a brand-logo header for a collapsing content feed from two view trees. One is a fixed
 * overlay, inflated into the top container, holding the back button, favorite heart, tooltip,
 * toolbar title and a second logo. The other is a scrolling body, inflated from one of two layouts
 * and returned to the caller. createView must run first, because it sets the binding, overlay root
 * and scroll helper that the observers, onInsetsSet, doBind and clear all dereference. doBind
 * fills both trees from the header model and attaches the scroll helper to the app bar, and clear
 * detaches it.
 */
package com.solsaren.poweredby.ui.feed.contentfeed.view

import android.animation.AnimatorSet
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowInsets
import android.widget.FrameLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import c8.SystemUiHelper

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.solsaren.poweredby.ui.PoweredByDoshIconFactory
import com.solsaren.poweredby.ui.common.CustomCropImageView
import com.solsaren.poweredby.ui.common.DoshLogoImageView
import com.solsaren.poweredby.ui.common.extensions.shouldUseDarkIcons
import com.solsaren.poweredby.ui.common.extensions.addBackButtonContentDescription
import com.solsaren.poweredby.ui.common.extensions.setAccessibilityText
import com.solsaren.poweredby.ui.common.extensions.setScaleMode
import com.solsaren.poweredby.ui.common.extensions.setTextColor
import com.solsaren.poweredby.ui.common.extensions.setTypeface
import com.solsaren.poweredby.ui.common.extensions.applyToolbarStyle
import com.solsaren.poweredby.ui.common.extensions.gone
import com.solsaren.poweredby.ui.common.extensions.visible
import com.solsaren.poweredby.ui.common.extensions.makeItFocusable
import com.solsaren.poweredby.ui.common.extensions.setBackgroundColor
import com.solsaren.poweredby.ui.favorites.FavoritesViewModel
import com.solsaren.poweredby.ui.favorites.HeartAnimatorHelper
import com.solsaren.poweredby.ui.feed.contentfeed.util.HeaderLogoScrollUtil
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout

import dosh.core.extensions.isSDK
import dosh.core.model.feed.ContentFeedScreen
import dosh.core.theme.PoweredByDoshCommonColors
import dosh.core.theme.PoweredByDoshFontStyle
import dosh.core.theme.PoweredByDoshTheme
import dosh.core.utils.noOp

import s7.R

import x7.HeaderLogoBinding

/** Header View Wrapper that holds the static {@see R.id.favorite_button} image view for favorites notifications */
internal class ContentFeedHeaderLogo(
    private val layoutResId: Int,
    private val containsBanner: Boolean
) : ContentFeedHeaderWrapper<ContentFeedScreen.Header.Logo>() {

    /**
     * Root of the overlay binding; it is added to topView and handed to the scroll helper so both
     * trees can react to the app bar offset.
     */
    private lateinit var staticHeader: View
    /**
     * Created in createView, registered as an offset listener in doBind and unregistered in clear;
     * touching it before createView throws UninitializedPropertyAccessException.
     */
    private lateinit var scrollUtil: HeaderLogoScrollUtil
    private var activity: Activity? = null

    /**
     * Receives brandId then brandName when the heart is tapped; it runs only when the model
     * supplied both values, and if it is null a tap only hides the tooltip.
     */
    var onFavoriteClicked: ((String, String) -> Unit)? = null

    /**
     * Every LiveData observer below reads this binding, so none of them may fire before createView
     * has assigned it.
     */
    private lateinit var staticHeaderBinding: HeaderLogoBinding

    /**
     * A highlighted heart uses the factory's default icon; otherwise the icon is built from white
     * at 20% alpha plus opaque white.
     */
    private val heartHighlightedObserver = Observer<Boolean> { highlighted ->
        val context = staticHeaderBinding.favoriteButton.context
        val icon = if (highlighted) {
            PoweredByDoshIconFactory.getHeart(context)
        } else {
            PoweredByDoshIconFactory.getHeart(context, PoweredByDoshCommonColors.WHITE.copy(alpha = 0.20f), PoweredByDoshCommonColors.WHITE)
        }
        staticHeaderBinding.favoriteButton.setImageDrawable(icon)
    }

    private val isHeartEnabledObserver = Observer<Boolean> { enabled ->
        staticHeaderBinding.favoriteButton.isEnabled = enabled
    }

    /**
     * Shows or removes the heart; bindFavorites may also remove it when the model has no usable
     * favorited brand.
     */
    private val displayHeartObserver = Observer<Boolean> { displayHeart ->
        if (displayHeart) {
            staticHeaderBinding.favoriteButton.visible()
        } else {
            staticHeaderBinding.favoriteButton.gone()
        }
    }

    private val displayTooltipObserver = Observer<Boolean> { displayTooltip ->
        with (staticHeaderBinding) {
            if (displayTooltip) {
                tooltip.visible()
            } else {
                tooltip.gone()
            }
        }
    }

    /**
     * Holds the last animator started by a true value so that a later false value can cancel it;
     * each true value builds and starts a fresh set.
     */
    private var heartAnimation: AnimatorSet? = null
    private val shouldAnimateHeartObserver = Observer<Boolean> {
        if (it) {
            heartAnimation = HeartAnimatorHelper.getHeartAnimatorSet(staticHeaderBinding.favoriteButton)
            heartAnimation?.start()
        } else {
            heartAnimation?.cancel()
        }
    }

    /**
     * Wires the heart only when the header carries a favorited brand with both an id and a name;
     * in every other case the heart and tooltip are removed.
     */
    private fun bindFavorites(header: ContentFeedScreen.Header.Logo) {
        with(staticHeaderBinding) {
            // Shared by both failure paths: the brand object is missing, or its id or name is
            // null.
            val hideFavorites = {
                tooltip.gone()
                favoriteButton.gone()
            }
            header.favoritedBrand?.apply {
                // Copied into locals so the null check smart-casts them and the click lambda
                // captures non-null Strings.
                val brandId = this.brandId
                val brandName = this.brandName
                if (brandId != null && brandName != null) {
                    with(favoriteButton) {
                        makeItFocusable(focusable = false)
                        setOnClickListener {
                            with(tooltip) {
                                // A visible tooltip fades out over 300 ms, while a hidden one is
                                // made fully transparent at once. Either way it stays
                                // VISIBLE-capable, just with alpha 0, so a later display shows
                                // nothing until alpha is restored.
                                if (visibility == View.VISIBLE) {
                                    animate().alpha(0f).setDuration(300).start()
                                } else {
                                    alpha = 0f
                                }
                            }

                            onFavoriteClicked?.invoke(brandId, brandName)
                        }
                    }
                } else {
                    hideFavorites()
                }
            } ?: hideFavorites()
        }
    }

    /**
     * Observers are tied to viewLifecycleOwner so delivery stops when the view is destroyed; call
     * this only after createView, since LiveData replays current values on observe.
     */
    fun setupFavoritesObservers(favoritesViewModel: FavoritesViewModel, viewLifecycleOwner: LifecycleOwner) {
        with(favoritesViewModel) {
            heartHighlighted.observe(viewLifecycleOwner, heartHighlightedObserver)
            isHeartEnabled.observe(viewLifecycleOwner, isHeartEnabledObserver)
            displayHeartLiveData.observe(viewLifecycleOwner, displayHeartObserver)
            displayTooltipLiveData.observe(viewLifecycleOwner, displayTooltipObserver)
            shouldAnimateHeart.observe(viewLifecycleOwner, shouldAnimateHeartObserver)
        }
    }

    /**
     * Removes the listener that doBind added, so binding again does not stack duplicate offset
     * listeners.
     */
    override fun clear(appBarLayout: AppBarLayout, collapsingToolbarLayout: CollapsingToolbarLayout, topView: FrameLayout) {
        super.clear(appBarLayout, collapsingToolbarLayout, topView)
        appBarLayout.removeOnOffsetChangedListener(scrollUtil)
    }

    override fun createView(activity: Activity, topView: FrameLayout, systemUiHelper: SystemUiHelper?): View {
        this.activity = activity

        val inflater = LayoutInflater.from(activity)

        // Inflated without a parent and then attached to topView by hand, so the overlay sits
        // above the scrolling body rather than inside it.
        staticHeaderBinding = HeaderLogoBinding.inflate(inflater, null, false)
        staticHeader = staticHeaderBinding.root
        topView.addView(staticHeader)

        // With a banner the caller's layout is used; without one a fixed fallback layout is used
        // instead.
        val layoutResIdToUse = if (containsBanner) layoutResId else R.layout.F
        val view = LayoutInflater.from(activity).inflate(layoutResIdToUse, null)

        with (staticHeaderBinding) {
            tooltip.apply {
                setTextColor { PoweredByDoshCommonColors.WHITE }
                setTypeface(PoweredByDoshFontStyle.Bold)
                textSize = 10f
            }

            // Safe calls skip styling when the chosen layout lacks these views; the same two ids
            // receive title and subtitle text in doBind.
            view.findViewById<TextView>(R.id.l9)?.apply {
                setTextColor { PoweredByDoshCommonColors.WHITE }
                setTypeface(PoweredByDoshFontStyle.Medium)
            }

            view.findViewById<TextView>(R.id.P8)?.apply {
                setTextColor { PoweredByDoshCommonColors.WHITE }
                setTypeface(PoweredByDoshFontStyle.Medium)
            }

            backButton.apply {
                setImageDrawable(PoweredByDoshIconFactory.getNavBackButton(context))
                background = PoweredByDoshIconFactory.getDarkTextTransparentCircle(view.context)
                addBackButtonContentDescription()
            }

            favoriteButton.apply{
                background = PoweredByDoshIconFactory.getDarkTextTransparentCircle(view.context)
            }

            // Only the banner-less layout needs its logo pushed below the overlay's back button.
            if (!containsBanner) {
                // Once the back button is measured, place the logo right below it
                backButton.apply {
                    viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                        override fun onPreDraw(): Boolean {
                            // The listener removes itself first, so the margin is applied once, on
                            // the first draw pass after measurement.
                            viewTreeObserver.removeOnPreDrawListener(this)
                            val heaterWidth = width
                            val heaterHeight = height
                            val headerLogo = view.findViewById<DoshLogoImageView>(R.id.C4)
                            val layoutParams = headerLogo.layoutParams as ConstraintLayout.LayoutParams
                            // top + height is the back button's bottom edge in its parent; for
                            // example, top 24 and height 48 give a 72 px margin. Returning true
                            // lets the frame draw.
                            layoutParams.topMargin = top + height
                            headerLogo.layoutParams = layoutParams
                            return true
                        }
                    })
                }
            }
        }

        // The fourth argument is true for the banner-less layout, and the last reports whether the
        // theme's toolbar background calls for dark system icons.
        scrollUtil = HeaderLogoScrollUtil(
            view,
            staticHeader,
            systemUiHelper,
            !containsBanner,
            PoweredByDoshTheme.getPoweredByDoshTheme(activity).toolbarStyle.backgroundColor.nativeColor.shouldUseDarkIcons
        )

        // Outside SDK mode the overlay bar gets a solid white background.
        if (!isSDK()) {
            with(staticHeaderBinding) {
                navBarLayout.setBackgroundColor(PoweredByDoshCommonColors.WHITE)
            }
        }

        return view
    }

    override fun showRoundCorners(): Boolean = false

    /**
     * The base class applies top insets to the overlay bar rather than to the scrolling body.
     */
    override fun viewForTopInsets(): View = staticHeaderBinding.navBarLayout

    /**
     * Pushes the back button, heart and tooltip below the status bar by adding the inset to their
     * existing margins; a 16 px margin with a 24 px inset becomes 40 px.
     */
    override fun onInsetsSet(insets: WindowInsets) {
        with (staticHeaderBinding) {
            val backButtonParams = backButton.layoutParams as ConstraintLayout.LayoutParams
            val favoritesParams = favoriteButton.layoutParams as ConstraintLayout.LayoutParams
            val tooltipParams = tooltip.layoutParams as ConstraintLayout.LayoutParams

            val systemWindowTop = WindowInsetsCompat.toWindowInsetsCompat(insets).systemWindowInsetTop
            backButtonParams.topMargin += systemWindowTop
            favoritesParams.topMargin += systemWindowTop
            tooltipParams.topMargin += systemWindowTop

            backButton.layoutParams = backButtonParams
            favoriteButton.layoutParams = favoritesParams
            tooltip.layoutParams = tooltipParams
        }
    }

    override fun doBind(
        header: ContentFeedScreen.Header.Logo,
        activity: Activity,
        appBarLayout: AppBarLayout,
        collapsingToolbarLayout: CollapsingToolbarLayout,
        topView: FrameLayout
    ) {
        // Scroll plus exit-until-collapsed lets the toolbar scroll away only down to its minimum
        // height instead of leaving entirely.
        with(collapsingToolbarLayout.layoutParams as AppBarLayout.LayoutParams) {
            scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
        }

        with (staticHeaderBinding) {
            // A silent click listener makes the bar consume taps, so touches on it do not reach
            // the content beneath.
            navBarLayout.apply {
                isSoundEffectsEnabled = false
                setOnClickListener {
                    noOp()
                }
            }
            backButton.setOnClickListener {
                activity.onBackPressed()
            }
            bindFavorites(header)
        }
        val bannerImage = view.findViewById<CustomCropImageView>(R.id.W)
        val headerTitle = view.findViewById<TextView>(R.id.l9)
        val headerSubtitle = view.findViewById<TextView>(R.id.P8)
        val headerLogo = view.findViewById<DoshLogoImageView>(R.id.C4)

        // The hero image and its accessibility text are set only when the model has a hero, using
        // the model's scaling mode.
        header.hero?.let {
            bannerImage.setAccessibilityText(it.accessibilityText)
            Glide.with(bannerImage)
                .load(it.url)
                .apply(RequestOptions().setScaleMode(it.scalingMode))
                .into(bannerImage)
        }

        with(headerTitle) {
            text = header.title
        }

        // The subtitle view is shown only for a non-null subtitle and removed otherwise, so a
        // rebind without one clears stale text.
        header.subtitle?.let {
            with(headerSubtitle) {
                visible()
                text = it
            }
        } ?: run {
            headerSubtitle.gone()
        }

        // The overlay's toolbar title repeats the header title with the shared toolbar style
        // applied.
        with (staticHeaderBinding) {
            toolbarTitle.apply {
                applyToolbarStyle()
                text = header.title
            }
        }

        // The same logo loads into both the scrolling body and the overlay, so each tree shows it
        // regardless of scroll position.
        header.logo?.let {
            headerLogo.loadBrandDetailsLogo(it)
            staticHeaderBinding.headerLogo.loadBrandDetailsLogo(it)
        }

        // This is added on every bind, which is why clear must run before a rebind to keep a
        // single listener.
        appBarLayout.addOnOffsetChangedListener(scrollUtil)
    }
}
