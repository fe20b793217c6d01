/*
 * Forms the base for content-feed headers. create must run before bind, getReservedHeight or
 * viewForTopInsets, because each of them reads the lateinit view and would throw otherwise. create
 * asks the subclass for its view and inserts it into the collapsing toolbar. bind then narrows the
 * general header to the subclass's type and hands it to doBind. Subclasses supply the view, the
 * binding, the inset target and the corner choice, and they may override minCollapsedHeight,
 * onInsetsSet and clear.
 */
package com.solsaren.poweredby.ui.feed.contentfeed.view

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.widget.FrameLayout
import c8.SystemUiHelper
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import dosh.core.model.feed.ContentFeedScreen
import dosh.core.utils.noOp

abstract class ContentFeedHeaderWrapper<T : ContentFeedScreen.Header> {

    companion object {
        /**
         * Child index in the collapsing toolbar at which the header view is inserted.
         */
        const val HEADER_VIEW_POSITION = 1
        /**
         * Zero means no AppBarLayout scroll flags are set.
         */
        const val SCROLL_FLAG_DISABLE_SCROLL = 0
    }

    open val minCollapsedHeight: Int = 0

    protected lateinit var view: View

    fun bind(
        header: ContentFeedScreen.Header,
        activity: Activity,
        appBarLayout: AppBarLayout,
        collapsingToolbarLayout: CollapsingToolbarLayout,
        topView: FrameLayout
    ) {
        // The cast is erased at runtime, so a header of the wrong type fails when it reaches the
        // subclass's typed doBind. That exception is dropped and nothing is bound. Any other
        // ClassCastException raised inside doBind is dropped here as well.
        try {
            @Suppress("UNCHECKED_CAST")
            doBind(header as T, activity, appBarLayout, collapsingToolbarLayout, topView)
        } catch (cce: ClassCastException) {
            noOp()
        }
    }

    fun create(
        activity: Activity,
        collapsingToolbarLayout: CollapsingToolbarLayout,
        topView: FrameLayout,
        systemUiHelper: SystemUiHelper? = null
    ) {
        val newView = createView(activity, topView, systemUiHelper).also {
            // Index 1 places the header after the toolbar's first child.
            collapsingToolbarLayout.addView(it, HEADER_VIEW_POSITION)
        }
        view = newView
    }

    fun getReservedHeight(): Int {
        val marginParams = view.layoutParams as? ViewGroup.MarginLayoutParams
        // Height plus top margin, for example 120 px tall with a 24 px margin gives 144. Before
        // layout the height is 0, and a view without margin params adds nothing.
        return view.height + (marginParams?.topMargin ?: 0)
    }

    open fun onInsetsSet(insets: WindowInsets) = noOp()
    open fun clear(appBarLayout: AppBarLayout, collapsingToolbarLayout: CollapsingToolbarLayout, topView: FrameLayout) {}
    abstract fun createView(activity: Activity, topView: FrameLayout, systemUiHelper: SystemUiHelper?): View
    abstract fun doBind(
        header: T,
        activity: Activity,
        appBarLayout: AppBarLayout,
        collapsingToolbarLayout: CollapsingToolbarLayout,
        topView: FrameLayout
    )

    abstract fun viewForTopInsets(): View
    abstract fun showRoundCorners(): Boolean
}
