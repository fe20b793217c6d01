/*
 * Clips the layout's children to a rounded rectangle set inside its padding. The corner radius
 * comes from a default dimension, overridden by the cornerRadius attribute when present;
 * onSizeChanged rebuilds the clip path and dispatchDraw applies it before children draw.
 */
package com.solsaren.poweredby.ui.common

import android.annotation.TargetApi
import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import s7.Dimens
import s7.Styleable

/**
 * This class allows us to make a RelativeLayout, which
 * normally 'square' right angles, to be rounded.
 */
class RelativeLayoutCorner : RelativeLayout {

    /**
     * Same radius on all four corners, in pixels.
     */
    private var radius = 0f
    /**
     * Empty until the first size change, then built again on each one.
     */
    private val path: Path = Path()

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        init(context, attrs)
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        // Software layer so the clip path is applied when drawing children
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        radius = resources.getDimension(Dimens.defaultCornerRadius)
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(attrs, Styleable.RelativeLayoutCorner)
            radius = typedArray.getDimension(Styleable.RelativeLayoutCorner_cornerRadius, radius)
            typedArray.recycle()
        }
    }

    override fun dispatchDraw(canvas: Canvas) {
        // Clipping here affects only children; the view's own background is drawn before
        // dispatchDraw and is not clipped.
        canvas.clipPath(path)
        super.dispatchDraw(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        path.reset()

        // Example: a 200x100 view with 8px padding clips to (8, 8) to (192, 92), so children
        // reaching into the padding band are cut off as well.
        path.addRoundRect(
            RectF(
                paddingLeft.toFloat(), paddingTop.toFloat(),
                (w - paddingRight).toFloat(), (h - paddingBottom).toFloat()
            ),
            radius, radius, Path.Direction.CW
        )
    }
}
