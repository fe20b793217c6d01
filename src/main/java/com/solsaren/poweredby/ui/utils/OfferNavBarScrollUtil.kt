/*
 * Links the offer detail scroll position to two effects: shrinking the brand image and sliding the
 * navigation bar into view. It also tells the callback when the bar crosses the top inset. Each
 * scroll event recomputes thresholds from current view heights, so the views must already be laid
 * out. For that reason, init applies the current scroll either at once or after the nav bar's next
 * layout. lightNavBarSet stores the last state sent to the callback, so onNavBarShown and
 * onNavBarHidden fire only on transitions.
 */
package com.solsaren.poweredby.ui.utils

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import androidx.core.math.MathUtils
import com.solsaren.poweredby.ui.common.NavigationBarLayout
import com.solsaren.poweredby.ui.common.extensions.dp
import androidx.interpolator.view.animation.FastOutSlowInInterpolator

class OfferNavBarScrollUtil(
    nestedScrollView: NestedScrollView,
    private val navBarLayout: NavigationBarLayout,
    private val brandImage: View,
    private val offerDetailCutout: ImageView,
    val callback: Callbacks
) : NestedScrollView.OnScrollChangeListener {

    /**
     * Set to true after onNavBarShown and to false after onNavBarHidden.
     */
    private var lightNavBarSet = false

    private val navBarInterpolator = FastOutSlowInInterpolator()

    init {
        // Applying the current offset here makes a restored scroll position show the right state
        // before any scroll happens.
        if (ViewCompat.isLaidOut(navBarLayout) && !navBarLayout.isLayoutRequested) {
            onScrollChange(
                nestedScrollView,
                nestedScrollView.scrollX,
                nestedScrollView.scrollY,
                nestedScrollView.scrollX,
                nestedScrollView.scrollY
            )
        } else {
            navBarLayout.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // One-shot listener: it removes itself on the first layout.
                    v.removeOnLayoutChangeListener(this)
                    onScrollChange(
                        nestedScrollView,
                        nestedScrollView.scrollX,
                        nestedScrollView.scrollY,
                        nestedScrollView.scrollX,
                        nestedScrollView.scrollY
                    )
                }
            })
        }
    }

    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        val insets = callback.returnInsets()
        val navigationBarLayoutParams = navBarLayout.layoutParams as ConstraintLayout.LayoutParams
        // Take navbar bottom margin into account
        val navigationBarLayoutHeight = navBarLayout.height + navigationBarLayoutParams.bottomMargin
        // Scroll range: the content height minus the viewport height.
        val totalScroll = v.getChildAt(0).height - v.height

        // Larger of the brand image height and the navbar height, capped at the total scroll available
        val thresholdY = Math.max(brandImage.height, navigationBarLayoutHeight + insets).coerceAtMost(totalScroll)

        // Calculate Y position of the image when the sheet is at the full height
        val fullY = offerDetailCutout.y + thresholdY
        val sheetFullyExpanded = fullY > totalScroll
        // For example, cutout y 500 and threshold 300 give fullY 800. With totalScroll 600, the
        // sheet counts as fully expanded and the threshold becomes 300. Otherwise the cutout's y
        // is used.
        val brandLogoScaleThreshold = if (sheetFullyExpanded) {
            Math.max(0, totalScroll - thresholdY)
        } else {
            offerDetailCutout.y.toInt()
        }

        scaleBrandLogo(scrollY, brandLogoScaleThreshold, Math.min(thresholdY, brandImage.height))

        translateNavBar(
            scrollY,
            brandLogoScaleThreshold,
            Math.min(thresholdY, navigationBarLayoutHeight),
            navigationBarLayoutHeight,
            insets
        )

    }

    private fun scaleBrandLogo(scrollY: Int, thresholdY: Int, viewHeight: Int) {
        // Shrinking starts at 75% of the threshold and finishes viewHeight pixels later. For
        // example, threshold 400 and height 200 give a range of 300 to 500, so scrollY 400 scales
        // to 0.5.
        val startScaleY = thresholdY * 0.75f
        val endScaleY = startScaleY + viewHeight
        // The percentage is not bounded here. The clamp below keeps the scale between 0 and 1.
        val scaleToApply = 1.0f - getPercentage(scrollY, startScaleY, endScaleY)

        brandImage.apply {
            scaleX = MathUtils.clamp(scaleToApply, 0.0f, 1.0f)
            scaleY = MathUtils.clamp(scaleToApply, 0.0f, 1.0f)
        }
    }

    private fun translateNavBar(scrollY: Int, thresholdY: Int, maxScrollAvailable: Int, viewHeight: Int, topInsets: Int) {
        val startTranslateY = thresholdY.toFloat()
        val endTranslateY = startTranslateY + maxScrollAvailable

        // The raw progress goes through the fast-out-slow-in curve and is then scaled to the bar
        // height. Clamping below handles progress outside 0..1.
        val translateToApply = navBarInterpolator.getInterpolation(
            getPercentage(scrollY, startTranslateY, endTranslateY)
        ) * viewHeight

        // Floored to whole pixels, then shifted up by 1.dp.
        navBarLayout.translationY = MathUtils.clamp(Math.floor(translateToApply.toDouble()).toFloat(), 0.0f, viewHeight.toFloat()) - 1.dp

        // "Shown" means the bar has moved down at least as far as the top inset.
        if (navBarLayout.translationY >= topInsets && !lightNavBarSet) {
            lightNavBarSet = true
            callback.onNavBarShown()
        } else if (navBarLayout.translationY < topInsets && lightNavBarSet) {
            lightNavBarSet = false
            callback.onNavBarHidden()
        }
    }

    private fun getPercentage(input: Int, min: Float, max: Float): Float {
        return (input - min) / (max - min)
    }

    /**
     * returnInsets supplies the top inset in pixels. It is used both in the threshold and in the
     * shown/hidden test.
     */
    interface Callbacks {
        fun onNavBarShown()
        fun onNavBarHidden()
        fun returnInsets(): Int
    }
}
