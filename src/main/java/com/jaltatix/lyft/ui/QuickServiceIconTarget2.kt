package com.jaltatix.lyft.ui

import A2.c_2

import B2.d_2

import android.graphics.drawable.Drawable
import android.widget.TextView

class QuickServiceIconTarget2(
    private val textView: TextView
) : c_2<Drawable>() {
    override fun onResourceReady(
        resource: Drawable,
        transition: d_2<in Drawable>?
    ) {
        // Puts the icon above the text, sized to its intrinsic bounds.
        textView.setCompoundDrawablesWithIntrinsicBounds(
            null,
            resource,
            null,
            null
        )
    }

    /**
     * Nothing is cleared here, so the last icon stays on the view.
     */
    override fun onLoadCleared(placeholder: Drawable?) = Unit
}
