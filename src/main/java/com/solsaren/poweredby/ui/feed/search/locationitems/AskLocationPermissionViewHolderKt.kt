/*
 * Gives a location row its title and subtitle: medium typeface, dark text and dark gray colors,
 * and the permission prompt strings. Each location holder calls it at construction, and holders
 * needing other texts set them afterwards.
 */
@file:JvmName("AskLocationPermissionViewHolderKt")

package com.solsaren.poweredby.ui.feed.search.locationitems

import com.solsaren.poweredby.ui.common.extensions.setTextColor
import com.solsaren.poweredby.ui.common.extensions.setTypeface

import dosh.core.theme.PoweredByDoshFontStyle

import s7.Strings

import x7.ItemLocationBinding

fun ItemLocationBinding.applyStyles() {
    title.setText(Strings.permissionTitle)
    title.setTextColor { darkText }
    title.setTypeface(PoweredByDoshFontStyle.Medium)

    subtitle.setTextColor { darkGray }
    subtitle.setTypeface(PoweredByDoshFontStyle.Medium)
    subtitle.setText(Strings.permissionSubtitle)
}
