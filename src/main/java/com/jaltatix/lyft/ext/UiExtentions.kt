/*
 * Sets an ImageView's drawable from a resource id, resolving it with the application context's
 * theme.
 */
package com.jaltatix.lyft.ext

import android.widget.ImageView
import com.jaltatix.lyft.App

fun ImageView.setImageDrawableExtension(resId: Int) {
    this.setImageDrawable(
        this.getResources().getDrawable(
            resId,
            App.instance().applicationContext.theme,
        ),
    )
}
