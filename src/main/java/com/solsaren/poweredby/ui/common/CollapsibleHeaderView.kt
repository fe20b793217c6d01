package com.solsaren.poweredby.ui.common

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.solsaren.poweredby.R

/**
 * A header over a part that opens and closes (a location's hours): its text, and an arrow that
 * points down while the part is closed and up while it is open.
 */
class CollapsibleHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    val textView = TextView(context)
    private val arrow = ImageView(context).apply { setImageResource(R.drawable.ic_chevron_down) }

    var text: CharSequence?
        get() = textView.text
        set(value) { textView.text = value }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(textView)
        addView(arrow)
    }

    fun expand() {
        arrow.rotation = 180f
    }

    fun collapse() {
        arrow.rotation = 0f
    }
}
