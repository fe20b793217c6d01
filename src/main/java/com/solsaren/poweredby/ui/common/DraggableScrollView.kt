/*
 * The drag is handed from onInterceptTouchEvent to onTouchEvent through the dragging flag. Both
 * read dragStartY, which intercept records on each ACTION_DOWN. hiddenOffset gives both animators
 * their out-of-sight end, and gives reportMovement its scale, so drags and animations report on
 * one 0-to-1 measure. When a top-corner radius is set, draw clips the content to a rounded
 * rectangle.
 */
package com.solsaren.poweredby.ui.common

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.ScrollView
import com.solsaren.poweredby.ui.utils.AbstractAnimatorListener
import kotlin.math.abs

/**
 * A scroll view that slides in from an edge and that the user drags back out of sight: dragged
 * past a third of its height towards [direction], it slides out and [SlideListener] is told;
 * [MovementListener] follows how much of it is still shown.
 */
open class DraggableScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ScrollView(context, attrs, defStyleAttr) {

    /** The edge the view slides out through. */
    enum class Direction { UP, DOWN }

    interface SlideListener {
        fun onSlideInFinished()
        /**
         * Called when slideOutAnimator(true) ends, which includes a drag released past a third of
         * the height.
         */
        fun onSlideOutFinished()
    }

    /**
     * Reported on each slide-in frame, each animated slide-out frame, each drag move and each
     * snap-back frame.
     */
    interface MovementListener {
        /** [percentage] of the view shown, 0 to 1. */
        fun onMoved(percentage: Float)
    }

    /**
     * Sets which finger movement starts a drag and which side hiddenOffset lies on.
     */
    var direction = Direction.DOWN
    /**
     * False only stops new drags from starting in onInterceptTouchEvent; a drag already under way
     * still finishes.
     */
    private var draggable = true
    private var slideListener: SlideListener? = null
    private var movementListener: MovementListener? = null
    private var topCornerRadius = 0f
    /**
     * Raw screen y, so the view's own translation does not shift the finger's measured distance.
     */
    private var dragStartY = 0f
    /**
     * True from a move past TOUCH_SLOP towards the edge until UP or CANCEL; while set, every event
     * goes to this view rather than its children.
     */
    private var dragging = false
    private val clipPath = Path()

    fun setDraggable(draggable: Boolean) {
        this.draggable = draggable
    }

    fun setSlideListener(listener: SlideListener?) {
        slideListener = listener
    }

    fun setMovementListener(listener: MovementListener?) {
        movementListener = listener
    }

    /** Rounds the view's top corners by [radius] pixels. */
    fun setTopCornerClipRadius(radius: Float) {
        topCornerRadius = radius
        invalidate()
    }

    /**
     * DOWN: height 600 gives 600, just below its place. UP with top 100 and height 600 gives -700,
     * so the view's bottom lands at the parent's y 0.
     */
    private val hiddenOffset: Float
        get() = if (direction == Direction.DOWN) height.toFloat() else -(height + top).toFloat()

    /** Shows the view and moves it from out of sight to its place. */
    fun slideInAnimator(): Animator = ObjectAnimator.ofFloat(this, View.TRANSLATION_Y, hiddenOffset, 0f).apply {
        addUpdateListener { reportMovement() }
        addListener(object : AbstractAnimatorListener() {
            override fun onAnimationStart(animation: Animator) {
                // Set at the start, so the view can stay hidden until the slide actually begins.
                visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animator) {
                slideListener?.onSlideInFinished()
            }
        })
    }

    /** Moves the view out of sight; [animation] false when another animation drives it and no one is told. */
    fun slideOutAnimator(animation: Boolean = true): Animator = ObjectAnimator.ofFloat(this, View.TRANSLATION_Y, translationY, hiddenOffset).apply {
        // It starts from the current translationY, so a released drag continues from where the
        // finger left it; with false, nothing is reported.
        if (animation) {
            addUpdateListener { reportMovement() }
            addListener(object : AbstractAnimatorListener() {
                override fun onAnimationEnd(animation: Animator) {
                    slideListener?.onSlideOutFinished()
                }
            })
        }
    }

    private fun reportMovement() {
        val offset = hiddenOffset
        // DOWN, height 600, translationY 150: 1 - 150/600 = 0.75 shown. A zero offset reports 1
        // instead of dividing by zero.
        movementListener?.onMoved(if (offset == 0f) 1f else (1f - translationY / offset).coerceIn(0f, 1f))
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (draggable && ev.actionMasked == MotionEvent.ACTION_DOWN) dragStartY = ev.rawY
        if (draggable && ev.actionMasked == MotionEvent.ACTION_MOVE && !dragging) {
            val delta = ev.rawY - dragStartY
            // Ordinary scrolling wins until the content is at the end facing the drag: at its top
            // for DOWN, unable to scroll further down for UP.
            val towardsEdge = if (direction == Direction.DOWN) delta > 0 && scrollY == 0 else delta < 0 && !canScrollVertically(1)
            if (towardsEdge && abs(delta) > TOUCH_SLOP) dragging = true
        }
        // Returning true takes the gesture from the children; later events then arrive at
        // onTouchEvent.
        return dragging || super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (!dragging) return super.onTouchEvent(ev)
        when (ev.actionMasked) {
            MotionEvent.ACTION_MOVE -> {
                val delta = ev.rawY - dragStartY
                // Clamped so the view never moves past its place the other way, e.g. DOWN with the
                // finger back above its start gives 0.
                translationY = if (direction == Direction.DOWN) delta.coerceAtLeast(0f) else delta.coerceAtMost(0f)
                reportMovement()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                dragging = false
                // Height 600: more than 200 px slides out; less snaps back to 0 with movement
                // reports but no slide callback.
                if (abs(translationY) > height / 3f) slideOutAnimator().start()
                else ObjectAnimator.ofFloat(this, View.TRANSLATION_Y, translationY, 0f).apply { addUpdateListener { reportMovement() } }.start()
            }
        }
        return true
    }

    override fun draw(canvas: Canvas) {
        if (topCornerRadius <= 0f) return super.draw(canvas)
        clipPath.reset()
        val r = topCornerRadius
        // The canvas is in content coordinates, so the visible window runs from scrollY to scrollY
        // + height; the radii pairs round only the top-left and top-right corners.
        clipPath.addRoundRect(RectF(0f, scrollY.toFloat(), width.toFloat(), (scrollY + height).toFloat()), floatArrayOf(r, r, r, r, 0f, 0f, 0f, 0f), Path.Direction.CW)
        // Save and restore keep the clip from reaching whatever is drawn after this view.
        canvas.save()
        canvas.clipPath(clipPath)
        super.draw(canvas)
        canvas.restore()
    }

    private companion object {
        /**
         * Raw pixels, not dp, so the physical distance varies with screen density.
         */
        const val TOUCH_SLOP = 16f
    }
}
