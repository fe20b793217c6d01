/*
 * Draws a small rounded label, such as a section tag, as a TextView. All three constructors apply
 * the same padding, corner radius, font and size. bind then shows and colours it or hides it.
 * Colours come from the model, and only the ones present are applied.
 */
package com.solsaren.poweredby.ui.feed.contentfeed.view

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.solsaren.poweredby.ui.common.extensions.dp
import com.solsaren.poweredby.ui.common.extensions.gone
import com.solsaren.poweredby.ui.common.extensions.setTypeface
import com.solsaren.poweredby.ui.common.extensions.visible
import dosh.core.model.feed.ContentFeedSectionPill
import dosh.core.theme.PoweredByDoshFontStyle

class ContentFeedSectionPillView : AppCompatTextView {

    companion object {
        private const val TEXT_SIZE = 10f
        /**
         * Converted from dp once, when the companion is first used.
         */
        private val CORNER_RADIUS: Float = 5.dp.toFloat()
    }

    constructor(context: Context) : super(context) {
        // The same styling is repeated in each constructor so a pill built in code matches one
        // inflated from XML.
        setPadding(6.dp, 2.dp, 6.dp, 2.dp)
        // The background stays a GradientDrawable so updateStyle can later recolour it without
        // losing the corners.
        val background = GradientDrawable().apply {
            cornerRadius = CORNER_RADIUS
        }
        this.background = background
        setTypeface(PoweredByDoshFontStyle.Medium)
        // TextView reads this value as sp, so the text is 10 sp.
        textSize = TEXT_SIZE
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setPadding(6.dp, 2.dp, 6.dp, 2.dp)
        val background = GradientDrawable().apply {
            cornerRadius = CORNER_RADIUS
        }
        this.background = background
        setTypeface(PoweredByDoshFontStyle.Medium)
        textSize = TEXT_SIZE
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        setPadding(6.dp, 2.dp, 6.dp, 2.dp)
        val background = GradientDrawable().apply {
            cornerRadius = CORNER_RADIUS
        }
        this.background = background
        setTypeface(PoweredByDoshFontStyle.Medium)
        textSize = TEXT_SIZE
    }

    private fun updateStyle(model: ContentFeedSectionPill) {
        // A missing colour leaves whatever colour the view already had, including one from an
        // earlier bind.
        model.textColor?.let { setTextColor(it.color(context)) }
        // If the background was replaced by something other than a GradientDrawable, the
        // background colour is silently not applied.
        model.backgroundColor?.let { (background as? GradientDrawable)?.setColor(it.color(context)) }
    }

    fun bind(pill: ContentFeedSectionPill?) {
        // A null pill hides the view; a non-null one makes it visible again before the text is
        // set.
        if (pill != null) {
            visible()
            text = pill.text
            updateStyle(pill)
        } else {
            gone()
        }
    }
}
