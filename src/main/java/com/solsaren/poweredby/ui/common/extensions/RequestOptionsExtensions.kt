/*
 * Glide RequestOptions helpers that map the model's scaling mode to fit-center or center-crop.
 * setScaleMode changes these options and returns them. transforms merges the caller's
 * transformations with the scaling one into one MultiTransformation.
 */
package com.solsaren.poweredby.ui.common.extensions

import android.graphics.Bitmap
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.request.RequestOptions
import dosh.core.model.Image
import dosh.core.model.Image.ScalingMode.FILL
import dosh.core.model.Image.ScalingMode.FIT
import dosh.core.model.Image.ScalingMode.UNKNOWN

fun RequestOptions.setScaleMode(scalingMode: Image.ScalingMode?): RequestOptions {
    when (scalingMode) {
        // The results of fitCenter and centerCrop are ignored and this is returned, so the code
        // relies on those calls changing this instance.
        FIT -> fitCenter()
        FILL -> centerCrop()
        // UNKNOWN is treated the same as FIT.
        UNKNOWN -> fitCenter()
        // A null mode leaves the options unchanged.
        null -> {
            // no op
        }
    }

    return this
}

@Deprecated("Use GlideHelper class instead and MultiTransformation")
fun RequestOptions.transforms(
    scalingMode: Image.ScalingMode?,
    vararg transformations: Transformation<Bitmap>
): RequestOptions {
    val transformations = transformations.toMutableList()
    when (scalingMode) {
        // The scaling transformation is added after the caller's, so it is applied last.
        FIT -> transformations.add(FitCenter())
        FILL -> transformations.add(CenterCrop())
        UNKNOWN -> transformations.add(FitCenter())
        null -> {
            // do nothing
        }
    }
    // With no transformations and a null mode, the options are returned untouched.
    if (transformations.isEmpty()) return this
    return transform(MultiTransformation(*transformations.toTypedArray()))
}
