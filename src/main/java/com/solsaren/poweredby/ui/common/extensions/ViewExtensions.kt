package com.solsaren.poweredby.ui.common.extensions

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import com.solsaren.poweredby.R
import com.solsaren.poweredby.ui.common.styles.ViewStyle
import dosh.core.model.feed.ContentFeedSeparator
import dosh.core.theme.PoweredByDoshColor
import dosh.core.theme.PoweredByDoshPalette
import dosh.core.theme.PoweredByDoshTheme
import kotlin.math.roundToInt

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun visible(vararg views: View) = views.forEach { it.visible() }

fun gone(vararg views: View) = views.forEach { it.gone() }

fun View.invisible() {
    visibility = View.INVISIBLE
}

/** This many dp, in pixels. */
val Int.dp: Int
    get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, toFloat(), Resources.getSystem().displayMetrics).roundToInt()

/** This many sp, in pixels. */
val Int.sp: Float
    get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, toFloat(), Resources.getSystem().displayMetrics)

/** Lets screen readers and keyboard focus stop on the view, or keeps them off it when not [focusable]. */
fun View.makeItFocusable(focusable: Boolean = true) {
    isFocusable = focusable
    importantForAccessibility = if (focusable) View.IMPORTANT_FOR_ACCESSIBILITY_YES else View.IMPORTANT_FOR_ACCESSIBILITY_NO
}

/** Keeps screen readers and keyboard focus from stopping on the view. */
fun View.makeItUnfocusable() {
    isFocusable = false
    importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
}

/** Sets the given margins, in pixels, and keeps the others. */
fun View.updateMargin(left: Int? = null, top: Int? = null, right: Int? = null, bottom: Int? = null, start: Int? = null, end: Int? = null) {
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    val before = listOf(params.leftMargin, params.topMargin, params.rightMargin, params.bottomMargin, params.marginStart, params.marginEnd)
    left?.let { params.leftMargin = it }
    top?.let { params.topMargin = it }
    right?.let { params.rightMargin = it }
    bottom?.let { params.bottomMargin = it }
    start?.let { params.marginStart = it }
    end?.let { params.marginEnd = it }
    // Layout listeners call this on each pass: only a changed margin asks for layout again.
    if (before != listOf(params.leftMargin, params.topMargin, params.rightMargin, params.bottomMargin, params.marginStart, params.marginEnd)) layoutParams = params
}

/** The platform's ripple as the view's foreground, for views that react to taps. */
fun View.addRipple() {
    val outValue = TypedValue()
    context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
    foreground = context.getDrawable(outValue.resourceId)
}

/** The view is at least [percent] of [parent]'s width, and never narrower than [minWidth] pixels. */
fun View.setConstraintMinWidth(parent: View, percent: Float, minWidth: Int) {
    updateLayoutParams<ConstraintLayout.LayoutParams> {
        matchConstraintMinWidth = maxOf((parent.width * percent).roundToInt(), minWidth)
    }
}

/** Runs [block] once the view has been measured. */
inline fun <T : View> T.afterMeasured(crossinline block: T.() -> Unit) {
    if (width > 0 && height > 0) {
        block()
        return
    }
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            if (width > 0 && height > 0) {
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                block()
            }
        }
    })
}

/** What the view shows now, as a bitmap of its size. */
fun ImageView.toBitmap(): Bitmap {
    val bitmap = Bitmap.createBitmap(maxOf(width, 1), maxOf(height, 1), Bitmap.Config.ARGB_8888)
    draw(Canvas(bitmap))
    return bitmap
}

/** Scales the view by [scale] in both directions. */
fun View.setEvenScale(scale: Float) {
    scaleX = scale
    scaleY = scale
}

/** Shows the line between feed sections, in the theme's light gray. */
fun View.bindSeparator(separator: ContentFeedSeparator) {
    setBackgroundColor(PoweredByDoshTheme.getPoweredByDoshTheme(context).palette.lightGray)
}

fun View.setBackgroundColor(color: PoweredByDoshColor) {
    setBackgroundColor(color.nativeColor)
}

fun View.setBackgroundColor(paletteColorDelegate: PoweredByDoshPalette.() -> PoweredByDoshColor) {
    setBackgroundColor(PoweredByDoshTheme.getPoweredByDoshTheme(context).palette.paletteColorDelegate())
}

fun View.fadeIn(duration: Long = FADE_DURATION) {
    animate().cancel()
    visible()
    animate().alpha(1f).setDuration(duration).start()
}

fun View.fadeOut(duration: Long = FADE_DURATION, finalVisibility: Int = View.GONE) {
    animate().cancel()
    animate().alpha(0f).setDuration(duration).withEndAction { visibility = finalVisibility }.start()
}

fun View.addCancelButtonContentDescription() {
    contentDescription = context.getString(R.string.cancel_button_description)
}

fun View.applyStyle(style: ViewStyle) = style.apply(this)

private const val FADE_DURATION = 200L
