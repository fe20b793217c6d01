/*
 * Loads logo images with Glide and wraps each bitmap in a drawable shaped by the LOGO container
 * style. loadLogoBitmap fills a visible ImageView directly. loadMapLogoBitmap loads into a
 * detached 26 dp view it sizes itself, pads it and sets its background, then turns the whole view
 * into a bitmap and passes a drawable of it to onSuccess. Both listeners return true, so Glide
 * never sets the bitmap itself. The background factory reuses this loader's one lazy checker.
 */
package com.solsaren.poweredby.ui.common.logo

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.graphics.drawable.RoundedBitmapDrawable
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.solsaren.poweredby.ui.common.extensions.dp
import com.solsaren.poweredby.ui.common.extensions.setAccessibilityText
import com.solsaren.poweredby.ui.common.extensions.toBitmap
import com.solsaren.poweredby.ui.common.logo.LogoImageLoader.LogoContainerStyle
import com.solsaren.poweredby.ui.common.logo.LogoImageLoader.LogoContainerStyle.CIRCLE
import com.solsaren.poweredby.ui.common.logo.LogoImageLoader.LogoContainerStyle.RECTANGLE
import com.solsaren.poweredby.ui.common.logo.LogoImageLoader.LogoTarget
import com.solsaren.poweredby.ui.common.logo.LogoImageLoader.LogoTarget.LOGO
import com.solsaren.poweredby.ui.common.logo.LogoImageLoader.LogoTarget.MAP
import dosh.core.model.Image
import s7.i_2

internal class LogoBitmapLoader {

    private val bitmapChecker: LogoBitmapChecker by lazy { LogoBitmapChecker() }

    private val backgroundFactory: LogoBackgroundFactory by lazy { LogoBackgroundFactory(bitmapChecker) }

    /**
     * Read once when the loader is built, from the LOGO entry, so the map path is shaped by the
     * LOGO style too; a null style skips padding and rounding.
     */
    private val currentLogoStyle: LogoContainerStyle? = LogoImageLoader.currentStyles[LogoTarget.LOGO]

    private fun adjustImageViewForBitmap(resource: Bitmap, imageView: ImageView) {
        // Only a rectangle style with a uniform bitmap changes padding and scale type; any other
        // bitmap leaves the view as it is.
        if (currentLogoStyle == LogoContainerStyle.RECTANGLE && bitmapChecker.isUniform(resource)) {

            if (resource.width > resource.height) {
                // Pads the short side so the bitmap keeps its aspect ratio inside the view. For
                // example, a 120×80 bitmap in a 78 px view gets 13 px at both top and bottom.
                val padding = (imageView.measuredHeight - imageView.measuredWidth * resource.height / resource.width) / 2
                imageView.setPaddingRelative(
                    imageView.paddingStart,
                    padding,
                    imageView.paddingEnd,
                    padding
                )
            } else if (resource.height > resource.width) {
                // Mirrors the branch above for portrait bitmaps: an 80×120 bitmap in a 78 px view
                // gets (78 − 52) / 2 = 13 px at start and end, while a square bitmap takes neither
                // branch.
                val padding = (imageView.measuredWidth - imageView.measuredHeight * resource.width / resource.height) / 2
                imageView.setPaddingRelative(
                    padding,
                    imageView.paddingTop,
                    padding,
                    imageView.paddingBottom
                )
            }

            imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        }
    }

    private fun buildBitmapDrawable(resources: Resources, resource: Bitmap): RoundedBitmapDrawable {
        val drawable = RoundedBitmapDrawableFactory.create(resources, resource)
        val radius = resources.getDimension(i_2.l)
        // RECTANGLE rounds the corners by the dimension read above, CIRCLE clips to a circle, and
        // a null style leaves the drawable square.
        when (currentLogoStyle) {
            RECTANGLE -> drawable.cornerRadius = radius
            CIRCLE -> drawable.isCircular = true
            null -> Unit
        }

        return drawable
    }

    private fun buildImageViewWith(context: Context): ImageView {
        val imageView = AppCompatImageView(context)

        // Measures and lays out the detached view at exactly 26 dp square, because it never goes
        // through a layout pass and its measured sizes would otherwise be zero in the padding
        // arithmetic.
        imageView.measure(
            View.MeasureSpec.makeMeasureSpec(26.dp, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(26.dp, View.MeasureSpec.EXACTLY),
        )

        imageView.layout(0, 0, imageView.measuredWidth, imageView.measuredHeight)
        return imageView
    }

    internal fun loadLogoBitmap(imageView: ImageView, source: Image) {
        // Set before the request starts, so the text is present even if the load fails.
        imageView.setAccessibilityText(source.accessibilityText)

        Glide.with(imageView)
            .asBitmap()
            .load(source.url)
            .listener(object : RequestListener<Bitmap> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Bitmap>,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning true consumes the failure, so Glide does not hand it to the target
                    // and the view keeps whatever it showed.
                    return true
                }

                override fun onResourceReady(
                    resource: Bitmap,
                    model: Any,
                    target: Target<Bitmap>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    resource?.let {
                        // The background goes on first, then the rounded drawable; returning true
                        // keeps Glide from replacing it with the raw bitmap.
                        imageView.background = backgroundFactory.buildBackgroundFrom(imageView.context, it, LOGO)
                        imageView.setImageDrawable(buildBitmapDrawable(imageView.resources, it))
                    }
                    return true
                }
            })
            .into(imageView)
    }

    internal fun loadMapLogoBitmap(
        context: Context,
        source: Image,
        onSuccess: (Drawable) -> Unit = {},
        onError: (Exception) -> Unit = {}
    ) {
        val imageView = buildImageViewWith(context)
        imageView.setAccessibilityText(source.accessibilityText)

        Glide.with(context)
            .asBitmap()
            .load(source.url)
            .listener(object : RequestListener<Bitmap> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Bitmap>,
                    isFirstResource: Boolean
                ): Boolean {
                    onError(e as Exception)
                    return true
                }

                override fun onResourceReady(
                    resource: Bitmap,
                    model: Any,
                    target: Target<Bitmap>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    resource?.let {
                        // Padding is applied before the bitmap and background are set, and
                        // toBitmap runs only after all three, so onSuccess gets the composed view
                        // rather than the raw download, rounded once more by the LOGO style.
                        adjustImageViewForBitmap(it, imageView)
                        imageView.setImageBitmap(it)
                        imageView.background = backgroundFactory.buildBackgroundFrom(context, it, MAP)

                        val bitmap = imageView.toBitmap()
                        onSuccess(buildBitmapDrawable(imageView.resources, bitmap))
                    }
                    return true
                }
            })
            .into(imageView)
    }
}
