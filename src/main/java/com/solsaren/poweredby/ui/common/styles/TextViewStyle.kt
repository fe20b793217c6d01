package com.solsaren.poweredby.ui.common.styles

import android.view.View
import android.widget.TextView

/** A look applied to a text view in one call; the default changes nothing. */
interface TextViewStyle {
    fun apply(view: TextView) {}
}

/** A look applied to a view that holds others, such as a button made of an icon and a text. */
interface ViewStyle {
    fun apply(view: View)
}
