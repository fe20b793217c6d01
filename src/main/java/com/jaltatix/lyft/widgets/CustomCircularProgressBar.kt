/*
 * Draws a ring-shaped progress indicator: a full background circle with a round-capped arc drawn
 * over it. The arc starts at the top and sweeps progress divided by maxProgress times 360 degrees.
 * Colours, stroke width, progress and max can come from XML attributes, which init reads once.
 * setProgress animates from the current value to the new one over one second and redraws on every
 * frame, while the colour setters redraw at once.
 */
package com.jaltatix.lyft.widgets

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator

import androidx.annotation.ColorInt

import com.jaltatix.lyft.R

class CustomCircularProgressBar : View {
    private var progress: Float = 0f
    private var maxProgress: Float = 100f
    private var strokeWidth: Float = 20f
    private var startAngle: Float = -90f
    private var progressColor: Int = Color.GREEN
    private var backgroundColor: Int = Color.GRAY
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rectF = RectF()
    /**
     * Created on the first setProgress call; each later call cancels the running animation before
     * replacing it.
     */
    private lateinit var progressAnimator: ValueAnimator

    constructor(context: Context) : super(context) {
        init(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        // With no attributes, the field defaults declared above stay in place.
        attrs?.let {
            val typedArray =
                context.obtainStyledAttributes(
                    it,
                    R.styleable.CustomCircularProgressBar
                )
            // Each attribute is read by its index within the styleable array and falls back to the
            // same default as its field.
            progressColor = typedArray.getColor(
                3,
                Color.GREEN
            )
            backgroundColor = typedArray.getColor(
                0,
                Color.GRAY
            )
            strokeWidth = typedArray.getDimension(
                5,
                20f
            )
            progress = typedArray.getFloat(
                2,
                0f
            )
            maxProgress = typedArray.getFloat(
                1,
                100f
            )
            // The TypedArray has to be recycled once reading is done.
            typedArray.recycle()
        }
        paint.strokeWidth = strokeWidth
        paint.style = Paint.Style.STROKE
        paint.strokeCap = Paint.Cap.ROUND
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val centerX = width / 2f
        val centerY = height / 2f
        // Only the width sets the radius, inset by the stroke width so the stroke stays inside the
        // view. For example, a width of 200 and a stroke of 20 give a radius of 90, so the stroke
        // spans 80 to 100 from the centre.
        val radius = (width - strokeWidth) / 2f

        // Draw the background circle
        paint.color = backgroundColor
        canvas.drawCircle(centerX, centerY, radius, paint)

        // Draw the progress arc
        paint.color = progressColor
        rectF.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius)
        // For example, a progress of 25 out of 100 gives a 90-degree sweep, running from the top
        // to the right-hand side.
        val sweepAngle = 360 * (progress / maxProgress)
        canvas.drawArc(rectF, startAngle, sweepAngle, false, paint)
    }

    fun setProgressColor(@ColorInt color: Int) {
        progressColor = color
        invalidate()
    }

    fun setBackgroundColorUI(@ColorInt color: Int) {
        backgroundColor = color
        invalidate()
    }

    /**
     * Does not redraw; the new max only shows at the next draw, such as a frame of a setProgress
     * animation.
     */
    fun setMaxProgress(maxProgress: Float) {
        this.maxProgress = maxProgress
    }

    fun setProgress(progress: Float) {
        if (::progressAnimator.isInitialized) progressAnimator.cancel()
        // The animation starts from the value currently shown, so a call made mid-animation
        // carries on from where the cancelled one stopped.
        progressAnimator = ValueAnimator.ofFloat(this.progress, progress)
        progressAnimator.duration = 1000 // Animation duration in milliseconds
        progressAnimator.interpolator = DecelerateInterpolator()
        progressAnimator.addUpdateListener { animation ->
            this.progress = animation.animatedValue as Float
            invalidate()
        }
        progressAnimator.start()
    }
}
