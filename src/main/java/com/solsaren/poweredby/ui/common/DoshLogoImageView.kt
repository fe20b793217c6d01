/*
 * Shows a logo image inside a frame whose background depends on where the logo appears. Attributes
 * can make the frame clip and pad itself, and each load resets the scale type, hands the image to
 * the loader, then applies the loader's background for that target.
 */
package com.solsaren.poweredby.ui.common

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.solsaren.poweredby.R
import com.solsaren.poweredby.ui.common.extensions.dp
import com.solsaren.poweredby.ui.common.logo.LogoImageLoader
import dosh.core.model.Image

class DoshLogoImageView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
  private val loader: LogoImageLoader = LogoImageLoader
) : FrameLayout(context, attrs, defStyleAttr) {

  val logo: AppCompatImageView = AppCompatImageView(context, attrs, defStyleAttr)
  private val originalScaleType: ImageView.ScaleType

  init {
    logo.clipToOutline = true
    logo.elevation = 0f

    initialize(context, attrs)
    updateBackground(LogoImageLoader.LogoTarget.LOGO)
    addView(logo)
    originalScaleType = logo.scaleType
  }

  private fun initialize(context: Context, attrs: AttributeSet?) = attrs?.let {
    context.obtainStyledAttributes(it, R.styleable.DoshLogoImageView).apply {
      val isClipped = getBoolean(R.styleable.DoshLogoImageView_clipEnabled, false)
      val padding = getDimensionPixelSize(R.styleable.DoshLogoImageView_logoPadding, 4.dp)

      // Here clipToOutline and setPadding resolve to this frame, not the TypedArray, so the frame
      // itself is clipped and padded around the logo.
      if (isClipped) {
        clipToOutline = true
        setPadding(padding, padding, padding, padding)
      }

      recycle()
    }
  }

  private fun updateBackground(target: LogoImageLoader.LogoTarget) {
    // Uses the pair's first element as a background resource; a target with no entry leaves the
    // background unchanged.
    loader.currentBackgrounds[target]?.let {
      setBackgroundResource(it.first)
    }
  }

  fun loadBrandDetailsLogo(image: Image) {
    // Restores the scale type captured at construction before the loader runs.
    logo.scaleType = originalScaleType
    loader.loadBrandDetailsLogo(logo, image)
    updateBackground(LogoImageLoader.LogoTarget.BRAND_DETAILS)
  }

  fun loadLogo(image: Image) {
    logo.scaleType = originalScaleType
    loader.loadLogo(logo, image)
    updateBackground(LogoImageLoader.LogoTarget.LOGO)
  }
}
