/*
 * Supplies font resource IDs to the PoweredByDosh theme; light and regular both resolve to the
 * same regular font resource.
 */
package com.jaltatix.lyft.widgets

import com.jaltatix.lyft.R
import dosh.core.theme.PoweredByDoshFonts

class DoshFonts : PoweredByDoshFonts {
    override val bold: Int?
        get() = R.font.lyft_pro_ui_bold
    override val light: Int?
        get() = R.font.proxima_nova_regular
    override val medium: Int?
        get() = R.font.proxima_nova_medium
    override val regular: Int?
        get() = R.font.proxima_nova_regular
}
