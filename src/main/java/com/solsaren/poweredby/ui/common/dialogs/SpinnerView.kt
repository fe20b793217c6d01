/*
 * An endless one-second linear animator turns the start angle of a 270-degree arc from 0 to 360,
 * redrawing each frame. setup fixes the stroke and colour and whether start may run it, and
 * detaching from the window cancels it.
 */
package com.solsaren.poweredby.ui.common.dialogs

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator

/** The spinner of the full-screen loading dialog: an arc of the theme's colour that turns while loading. */
class SpinnerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
    }
    private val bounds = RectF()
    private var angle = 0f
    private var isAnimated = false
    private val animator = ValueAnimator.ofFloat(0f, 360f).apply {
        duration = 1000
        repeatCount = ValueAnimator.INFINITE
        interpolator = LinearInterpolator()
        addUpdateListener {
            angle = it.animatedValue as Float
            invalidate()
        }
    }

    fun setup(strokeWidth: Int, color: Int, isAnimated: Boolean) {
        paint.strokeWidth = strokeWidth.toFloat()
        paint.color = color
        this.isAnimated = isAnimated
        invalidate()
    }

    fun start() {
        // Already started, it is left running instead of restarting from 0; isAnimated is read
        // only here.
        if (isAnimated && !animator.isStarted) animator.start()
    }

    fun stop() {
        animator.cancel()
    }

    override fun onDraw(canvas: Canvas) {
        // The stroke is centred on the oval's edge, so insetting by half of it keeps the stroke
        // inside the view, e.g. a 4 px stroke gives a 2 px inset.
        val inset = paint.strokeWidth / 2
        bounds.set(inset, inset, width - inset, height - inset)
        canvas.drawArc(bounds, angle, 270f, false, paint)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stop()
    }
}
