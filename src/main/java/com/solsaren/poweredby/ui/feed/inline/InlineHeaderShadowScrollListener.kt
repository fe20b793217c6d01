/*
 * Shows a shadow under the inline header once the list scrolls away from its top, and hides it
 * when the list returns there. Setting hasScrollEffect registers or unregisters this listener on
 * the RecyclerView. onViewDestroyed drops both view references when the view goes away; after
 * that, toggling hasScrollEffect no longer registers anything.
 */
package com.solsaren.poweredby.ui.feed.inline

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.solsaren.poweredby.ui.common.extensions.fadeIn
import com.solsaren.poweredby.ui.common.extensions.fadeOut

internal class InlineHeaderShadowScrollListener(
    private var inlineHeaderShadow: View?,
    private var recyclerView: RecyclerView?
) : RecyclerView.OnScrollListener() {

    /**
     * It starts false, so the shadow is assumed hidden at first. The flag also stops each fade
     * from restarting while the state has not changed.
     */
    private var shadowShowing = false

    var hasScrollEffect: Boolean = false
        set(value) {
            field = value
            if (field) {
                recyclerView?.addOnScrollListener(this)
            } else {
                recyclerView?.removeOnScrollListener(this)
            }
        }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        if (!hasScrollEffect) return
        // Only an offset of exactly 0 counts as the top; any larger offset, even 1 px, fades the
        // shadow in.
        val scrollY = recyclerView.computeVerticalScrollOffset()
        if (isOnTop(scrollY)) {
            fadeOut()
        } else {
            fadeIn()
        }
    }

    private fun isOnTop(scrollY: Int): Boolean {
        return scrollY == 0
    }

    private fun fadeIn() {
        if (!shadowShowing) {
            shadowShowing = true
            inlineHeaderShadow?.fadeIn()
        }
    }

    fun fadeOut() {
        if (shadowShowing) {
            shadowShowing = false
            inlineHeaderShadow?.fadeOut(finalVisibility = View.INVISIBLE)
        }
    }

    fun onViewDestroyed() {
        inlineHeaderShadow = null
        recyclerView?.removeOnScrollListener(this)
        recyclerView = null
    }
}
