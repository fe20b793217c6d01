package com.solsaren.poweredby.ui.utils

import dosh.core.model.Image
import r6.g_2
import r6.k_2
import r6.l_2

object GlideHelper {
    fun getTransformationForScalingMode(scalingMode: Image.ScalingMode): g_2 {
        return when (scalingMode) {
            Image.ScalingMode.FIT -> l_2()
            Image.ScalingMode.FILL -> k_2()
            // UNKNOWN falls back to the same transformation as FIT.
            Image.ScalingMode.UNKNOWN -> l_2()
        }
    }
}
