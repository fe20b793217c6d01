/*
 * ImageView helpers that set accessibility descriptions, theme tints and themed images, and decode
 * Base64 images. The Base64 path decodes the bytes, rescales the bitmap by system density over the
 * image's scale factor, tints it with the image's own colour or a fallback, and then sets its
 * description.
 */
package com.solsaren.poweredby.ui.common.extensions

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.PorterDuff
import android.graphics.drawable.BitmapDrawable
import android.util.Base64
import android.widget.ImageView
import dosh.core.log.DoshLogger
import dosh.core.model.AccessibilityText
import dosh.core.model.Base64Image
import dosh.core.theme.PoweredByDoshColor
import dosh.core.theme.PoweredByDoshImage
import dosh.core.theme.PoweredByDoshPalette
import dosh.core.theme.PoweredByDoshTheme
import s7.R

fun ImageView.addBackButtonContentDescription() {
    contentDescription = this.resources.getText(R.string.back_button_description)
}

fun ImageView.addClearButtonContentDescription() {
    contentDescription = context.getString(R.string.clear_button_description)
}

fun ImageView.setAccessibilityText(accessibilityText: AccessibilityText?) {
    // A null value leaves the existing description in place.
    accessibilityText?.let {
        contentDescription = it.accessibilityLabel
    }
}

fun ImageView.setColorFilter(color: PoweredByDoshColor) {
    // SRC_IN keeps the image's alpha shape and paints it in the given colour.
    setColorFilter(color.nativeColor, PorterDuff.Mode.SRC_IN)
}

fun ImageView.setImage(image: PoweredByDoshImage){
    when(image){
        is PoweredByDoshImage.AsResource -> setImageResource(image.resId)
        is PoweredByDoshImage.AsBitmap -> setImageBitmap(image.bitmap)
    }
}


fun ImageView.setImageBase64(base64Image: Base64Image, fallbackTintColor: Int? = null) {
    try {
        val inputStream = Base64.decode(base64Image.serializedImage, Base64.DEFAULT)
        val options = BitmapFactory.Options()
        // Returns null for data it cannot decode, and the dereference below then lands in the
        // catch.
        val bitmap = BitmapFactory.decodeByteArray(inputStream, 0, inputStream.size, options)

        val systemDensityDpi = Resources.getSystem().displayMetrics.density
        // For example, density 3.0 with scaleFactor 2 gives a ratio of 1.5, so a 40x40 bitmap
        // becomes 60x60.
        val ratio = systemDensityDpi / base64Image.scaleFactor
        val scaledWidth = bitmap.width * ratio
        val scaledHeight = bitmap.height * ratio

        // toInt truncates the sizes, and a size of zero throws here, which is caught below.
        val scaledIcon = Bitmap.createScaledBitmap(bitmap, scaledWidth.toInt(), scaledHeight.toInt(), true)

        // The image's own tint takes priority over the caller's fallback.
        val tintColor = base64Image.tintColor
        if (tintColor != null) {
            val icon = BitmapDrawable(resources, scaledIcon)
            icon.setTint(tintColor.color(context))
            this.setImageDrawable(icon)
        } else {
            if (fallbackTintColor != null) {
                val icon = BitmapDrawable(resources, scaledIcon)
                icon.setTint(fallbackTintColor)
                this.setImageDrawable(icon)
            } else {
                this.setImageBitmap(scaledIcon)
            }
        }

        // Set only after a successful decode.
        setAccessibilityText(base64Image.description)


    } catch (e: Exception) {
        // The failure is logged at debug level and swallowed, and the view keeps its previous
        // image.
        DoshLogger.d("Failed to decode Base64Image: $base64Image")
    }
}

fun ImageView.setColorFilter(
    paletteColorDelegate: (PoweredByDoshPalette) -> PoweredByDoshColor
){
    // Resolves the colour from the context's theme palette through the lambda.
    val theme = PoweredByDoshTheme.getPoweredByDoshTheme(context)
    val paletteColor = paletteColorDelegate(theme.palette)
    setColorFilter(paletteColor)
}
