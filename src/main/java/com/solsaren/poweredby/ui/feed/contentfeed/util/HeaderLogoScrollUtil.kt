/*
 * Drives the logo header's collapse as the app bar scrolls. Each offset change reads the current
 * top inset, the nav bar size and the cutout position, shrinks the brand logo, then slides the nav
 * bar down. When the nav bar crosses the top inset, the lightNavBarSet flag flips, switching
 * status bar icon darkness, animating the back button between its two looks and fading the
 * tooltip. The flag makes these side effects fire once per crossing rather than on every offset.
 * The back button's starting background alpha is captured at construction and caps later fades.
 */
package com.solsaren.poweredby.ui.feed.contentfeed.util

import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.WindowInsetsCompat
import androidx.core.math.MathUtils
import c8.SystemUiHelper
import com.solsaren.poweredby.R
import com.solsaren.poweredby.ui.common.NavigationBarLayout
import com.solsaren.poweredby.ui.common.extensions.actualAlpha
import com.solsaren.poweredby.ui.common.extensions.dp
import com.solsaren.poweredby.ui.utils.WindowInsetCache
import com.google.android.material.appbar.AppBarLayout
import dosh.core.extensions.isSDK
import dosh.core.theme.PoweredByDoshCommonColors
import dosh.core.theme.PoweredByDoshTheme
import kotlin.math.floor
import androidx.interpolator.view.animation.FastOutSlowInInterpolator as NavBarInterpolator

internal class HeaderLogoScrollUtil(
    private val view: View,
    private val staticHeader: View,
    private val systemUiHelper: SystemUiHelper?,
    private val defaultDarkIcons: Boolean,
    private val staticHeaderDarkIcons: Boolean
) : AppBarLayout.OnOffsetChangedListener {
    /**
     * True once the nav bar has slid to or past the top inset, and it keeps the crossing effects
     * from repeating.
     */
    private var lightNavBarSet = false
    private val navBarInterpolator = NavBarInterpolator()
    private val argbEvaluator = ArgbEvaluator()
    /**
     * Read once, before the init animation runs, so fades scale to the layout's original alpha. It
     * is 0 when the button has no background.
     */
    private val currentBackButtonBackgroundAlpha = getBackButton().background?.actualAlpha ?: 0

    init {
        // A duration of 0 sets the expanded look at once: full captured background alpha, a white
        // tint and toolbar_height padding.
        animateBackButton(false, 0)
    }

    private fun animateBackButton(isNavBarCollapsed: Boolean, animationDuration: Long = 300) {
        val context = staticHeader.context ?: return
        val startColor = PoweredByDoshCommonColors.WHITE.nativeColor
        // The collapsed state ends on endColor, and the expanded state ends on white.
        val endColor = if (isSDK()) PoweredByDoshCommonColors.TRANSPARENT.nativeColor else
            PoweredByDoshTheme.getPoweredByDoshTheme(context).palette.primary.nativeColor

        val alphaAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            addUpdateListener {
                //Progress is reversed when the nav bar collapses, so the back button background
                //fades out
                var progress = it.animatedFraction
                // Example: at fraction 0.25 while collapsing, progress is 0.75, so alpha is three
                // quarters of the captured value.
                if (isNavBarCollapsed) progress = 1f - progress
                getBackButton().background?.actualAlpha = (progress * currentBackButtonBackgroundAlpha).toInt()
                // Runs opposite to progress, so the tint heads toward endColor when collapsing and
                // toward white when expanding.
                val colorProgress = if (isNavBarCollapsed) it.animatedFraction else 1f - it.animatedFraction
                val color = argbEvaluator.evaluate(colorProgress, startColor, endColor) as Int
                getBackButton().setColorFilter(color)
            }
        }

        // Collapsing moves the padding from toolbar_height down to 6dp, and expanding moves it
        // back up.
        val paddingStart = if (isNavBarCollapsed) context.resources.getDimensionPixelSize(R.dimen.toolbar_height) else 6.dp
        val paddingEnd = if (isNavBarCollapsed) 6.dp else context.resources.getDimensionPixelSize(R.dimen.toolbar_height)

        val padding = ValueAnimator.ofInt(paddingStart, paddingEnd).apply {
            addUpdateListener {
                val value = it.animatedValue as Int
                getBackButton().setPadding(value, value, value, value)
            }
        }

        AnimatorSet().apply {
            duration = animationDuration
            // Both animators share one duration, so alpha, tint and padding finish together.
            playTogether(alphaAnimator, padding)
            start()
        }
    }

    private fun animateToolTipIn() {
        // Fades in from the current alpha, replacing any running alpha animation on the tooltip.
        if (getTooltip().alpha != 1f) {
            getTooltip().animate().alpha(1f)
        }
    }

    private fun animateToolTipOut() {
        // Mirrors animateToolTipIn, and the alpha check avoids starting an animation when the
        // tooltip is already hidden.
        if (getTooltip().alpha != 0f) {
            getTooltip().animate().alpha(0f)
        }
    }

    /**
     * These lookups run on every call. The back button, nav bar and tooltip are found in
     * staticHeader, while the image and cutout are found in view.
     */
    private fun getBackButton() = staticHeader.findViewById<ImageView>(R.id.backButton)

    private fun getImage(): View = view.findViewById(R.id.image)

    private fun getNavBarLayout(): NavigationBarLayout = staticHeader.findViewById(R.id.navBarLayout)

    private fun getOfferDetailCutout(): View = view.findViewById(R.id.offerDetailCutout)

    private fun getTooltip(): TextView = staticHeader.findViewById(R.id.tooltip)

    /**
     * Scale starts dropping once the scroll passes three quarters of the cutout's y and reaches 0
     * after maxScrollAvailable more. Example: with thresholdY 400 and max 200, start is 300, so
     * scrollY 400 gives percentage 0.5 and scale 0.5. Below 300 the percentage is negative and
     * clamping keeps the scale at 1.
     */
    private fun scaleBrandLogo(scrollY: Int, thresholdY: Int, maxScrollAvailable: Int) {
        val start = (thresholdY * 0.75f)
        val percentage = getPercentage(scrollY, start, start + maxScrollAvailable)
        val scale = MathUtils.clamp(1f - percentage, 0f, 1f)
        getImage().scaleX = scale
        getImage().scaleY = scale
    }

    private fun translateNavBar(scrollY: Int, thresholdY: Int, maxScrollAvailable: Int, viewHeight: Int, topInsets: Int) {
        val start = thresholdY.toFloat()
        val percentage = getPercentage(scrollY, start, start + maxScrollAvailable)
        // The interpolator eases the slide, and the clamp on the next line bounds the translation
        // to the range 0 to viewHeight.
        val t = navBarInterpolator.getInterpolation(percentage)

        // Because of the 1dp subtraction, the nav bar sits 1dp above its layout position when at
        // rest.
        getNavBarLayout().translationY = MathUtils.clamp(floor(t * viewHeight.toFloat()), 0f, viewHeight.toFloat()) - 1.dp

        // Crossing the top inset downward switches icons to staticHeaderDarkIcons, collapses the
        // back button and fades the tooltip out. Crossing back restores the defaults.
        if (getNavBarLayout().translationY >= topInsets && !lightNavBarSet) {
            lightNavBarSet = true
            systemUiHelper?.setDarkIcons(0, staticHeaderDarkIcons)
            animateBackButton(isNavBarCollapsed = true)
            animateToolTipOut()
        } else if (getNavBarLayout().translationY < topInsets && lightNavBarSet) {
            lightNavBarSet = false
            systemUiHelper?.setDarkIcons(0, defaultDarkIcons)
            animateBackButton(isNavBarCollapsed = false)
            animateToolTipIn()
        }
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // verticalOffset is 0 when the app bar is fully expanded and negative while it collapses,
        // so scrollY grows as the user scrolls.
        val scrollY = -verticalOffset
        // Falls back to 0 when no insets have been cached yet.
        val topInsets = WindowInsetCache.lastWindowInset?.let { WindowInsetsCompat.toWindowInsetsCompat(it).systemWindowInsetTop } ?: 0
        val layoutParams = getNavBarLayout().layoutParams as ConstraintLayout.LayoutParams
        // The nav bar's travel includes its bottom margin.
        val toolBarHeight = getNavBarLayout().height + layoutParams.bottomMargin
        val viewHeight = appBarLayout.height
        val offerDetailsTop = getOfferDetailCutout().y.toInt()

        // Both effects are capped by the app bar height, so they fit within the scroll that is
        // actually available.
        scaleBrandLogo(scrollY, offerDetailsTop, Math.min(viewHeight, getImage().height))
        translateNavBar(scrollY, offerDetailsTop, Math.min(viewHeight, toolBarHeight), toolBarHeight, topInsets)
    }

    /**
     * Gives the linear position of v between start and end. It is not clamped, so the result can
     * be below 0 or above 1.
     */
    private fun getPercentage(v: Int, start: Float, end: Float): Float {
        return (v - start) / (end - start)
    }
}
