/*
 * A horizontal scroll view that reports each scroll-offset change to an optional lambda instead of
 * requiring a subclass.
 */
package com.solsaren.poweredby.ui.common

import android.content.Context
import android.util.AttributeSet
import android.widget.HorizontalScrollView

class DoshHorizontalScrollView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
  defStyleRes: Int = 0
) : HorizontalScrollView(context, attrs, defStyleAttr, defStyleRes) {

  var scrollChangeListener: ((l: Int, t: Int, oldl: Int, oldt: Int) -> Unit) ?= null

  override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
    super.onScrollChanged(l, t, oldl, oldt)
    // Runs after the superclass update, passing new then old offsets.
    scrollChangeListener?.invoke(l, t, oldl, oldt)
  }
}
