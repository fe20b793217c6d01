/*
 * Fades in the rounded banner's overlay as the app bar collapses, or keeps it fully opaque when
 * the banner is not scrollable.
 */
package com.solsaren.poweredby.ui.feed.contentfeed.util

import android.view.animation.AccelerateInterpolator
import com.solsaren.poweredby.ui.feed.contentfeed.view.ContentFeedHeaderRoundedBanner
import com.google.android.material.appbar.AppBarLayout
import x7.HeaderRoundedBannerBinding

internal class HeaderRoundedBannerScrollUtil(
    private val roundedBanner: ContentFeedHeaderRoundedBanner,
    private val binding: HeaderRoundedBannerBinding,
    private val isScrollable: Boolean
) : AppBarLayout.OnOffsetChangedListener {
    private val interpolator = AccelerateInterpolator()

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) =
        with(binding) {
            overlay.alpha = if (isScrollable) {
                // Divides the scroll distance by the height the banner can collapse. For example,
                // 150px scrolled of 300px gives 0.5, which the accelerate curve turns into 0.25.
                val scrollPercentage = -verticalOffset.toFloat() / (root.height.toFloat() - roundedBanner.minCollapsedHeight)
                interpolator.getInterpolation(scrollPercentage)
            } else {
                1f
            }
        }
}
