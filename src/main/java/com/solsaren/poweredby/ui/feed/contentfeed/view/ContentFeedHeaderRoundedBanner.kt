/*
 * Builds and binds a collapsing feed header that shows a hero image or a plain colored banner,
 * plus a logo, title, optional subtitle, separator, call-to-action button, and back, share and
 * favorite controls. createView inflates and styles the binding and must run first, because
 * headerBinding is set only there and every other member reads it. doBind sizes the banner by
 * whether a hero exists, sets the collapsing toolbar's scroll flags, wires the callbacks and
 * registers a new HeaderRoundedBannerScrollUtil on the AppBarLayout, which clear removes later.
 * The favorite button's visibility, icon, enabled state and animation come from FavoritesViewModel
 * LiveData wired through setupFavoritesObservers.
 */
package com.solsaren.poweredby.ui.feed.contentfeed.view

import android.animation.AnimatorSet
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.LifecycleOwner

import c8.SystemUiHelper

import com.bumptech.glide.request.RequestOptions
import com.solsaren.poweredby.ui.PoweredByDoshIconFactory
import com.solsaren.poweredby.ui.common.extensions.addBackButtonContentDescription
import com.solsaren.poweredby.ui.common.extensions.setAccessibilityText
import com.solsaren.poweredby.ui.common.extensions.setScaleMode
import com.solsaren.poweredby.ui.common.extensions.dp
import com.solsaren.poweredby.ui.common.extensions.gone
import com.solsaren.poweredby.ui.common.extensions.visible
import com.solsaren.poweredby.ui.common.extensions.makeItFocusable
import com.solsaren.poweredby.ui.common.extensions.bindSeparator
import com.solsaren.poweredby.ui.common.extensions.setTypeface
import com.solsaren.poweredby.ui.common.extensions.setTextColor
import com.solsaren.poweredby.ui.common.extensions.setAccessibleText
import com.solsaren.poweredby.ui.favorites.FavoritesViewModel
import com.solsaren.poweredby.ui.favorites.HeartAnimatorHelper
import com.solsaren.poweredby.ui.feed.FeedListener
import com.solsaren.poweredby.ui.feed.contentfeed.util.HeaderRoundedBannerScrollUtil
import com.solsaren.poweredby.ui.utils.WindowInsetCache
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout

import dosh.core.SectionContentItem.ContentFeedItemOfferShare
import dosh.core.model.feed.ContentFeedScreen.Header
import dosh.core.theme.PoweredByDoshColor
import dosh.core.theme.PoweredByDoshCommonColors
import dosh.core.theme.PoweredByDoshFontStyle
import dosh.core.theme.PoweredByDoshTheme

import x7.HeaderRoundedBannerBinding

class ContentFeedHeaderRoundedBanner : ContentFeedHeaderWrapper<Header.RoundedBanner>() {

    /**
     * Assigned in createView; reading it before that throws UninitializedPropertyAccessException.
     */
    private lateinit var headerBinding: HeaderRoundedBannerBinding

    /**
     * Stays null until the first doBind, which replaces it on every bind.
     */
    private var scrollUtil: HeaderRoundedBannerScrollUtil? = null
    /**
     * Defaults to false, so before any doBind minCollapsedHeight measures the full stack.
     */
    private var boundWithoutHero = false
    private var activity: Activity? = null
    /**
     * Holds the most recently started heart animation so that a later false from
     * shouldAnimateHeart can cancel it.
     */
    private var heartAnimation: AnimatorSet? = null
    /**
     * Read only when the button is clicked, so setting it to null in clear turns later clicks into
     * no-ops.
     */
    var feedListener: FeedListener? = null
    /**
     * Receives the brand id and brand name captured in bindFavorites.
     */
    var onFavoriteClicked: ((String, String) -> Unit)? = null
    var onShareClicked: ((ContentFeedItemOfferShare) -> Unit)? = null

    override val minCollapsedHeight: Int get() {
        return headerBinding.run {
            // Returns 0 only when the last doBind was for a header without a hero.
            if (!boundWithoutHero) {
                // Adds the visible stack: status bar + 20dp + roundedBannerLogo + roundedBannerTitle, then roundedBannerSubtitle and roundedBannerSeparator below. For
                // example, 63 + 20.dp + 120 + 48 makes the base before roundedBannerSubtitle and roundedBannerSeparator.
                var height = getStatusBarHeight() + 20.dp + roundedBannerLogo.height + roundedBannerTitle.height
                // A view's top margin counts only while the view is visible, but its height is
                // added either way. For example, with status bar 63, 20.dp = 60, logo 120, title
                // 48 with margin 12, subtitle gone at 0, and separator 3 with margin 24, the
                // result is 63+60+120+48+12+0+3+24 = 330.
                if (roundedBannerTitle.isVisible) {
                    // The safe cast yields null when the params are not MarginLayoutParams, and
                    // the elvis turns that into a margin of 0.
                    height += (roundedBannerTitle.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
                }
                height += roundedBannerSubtitle.height
                if (roundedBannerSubtitle.isVisible) {
                    height += (roundedBannerSubtitle.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
                }
                height += roundedBannerSeparator.height
                if (roundedBannerSeparator.isVisible) {
                    height += (roundedBannerSeparator.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0

                }
                height
            } else {
                0
            }
        }
    }

    override fun clear(
        appBarLayout: AppBarLayout,
        collapsingToolbarLayout: CollapsingToolbarLayout,
        topView: FrameLayout
    ) {
        super.clear(appBarLayout, collapsingToolbarLayout, topView)
        // Hands the current scrollUtil to removeOnOffsetChangedListener, matching the addOnOffsetChangedListener call at the end of doBind. It also
        // drops the listener so later clicks do nothing.
        appBarLayout.removeOnOffsetChangedListener(scrollUtil)
        feedListener = null
    }

    /**
     * Passing a null parent with attachToRoot false returns a detached root that the caller must
     * add to its own hierarchy.
     */
    override fun createView(activity: Activity, topView: FrameLayout, systemUiHelper: SystemUiHelper?): View {
        this.activity = activity
        return HeaderRoundedBannerBinding.inflate(LayoutInflater.from(activity), null, false).apply {
            headerBinding = this
            roundedBannerTitle.setTypeface(PoweredByDoshFontStyle.Medium)
            roundedBannerTitle.setTextColor { primary }
            roundedBannerSubtitle.setTypeface(PoweredByDoshFontStyle.Medium)
            roundedBannerSubtitle.setTextColor(PoweredByDoshColor("#AAAAAA"))
            roundedBannerButton.setTypeface(PoweredByDoshFontStyle.Medium)
            roundedBannerButton.setTextColor(PoweredByDoshCommonColors.BLUE)

            roundedBannerBack.setImageDrawable(PoweredByDoshIconFactory.getNavBackButton(activity))
            roundedBannerBack.setBackground(PoweredByDoshIconFactory.getDarkTextTransparentCircle(activity))
            roundedBannerBack.addBackButtonContentDescription()

            roundedBannerShare.setImageDrawable(PoweredByDoshIconFactory.getNavShareButton(activity))
            roundedBannerShare.setBackground(PoweredByDoshIconFactory.getDarkTextTransparentCircle(activity))
            roundedBannerFavorite.setBackground(PoweredByDoshIconFactory.getDarkTextTransparentCircle(activity))
            // The accent background takes the primary palette color from the theme resolved for
            // this activity.
            roundedBannerAccent.setBackgroundColor(PoweredByDoshTheme.getPoweredByDoshTheme(activity).palette.primary.nativeColor)
        }.root
    }

    override fun viewForTopInsets() = headerBinding.roundedBannerTop

    override fun showRoundCorners() = false

    /**
     * Half of roundedBannerLogo's height plus 60dp below the status bar. For example, an inset of 63 and roundedBannerLogo.height
     * of 120 give 63 + 60 + 60.dp.
     */
    private fun getBannerHeightWithNoImage() = getStatusBarHeight() + headerBinding.roundedBannerLogo.height / 2 + 60.dp

    override fun doBind(
        header: Header.RoundedBanner,
        activity: Activity,
        appBarLayout: AppBarLayout,
        collapsingToolbarLayout: CollapsingToolbarLayout,
        topView: FrameLayout
    ) {
        // This single flag sets the banner height, the toolbar scroll flags, minCollapsedHeight
        // and the new scrollUtil's mode.
        val hasHero = header.hero != null
        boundWithoutHero = !hasHero
        // The previous scrollUtil goes to removeOnOffsetChangedListener before it is replaced, so repeated binds never leave
        // an old one registered through addOnOffsetChangedListener.
        scrollUtil?.let { appBarLayout.removeOnOffsetChangedListener(it) }
        // The new instance is built here but registered only at the end of doBind, after every
        // view has been populated.
        scrollUtil = HeaderRoundedBannerScrollUtil(this, headerBinding, hasHero)
        headerBinding.run {
            // Scroll flags of 0 clear every flag, so the collapsing toolbar does not scroll away
            // with the content. The hero branch sets 3 instead.
            if (!hasHero) {
                // Banner height for a header without a hero.
                roundedBannerImage.layoutParams.height = getBannerHeightWithNoImage()
                (collapsingToolbarLayout.layoutParams as AppBarLayout.LayoutParams).setScrollFlags(0)
            } else {
                // Comes from the companion constant, so every hero banner gets the same height
                // whatever the image size.
                roundedBannerImage.layoutParams.height = BANNER_HEIGHT_WITH_IMAGE
                (collapsingToolbarLayout.layoutParams as AppBarLayout.LayoutParams).setScrollFlags(3)
            }

            roundedBannerBack.makeItFocusable(false)
            // Uses the activity passed to this bind, not the one stored in createView.
            roundedBannerBack.setOnClickListener { activity.onBackPressed() }

            // bindFavorites can only hide the favorite button. It becomes visible again only
            // through displayHeartObserver.
            bindFavorites(header)
            bindShare(header.offerShare)

            header.hero?.run {
                roundedBannerImage.setAccessibilityText(accessibilityText)
                // Glide.with(view) ties the request to the image view, and the hero's scalingMode
                // becomes the request options through setScaleMode.
                com.bumptech.glide.Glide.with(roundedBannerImage)
                    .load(url)
                    .apply(RequestOptions().setScaleMode(scalingMode))
                    .into(roundedBannerImage)
            }

            roundedBannerTitle.text = header.title

            // A null subtitle hides the view, and minCollapsedHeight then leaves out its top
            // margin.
            roundedBannerSubtitle.run {
                header.subtitle?.let {
                    visible()
                    text = it
                } ?: gone()
            }

            // A null logo leaves roundedBannerLogo untouched.
            header.logo?.run {
                roundedBannerLogo.loadBrandDetailsLogo(this)
            }

            roundedBannerSeparator.run {
                header.separator?.let { separator ->
                    visible()
                    bindSeparator(separator)
                } ?: gone()
            }

            val buttonAction = header.button?.action
            roundedBannerButton.run {
                // A non-null buttonAction already implies a non-null button. The click lambda
                // captures that action at bind time.
                if (header.button != null && buttonAction != null) {
                    visible()
                    makeItFocusable()
                    setAccessibleText(header.button?.accessibilityText)
                    setOnClickListener { feedListener?.onDeepLinkAction(buttonAction) }
                } else {
                    gone()
                }
            }
        }
        // This is the same instance that clear and the next doBind pass to
        // removeOnOffsetChangedListener.
        appBarLayout.addOnOffsetChangedListener(scrollUtil)
    }

    private fun bindFavorites(header: Header.RoundedBanner) {
        val hideFavorites = { headerBinding.roundedBannerFavorite.gone() }
        // Missing brand data or a null id or name hides roundedBannerFavorite. This method never makes it visible;
        // displayHeartObserver does that.
        header.favoritedBrand?.run {
            // Copying the fields into local vals lets the null check smart-cast them, so the click
            // lambda captures non-null Strings.
            val id = this.brandId
            val name = this.brandName
            if (id == null || name == null) {
                hideFavorites()
                // Because run is inline, this return leaves bindFavorites entirely and skips the
                // elvis branch.
                return
            }

            headerBinding.roundedBannerFavorite.run {
                makeItFocusable(false)

                setOnClickListener {
                    onFavoriteClicked?.invoke(id, name)
                }
            }
        } ?: hideFavorites()
    }

    private fun bindShare(offerShare: ContentFeedItemOfferShare?) {
        headerBinding.roundedBannerShare.run {
            // The click hands back the same offerShare object captured in this bind.
            if (offerShare != null) {
                visible()
                makeItFocusable(false)
                setOnClickListener { onShareClicked?.invoke(offerShare) }
            } else {
                gone()
            }
        }
    }

    private fun showFavoriteButton(shouldDisplay: Boolean) {
        if (shouldDisplay) {
            headerBinding.roundedBannerFavorite.visible()
        } else {
            headerBinding.roundedBannerFavorite.gone()
        }
    }

    /**
     * Returns 0 until WindowInsetCache holds an inset, so heights computed before that leave out
     * the status bar.
     */
    private fun getStatusBarHeight() = WindowInsetCache.lastWindowInset?.systemWindowInsetTop ?: 0

    //----------------------------
    // FAVORITE OBSERVABLE
    //----------------------------
    private fun showHeartIcon(isFavorite: Boolean) {
        headerBinding.roundedBannerFavorite.run {
            // A favorite shows the default heart, and any other state shows the heart built with
            // the TRANSPARENT and WHITE colors.
            setImageDrawable(
                if (isFavorite) {
                    PoweredByDoshIconFactory.getHeart(context)
                } else {
                    PoweredByDoshIconFactory.getHeart(context, PoweredByDoshCommonColors.TRANSPARENT, PoweredByDoshCommonColors.WHITE)
                }
            )
        }
    }

    private fun animateHeart(shouldAnimate: Boolean) {
        if (shouldAnimate) {
            // Each true value builds a new AnimatorSet for roundedBannerFavorite and overwrites
            // the stored reference.
            heartAnimation = HeartAnimatorHelper.getHeartAnimatorSet(headerBinding.roundedBannerFavorite)
            heartAnimation?.start()
        } else {
            heartAnimation?.cancel()
        }
    }

    /**
     * The observers are kept as fields so that the same instances are the ones registered with
     * each LiveData.
     */
    private val heartHighlightedObserver = Observer<Boolean> { showHeartIcon(it) }
    private val isHeartEnabledObserver = Observer<Boolean> { headerBinding.roundedBannerFavorite.isEnabled = it }
    private val displayHeartObserver = Observer<Boolean> { showFavoriteButton(it) }
    private val shouldAnimateHeartObserver = Observer<Boolean> { animateHeart(it) }

    /**
     * Call this only after createView, because every observer touches headerBinding when a value
     * arrives. LiveData stops delivering once viewLifecycleOwner is destroyed.
     */
    fun setupFavoritesObservers(favoritesViewModel: FavoritesViewModel, viewLifecycleOwner: LifecycleOwner) {

        favoritesViewModel.run {
            heartHighlighted.observe(viewLifecycleOwner, heartHighlightedObserver)
            isHeartEnabled.observe(viewLifecycleOwner, isHeartEnabledObserver)
            displayHeartLiveData.observe(viewLifecycleOwner, displayHeartObserver)
            shouldAnimateHeart.observe(viewLifecycleOwner, shouldAnimateHeartObserver)
        }
    }

    companion object {
        /**
         * Evaluated once when the companion object initializes, not on each bind.
         */
        private val BANNER_HEIGHT_WITH_IMAGE = 250.dp
    }
}
