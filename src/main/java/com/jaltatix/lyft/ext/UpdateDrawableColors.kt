/*
 * Tints a TextView's start and end compound drawables with separate colors.
 */
package com.jaltatix.lyft.ext

import android.annotation.SuppressLint
import android.widget.TextView

@SuppressLint("NewApi")
fun TextView.updateDrawableColors(startColor: Int, endColor: Int) {
    // Index 0 is start and 2 is end. mutate keeps the tint from leaking to other users of the same
    // drawable.
    val startDrawable = compoundDrawablesRelative[0]?.mutate()
    val endDrawable = compoundDrawablesRelative[2]?.mutate()

    startDrawable?.setTint(startColor)
    endDrawable?.setTint(endColor)

    // Top and bottom drawables are cleared here.
    setCompoundDrawablesRelativeWithIntrinsicBounds(
        startDrawable,
        null,
        endDrawable,
        null,
    )
}
