package com.solsaren.poweredby.ui.common.styles

import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.solsaren.poweredby.ui.PoweredByDoshIconFactory
import com.solsaren.poweredby.ui.common.extensions.dp
import com.solsaren.poweredby.ui.common.extensions.setTextColor
import com.solsaren.poweredby.ui.common.extensions.setTypeface
import dosh.core.theme.PoweredByDoshCommonColors
import dosh.core.theme.PoweredByDoshFontStyle
import dosh.core.theme.PoweredByDoshTheme

/** The filled button of a screen's main action, in the theme's primary colour. */
internal class PrimaryButtonStyle : ButtonStyle() {
    override fun apply(view: TextView) {
        super.apply(view)
        view.background = PoweredByDoshIconFactory.getPrimaryButtonBackground(view.context)
        view.setTextColor(PoweredByDoshCommonColors.WHITE)
        view.setTypeface(PoweredByDoshFontStyle.Bold)
        view.gravity = Gravity.CENTER
    }
}

/** A button of a lesser action: white, with the text in the theme's primary colour. */
internal object LightButtonStyle : ButtonStyle() {
    override fun apply(view: TextView) {
        super.apply(view)
        view.background = PoweredByDoshIconFactory.getWhiteButtonBackground(view.context)
        view.setTextColor { primary }
        view.setTypeface(PoweredByDoshFontStyle.Bold)
        view.gravity = Gravity.CENTER
    }
}

/** The small primary button of a feed item. */
internal class PrimaryButtonNanoStyle : TextViewStyle {
    override fun apply(view: TextView) {
        view.background = PoweredByDoshIconFactory.getPrimaryButtonBackground(
            view.context, PoweredByDoshTheme.getPoweredByDoshTheme(view.context).sizes.nanoButtonRadius
        )
        view.setTextColor(PoweredByDoshCommonColors.WHITE)
        view.setTypeface(PoweredByDoshFontStyle.Bold)
        view.textSize = 13f
        view.isAllCaps = false
        view.gravity = Gravity.CENTER
        view.setPadding(12.dp, 4.dp, 12.dp, 4.dp)
    }
}

/** A button made of an icon and a text, filled in the theme's primary colour. */
internal object PrimaryButtonContainerStyle : ViewStyle {
    override fun apply(view: View) {
        view.background = PoweredByDoshIconFactory.getPrimaryButtonBackground(view.context)
    }
}

/** The small icon-and-text button of a feed item. */
internal object PrimaryButtonNanoContainerStyle : ViewStyle {
    override fun apply(view: View) {
        view.background = PoweredByDoshIconFactory.getPrimaryButtonBackground(
            view.context, PoweredByDoshTheme.getPoweredByDoshTheme(view.context).sizes.nanoButtonRadius
        )
    }
}

/** The label of a feed item the user cannot use yet. */
internal object FeedLockedStyle : TextViewStyle {
    override fun apply(view: TextView) {
        view.setTextColor { mediumGray }
        view.setTypeface(PoweredByDoshFontStyle.Medium)
        view.textSize = 12f
    }
}

/** The time left on an offer, as a pill under a brand's title. */
internal object BrandHeaderTitleTimerPillStyle : TextViewStyle {
    override fun apply(view: TextView) {
        view.background = PoweredByDoshIconFactory.getTimerPillItemsBackground(view.context)
        view.setTextColor(PoweredByDoshCommonColors.WHITE)
        view.setTypeface(PoweredByDoshFontStyle.Bold)
        view.textSize = 11f
        view.setPadding(8.dp, 2.dp, 8.dp, 2.dp)
    }
}

/** The title of a group of feed filters. */
internal object DoshFeedFilterTitleStyle : TextViewStyle {
    override fun apply(view: TextView) {
        view.setTextColor { darkText }
        view.setTypeface(PoweredByDoshFontStyle.Bold)
        view.textSize = 16f
    }
}

/** A text action of a navigation bar; themed, it takes the toolbar's colours. */
internal open class NavigationBarTextOptionStyle(private val isPoweredByDoshThemed: Boolean = true) : TextViewStyle {
    override fun apply(view: TextView) {
        val theme = PoweredByDoshTheme.getPoweredByDoshTheme(view.context)
        view.setTextColor(if (isPoweredByDoshThemed) theme.toolbarStyle.iconColor else theme.palette.primary)
        view.setTypeface(PoweredByDoshFontStyle.Medium)
        view.textSize = 15f
    }
}
