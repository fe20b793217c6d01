/*
 * Shows the alert for users with no linked cards and passes its two actions to the listener. A
 * bold fix button calls fixMissingCardLink. The trailing word of the message is styled as a white,
 * underlined link that calls dismissMissingCardLink. Fonts are set once, when the holder is
 * created. Click handlers and spans are rebuilt on every bind, so a recycled holder always uses
 * the current listener.
 */
package com.solsaren.poweredby.ui.offers.nearby

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.solsaren.poweredby.ui.common.extensions.setTypeface
import dosh.core.theme.PoweredByDoshFontStyle
import dosh.core.ui.common.adapter.GenericViewHolder
import s7.m_2
import s7.q_2
import x7.NearbyOffersCardsNotLinkedBinding

class NearbyOffersCardsNotLinkedViewHolder(itemView: View) :
    GenericViewHolder<NearbyOffersWrapper.CardsNotLinked, NearbyOffersListener>(itemView) {

    companion object {
        /**
         * This is the count of trailing characters of the message that become the dismiss link.
         * For a 40-character message, the link covers indexes 33 through 39 (end 40, exclusive).
         */
        private const val LENGTH_OF_DISMISS = 7

        fun create(layoutInflater: LayoutInflater, parent: ViewGroup): NearbyOffersCardsNotLinkedViewHolder {
            return NearbyOffersCardsNotLinkedViewHolder(layoutInflater.inflate(m_2.w, parent, false))
        }
    }

    /**
     * The views are looked up once through the binding and reused across binds.
     */
    private val binding = NearbyOffersCardsNotLinkedBinding.bind(itemView)
    private val fixButton: TextView = binding.cardsNotLinkedFix
    private val messageTitle: TextView = binding.cardsNotLinkedTitle
    private val messageText: TextView = binding.cardsNotLinkedMessage

    init {
        fixButton.setTypeface(PoweredByDoshFontStyle.Bold)
        messageTitle.setTypeface(PoweredByDoshFontStyle.Bold)
        messageText.setTypeface(PoweredByDoshFontStyle.Regular)
    }

    override fun bind(wrapperItem: NearbyOffersWrapper.CardsNotLinked, listener: NearbyOffersListener) {
        super.bind(wrapperItem, listener)

        // A new click listener is set on each bind, replacing the one from the item this holder
        // showed before.
        fixButton.setOnClickListener { listener.fixMissingCardLink() }

        val dismissText = itemView.context.getString(q_2.t)
        val spannable = SpannableStringBuilder(dismissText)
        // Makes the trailing "dismiss" word of the message clickable
        val dismissClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                listener.dismissMissingCardLink()
            }
        }
        val underlineSpan = UnderlineSpan()
        val foregroundColorSpan = ForegroundColorSpan(a_2.getColor(itemView.context, android.R.color.white))

        // All three spans share the same start and end, so the click area, underline and color
        // stay aligned. SPAN_EXCLUSIVE_EXCLUSIVE keeps each span from growing if text is inserted
        // at either edge.
        spannable.setSpan(
            dismissClickableSpan,
            dismissText.length - LENGTH_OF_DISMISS,
            dismissText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        spannable.setSpan(
            underlineSpan,
            dismissText.length - LENGTH_OF_DISMISS,
            dismissText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        spannable.setSpan(
            foregroundColorSpan,
            dismissText.length - LENGTH_OF_DISMISS,
            dismissText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        messageText.isClickable = true
        messageText.isLinksClickable = true
        // LinkMovementMethod sends touches on the text to the ClickableSpan; without it, the link
        // would be drawn but would not react.
        messageText.movementMethod = LinkMovementMethod.getInstance()
        messageText.text = spannable
    }
}
