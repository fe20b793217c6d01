/*
 * Each value is a palette lookup, not a colour, so it is resolved against the theme of whichever
 * view applies it; the phone number and setup share the interactive colour.
 */
package com.solsaren.poweredby.ui.common

import dosh.core.theme.PoweredByDoshColor
import dosh.core.theme.PoweredByDoshPalette

/** The theme's colours of a location's texts (BusinessInformationView). */
internal object Styles {
    val streetAddressColor: PoweredByDoshPalette.() -> PoweredByDoshColor = { darkText }
    val phoneNumberColor: PoweredByDoshPalette.() -> PoweredByDoshColor = { interactive }
    val cashBackPercentColor: PoweredByDoshPalette.() -> PoweredByDoshColor = { primary }
    val setupStyleColor: PoweredByDoshPalette.() -> PoweredByDoshColor = { interactive }
}
