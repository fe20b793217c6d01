/*
 * Extension functions that toggle view visibility, style TextView text, convert between DatePicker
 * fields and LocalDate, and render or load images. The fade helpers first check isVisible or
 * isGone, then call setGone or setVisible from YoYo animation callbacks. valueAsLocalDate and
 * updateFromDate convert in opposite directions across the picker's zero-based month. The two
 * date-limit setters derive their millisecond bounds from LocalDate.now().
 */
package com.jaltatix.core.ext

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.text.Html
import android.text.Selection
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.DrawableRes

import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.google.android.material.navigation.NavigationView
import com.squareup.picasso.Picasso

import org.threeten.bp.LocalDate

import java.util.concurrent.TimeUnit

fun TextView.setStrikeThrough() {
    paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
}

fun TextView.setUnderline() {
    paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
}

/**
 * Maps true to VISIBLE and false to GONE, never INVISIBLE, so a hidden view gives up its layout
 * space.
 */
fun Boolean.visibility(): Int {
    return if (this) {
        View.VISIBLE
    } else {
        View.GONE
    }
}

val DatePicker.valueAsLocalDate: LocalDate get() {
    // DatePicker months are zero-based while LocalDate months start at 1, so picker month 0
    // becomes January (1).
    return LocalDate.of(year, month + 1, dayOfMonth)
}

fun TextView.setHtml(html: String) {
    text = Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT)
}

fun TextView.makeLinks(
    textColor: String,
    vararg links: Pair<String, View.OnClickListener>,
    isUnderlined: Boolean = false
) {
    // Spans are set on a copy of the current text, so this must be called after the text is
    // assigned; each link's phrase is searched for in that text.
    val spannableString = SpannableString(this.text)

    for (link in links) {
        val clickableSpan = object : ClickableSpan() {

            override fun updateDrawState(textPaint: TextPaint) {
                super.updateDrawState(textPaint)
                // Parsed on every draw; textColor must be a string Color.parseColor accepts, such
                // as "#RRGGBB", or it throws.
                textPaint.color = Color.parseColor(textColor)
                textPaint.isUnderlineText = isUnderlined
            }

            override fun onClick(view: View) {
                val text = (view as TextView)
                // Collapses the selection to index 0 so the tapped link does not stay highlighted,
                // redraws, then forwards to the caller's listener.
                Selection.setSelection((text.text as Spannable), 0)
                view.invalidate()
                link.second.onClick(view)
            }
        }

        // Only the first occurrence of each phrase is linked; e.g. linking "Terms" in "Terms and
        // Terms" spans indices 0 to 5.
        val startIndexOfLink = this.text.toString().indexOf(link.first)
        spannableString.setSpan(
            clickableSpan,
            startIndexOfLink,
            startIndexOfLink + link.first.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    // LinkMovementMethod routes touches to the ClickableSpans; without it the spans draw but never
    // receive clicks.
    this.movementMethod = LinkMovementMethod.getInstance()
    this.setText(spannableString, TextView.BufferType.SPANNABLE)
}

fun View.isVisible() = visibility == View.VISIBLE

fun View.isGone() = visibility == View.GONE

fun View.isInvisible() = visibility == View.INVISIBLE

fun View.setInvisible() {
    visibility = View.INVISIBLE
}

fun View.setGone() {
    visibility = View.GONE
}

fun View.setVisible() {
    visibility = View.VISIBLE
}

fun View.fadeOutGone(duration: Long = 300, unit: TimeUnit = TimeUnit.MILLISECONDS) {
    // Starts only from VISIBLE; the view becomes GONE when the fade ends, so it keeps its space
    // while fading. The duration is converted to milliseconds, e.g. 1 with TimeUnit.SECONDS gives
    // 1000.
    if (isVisible()) {
        YoYo.with(Techniques.FadeOut)
            .duration(unit.toMillis(duration))
            .onEnd { setGone() }
            .playOn(this)
    }
}

fun View.fadeInVisible(duration: Long = 300, unit: TimeUnit = TimeUnit.MILLISECONDS) {
    // Starts only from GONE, not INVISIBLE; the view is made visible at the start so the fade-in
    // can be seen.
    if (isGone()) {
        YoYo.with(Techniques.FadeIn)
            .duration(unit.toMillis(duration))
            .onStart { setVisible() }
            .playOn(this)
    }
}

fun View.createDrawableFromView(): Bitmap {
    val displayMetrics = this.resources.displayMetrics
    // Replaces the view's layout params with wrap_content, then measures and lays it out at screen
    // size. The bitmap takes the measured width and height, and the view draws itself onto it.
    this.layoutParams = ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT,
    )
    this.measure(displayMetrics.widthPixels, displayMetrics.heightPixels)
    this.layout(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels)
    this.buildDrawingCache()
    val bitmap: Bitmap =
        Bitmap.createBitmap(this.measuredWidth, this.measuredHeight, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    this.draw(canvas)
    return bitmap
}

fun DatePicker.setMaxDateToToday() {
    // Last nanosecond of today, so any time today stays selectable; the minimum setter below uses
    // the first instant of today instead.
    val endOfDay = LocalDate.now().atStartOfDay().plusDays(1).minusNanos(1)
    this.maxDate = endOfDay.toMillis()
}

fun DatePicker.setMinDateToToday() {
    val startOfDay = LocalDate.now().atStartOfDay()
    this.minDate = startOfDay.toMillis()
}

fun ImageView.loadImage(uriString: String) {
    val uri = Uri.parse(uriString)
    Picasso.get().load(uri).into(this)
}

fun NavigationView.getSelectedMenuItem(): MenuItem {
    throw NullPointerException()
}

fun DatePicker.updateFromDate(date: LocalDate) {
    // Inverse of valueAsLocalDate, e.g. December (12) becomes picker month 11.
    this.updateDate(date.year, date.monthValue - 1, date.dayOfMonth)
}

/**
 * setBackgroundResource can replace the view's padding with the drawable's own padding, so the
 * current values are saved first and restored afterwards.
 */
fun View.setViewBackgroundWithoutResettingPadding(@DrawableRes backgroundResId: Int) {
    // Save old padding
    val paddingBottom = this.paddingBottom
    val paddingLeft = this.paddingLeft
    val paddingRight = this.paddingRight
    val paddingTop = this.paddingTop

    setBackgroundResource(backgroundResId)

    // Reapply the padding
    setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
}
