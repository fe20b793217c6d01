/*
 * Sets the corner radii for the PoweredByDosh theme's standard and nano buttons, at 14 and 12
 * density-independent pixels.
 */
package com.jaltatix.lyft.widgets

import dosh.core.theme.PoweredByDoshDimension
import dosh.core.theme.PoweredByDoshSizes
import dosh.core.theme.PoweredByDoshUnit

class DoshSizes : PoweredByDoshSizes {

    override val buttonRadius: PoweredByDoshDimension
        = PoweredByDoshDimension(14f, PoweredByDoshUnit.DP)
    override val nanoButtonRadius: PoweredByDoshDimension
        = PoweredByDoshDimension(12f, PoweredByDoshUnit.DP)
}
