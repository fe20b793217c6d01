/*
 * Maps an image scaling mode to a Glide bitmap transformation. FILL center-crops, while FIT and
 * UNKNOWN both fit-center.
 */
package com.solsaren.poweredby.ui.utils

import dosh.core.model.Image
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.FitCenter

object GlideHelper {
    fun getTransformationForScalingMode(scalingMode: Image.ScalingMode): BitmapTransformation {
        // The when is used as an expression, so adding a new ScalingMode value will not compile
        // until it is handled here.
        return when (scalingMode) {
            Image.ScalingMode.FIT -> FitCenter()
            Image.ScalingMode.FILL -> CenterCrop()
            Image.ScalingMode.UNKNOWN -> FitCenter()
        }
    }
}
