/*
 * Implements a slide-to-confirm control: the user drags an indicator along a track, the label
 * fades with the drag, and releasing near the far end fires onSlideCompletedListener once. Touches
 * reaching the view go through buttonTouchListener, which records the start edge on down, passes
 * moves to onMoveAction and releases or cancels to onReleaseAction. Since reversed is private and
 * only ever true, the indicator starts at the end edge and is dragged toward the start. After
 * completion the view goes inactive and ignores drags until reset; a short release instead
 * animates the indicator and label back.
 */
package com.solsaren.poweredby.ui.common.sliders

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.annotation.TargetApi
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import com.solsaren.poweredby.ui.common.extensions.dp
import com.solsaren.poweredby.ui.common.extensions.setTypeface
import dosh.core.theme.PoweredByDoshFontStyle
import x7.SliderBinding

internal class SliderView : FrameLayout {
    companion object {
        private const val ALPHA_PROPERTY_NAME = "alpha"

        private val INDICATOR_SIZE = 40.dp
        private const val ANIMATION_TIME = 200L

        private const val THRESHOLD_FACTOR_TO_REVEAL = 0.98f
    }

    /**
     * Track length inside padding, e.g. a 300px track with 16px padding on each side gives 268.
     */
    private val widthToSlide: Int
        get() = sliderBackground.width - sliderBackground.paddingEnd - sliderBackground.paddingStart
    /**
     * Half the indicator width, e.g. 40 for an 80px indicator.
     */
    private val sliderRadio: Int
        get() = sliderIndicator.width / 2
    /**
     * Where the indicator rests once dragged to the far end; when reversed that is the
     * background's start padding edge.
     */
    private val endPositionX: Float
        get() = if (reversed) {
            sliderBackground.x +
                sliderBackground.paddingStart
        } else {
            (widthToSlide - sliderIndicator.width).toFloat() +
                sliderBackground.paddingStart
        }
    /**
     * initialX holds the right edge when reversed, so subtracting the width gives the indicator's
     * left x; 0 before any touch.
     */
    private val initialPositionX: Float
        get() = initialX?.let {
            if (reversed) {
                it - sliderIndicator.width
            } else {
                it
            }
        } ?: 0F

    private lateinit var binding: SliderBinding
    private val sliderBackground
        get() = binding.sliderBackground
    private val sliderIndicator
        get() = binding.sliderIndicator
    private val txtText
        get() = binding.sliderText

    internal var initialX: Float? = null
    /**
     * The edge the drag is measured from: right edge when reversed, left edge otherwise.
     */
    internal val onScreenInitialX: Float
        get() = when (reversed) {
            true -> sliderIndicator.x + sliderIndicator.width
            else -> sliderIndicator.x
        }
    /**
     * Property initializers run before the constructor bodies that call init, so init already sees
     * true here.
     */
    private var reversed = true

    /**
     * Cleared after completion, which blocks moves, releases and a second emit until reset or
     * moveIndicatorBack sets it again.
     */
    private var active = true

    // Records the start position on touch down and forwards moves and releases to the slide handling
    private val buttonTouchListener: (View, MotionEvent) -> Boolean = { _, event ->
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                initialX = onScreenInitialX
                true
            }
            MotionEvent.ACTION_MOVE -> {
                onMoveAction(event)
                true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                onReleaseAction(event)
                true
            }
            else -> false
        }
    }

    var onSlideCompletedListener: (() -> Unit)? = null

    /**
     * Sets view to its initial state again
     */
    fun reset() {
        // Acts only after a completion; an active slider is left as it is.
        if (!active) {
            active = true
            sliderIndicator.x = initialPositionX
            txtText.alpha = 1F
        }
    }

    private fun emitCompleted() {
        // The guard lets the listener fire once per completion.
        if (active) {
            this.onSlideCompletedListener?.invoke()
            this.active = false
        }
    }

    /**
     * Reversed example: initialX 500 and event.x 420 give 80, while event.x 520 gives -20, clamped
     * to 0.
     */
    private fun getOffset(event: MotionEvent): Float = initialX?.let {
        val difference = if (reversed) {
            it - event.x
        } else {
            event.x - it
        }
        if (0 > difference) 0F else difference
    } ?: 0F

    /**
     * With widthToSlide 268 and radius 40 the limit is 262.64, so offset must exceed 222.64.
     */
    private fun isThresholdReached(event: MotionEvent): Boolean =
        (getOffset(event) + sliderRadio) > (widthToSlide * THRESHOLD_FACTOR_TO_REVEAL)

    private fun moveIndicatorBack() {
        active = true
        val positionAnimator = ValueAnimator.ofFloat(sliderIndicator.x, initialPositionX)
        positionAnimator.interpolator = AccelerateDecelerateInterpolator()
        positionAnimator.addUpdateListener {
            val newPosition = it.animatedValue as Float
            sliderIndicator.x = newPosition
        }
        val fadeAnimator = ValueAnimator.ofFloat(txtText.alpha, 1F)

        fadeAnimator.addUpdateListener { animation ->
            txtText.alpha = animation.animatedValue as Float
        }

        // Only the position animator gets 200 ms; the fade keeps ValueAnimator's default duration.
        with(positionAnimator) {
            duration = ANIMATION_TIME
        }

        val animatorSet = AnimatorSet()
        animatorSet.playTogether(fadeAnimator, positionAnimator)
        animatorSet.start()
    }

    internal fun onMoveAction(event: MotionEvent) {
        if (active) {
            val offset = getOffset(event)
            // In the middle zone the indicator is centred under the finger; offset 100, width 80
            // and widthToSlide 268 give alpha 1 - 180/268, about 0.33.
            if (offset > sliderRadio && offset + sliderRadio < widthToSlide) {
                sliderIndicator.x = event.x - sliderRadio
                txtText.alpha = 1 - ((offset + sliderIndicator.width) / (widthToSlide) * 1.0f)
            }
            // Dragging past the track end pins the indicator at the far end.
            if (offset + sliderRadio > widthToSlide) {
                sliderIndicator.x = endPositionX
            }
            // Within one radius of the start the indicator stays at its start position.
            if (offset < sliderRadio) {
                sliderIndicator.x = initialPositionX
            }
        }
    }

    internal fun onReleaseAction(event: MotionEvent) {
        if (active) {
            // Cancel is handled like a release, so an interrupted drag either completes or springs
            // back.
            if (isThresholdReached(event)) {
                emitCompleted()
            } else {
                moveIndicatorBack()
            }
        }
    }

    private fun init(context: Context) {
        binding = SliderBinding.inflate(LayoutInflater.from(context), this, true)
        // Stays null until the first ACTION_DOWN, so offsets read 0 until then.
        initialX = null
        sliderIndicator.layoutParams =
            LayoutParams(INDICATOR_SIZE, INDICATOR_SIZE).apply {
                // Places the indicator at the edge the drag starts from.
                gravity = if (reversed) Gravity.END else Gravity.START
            }
        txtText.setTypeface(PoweredByDoshFontStyle.Medium)
        // Installed on the whole view, so a drag can begin from any touch that reaches it, not
        // only on the indicator.
        setOnTouchListener { view, event ->
            buttonTouchListener(view, event)
        }
    }

    /**
     * Every constructor calls init after super, so the binding exists before any touch arrives.
     */
    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context)
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        init(context)
    }
}
