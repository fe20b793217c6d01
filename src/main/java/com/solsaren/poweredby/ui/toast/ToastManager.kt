/*
 * Queues toasts and shows them one at a time in a single ToastView. The head of entriesQueue is
 * always the toast on screen. showToast starts a display only when the queue was empty, and
 * onSlideOutFinished removes the shown entry and starts the next one. Each display binds the view,
 * waits for a pre-draw, slides in, then slides out after the toast's duration, while the bind
 * callback slides it out at once. Pre-draw listeners and animators are registered with
 * pendingTaskManager so that clear can cancel them.
 */
package com.solsaren.poweredby.ui.toast

import android.animation.Animator
import android.view.ViewGroup
import android.view.ViewTreeObserver
import com.solsaren.poweredby.ui.common.DraggableScrollView
import com.solsaren.poweredby.ui.common.extensions.gone
import com.solsaren.poweredby.ui.utils.AbstractAnimatorListener
import com.solsaren.poweredby.ui.utils.PendingTaskManager
import dosh.core.model.Toast
import dosh.core.model.toast.ToastInfo
import java.util.LinkedList

class ToastManager internal constructor(private val toastView: ToastView) :
    DraggableScrollView.SlideListener {

    /**
     * Guards entriesQueue, which showToast, clear and onSlideOutFinished all touch.
     */
    private val lock = Any()
    private val entriesQueue = LinkedList<ToastInfo>()
    private var currentSlideInAnimator: Animator? = null
    private var currentSlideOutAnimator: Animator? = null
    /**
     * Set in prepareToShowToast before any animation runs, then read by hideToast and
     * onSlideOutFinished.
     */
    private lateinit var currentToastInfo: ToastInfo
    private val pendingTaskManager = PendingTaskManager()

    init {
        toastView.gone()
    }

    fun showToast(toast: Toast) {
        with(toast) {
            showToast(
                ToastInfo(
                    title,
                    message,
                    duration,
                    theme,
                    type
                )
            )
        }
    }

    fun showToast(toastInfo: ToastInfo) {
        synchronized(lock) {

            // Emptiness is checked before adding. For example, the first toast finds the queue
            // empty, starts showing and becomes the head. A second toast then finds one entry and
            // only waits in the queue.
            if (entriesQueue.isEmpty()) {
                prepareToShowToast(toastInfo)
            }

            entriesQueue.addLast(toastInfo)
        }
    }

    /**
     * Emptying the queue means no further toast is started once the current one slides out.
     */
    fun clear() {
        synchronized(lock) {
            pendingTaskManager.cancelPendingTasks()
            entriesQueue.clear()
        }
    }

    private fun prepareToShowToast(toastInfo: ToastInfo) {
        currentToastInfo = toastInfo
        // Registers this manager so the view reports the end of the slide-out back to
        // onSlideOutFinished.
        toastView.setSlideListener(this)
        toastView.bind(toastInfo) {
            dismiss()
        }

        // Starts the slide-in animation once the toast has been laid out
        with(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                // The listener removes itself first, so the slide-in starts only on the first
                // pre-draw.
                toastView.viewTreeObserver.removeOnPreDrawListener(this)
                animateShowToast()
                return true
            }
        }) {
            toastView.viewTreeObserver.addOnPreDrawListener(this)
            pendingTaskManager.addPendingPreDrawListener(toastView, this)
        }
    }

    private fun animateShowToast() {
        currentSlideInAnimator = with(toastView.slideInAnimator()) {
            addListener(object : AbstractAnimatorListener() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    // The end of the slide-in is what schedules the slide-out.
                    hideToast()
                }
            })

            pendingTaskManager.addPendingAnimator(this)

            this
        }

        currentSlideInAnimator?.start()
    }

    private fun hideToast() {
        currentSlideOutAnimator =
            with(toastView.slideOutAnimator()) {
                pendingTaskManager.addPendingAnimator(this)

                // The toast stays fully shown for its duration, taken as milliseconds, before
                // sliding out.
                startDelay = currentToastInfo.duration

                this
            }.also {
                it.start()
            }
    }

    private fun dismiss() {
        // A manual dismiss slides out at once, with no delay. The pending delayed slide-out from
        // hideToast is cancelled without its listeners, since a cancel also reports its end.
        currentSlideOutAnimator?.removeAllListeners()
        currentSlideOutAnimator?.cancel()
        currentSlideOutAnimator = toastView.slideOutAnimator()
            .also {
                it.start()
            }
    }

    override fun onSlideInFinished() {
        // Do nothing.
    }

    override fun onSlideOutFinished() {
        toastView.setSlideListener(null)
        // Cancels any animator still running so it cannot act on the next toast.
        currentSlideInAnimator?.cancel()
        currentSlideOutAnimator?.cancel()

        synchronized(lock) {
            // The shown toast is removed and the new head, if any, starts showing.
            entriesQueue.removeFirstOccurrence(currentToastInfo)
            entriesQueue.firstOrNull()?.let {
                prepareToShowToast(it)
            }
        }
    }

    /**
     * The margin is applied only when the root card has MarginLayoutParams; otherwise the value is
     * only stored.
     */
    var topMargin = 0
        set(value) {
            field = value
            (toastView.getRootCard().layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                it.topMargin = field
            }
        }
}
