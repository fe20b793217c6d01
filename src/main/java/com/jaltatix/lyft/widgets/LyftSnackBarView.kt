/*
 * Provides a custom snackbar content view that inflates R.layout.snackbar into itself. As a
 * ContentViewCallback, it receives the snackbar's in and out animation calls.
 */
package com.jaltatix.lyft.widgets

import android.animation.AnimatorSet
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.OvershootInterpolator
import android.widget.LinearLayout
import com.google.android.material.snackbar.ContentViewCallback
import com.jaltatix.lyft.R

class LyftSnackBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), ContentViewCallback {

    init {
        // Passing this as the root attaches the inflated layout as children of this LinearLayout.
        View.inflate(context, R.layout.snackbar, this)
        // Children may draw into the padding area.
        this.clipToPadding = false
    }

    override fun animateContentIn(delay: Int, duration: Int) {

        // The passed delay and duration are not used here, and the set runs with a fixed 500 ms
        // duration.
        AnimatorSet().apply {
            interpolator = OvershootInterpolator()
            setDuration(500L)
            start()
        }
    }

    /**
     * Nothing is animated on the way out.
     */
    override fun animateContentOut(delay: Int, duration: Int) {}
}
