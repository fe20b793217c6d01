/*
 * Scales a drawable with a hand-built image matrix so it covers the padded view area while keeping
 * its aspect ratio, and crops the overflow according to the chosen option. Whichever constructor
 * runs reads the crop option once from the cropOption XML attribute. The matrix is recomputed
 * after every layout, once the view size is known.
 */
package com.solsaren.poweredby.ui.common

import android.content.Context
import android.graphics.Matrix
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import s7.Styleable

class CustomCropImageView : AppCompatImageView {

    /**
     * Accepts 1 through 4 and throws for anything else, including a bad XML value. A change takes
     * effect only at the next layout, because the setter doesn't recalculate the matrix.
     */
    var cropOption: Int = CROP_OPTION_TOP
        set(value) {
            if (value in CROP_OPTION_LEFT..CROP_OPTION_BOTTOM) {
                field = value
            } else {
                throw IllegalArgumentException("Crop option not supported")
            }
        }

    constructor(context: Context) : super(context) {
        scaleType = ScaleType.MATRIX
        setup(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        scaleType = ScaleType.MATRIX
        setup(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        scaleType = ScaleType.MATRIX
        setup(attrs)
    }

    private fun recalculateImageMatrix() {
        val drawable = drawable ?: return

        val matrix = imageMatrix
        val vwidth = width - paddingLeft - paddingRight
        val vheight = height - paddingTop - paddingBottom
        val intrinsicDWidth = drawable.intrinsicWidth
        val intrinsicDHeight = drawable.intrinsicHeight

        val scale: Float
        // Compares aspect ratios by cross-multiplying: a drawable relatively wider than the view
        // scales to the view height, otherwise to its width, so the image always fills the view.
        // For example, a 200x100 image in a 100x100 area gives 20000 > 10000, so scale = 100/100 =
        // 1 and the width overflows by 100.
        if (intrinsicDWidth * vheight > intrinsicDHeight * vwidth) {
            scale = vheight.toFloat() / intrinsicDHeight
        } else {
            scale = vwidth.toFloat() / intrinsicDWidth
        }

        // Scaling from the origin keeps the top-left of the image and cuts off the bottom or
        // right.
        if (cropOption == CROP_OPTION_TOP) {
            matrix.setScale(scale, scale)
        } else if (cropOption == CROP_OPTION_BOTTOM) {
            // The source rect is the bottom slice of the drawable that fits the view once scaled.
            // For a 100x400 image in a 200x200 area, scale is 2, so the slice spans y 300..400 and
            // x 0..100 and maps onto 0..200 on both axes.
            matrix.setRectToRect(
                RectF(
                    0F,
                    intrinsicDHeight.toFloat() - ((vheight.toFloat()) / scale),
                    vwidth.toFloat() / scale,
                    intrinsicDHeight.toFloat()
                ), RectF(
                    0F,
                    0F,
                    vwidth.toFloat(),
                    vheight.toFloat()
                ), Matrix.ScaleToFit.FILL
            )
        }

        imageMatrix = matrix
    }

    private fun setup(attrs: AttributeSet?) {
        // With no attributes the default TOP crop is kept.
        attrs ?: return
        val styledAttributes =
            context.obtainStyledAttributes(attrs, Styleable.CustomCropImageView)
        cropOption = styledAttributes.getInt(Styleable.CustomCropImageView_cropOption, CROP_OPTION_TOP)
        styledAttributes.recycle()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Width and height are final only after layout, so the matrix is recalculated here.
        recalculateImageMatrix()
    }

    companion object {
        val CROP_OPTION_LEFT = 1
        val CROP_OPTION_TOP = 2
        val CROP_OPTION_RIGHT = 3
        val CROP_OPTION_BOTTOM = 4
    }
}
