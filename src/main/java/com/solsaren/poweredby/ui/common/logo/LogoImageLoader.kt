/*
 * Loads remote logo images into ImageViews with Glide and styles each view's container according
 * to its LogoTarget. The style setters record a container style per target and copy the matching
 * drawable pair from backgrounds or mapBackgrounds into currentBackgrounds. loadImage reads that
 * shared map only inside onLoadFailed, so a style set after a load starts but before it fails
 * still applies to that failure. On success, the background is built from the decoded bitmap, and
 * padding is adjusted or reset depending on LogoBitmapChecker.
 */
package com.solsaren.poweredby.ui.common.logo

import android.graphics.Bitmap
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.solsaren.poweredby.R
import com.solsaren.poweredby.ui.common.extensions.setAccessibilityText
import com.solsaren.poweredby.ui.common.extensions.setScaleMode
import dosh.core.model.Image

object LogoImageLoader {

    fun setAvatarContainerStyle(style: LogoContainerStyle) {
        currentStyles[LogoTarget.AVATAR] = style
        // Both styles have an entry in backgrounds, so this always replaces the pair; the let only
        // skips a style that has no entry.
        backgrounds[style]?.let { currentBackgrounds[LogoTarget.AVATAR] = it }
    }

    fun setBrandDetailsLogoContainerStyle(style: LogoContainerStyle) {
        currentStyles[LogoTarget.BRAND_DETAILS] = style
        backgrounds[style]?.let { currentBackgrounds[LogoTarget.BRAND_DETAILS] = it }
    }

    fun setLogoContainerStyle(style: LogoContainerStyle) {
        currentStyles[LogoTarget.LOGO] = style
        backgrounds[style]?.let { currentBackgrounds[LogoTarget.LOGO] = it }
    }

    /**
     * MAP is the only target that reads mapBackgrounds, where both halves of each pair are the
     * same drawable, so a failed map load shows the normal map background.
     */
    fun setMapContainerStyle(style: LogoContainerStyle) {
        currentStyles[LogoTarget.MAP] = style
        mapBackgrounds[style]?.let { currentBackgrounds[LogoTarget.MAP] = it }
    }

    internal fun loadAvatar(imageView: ImageView, source: Image, onFailedImage: Int? = null) {
        loadImage(imageView, source, onFailedImage, LogoTarget.AVATAR)
    }

    internal fun loadBrandDetailsLogo(imageView: ImageView, source: Image, onFailedImage: Int? = null) {
        loadImage(imageView, source, onFailedImage, LogoTarget.BRAND_DETAILS)
    }

    internal fun loadLogo(imageView: ImageView, source: Image) {
        loadImage(imageView, source, null, LogoTarget.LOGO)
    }

    /**
     * Banners skip bitmap decoding, the listener, scaling options and all background and padding
     * handling, and load with Glide's defaults.
     */
    internal fun loadLogoBanner(imageView: ImageView, source: Image) {
        imageView.setAccessibilityText(source.accessibilityText)
        Glide.with(imageView).load(source.url).into(imageView)
    }

    private fun loadImage(
        imageView: ImageView,
        source: Image,
        onFailedImage: Int? = null,
        logoTarget: LogoTarget
    ) {
        imageView.setAccessibilityText(source.accessibilityText)
        Glide.with(imageView.context)
            .asBitmap()
            .load(source.url)
            .apply(buildRequestOptions(source.scalingMode))
            .listener(object : RequestListener<Bitmap> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Bitmap>,
                    isFirstResource: Boolean
                ): Boolean {
                    // A failure shows the second drawable of the pair, e.g. rectangle_stroke for a
                    // LOGO target with the RECTANGLE style.
                    currentBackgrounds[logoTarget]?.let { imageView.setBackgroundResource(it.second) }
                    // loadLogo passes null, so a failed plain logo changes only the background;
                    // the fallback image is clipped to the background's outline.
                    if (onFailedImage != null) {
                        imageView.setImageResource(onFailedImage)
                        imageView.clipToOutline = true
                    }
                    // The failure is fully handled here, so Glide does not apply its own error drawable
                    return true
                }

                override fun onResourceReady(
                    resource: Bitmap,
                    model: Any,
                    target: Target<Bitmap>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    if (resource != null) {
                        // On success, the style drawable is replaced by a background built from
                        // the bitmap and the target.
                        imageView.background = backgroundFactory.buildBackgroundFrom(
                            imageView.context,
                            resource,
                            logoTarget
                        )
                        // Uniform bitmaps get padding fitted to them; all others get reset
                        // padding, so a reused view does not keep padding from an earlier uniform
                        // logo.
                        LogoPaddingAdjuster(imageView).run {
                            if (bitmapChecker.isUniform(resource)) {
                                adjustPaddingFor(resource)
                            } else {
                                resetPadding()
                            }
                        }
                    }
                    // Returning false lets Glide go on to put the bitmap into the ImageView.
                    return false
                }
            })
            .into(imageView)
    }

    /**
     * dontAnimate drops Glide's transition so the bitmap appears at once, and the image's scaling
     * mode is mapped onto the options.
     */
    private fun buildRequestOptions(scaleMode: Image.ScalingMode): RequestOptions =
        RequestOptions()
            .dontAnimate()
            .setScaleMode(scaleMode)

    // Each pair holds the background drawable and the drawable used when loading fails
    private val backgrounds: Map<LogoContainerStyle, Pair<Int, Int>> =
        mapOf(
            LogoContainerStyle.RECTANGLE to Pair(R.drawable.rectangle_background, R.drawable.rectangle_stroke),
            LogoContainerStyle.CIRCLE to Pair(R.drawable.circle_background, R.drawable.circle_stroke)
        )

    /**
     * Map counterparts of backgrounds, used only by setMapContainerStyle.
     */
    private val mapBackgrounds: Map<LogoContainerStyle, Pair<Int, Int>> =
        mapOf(
            LogoContainerStyle.RECTANGLE to Pair(R.drawable.rectangle_background_map, R.drawable.rectangle_background_map),
            LogoContainerStyle.CIRCLE to Pair(R.drawable.circle_background, R.drawable.circle_background)
        )

    /**
     * The defaults match currentStyles, e.g. AVATAR starts as CIRCLE with the circle pair, so
     * loads before any setter call still get a consistent failure background.
     */
    internal var currentBackgrounds: MutableMap<LogoTarget, Pair<Int, Int>> = mutableMapOf(
        LogoTarget.LOGO to Pair(R.drawable.rectangle_background, R.drawable.rectangle_stroke),
        LogoTarget.AVATAR to Pair(R.drawable.circle_background, R.drawable.circle_stroke),
        LogoTarget.BRAND_DETAILS to Pair(R.drawable.rectangle_background, R.drawable.rectangle_stroke),
        LogoTarget.MAP to Pair(R.drawable.rectangle_background_map, R.drawable.rectangle_background_map)
    )

    /**
     * Written by the setters; nothing in this object reads it back.
     */
    internal var currentStyles: MutableMap<LogoTarget, LogoContainerStyle> = mutableMapOf(
        LogoTarget.LOGO to LogoContainerStyle.RECTANGLE,
        LogoTarget.AVATAR to LogoContainerStyle.CIRCLE,
        LogoTarget.BRAND_DETAILS to LogoContainerStyle.RECTANGLE,
        LogoTarget.MAP to LogoContainerStyle.RECTANGLE
    )

    /**
     * Both helpers are created on the first successful load and shared by every later one.
     */
    private val bitmapChecker: LogoBitmapChecker by lazy { LogoBitmapChecker() }
    private val backgroundFactory: LogoBackgroundFactory by lazy { LogoBackgroundFactory() }

    enum class LogoContainerStyle {
        CIRCLE, RECTANGLE
    }

    enum class LogoTarget {
        LOGO, AVATAR, BRAND_DETAILS, MAP
    }
}
