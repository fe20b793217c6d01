/*
 * Extension functions that apply the library's theme and content models to a TextView. The models
 * covered are feed descriptors, cash back details, formatted or HTML text and accessibility text.
 * Most theme-based helpers fetch PoweredByDoshTheme from the view's context on every call. The
 * lambda overloads run a receiver lambda against the palette or font set to pick one color or font
 * resource. Where isSDK() is checked, it chooses between theme palette colors and fixed app color
 * resources. The input-filter helpers replace the whole filters array rather than editing it in
 * place.
 */
package com.solsaren.poweredby.ui.common.extensions

import android.annotation.SuppressLint
import android.content.res.Resources
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.URLSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat as ContextHelper
import androidx.core.content.res.ResourcesCompat as ResourcesHelper
import androidx.core.graphics.drawable.DrawableCompat as DrawableHelper
import androidx.core.text.HtmlCompat as HtmlHelper

import com.solsaren.poweredby.R
import com.solsaren.poweredby.ui.DoshLinkMovementMethod
import com.solsaren.poweredby.ui.PoweredByDoshIconFactory
import com.solsaren.poweredby.ui.common.styles.TextViewStyle

import dosh.core.extensions.isSDK
import dosh.core.model.AccessibilityText
import dosh.core.model.ActionButton
import dosh.core.model.CashBackRepresentableDetails
import dosh.core.model.DynamicColor
import dosh.core.model.FormattedText
import dosh.core.model.feed.Descriptor
import dosh.core.model.feed.PillStyle
import dosh.core.theme.PoweredByDoshColor
import dosh.core.theme.PoweredByDoshCommonColors
import dosh.core.theme.PoweredByDoshDimension
import dosh.core.theme.PoweredByDoshFontStyle
import dosh.core.theme.PoweredByDoshFonts
import dosh.core.theme.PoweredByDoshPalette
import dosh.core.theme.PoweredByDoshTheme

/**
 * Corner radius for descriptor pills in the isSDK() branch; the other branch uses 4.dp instead. It
 * is computed once, when the file's top-level properties are initialised.
 */
private val CORNER_RADIUS = 10.dp.toFloat()

fun TextView.changeTextColorToActionButtonColors() {
    // The color comes from the theme's interactive palette entry when isSDK() is true, otherwise
    // from the action_button_text resource.
    val color = getActionButtonColor(this)
    setTextColor(color)
}

/**
 * Shows the descriptor as a plain label or as a styled pill, or hides the view when there is none.
 *
 */
fun TextView.applyDescriptor(descriptor: Descriptor?) {
    // Only the two descriptor subtypes below make the view visible; null or any other subtype
    // hides it.
    when (descriptor) {
        is Descriptor.ContentFeedItemCardString -> {
            visible()
            text = descriptor.text
            // Clearing the background matters because a recycled view may still hold a pill
            // drawable from the FeedItemPill branch.
            background = null
            setTypeface(PoweredByDoshFontStyle.Medium)
            textSize = 11f
        }

        is Descriptor.FeedItemPill -> {
            visible()
            text = descriptor.text

            val textColorRes: Int
            val backgroundColor: Int
            val cornerRadius: Float

            // In the isSDK() case the pill style is ignored: every pill gets white text on the
            // theme's primary color with the larger radius.
            if (isSDK()) {
                textColorRes = android.R.color.white
                backgroundColor =
                    PoweredByDoshTheme.getPoweredByDoshTheme(context).palette.primary.nativeColor
                cornerRadius = CORNER_RADIUS

                // If the bold font resource cannot be found, the platform default bold typeface is
                // used instead of letting the exception escape.
                try {
                    setTypeface(PoweredByDoshFontStyle.Bold)
                } catch (e: Resources.NotFoundException) {
                    typeface = Typeface.DEFAULT_BOLD
                }
            } else {
                cornerRadius = 4.dp.toFloat()
                // Maps each pill style to a background color resource. For example, PillStyle.GRAY
                // gives pill_background_relevance with black text, while an unlisted style gets
                // pill_background_primary with white text.
                val backgroundRes =
                    when (descriptor.style) {
                        PillStyle.GREEN -> R.color.pill_background_sale
                        PillStyle.DARK_PURPLE -> R.color.pill_background_recurring
                        PillStyle.GRAY -> R.color.pill_background_relevance
                        PillStyle.RED -> R.color.pill_background_limited
                        PillStyle.PINK -> R.color.pill_background_daily
                        else -> R.color.pill_background_primary
                    }
                textColorRes =
                    when (descriptor.style) {
                        PillStyle.DARK_PURPLE -> R.color.pill_text_recurring
                        PillStyle.GRAY -> android.R.color.black
                        else -> android.R.color.white
                    }

                backgroundColor = ContextHelper.getColor(context, backgroundRes)
            }

            setTextColor(ContextHelper.getColor(context.applicationContext, textColorRes))

            // A new rounded GradientDrawable is built on each call, so the fill color and radius
            // chosen above apply only to this view.
            val shape = GradientDrawable().apply {
                setColor(backgroundColor)
                setCornerRadius(cornerRadius)
            }

            background = shape

            textSize = 12f
        }

        else -> gone()
    }
}

fun TextView.applyCashBackLabel(details: CashBackRepresentableDetails) {
    // Fixed details take priority over range details. If neither is set, a placeholder string is
    // shown rather than leaving the old text in place.
    text = when {
        details.cashBackFixedDetails != null -> details.cashBackFixedDetails?.label
        details.cashBackRangeDetails != null -> details.cashBackRangeDetails?.label
        else -> context.getString(R.string.cashback_fixed_summary_placeholder)
    }
}

fun TextView.applyCashBackRepresentableDetails(details: CashBackRepresentableDetails) {
    // A range is shown by putting the min and max display strings into one formatted resource. If
    // neither kind of detail is set, the text is cleared to an empty string.
    text = when {
        details.cashBackFixedDetails != null -> details.cashBackFixedDetails?.getDetailsDisplay()
        details.cashBackRangeDetails != null -> {
            context.getString(
                R.string.cash_back_summary_string_with_placeholders,
                details.cashBackRangeDetails?.min?.getDetailsDisplay(),
                details.cashBackRangeDetails?.max?.getDetailsDisplay()
            )
        }
        else -> ""
    }
}

fun TextView.addInputFilter(filter: InputFilter?) {
    // A null filter is ignored, and a filter already in the array (by equals) is not added twice.
    filter?.also {
        if (filters.contains(it).not()) {
            filters += it
        }
    }
}

fun TextView.removeInputFilter(filter: InputFilter?) {
    if (filter == null) {
        return
    }
    // Rebuilds the array without every element equal to the filter, so repeated entries are all
    // removed. A filter that isn't present leaves the array unchanged.
    val modified: MutableList<InputFilter> = mutableListOf()
    filters.forEach {
        if (filter != it) {
            modified.add(it)
        }
    }
    filters = modified.toTypedArray()
}

fun TextView.removeInputFilters() {
    filters = arrayOf()
}

fun TextView.setTextColor(color: PoweredByDoshColor) {
    setTextColor(color.nativeColor)
}

fun TextView.setForegroundColorSpan(spanText: String, @ColorRes color: Int) {
    // A blank span text is treated as not found, so the view is left untouched.
    val spanIndex: Int = if (spanText.isNotBlank()) {
        text.indexOf(spanText)
    } else {
        -1
    }

    // Only the first occurrence is colored. For example, text "Earn 5% back" with spanText "5%"
    // gives index 5 and colors characters 5 to 7.
    if (spanIndex != -1) {
        val stringBuilder = SpannableStringBuilder(text)
        stringBuilder.setSpan(
            ForegroundColorSpan(ContextHelper.getColor(context, color)),
            spanIndex,
            spanIndex + spanText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        text = stringBuilder
    }
}

fun TextView.applyToolbarStyle() {
    val toolbarStyle = PoweredByDoshTheme.getPoweredByDoshTheme(context).toolbarStyle

    setTextColor(toolbarStyle.titleColor)
    // The toolbar title typeface is built from the theme's title font, with 500 passed through to
    // toTypeface.
    typeface = PoweredByDoshFontStyle.toTypeface(context, toolbarStyle.titleFont, 500)
    // The textSize setter interprets the value in scaled pixels.
    textSize = toolbarStyle.titleSize.value
}

fun TextView.applyStyle(style: TextViewStyle) {
    style.apply(this)
}

fun TextView.markOtBold() {
    try {
        // Falls back to the platform bold typeface when the themed bold font resource is missing.
        setTypeface(PoweredByDoshFontStyle.Bold)
    } catch (e: Resources.NotFoundException) {
        typeface = Typeface.DEFAULT_BOLD
    }
}

fun TextView.setAccessibleText(accessibilityText: AccessibilityText?, fallbackText: String? = null): TextView? {
    // Returns null and leaves the view unchanged when there is neither an accessibility text nor a
    // fallback; callers can use the null to detect this.
    if (accessibilityText?.text == null && fallbackText == null) {
        return null
    }
    val displayedText: String? = accessibilityText?.text ?: fallbackText
    // The content description prefers the accessibility label, then the fallback. For example,
    // text "Shop" with a null label and a null fallback gives the view the text "Shop" and a null
    // content description.
    val contentDescription: String? = accessibilityText?.accessibilityLabel ?: fallbackText

    this.text = displayedText
    this.contentDescription = contentDescription
    return this
}

/**
 * No fallback is passed, so a button without accessibility text leaves the view untouched and
 * returns null.
 */
fun TextView.setActionButtonText(actionButton: ActionButton?): TextView? =
    setAccessibleText(actionButton?.accessibilityText, null)

fun TextView.setFormattedText(
    formattedText: FormattedText?,
    linkColor: Int? = null,
    linkClickCallback: ((String) -> Unit)? = null
) {
    // Only the HTML branch changes the link color and installs DoshLinkMovementMethod. Plain text,
    // or a null model, keeps whatever movement method the view already had.
    val text = formattedText?.let {
        val htmlText = it.htmlText
        if (htmlText != null) {
            if (linkColor != null) {
                setLinkTextColor(linkColor)
            } else {
                // Without an explicit link color, links use the theme's interactive palette color.
                setLinkTextColor { interactive }
            }
            movementMethod = DoshLinkMovementMethod.getInstance()
            HtmlHelper.fromHtml(htmlText, HtmlHelper.FROM_HTML_MODE_LEGACY)
        } else {
            it.plainText ?: ""
        }
    } ?: ""

    // Wrapping the result in a SpannableString makes its spans editable, so the URL spans parsed
    // from the HTML can be replaced below.
    val spannable = SpannableString(text)
    val urlSpans = spannable.getSpans(0, spannable.length, URLSpan::class.java)

    urlSpans.forEach { urlSpan ->
        val start = spannable.getSpanStart(urlSpan)
        val end = spannable.getSpanEnd(urlSpan)

        // Each URLSpan is swapped for one covering the same start and end range. That span sends
        // clicks to the callback when one is given and always draws the link underlined.
        spannable.removeSpan(urlSpan)
        val urlHandledSpan = object : URLSpan(urlSpan.url) {
            override fun onClick(widget: View) {
                // When a callback is present, invoke returns Unit, which is not null, so the
                // default URL handling runs only when no callback was supplied.
                linkClickCallback?.invoke(urlSpan.url) ?: super.onClick(widget)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = true
            }
        }

        spannable.setSpan(urlHandledSpan, start, end, 0)
    }

    setText(spannable)
    // Focusability is switched off after the text and spans are set, on every path through this
    // function.
    isFocusable = false
}

fun TextView.setHTMLText(
    html: String
) {
    setLinkTextColor { interactive }
    movementMethod = LinkMovementMethod.getInstance()
    // Compact mode is used here, unlike the legacy mode in setFormattedText. Links keep the
    // default URLSpan behaviour through the platform LinkMovementMethod.
    val htmlText = HtmlHelper.fromHtml(
        html,
        HtmlHelper.FROM_HTML_MODE_COMPACT
    )

    setText(htmlText)
    isFocusable = false
}

/**
 * Styles the text view based on a dynamic color
 *
 */
fun TextView.setDynamicColorContrast(backgroundDynamicColor: DynamicColor) {
    // The background color's darkText answer picks the theme header color for dark text, or plain
    // white for light text.
    if (backgroundDynamicColor.darkText(context)) {
        setTextColor { header }
    } else {
        setTextColor(ContextHelper.getColor(context, android.R.color.white))
    }
}

fun TextView.applySearchInputStyle(
    includeBackground: Boolean,
    hasClear: Boolean = true
) {
    setTextColor { header }
    setHintTextColor(PoweredByDoshCommonColors.SILVER_CHALICE)
    setCursorColor(PoweredByDoshTheme.getPoweredByDoshTheme(context).palette.header)
    setTypeface(PoweredByDoshFontStyle.Medium)
    textSize = 16f
    gravity = Gravity.CENTER_VERTICAL
    // Each call resets the hint color, cursor color, font, size, gravity and minimum height, so it
    // can restyle a view that was styled before.
    minHeight = 50.dp
    val searchInputPadding = 25.dp
    if (includeBackground) {
        setPadding(searchInputPadding, 0, searchInputPadding, 0)
        this.background = PoweredByDoshIconFactory.getSearchInputBackground(context)
    } else {
        // Without a background, the end padding is 25.dp only when there is no clear control; with
        // one it is 0.
        val endPadding = if (hasClear) 0 else searchInputPadding
        setPadding(searchInputPadding, 0, endPadding, 0)
    }

}

@SuppressLint("SoonBlockedPrivateApi", "DiscouragedPrivateApi")
fun TextView.setCursorColor(
    color: PoweredByDoshColor = PoweredByDoshTheme.getPoweredByDoshTheme(context).palette.primary
) {
    // Below API 29 the cursor and select handle drawables can only be tinted through reflection.
    if (Build.VERSION.SDK_INT < 29) {
        // Reads the cursor and select-handle drawable resource ids and the editor object from
        // private TextView fields. Any exception is swallowed, so on failure the cursor keeps its
        // existing look.
        try {
            val textCursorDrawableField = TextView::class.java.getDeclaredField("mCursorDrawableRes")
            textCursorDrawableField.isAccessible = true
            val textCursorDrawableResId = textCursorDrawableField.getInt(this)

            val selectHandleField =
                TextView::class.java.getDeclaredField("mTextSelectHandleRes")
            selectHandleField.isAccessible = true
            val selectHandleResId = selectHandleField.getInt(this)

            val editorField = TextView::class.java.getDeclaredField("mEditor")
            editorField.isAccessible = true
            val editor = editorField.get(this)

            // tint the cursor drawable
            ContextHelper.getDrawable(context, textCursorDrawableResId)?.apply {
                DrawableHelper.setTint(this, color.nativeColor)
                // The editor field holds an array of two cursor drawables; the same tinted
                // drawable is stored in both slots.
                val drawables = arrayOf(this, this)
                val cursorDrawableField = editor.javaClass.getDeclaredField("mCursorDrawable")
                cursorDrawableField.isAccessible = true
                cursorDrawableField.set(editor, drawables)
            }

            // tint the select handle drawable
            ContextHelper.getDrawable(context, selectHandleResId)?.apply {
                DrawableHelper.setTint(this, color.nativeColor)
                val selectHandleCenterField =
                    editor.javaClass.getDeclaredField("mSelectHandleCenter")
                selectHandleCenterField.isAccessible = true
                selectHandleCenterField.set(editor, this)
            }
        } catch (ignored: Exception) {
        }
    } else {
        // From API 29 the public getters are used; either drawable may be null, and a null one is
        // simply not tinted.
        textCursorDrawable?.setTint(color.nativeColor)
        textSelectHandle?.setTint(color.nativeColor)
    }
}

fun TextView.setTypeface(fontDelegate: PoweredByDoshFontStyle) {
    // Uses the font style's own typeface for this context, replacing any style set before.
    typeface = fontDelegate.toTypeface(context)
}

fun TextView.setTypeface(fontDelegate: PoweredByDoshFontStyle, style: Int) {
    // Keeps the platform style flag, such as Typeface.BOLD, on top of the themed typeface.
    setTypeface(fontDelegate.toTypeface(context), style)
}

fun TextView.setUnderlined() {
    // The underline flag is ORed into the existing paint flags, so flags already set stay in
    // place.
    paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
}

fun TextView.setTextWithInlineLinks(spannable: Spannable) {
    isClickable = true
    linksClickable = true
    // The platform LinkMovementMethod is needed here for URL or clickable spans in the spannable
    // to react to taps.
    movementMethod = LinkMovementMethod.getInstance()
    setLinkTextColor { interactive }
    text = spannable
}

fun TextView.setTextOrGone(textToSet: String?) {
    // Only null hides the view; an empty string is still set and made visible.
    textToSet?.let { _ ->
        text = textToSet
        visible()
    } ?: gone()
}

fun TextView.setTextSize(dimension: PoweredByDoshDimension) {
    // toPixels already converts the dimension, so the size is applied in raw pixels to avoid
    // scaling it a second time.
    setTextSize(TypedValue.COMPLEX_UNIT_PX, dimension.toPixels(context))
}

fun TextView.setTypeface(fontDelegate: PoweredByDoshFonts.() -> Int) {
    // The lambda picks a font resource id from the theme's font set, which ResourcesCompat.getFont
    // then loads.
    typeface = PoweredByDoshTheme.getPoweredByDoshTheme(context).fonts
        .fontDelegate()
        .let { resId -> ResourcesHelper.getFont(context, resId) }
}

fun TextView.setHintTextColor(color: PoweredByDoshColor) {
    setHintTextColor(color.nativeColor)
}

fun TextView.setHintTextColor(
    alpha: Float = 1.0f,
    paletteColorDelegate: PoweredByDoshPalette.() -> PoweredByDoshColor
) {
    // The chosen palette color is copied with its alpha replaced. The default of 1.0f keeps the
    // color fully opaque.
    setHintTextColor(
        PoweredByDoshTheme.getPoweredByDoshTheme(context).palette.paletteColorDelegate()
            .copy(alpha = alpha)
    )
}

fun TextView.setTextColor(paletteColorDelegate: PoweredByDoshPalette.() -> PoweredByDoshColor) {
    setTextColor(PoweredByDoshTheme.getPoweredByDoshTheme(context).palette.paletteColorDelegate())
}

fun TextView.setLinkTextColor(paletteColorDelegate: PoweredByDoshPalette.() -> PoweredByDoshColor) {
    setLinkTextColor(PoweredByDoshTheme.getPoweredByDoshTheme(context).palette.paletteColorDelegate())
}

fun TextView.setLinkTextColor(color: PoweredByDoshColor) {
    setLinkTextColor(color.nativeColor)
}

private fun getActionButtonColor(view: View): Int {
    // Shared by changeTextColorToActionButtonColors, this picks the theme interactive color when
    // isSDK() is true and the action_button_text resource otherwise.
    return if (isSDK()) {
        PoweredByDoshTheme.getPoweredByDoshTheme(view.context).palette.interactive.nativeColor
    } else {
        ContextHelper.getColor(view.context, R.color.action_button_text)
    }
}

fun TextView.setTextColor(color: PoweredByDoshCommonColors) {
    setTextColor(color)
}
