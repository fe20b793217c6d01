/*
 * Shows one toast as a card that can be dragged upward. The constructor inflates the layout,
 * applies window insets to the root card and sets a medium typeface on the title and body. Each
 * call to bind restyles the card for a ToastInfo and leaves the view invisible, so the caller must
 * reveal it. Alert toasts always get a white card, while other toasts take their colors from their
 * LIGHT or DARK theme.
 */
package com.solsaren.poweredby.ui.toast

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.solsaren.poweredby.ui.PoweredByDoshIconFactory
import com.solsaren.poweredby.ui.common.DraggableScrollView
import com.solsaren.poweredby.ui.common.extensions.gone
import com.solsaren.poweredby.ui.common.extensions.invisible
import com.solsaren.poweredby.ui.common.extensions.markOtBold
import com.solsaren.poweredby.ui.common.extensions.setFormattedText
import com.solsaren.poweredby.ui.common.extensions.setTextColor
import com.solsaren.poweredby.ui.common.extensions.setTypeface
import com.solsaren.poweredby.ui.common.extensions.visible
import com.solsaren.poweredby.ui.utils.WindowInsetsHelper
import dosh.core.model.ToastTheme
import dosh.core.model.ToastType
import dosh.core.model.toast.AlertToastInfo
import dosh.core.model.toast.ToastInfo
import dosh.core.theme.PoweredByDoshFontStyle
import dosh.core.theme.PoweredByDoshTheme
import s7.h_2
import x7.ToastBinding

internal class ToastView : DraggableScrollView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Kotlin runs property initializers and init blocks in the order they are declared, so binding
     * already exists when the init block below uses it.
     */
    private val binding = ToastBinding.inflate(LayoutInflater.from(context), this)

    init {
        // The drag gesture that dismisses the toast runs upward, toward the top edge where the
        // card sits.
        direction = Direction.UP

        val windowInsetsHelper = WindowInsetsHelper()
        // Only the root card takes the top inset, so the card clears the status bar while this
        // view itself is not padded.
        windowInsetsHelper.setTopViewForInsets(binding.rootCard)
        windowInsetsHelper.handleInsets(this, false)

        binding.title.setTypeface(PoweredByDoshFontStyle.Medium)
        binding.toastBody.setTypeface(PoweredByDoshFontStyle.Medium)
    }

    fun bind(toastInfo: ToastInfo, onDismiss: () -> Unit) {
        // Nothing in bind makes the view visible again, so whoever calls bind must show it
        // afterwards.
        invisible()
        // The close icon follows the theme even for alert toasts, whose card is always white.
        binding.closeButton.setImageDrawable(PoweredByDoshIconFactory.getClose(context, toastInfo.theme == ToastTheme.DARK))
        // Each bind replaces the previous listener, so only the latest onDismiss is called.
        binding.closeButton.setOnClickListener { onDismiss() }
        // Alert toasts ignore the theme for their colors and show formattedBody rather than body.
        if (toastInfo is AlertToastInfo) {
            binding.title.visible()
            binding.title.text = toastInfo.title
            binding.title.markOtBold()
            // The title color comes from a fixed resource, not from darkText.
            binding.title.setTextColor(ContextCompat.getColor(context, h_2.v))
            binding.toastBody.setTextColor { darkText }
            binding.toastBody.setFormattedText(toastInfo.formattedBody)
            binding.rootCard.setCardBackgroundColor(ContextCompat.getColor(context, android.R.color.white))
        } else {
            // A null title hides the title view with gone, so it takes up no space.
            toastInfo.title?.let {
                binding.title.visible()
                binding.title.text = it
            } ?: binding.title.gone()
            binding.toastBody.text = toastInfo.body
            when (toastInfo.theme) {
                ToastTheme.LIGHT -> {
                    binding.toastBody.setTextColor { darkText }
                    binding.title.setTextColor { darkText }
                    binding.rootCard.setCardBackgroundColor(ContextCompat.getColor(context, android.R.color.white))
                }
                ToastTheme.DARK -> {
                    binding.toastBody.setTextColor(ContextCompat.getColor(context, android.R.color.white))
                    binding.title.setTextColor(ContextCompat.getColor(context, android.R.color.white))
                    binding.rootCard.setCardBackgroundColor(PoweredByDoshTheme.getPoweredByDoshTheme(context).palette.header.nativeColor)
                }
            }
        }

        // Every type except PLAIN shows the icon.
        when (toastInfo.type) {
            ToastType.PLAIN -> binding.icon.gone()
            else -> binding.icon.visible()
        }
    }

    /**
     * Exposes the card so callers can work with the card itself rather than the whole view.
     */
    fun getRootCard(): CardView = binding.rootCard
}
