/*
 * A compound view for a share control: a green clickable frame with icon and text, plus a title,
 * description and bottom divider. Init inflates the layout into this ConstraintLayout and styles
 * every child. Two setters each show or hide a fixed group of children and record the choice in a
 * flag, which the query methods then report.
 */
package com.solsaren.poweredby.ui.common

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.solsaren.poweredby.ui.PoweredByDoshIconFactory
import com.solsaren.poweredby.ui.common.extensions.gone
import com.solsaren.poweredby.ui.common.extensions.makeItFocusable
import com.solsaren.poweredby.ui.common.extensions.setColorFilter
import com.solsaren.poweredby.ui.common.extensions.setTextColor
import com.solsaren.poweredby.ui.common.extensions.setTypeface
import com.solsaren.poweredby.ui.common.extensions.visible
import dosh.core.theme.PoweredByDoshCommonColors
import dosh.core.theme.PoweredByDoshFontStyle
import x7.ShareButtonBinding

/**
 * JvmOverloads generates the one-, two- and three-argument constructors that Android uses when
 * inflating the view from XML or creating it in code.
 */
class ShareButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding: ShareButtonBinding
    /**
     * Both flags hold only the last value given to the matching setter, or their initial value.
     * They are never read back from the views.
     */
    private var isShareButtonVisible: Boolean = false
    private var isShareDescriptionVisible: Boolean = false

    init {
        // Passing this as the parent attaches the inflated children directly to this
        // ConstraintLayout.
        binding = ShareButtonBinding.inflate(LayoutInflater.from(context), this)
        binding.shareButtonFrame.makeItFocusable(false)
        binding.shareButtonFrame.background = PoweredByDoshIconFactory.getButtonBackground(
            binding.root.context, color = PoweredByDoshCommonColors.GREEN
        )
        binding.shareButtonIcon.setColorFilter { it.darkText }
        binding.shareTitle.setTextColor { header }
        binding.shareTitle.setTypeface(PoweredByDoshFontStyle.Bold)
        binding.shareButtonText.setTextColor { darkText }
        binding.shareButtonText.setTypeface(PoweredByDoshFontStyle.Medium)
        binding.shareDescription.setTextColor { mediumGray }
        binding.shareDescription.setTypeface(PoweredByDoshFontStyle.Regular)
        // The button flag starts as true and the description flag as false, but init itself
        // changes no child's visibility.
        isShareButtonVisible = true
    }

    /**
     * Only the icon is hidden and isShareButtonVisible is left as it was. A later
     * setShareButtonVisible(true) makes the icon visible again.
     */
    fun hideShareIcon() {
        binding.shareButtonIcon.gone()
    }

    /**
     * Each call replaces the frame's previous listener. The clicked view is not passed to onClick.
     */
    fun setOnShareButtonClickListener(onClick: () -> Unit) =
        binding.shareButtonFrame.setOnClickListener { onClick() }

    /**
     * Frame, text and icon switch together. Using gone removes them from the layout instead of
     * leaving empty space.
     */
    fun setShareButtonVisible(value: Boolean) {
        if (value) {
            binding.shareButtonFrame.visible()
            binding.shareButtonText.visible()
            binding.shareButtonIcon.visible()
        } else {
            binding.shareButtonFrame.gone()
            binding.shareButtonText.gone()
            binding.shareButtonIcon.gone()
        }
        isShareButtonVisible = value
    }

    /**
     * Divider, title and description switch as one group, independent of the button group.
     */
    fun setShareDescriptionVisible(value: Boolean) {
        if (value) {
            binding.shareBottomDivider.visible()
            binding.shareTitle.visible()
            binding.shareDescription.visible()
        } else {
            binding.shareBottomDivider.gone()
            binding.shareTitle.gone()
            binding.shareDescription.gone()
        }
        isShareDescriptionVisible = value
    }

    /**
     * Update share button text
     * @param [shareText] text to update
     */
    fun updateShareButtonText(shareText: String) {
        binding.shareButtonText.text = shareText
    }

    /**
     * Update share button text color
     * @param [colorRes] color to set on the text view
     */
    fun updateShareButtonTextColor(@ColorRes colorRes: Int) {
        // colorRes is a resource id. It is resolved to a color int through this view's context.
        binding.shareButtonText.setTextColor(ContextCompat.getColor(context, colorRes))
    }

    /**
     * Reports the flag, so after hideShareIcon it can still return true.
     */
    fun isShareButtonVisible(): Boolean = isShareButtonVisible

    fun isShareDescriptionVisible(): Boolean = isShareDescriptionVisible
}
