/*
 * Styles the PoweredByDosh toolbar with a white background, black title and icons, a bold title
 * font and a back-arrow drawable.
 */
package com.jaltatix.lyft.widgets

import com.jaltatix.lyft.R
import dosh.core.theme.PoweredByDoshColor
import dosh.core.theme.PoweredByDoshDimension
import dosh.core.theme.PoweredByDoshImage
import dosh.core.theme.PoweredByDoshToolbarStyle
import dosh.core.theme.sp

class DoshToolbarStyle : PoweredByDoshToolbarStyle {
    override val backButton: PoweredByDoshImage.AsResource
        = PoweredByDoshImage.AsResource(R.drawable.dosh_ic_back)
    override val backgroundColor: PoweredByDoshColor
        = PoweredByDoshColor("#FFFFFF")
    /**
     * The separator uses the same color as the background, so no dividing line shows.
     */
    override val separatorColor: PoweredByDoshColor
        = PoweredByDoshColor("#FFFFFF")
    override val titleColor: PoweredByDoshColor
        = PoweredByDoshColor("#000000")
    override val iconColor: PoweredByDoshColor
        = PoweredByDoshColor("#000000")
    override val titleFont: Int?
        = R.font.lyft_pro_ui_bold
    /**
     * The size is built with the sp extension imported from the theme package.
     */
    override val titleSize: PoweredByDoshDimension
        = 18.sp

}
