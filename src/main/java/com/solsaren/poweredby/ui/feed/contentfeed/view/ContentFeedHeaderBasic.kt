/*
 * Provides the plain header variant, a NavigationBarLayout built in code with a back icon and a
 * title. Binding disables toolbar scrolling, and the whole bar takes top insets.
 */
package com.solsaren.poweredby.ui.feed.contentfeed.view

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import c8.SystemUiHelper
import com.solsaren.poweredby.ui.PoweredByDoshIconFactory
import com.solsaren.poweredby.ui.common.NavigationBarLayout
import com.solsaren.poweredby.ui.common.extensions.makeItFocusable
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import dosh.core.model.feed.ContentFeedScreen

/**
 * roundedCorners is only echoed back through showRoundCorners.
 */
class ContentFeedHeaderBasic(private val roundedCorners: Boolean) : ContentFeedHeaderWrapper<ContentFeedScreen.Header.Basic>() {

    override fun createView(activity: Activity, topView: FrameLayout, systemUiHelper: SystemUiHelper?): View {
        return NavigationBarLayout(activity)
    }

    override fun viewForTopInsets(): View {
        // The entire navigation bar is the inset target.
        return view
    }

    override fun doBind(
        header: ContentFeedScreen.Header.Basic,
        activity: Activity,
        appBarLayout: AppBarLayout,
        collapsingToolbarLayout: CollapsingToolbarLayout,
        topView: FrameLayout
    ) {
        val params = collapsingToolbarLayout.layoutParams as AppBarLayout.LayoutParams
        params.scrollFlags = SCROLL_FLAG_DISABLE_SCROLL
        (view as? NavigationBarLayout)?.apply {
            setLeftIconDrawable(PoweredByDoshIconFactory.getNavBackButton(context))
            // A null title is shown as an empty string.
            setTitle(header.title.orEmpty())
            leftContainerClickListener = { activity.onBackPressed() }
            leftContainer.makeItFocusable()
        }
    }

    override fun showRoundCorners(): Boolean {
        return roundedCorners
    }
}
