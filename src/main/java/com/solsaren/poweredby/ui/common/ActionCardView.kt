/*
 * Builds a white, rounded, elevated card with a title, an optional icon, formatted body text and
 * up to two action buttons, all styled once in the initializer. The caller then fills the card
 * through the setters. Each nullable setter either binds its content or hides the matching view
 * with gone(). Both button setters pass the button's UrlAction to a callback the caller supplies,
 * so the caller decides what a click does.
 */
package com.solsaren.poweredby.ui.common

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.solsaren.poweredby.ui.PoweredByDoshIconFactory
import com.solsaren.poweredby.ui.common.extensions.addRipple
import com.solsaren.poweredby.ui.common.extensions.dp
import com.solsaren.poweredby.ui.common.extensions.gone
import com.solsaren.poweredby.ui.common.extensions.setActionButtonText
import com.solsaren.poweredby.ui.common.extensions.setConstraintMinWidth
import com.solsaren.poweredby.ui.common.extensions.setFormattedText
import com.solsaren.poweredby.ui.common.extensions.setImageBase64
import com.solsaren.poweredby.ui.common.extensions.setTextColor
import com.solsaren.poweredby.ui.common.extensions.setTypeface
import dosh.core.model.ActionButton
import dosh.core.model.Base64Image
import dosh.core.model.FormattedText
import dosh.core.model.UrlAction
import dosh.core.theme.PoweredByDoshDimension
import dosh.core.theme.PoweredByDoshFontStyle
import dosh.core.theme.PoweredByDoshUnit
import x7.ActionCardBinding

class ActionCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    /**
     * Assigned once in init; every setter reaches its child views through it.
     */
    private val binding: ActionCardBinding

    init {
        // Passes this card as the parent, so the inflated children are placed inside the card
        // itself.
        binding = ActionCardBinding.inflate(LayoutInflater.from(context), this)
        binding.let { theBinding ->
            theBinding.actionCardPrimary.setConstraintMinWidth(
                theBinding.actionCardButtons,
                0.5f,
                20.dp
            )
            // The Int results of dp are converted to Float because CardView's elevation and corner
            // radius are float values.
            cardElevation = 8.dp.toFloat()
            radius = 14.dp.toFloat()

            theBinding.actionCardTitle.setTextColor { darkText }
            theBinding.actionCardTitle.setTypeface(PoweredByDoshFontStyle.Bold)

            theBinding.actionCardBody.setTextColor { darkGray }
            theBinding.actionCardBody.setTypeface(PoweredByDoshFontStyle.Medium)

            // An 8 dp dimension is handed to the icon factory to build the primary button's
            // background drawable.
            val dimension = PoweredByDoshDimension(8f, PoweredByDoshUnit.DP)
            theBinding.actionCardPrimary.background =
                PoweredByDoshIconFactory.getPrimaryButtonBackground(context, dimension)
            theBinding.actionCardPrimary.setTypeface(PoweredByDoshFontStyle.Bold)

            theBinding.actionCardSecondary.setTextColor { primary }
            theBinding.actionCardSecondary.setTypeface(PoweredByDoshFontStyle.Bold)

            // The background is a fixed white, not one of the theme colors used for the text
            // above.
            setCardBackgroundColor(ContextCompat.getColor(context, android.R.color.white))
        }
    }

    fun setTitleText(title: String) {
        binding.actionCardTitle.text = title
    }

    /**
     * A null icon hides the icon view instead of leaving an empty image.
     */
    fun setTitleIcon(titleIconBase64: Base64Image?) {
        binding.let {
            if (titleIconBase64 != null) {
                it.actionCardTitleIcon.setImageBase64(titleIconBase64)
            } else {
                it.actionCardTitleIcon.gone()
            }
        }
    }

    fun setBodyText(body: FormattedText) {
        binding.let {
            it.actionCardBody.setFormattedText(body)
        }
    }

    /**
     * A null button hides the primary button. Otherwise its text is set, and a click calls
     * clickListener with the button.action captured when this setter runs.
     */
    fun setPrimaryActionButton(button: ActionButton?, clickListener: (urlAction: UrlAction) -> Unit) {
        binding.let {
            if (button != null) {
                it.actionCardPrimary.setActionButtonText(button)
                it.actionCardPrimary.setOnClickListener { _ -> clickListener.invoke(button.action) }
            } else {
                it.actionCardPrimary.gone()
            }
        }
    }

    /**
     * Same contract as the primary setter, except that a ripple is added when a button is present.
     */
    fun setSecondaryActionButton(button: ActionButton?, clickListener: (urlAction: UrlAction) -> Unit) {
        binding.let {
            if (button != null) {
                it.actionCardSecondary.setActionButtonText(button)
                it.actionCardSecondary.setOnClickListener { _ -> clickListener.invoke(button.action) }
                it.actionCardSecondary.addRipple()
            } else {
                it.actionCardSecondary.gone()
            }
        }
    }
}
