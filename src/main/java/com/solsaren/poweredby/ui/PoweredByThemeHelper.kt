/*
 * Applies the theme and optional UI options to a view. The toolbar separator is revealed only when
 * its theme color differs from the toolbar background. The logo and avatar shapes from the options
 * are then pushed into the logo loader.
 */
package com.solsaren.poweredby.ui

import android.view.View
import com.solsaren.poweredby.ui.common.logo.LogoImageLoader
import dosh.core.theme.PoweredByDoshTheme
import s7.k_2

class PoweredByThemeHelper(
    private val uiOptions: PoweredByUiOptions? = null,
    private val loader: LogoImageLoader = LogoImageLoader
) {

    private fun toContainerStyle(style: DoshLogoStyle) = when (style) {
        DoshLogoStyle.CIRCLE -> LogoImageLoader.LogoContainerStyle.CIRCLE
        DoshLogoStyle.RECTANGLE -> LogoImageLoader.LogoContainerStyle.RECTANGLE
    }

    fun configure(view: View) {
        // Show the separator only when its color differs from the Toolbar background color.
        val toolbarSeparatorColor =
            PoweredByDoshTheme.getPoweredByDoshTheme(view.context).toolbarStyle.separatorColor.nativeColor
        // When the two colors match, the separator's visibility is left as it was rather than set
        // to hidden.
        if (toolbarSeparatorColor != PoweredByDoshTheme.getPoweredByDoshTheme(view.context).toolbarStyle.backgroundColor.nativeColor) {
            view.findViewById<View>(k_2.L3)?.apply {
                visibility = View.VISIBLE
                setBackgroundColor(toolbarSeparatorColor)
            }
        }
        // ? Consider if we should support separate logo styles for Rewards Feed and Brand Details?
        uiOptions?.logoStyle?.let { logoStyle ->
            val containerStyle = toContainerStyle(logoStyle)
            // One logo style sets the logo, brand-details and map containers alike; with null
            // options, the loader keeps its current styles.
            loader.setLogoContainerStyle(containerStyle)
            loader.setBrandDetailsLogoContainerStyle(containerStyle)
            loader.setMapContainerStyle(containerStyle)
        }
        uiOptions?.avatarStyle?.let { avatarStyle ->
            val containerStyle = toContainerStyle(avatarStyle)
            loader.setAvatarContainerStyle(containerStyle)
        }
    }
}
