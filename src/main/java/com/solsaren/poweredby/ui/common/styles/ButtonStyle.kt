/*
 * Adds button styling to the text view style: a 44 dp height when layout params exist, 15 sp text,
 * and no all-caps.
 */
package com.solsaren.poweredby.ui.common.styles

import android.widget.TextView
import com.solsaren.poweredby.ui.common.extensions.dp

internal abstract class ButtonStyle : TextViewStyle {
    override fun apply(view: TextView) {
        super.apply(view)
        view.layoutParams = view.layoutParams?.apply {
            height = HEIGHT
        }
        view.textSize = 15f
        view.isAllCaps = false
    }

    companion object {
        val HEIGHT = 44.dp
    }
}
