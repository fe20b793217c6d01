/*
 * Converts between dp and pixels. The Int and Double extensions multiply by the application
 * context's density, while px2dp and the screen rectangles use system metrics that are fetched
 * once, lazily. A zero input returns before any lookup, so it never throws.
 */
package com.jaltatix.core.ext

import android.content.res.Resources
import android.graphics.Rect
import android.graphics.RectF
import android.util.DisplayMetrics
import com.jaltatix.core.pluggable.PluggableApplication

fun Int.dpf(): Float {
    if (this == 0) return 0f
    val metrics = PluggableApplication.instance?.applicationContext?.resources?.displayMetrics ?: throw IllegalArgumentException("Metrics is null")
    return this * metrics.density
}

fun Int.dp(): Int {
    if (this == 0) return 0
    val instance = PluggableApplication.instance
    val metrics = instance?.applicationContext?.resources?.displayMetrics ?: throw IllegalArgumentException("Metrics is null")
    // toInt truncates, so 3 at density 2.5 gives 7.5 and returns 7.
    return (this * metrics.density).toInt()
}

fun Double.dpf(): Float {
    if (this == 0.0) return 0f
    val metrics = PluggableApplication.instance?.applicationContext?.resources?.displayMetrics ?: throw IllegalArgumentException("Metrics is null")
    return (this * metrics.density).toFloat()
}

fun Double.dpI(): Int {
    if (this == 0.0) return 0
    val metrics = PluggableApplication.instance?.applicationContext?.resources?.displayMetrics ?: throw IllegalArgumentException("Metrics is null")
    return (this * metrics.density).toInt()
}

private val displayMetrics: DisplayMetrics by lazy {
    return@lazy Resources.getSystem().displayMetrics
}

val Number.px2dp: Float
    get() = this.toFloat() / displayMetrics.density

val screenRectDp: RectF
    get() {
        val rectPx = screenRectPx
        // Only the right and bottom edges are converted because the origin stays at 0,0; 1080 px
        // at density 2.5 becomes 432 dp.
        return RectF(0f, 0f, rectPx.right.px2dp, rectPx.bottom.px2dp)
    }

val screenRectPx: Rect
    get() = with(displayMetrics) {
        Rect(0, 0, widthPixels, heightPixels)
    }
