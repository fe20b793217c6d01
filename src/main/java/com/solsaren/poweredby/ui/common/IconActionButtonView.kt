/*
 * A padded button with an optional remote icon and a title, styled as the primary button. Every
 * constructor inflates its children through initialize, and only the constructors given attributes
 * read text sizing from them. The first bind fills it from an IconActionButton, loading the icon
 * with Glide or hiding it, and hides the whole view for null; the second bind shows text alone.
 * Both bind methods replace the click listener, so the latest bind decides what a tap does.
 */
package com.solsaren.poweredby.ui.common

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.TextViewCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.ViewTarget
import com.solsaren.poweredby.ui.PoweredByDoshIconFactory
import com.solsaren.poweredby.ui.common.extensions.dp
import com.solsaren.poweredby.ui.common.extensions.sp
import com.solsaren.poweredby.ui.common.extensions.gone
import com.solsaren.poweredby.ui.common.extensions.setAccessibilityText
import com.solsaren.poweredby.ui.common.extensions.setScaleMode
import com.solsaren.poweredby.ui.common.extensions.setTypeface
import com.solsaren.poweredby.ui.common.extensions.visible
import dosh.core.model.IconActionButton
import dosh.core.model.UrlAction
import dosh.core.theme.PoweredByDoshFontStyle
import s7.Styleable
import x7.IconActionButtonBinding

class IconActionButtonView : ConstraintLayout {

    /**
     * Set in initialize, which every constructor calls before any bind can run.
     */
    private lateinit var binding: IconActionButtonBinding

    constructor(context: Context) : super(context) {
        initialize()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initialize(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        initialize(attrs)
    }

    fun bind(iconActionButton: IconActionButton?, onClickFunction: (UrlAction) -> Unit) {
        if (iconActionButton == null) {
            gone()
            return
        }

        visible()
        var target: ViewTarget<ImageView, Drawable>? = null

        iconActionButton.icon?.let {
            binding.iconActionButtonIcon.visible()
            // Cleared first so a reused view does not show the previous icon while Glide loads the
            // new URL.
            binding.iconActionButtonIcon.setImageDrawable(null)
            binding.iconActionButtonIcon.setAccessibilityText(it.accessibilityText)
            val requestBuilder = Glide.with(binding.iconActionButtonIcon)
                .load(it.url)
                .apply(RequestOptions().setScaleMode(it.scalingMode))
            target = requestBuilder.into(binding.iconActionButtonIcon)
        }

        // target is set only inside the icon block, so it is null exactly when the model has no
        // icon.
        if (target == null) binding.iconActionButtonIcon.gone()

        binding.iconActionButtonText.text = iconActionButton.title
        setOnClickListener { onClickFunction.invoke(iconActionButton.action) }
    }

    fun initialize(attrs: AttributeSet? = null) {
        binding = IconActionButtonBinding.inflate(LayoutInflater.from(context), this)
        binding.iconActionButtonText.setTypeface(PoweredByDoshFontStyle.Bold)
        background = PoweredByDoshIconFactory.getPrimaryButtonBackground(context)
        setPadding(18.dp, 0, 18.dp, 0)
        // Without attributes, as from the one-argument constructor, no text size is set here.
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, Styleable.IconActionButtonView)
            val autoSizeMode: Int = typedArray.getInt(Styleable.IconActionButtonView_textAutoSizeMode, -1)
            val minTextSize: Int = typedArray.getDimensionPixelSize(Styleable.IconActionButtonView_textAutoSizeMinSize, -1)
            val maxTextSize: Int = typedArray.getDimensionPixelSize(Styleable.IconActionButtonView_textAutoSizeMaxSize, -1)
            // Auto-sizing needs all three attributes positive; a missing one reads as -1, so any
            // absent attribute falls back to a fixed 16sp. The step between sizes is 1sp converted
            // to whole pixels, matching the pixel unit of the two bounds.
            if (autoSizeMode > 0 && minTextSize > 0 && maxTextSize > 0) {
                TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                    binding.iconActionButtonText,
                    minTextSize,
                    maxTextSize,
                    1.sp.toInt(),
                    TypedValue.COMPLEX_UNIT_PX
                )
            } else {
                binding.iconActionButtonText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            }
            typedArray.recycle()
        }
    }

    fun bind(text: String, onClick: () -> Unit) {
        visible()
        // Hides any icon left over from an earlier IconActionButton bind.
        binding.iconActionButtonIcon.gone()
        binding.iconActionButtonText.text = text
        setOnClickListener {
            onClick.invoke()
        }
    }
}
