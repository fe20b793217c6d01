/*
 * Collects fixed Compose colors in one object, so screens share them by name instead of repeating
 * literals.
 */
package com.jaltatix.lyft.ui.compose.styles

import androidx.compose.ui.graphics.Color

object ComposeUiColor {
    /**
     * Each literal is in 0xAARRGGBB form, and every value here starts with FF, so all of these
     * colors are fully opaque.
     */
    val purple = Color(0xFFAD71FF)
    val primaryColor = Color(0xFF0C0B31)
    val lightText = Color(0xFFA3A2B1)
    val indigo = Color(0xFFEBEBFF)
    val lightGray = Color(0xFFF4F3F8)
    val lightBlue = Color(0xFF55556F)

    val limitsCardBorder = Color(0xFFFFF0D4)
    val limitDetailsCardBorder = Color(0xFFFBE5B6)
    val progressBarFillColor = Color(0xFF523BE4)
    val progressBarEmptyColor = Color(0xFFF4F4FA)
    val borderColor = Color(0xFFE7E7EB)
    val tertiaryColor = Color(0xFF727187)
    val cardBorderColor = Color(0xFFB7B6C2)
    val errorColor = Color(0xFFDB3615)
    val black = Color(0xFF000000)
    val mint = Color(0xFFD1FFEE)

    val infoBannerBgBlue = Color(0xFFE7F6FF)
    val textFieldDisabledBgColor = Color(0xFFD8D8DE)
    val textFieldBorderFocusedColor = Color(0xFF2F2F2F)
    val textFieldBorderDisabledColor = Color(0xFFC8C8C8)
    val textFieldBorderColor = Color(0xFFE4E4E4)
    val greenCheckMarkColor = Color(0xFF00824C)
    val errorBgColor = Color(0xFFFFE1E9)
    val warningSecondarySelectionBorder = Color(0xFFFEFFB2)
    val sendCodeTextColorDisabled = Color(0xFFBDB4F5)
    /**
     * Same value as primaryColor, but the two are separate fields, so changing one leaves the
     * other as it is.
     */
    val primaryDarkTextColor = Color(0xFF0C0B31)
    val bittersweet = Color(0xFFFE6F5E)
    /**
     * Same value as progressBarFillColor.
     */
    val brandBorder = Color(0xFF523BE4)
    /**
     * Same value as tertiaryColor.
     */
    val textSecondaryLabelColor = Color(0xFF727187)
}
