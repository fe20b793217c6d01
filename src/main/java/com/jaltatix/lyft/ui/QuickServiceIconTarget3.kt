/*
 * Glide target that sets a loaded drawable as the top compound drawable of a TextView, sized to
 * the drawable's intrinsic bounds.
 */
package com.jaltatix.lyft.ui

import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

import android.graphics.drawable.Drawable
import android.widget.TextView

class QuickServiceIconTarget3(
    private val textView: TextView
) : CustomTarget<Drawable>() {
    override fun onResourceReady(
        resource: Drawable,
        transition: Transition<in Drawable>?
    ) {
        textView.setCompoundDrawablesWithIntrinsicBounds(
            null,
            resource,
            null,
            null
        )
    }

    /**
     * Nothing is reset when Glide clears the load, so the last drawable stays on the view.
     */
    override fun onLoadCleared(placeholder: Drawable?) = Unit
}
