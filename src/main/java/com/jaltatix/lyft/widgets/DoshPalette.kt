/*
 * Gives the PoweredByDosh theme its colors as hex strings. Interactive and primary share one
 * value, as do lightGray and mediumGray, and header matches darkText, so these pairs look
 * identical on screen.
 */
package com.jaltatix.lyft.widgets

import dosh.core.theme.PoweredByDoshColor
import dosh.core.theme.PoweredByDoshPalette

class DoshPalette : PoweredByDoshPalette {
    override val header: PoweredByDoshColor
        = PoweredByDoshColor("#000000")
    override val interactive: PoweredByDoshColor
        = PoweredByDoshColor("#523BE4")
    override val primary: PoweredByDoshColor
        = PoweredByDoshColor("#523BE4")
    override val lightGray: PoweredByDoshColor
        = PoweredByDoshColor("#9E9DAD")
    override val mediumGray: PoweredByDoshColor
        = PoweredByDoshColor("#9E9DAD")
    override val darkGray: PoweredByDoshColor
        = PoweredByDoshColor("#727187")
    override val darkText: PoweredByDoshColor
        = PoweredByDoshColor("#000000")
}
