/*
 * Builds a logo's background from the resource id in LogoImageLoader.currentBackgrounds for the
 * target, tinting it with a logo pixel when the checker finds the bitmap uniform; null when there
 * is no entry or no drawable.
 */
package com.solsaren.poweredby.ui.common.logo

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

class LogoBackgroundFactory(private val bitmapChecker: LogoBitmapChecker = LogoBitmapChecker()) {

    fun buildBackgroundFrom(context: Context, bitmap: Bitmap, logoTarget: LogoImageLoader.LogoTarget): Drawable? {
        val strategy = LogoImageLoader.currentBackgrounds[logoTarget]
        val background = strategy?.first?.let {
            // mutate() keeps the tint below off other drawables sharing this resource's state.
            ContextCompat.getDrawable(context, it)?.mutate()
        }

        // A uniform logo tints the background with its own colour
        if (bitmapChecker.isUniform(bitmap)) {
            val color = bitmap.getPixel(5, 5)
            background?.let {
                DrawableCompat.setTint(it, color)
            }
        }

        return background
    }
}
