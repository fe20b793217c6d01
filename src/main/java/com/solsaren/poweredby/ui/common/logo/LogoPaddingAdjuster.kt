package com.solsaren.poweredby.ui.common.logo

import android.graphics.Bitmap
import android.widget.ImageView
import kotlin.math.abs

/**
 * Pads a logo with a plain background on its short side, so that it shows square; the view's
 * first padding is kept to go back to.
 */
class LogoPaddingAdjuster(private val imageView: ImageView) {

    fun adjustPaddingFor(bitmap: Bitmap) {
        val padding = abs(bitmap.width - bitmap.height) / 2
        val original = original()
        when {
            bitmap.width > bitmap.height -> imageView.setPaddingRelative(original[0], original[1] + padding, original[2], original[3] + padding)
            bitmap.height > bitmap.width -> imageView.setPaddingRelative(original[0] + padding, original[1], original[2] + padding, original[3])
            else -> resetPadding()
        }
    }

    fun resetPadding() {
        val original = original()
        imageView.setPaddingRelative(original[0], original[1], original[2], original[3])
    }

    private fun original(): IntArray {
        val tagged = imageView.getTag(TAG) as? IntArray
        if (tagged != null) return tagged
        return intArrayOf(imageView.paddingStart, imageView.paddingTop, imageView.paddingEnd, imageView.paddingBottom)
            .also { imageView.setTag(TAG, it) }
    }

    private companion object {
        val TAG = com.solsaren.poweredby.R.id.logo_original_padding
    }
}
