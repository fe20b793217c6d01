package com.solsaren.poweredby.ui.utils

import android.view.View
import android.view.WindowInsets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Keeps a screen's content out from under the system bars: the top view is padded by the status
 * bar's height once the window's insets are known, and [InsetsSetListener] is told.
 */
class WindowInsetsHelper {

    fun interface InsetsSetListener {
        fun onInsetsSet(view: View)
    }

    private var topViewForInsets: View? = null
    private var topViewPadding: Int? = null
    private var listener: InsetsSetListener? = null

    /** The insets last applied to the screen's view. */
    var lastInsets: WindowInsets? = null
        private set

    fun setTopViewForInsets(view: View?) {
        topViewForInsets = view
        topViewPadding = view?.paddingTop
    }

    fun setListener(listener: InsetsSetListener?) {
        this.listener = listener
    }

    /** Applies the window's insets to [view]'s screen; [consume] keeps them from its children. */
    fun handleInsets(view: View, consume: Boolean = true) {
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            lastInsets = insets.toWindowInsets()
            WindowInsetCache.lastWindowInset = lastInsets
            topViewForInsets?.let { top ->
                val inset = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top
                top.setPadding(top.paddingLeft, (topViewPadding ?: 0) + inset, top.paddingRight, top.paddingBottom)
            }
            listener?.onInsetsSet(v)
            if (consume) WindowInsetsCompat.CONSUMED else insets
        }
        ViewCompat.requestApplyInsets(view)
    }
}
