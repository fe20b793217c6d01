/*
 * Draws three round dots in a row and animates them with a staggered bounce, while the whole view
 * fades in. Configuration goes through setup, which the XML constructors reach through
 * internalSetup; start does nothing until setup has run. Each run is one AnimatorSet held in
 * currentAnimator, and start and stop use that field as the running flag. With automatic animation
 * on, visibility changes call start and stop.
 */
package com.solsaren.poweredby.ui.common

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import dosh.core.theme.PoweredByDoshTheme
import s7.i_2
import s7.s_2
import kotlin.math.roundToInt

/**
 * A view that displays three bouncing dots.
 *
 */
class BouncingDotsView : LinearLayout {
    /**
     * Set to true only at the end of setup. It guards onMeasure and start so the lateinit dots are
     * never touched before they exist.
     */
    private var initialized = false

    private var diameter = 0
    private var animationAutomatic = true
    private var currentAnimator: Animator? = null

    private lateinit var leftDot: View
    private lateinit var centerDot: View
    private lateinit var rightDot: View

    /**
     * Public constructors
     */
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        internalSetup(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        internalSetup(attrs)
    }

    /**
     * Override
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (initialized) {
            // The width fits three dots plus two one-diameter gaps, and the height leaves room for
            // a bounce of 0.6 diameter. For example, a 10 px diameter measures 50 x 16 px.
            setMeasuredDimension((5 * diameter), (diameter * 1.6f).roundToInt())
        }
    }

    /**
     * With automatic animation, the dots run only while the view is effectively visible.
     */
    override fun onVisibilityAggregated(isVisible: Boolean) {
        super.onVisibilityAggregated(isVisible)
        if (animationAutomatic) {
            if (isVisible) {
                this.start()
            } else {
                this.stop()
            }
        }
    }

    /**
     * Configures the dots views.
     *
     * @param diameter the diameter of the dots
     * @param color the color of the dots
     * @param animationAutomatic indicates that the view is on automatic animation, where it starts and stops
     * based on its visibility.
     *
     */
    fun setup(diameter: Int, @ColorInt color: Int, animationAutomatic: Boolean = true) {
        this.diameter = diameter
        this.animationAutomatic = animationAutomatic

        // Cancels any running set before the dots are replaced, because its animators target the
        // old dot views.
        this.stop()

        // Bottom gravity keeps the dots resting on the bottom edge, so their upward bounce stays
        // inside the extra measured height. Clearing the children afterwards stops repeated setup
        // calls from stacking more dots.
        this.gravity = Gravity.BOTTOM
        this.removeAllViews()

        leftDot = View(this.context)
        addDotView(leftDot, color, false)

        centerDot = View(this.context)
        addDotView(centerDot, color, true)

        rightDot = View(this.context)
        addDotView(rightDot, color, true)

        alpha = INITIAL_ALPHA

        requestLayout()

        initialized = true
    }

    /**
     * Starts the animation.
     */
    fun start() {
        if (!initialized) {
            return
        }

        // If a set is already running, a second start adds nothing.
        if (currentAnimator != null) {
            return
        }

        resetDots()
        val animators = kotlin.collections.ArrayList<Animator>()
        // Start delays of 0, 200 and 400 ms make the bounce run from the right dot to the left.
        // Each dot rises for 350 ms and falls for 350 ms, repeating without end.
        animators.add(createDotBounceAnimator(rightDot, 0))
        animators.add(createDotBounceAnimator(centerDot, DOT_DELAY_INTERVAL))
        animators.add(createDotBounceAnimator(leftDot, 2 * DOT_DELAY_INTERVAL))

        val fadeAnimator = ObjectAnimator.ofFloat(this, ALPHA, INITIAL_ALPHA, FINAL_ALPHA).apply {
            duration = ALPHA_DURATION
        }
        animators.add(fadeAnimator)

        // The bounce animators repeat forever, so the set never ends by itself; only stop ends it.
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(animators)
        animatorSet.start()

        this.currentAnimator = animatorSet
    }

    /**
    * Stops the animation.
    */
    fun stop() {
        // Alpha goes back to 0, so a stopped view is invisible but still occupies its measured
        // space.
        alpha = INITIAL_ALPHA
        currentAnimator?.let { animator ->
            animator.cancel()
            currentAnimator = null
        }
    }

    /**
     * Helper methods
     */
    private fun addDotView(dotView: View, @ColorInt color: Int, leftMarginNeeded: Boolean) {
        val shapeDrawable = ShapeDrawable().apply {
            shape = OvalShape()
            paint.color = color
            paint.isAntiAlias = true
        }
        dotView.background = shapeDrawable

        // Each dot is diameter x diameter px. The left margin on the center and right dots creates
        // the gaps counted in onMeasure.
        val layoutParams = LayoutParams(diameter, diameter).apply {
            if (leftMarginNeeded) {
                leftMargin = diameter
            }
        }

        addView(dotView, layoutParams)
    }

    private fun createDotBounceAnimator(dotView: View, startDelay: Long): Animator {
        // Lifts the dot by 0.6 diameter, for example 6 px for a 10 px dot, and REVERSE brings it
        // back down.
        return ObjectAnimator.ofFloat(
            dotView,
            TRANSLATION_Y,
            0f,
            -diameter * BOUNCE_HEIGHT_FACTOR
        ).apply {
            interpolator = AccelerateDecelerateInterpolator()
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.REVERSE
            setStartDelay(startDelay)
            duration = DOT_DURATION
        }
    }

    /**
     * Returns every dot to its resting position before a new run.
     */
    private fun resetDots() {
        alpha = FINAL_ALPHA
        leftDot.translationY = 0f
        centerDot.translationY = 0f
        rightDot.translationY = 0f
    }

    private fun internalSetup(attrs: AttributeSet) {
        // Default values
        val defaultTheme = PoweredByDoshTheme.getPoweredByDoshTheme(context)
        // The diameter defaults to a dimension resource and the color to the theme's primary
        // color. Values given in XML override both, and automatic animation defaults to true.
        val defaultDiameter = resources.getDimensionPixelSize(i_2.f)
        val defaultColor = defaultTheme.palette.primary.nativeColor

        // Reading values from the attributes
        val a = context.obtainStyledAttributes(attrs, s_2.w)
        val diameter = a.getDimensionPixelSize(s_2.z, defaultDiameter)
        val color = a.getColor(s_2.y, defaultColor)
        val autoAnimation = a.getBoolean(s_2.x, true)
        a.recycle()

        // Config the components
        setup(diameter, color, autoAnimation)
    }

    companion object {
        private const val BOUNCE_HEIGHT_FACTOR = 0.6f
        private const val DOT_DELAY_INTERVAL = 200L
        private const val DOT_DURATION = 350L
        private const val ALPHA_DURATION = 300L
        private const val INITIAL_ALPHA = 0.0f
        private const val FINAL_ALPHA = 1.0f
    }
}
