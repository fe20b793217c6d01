/*
 * Collects pre-draw listeners and animators so the owner can cancel all of them in one call. Each
 * item is wrapped in a task. cancelPendingTasks cancels the tasks in the order they were added,
 * then empties the list. Tasks are not removed when they finish on their own, so the list only
 * shrinks when it is cancelled.
 */
package com.solsaren.poweredby.ui.utils

import android.animation.Animator
import android.view.View
import android.view.ViewTreeObserver

class PendingTaskManager {

    private val pendingTasks = mutableListOf<CancelableTask>()

    fun addPendingPreDrawListener(view: View, listener: ViewTreeObserver.OnPreDrawListener) {
        // This only records the listener. The caller must register it on the view's observer.
        pendingTasks.add(CancelableOnPreDrawListenerTask(view, listener))
    }

    fun addPendingAnimator(animator: Animator) {
        pendingTasks.add(CancelableAnimatorTask(animator))
    }

    fun cancelPendingTasks() {
        pendingTasks.forEach(CancelableTask::cancel)
        // Clearing the list means a second call does nothing.
        pendingTasks.clear()
    }

    private interface CancelableTask {
        fun cancel()
    }

    private class CancelableAnimatorTask(
        private val animator: Animator
    ) : CancelableTask {

        override fun cancel() {
            animator.cancel()
        }
    }

    private class CancelableOnPreDrawListenerTask(
        private val view: View,
        private val listener: ViewTreeObserver.OnPreDrawListener
    ) : CancelableTask {

        override fun cancel() {
            // Removes the listener from whichever tree observer the view has when cancel runs.
            view.viewTreeObserver.removeOnPreDrawListener(listener)
        }
    }
}
