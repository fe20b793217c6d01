/*
 * Clips the layout's children to a rounded rectangle inside its padding, with each corner's radius
 * set separately from XML. A nonzero cornerRadius attribute applies to all four corners; otherwise
 * the four per-corner attributes are read. The path is rebuilt whenever the radius or size
 * changes, and showRoundCorners switches clipping off without touching the path.
 */
package com.solsaren.poweredby.ui.common

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import s7.Styleable

class RoundCornerConstraintLayout : ConstraintLayout {
    private val path = Path()
    private var radius = Radius(0f, 0f, 0f, 0f)

    /**
     * Read on every draw; changing it does not itself redraw the view.
     */
    var showRoundCorners = true

    /**
     * No attributes are read, so all radii stay 0 and the clip is a plain rectangle inside the
     * padding.
     */
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet) {
        val typedArray =
            context.obtainStyledAttributes(attrs, Styleable.RoundCornerConstraintLayout)
        val cornerRadius = typedArray.getDimension(Styleable.RoundCornerConstraintLayout_cornerRadius, 0f)

        // Example: cornerRadius 0 with leftTopRadius 12 and the rest unset gives Radius(12, 0, 0,
        // 0), rounding only the top-left corner.
        val radius = if (cornerRadius == 0f) {
            val leftTopRadius = typedArray.getDimension(Styleable.RoundCornerConstraintLayout_leftTopRadius, 0f)
            val rightTopRadius = typedArray.getDimension(Styleable.RoundCornerConstraintLayout_rightTopRadius, 0f)
            val rightBottomRadius = typedArray.getDimension(Styleable.RoundCornerConstraintLayout_rightBottomRadius, 0f)
            val leftBottomRadius = typedArray.getDimension(Styleable.RoundCornerConstraintLayout_leftBottomRadius, 0f)

            Radius(leftTopRadius, rightTopRadius, rightBottomRadius, leftBottomRadius)
        } else {
            Radius(cornerRadius, cornerRadius, cornerRadius, cornerRadius)
        }

        // Runs from the constructor, while width and height are still 0; onSizeChanged rebuilds
        // the path once the real size is known.
        setRadius(radius)

        typedArray.recycle()
    }

    private fun recalculatePath() {
        path.reset()
        // Each corner takes an x and a y radius, in the order top-left, top-right, bottom-right,
        // bottom-left that Path expects; both are equal here, so corners are circular arcs.
        path.addRoundRect(
            RectF(
                paddingLeft.toFloat(), paddingTop.toFloat(),
                (width - paddingRight).toFloat(), (height - paddingBottom).toFloat()
            ),
            floatArrayOf(
                radius.leftTopRadius,
                radius.leftTopRadius,
                radius.rightTopRadius,
                radius.rightTopRadius,
                radius.rightBottomRadius,
                radius.rightBottomRadius,
                radius.leftBottomRadius,
                radius.leftBottomRadius
            ),
            Path.Direction.CW
        )
    }

    private fun setRadius(value: Radius) {
        radius = value
        recalculatePath()
    }

    override fun dispatchDraw(canvas: Canvas) {
        if (showRoundCorners) canvas.clipPath(path)
        super.dispatchDraw(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        recalculatePath()
    }

    private data class Radius(
        val leftTopRadius: Float,
        val rightTopRadius: Float,
        val rightBottomRadius: Float,
        val leftBottomRadius: Float
    )
}
