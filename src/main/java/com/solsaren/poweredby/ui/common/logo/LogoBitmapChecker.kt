package com.solsaren.poweredby.ui.common.logo

import android.graphics.Bitmap

/** Tells whether a logo has a plain background: its edge pixels are all of one colour. */
class LogoBitmapChecker {
    fun isUniform(bitmap: Bitmap): Boolean {
        if (bitmap.width == 0 || bitmap.height == 0) return false
        val color = bitmap.getPixel(0, 0)
        val lastX = bitmap.width - 1
        val lastY = bitmap.height - 1
        return (0..lastX).all { bitmap.getPixel(it, 0) == color && bitmap.getPixel(it, lastY) == color } &&
            (0..lastY).all { bitmap.getPixel(0, it) == color && bitmap.getPixel(lastX, it) == color }
    }
}
