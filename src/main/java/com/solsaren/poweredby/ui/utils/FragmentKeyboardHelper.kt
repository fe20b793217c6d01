/*
 * Tracks whether the soft keyboard is showing for one fragment, and reports changes to an optional
 * listener. The helper registers as lifecycle callbacks on the parent fragment's child manager.
 * When a fragment of the same class creates its view, the helper stores the first window insets
 * and then adds a global layout listener. On each layout, that listener compares the window's
 * visible frame with the decor view and fires only when visibility flips. Detaching the view
 * unregisters the callbacks and drops the listeners and the view reference.
 */
package com.solsaren.poweredby.ui.utils

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowInsets
import androidx.core.view.ViewCompat
import androidx.core.view.doOnAttach
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.solsaren.poweredby.ui.common.extensions.hideKeyboard

class FragmentKeyboardHelper(
    private val fragment: Fragment,
    private val keyboardListener: ((isKeyboardVisible: Boolean, keyboardSize: Int) -> Unit)? = null
) : FragmentManager.FragmentLifecycleCallbacks() {

    /**
     * Fragments are matched by class, not by instance. Any fragment of the same class in that
     * manager starts tracking.
     */
    private val fragmentClass: Class<*>
    /**
     * The layout listener reads this value. It is only added after the value is assigned, inside
     * the insets listener.
     */
    private lateinit var cachedInsets: WindowInsets
    private var fragmentView: View? = null
    /**
     * This holds the last state reported. Because it starts at false, the first report comes when
     * the keyboard opens.
     */
    private var isKeyboardVisible = false

    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        val context = fragmentView?.context
        // If the view's context is not itself an Activity, for example a wrapper, every layout
        // pass is ignored.
        val activity = if (context is Activity) context else null
        activity?.let {
            isKeyboardVisible(it, cachedInsets)?.let { (isKeyboardVisible, keyboardSize) ->
                if (this.isKeyboardVisible != isKeyboardVisible) {
                    this.isKeyboardVisible = isKeyboardVisible
                    keyboardListener?.invoke(isKeyboardVisible, keyboardSize)
                }
            }
        }
    }

    init {
        // With no parent fragment, nothing is registered and no view is ever tracked. Passing
        // false limits the callbacks to the parent's direct child fragments.
        fragment.parentFragment?.childFragmentManager?.registerFragmentLifecycleCallbacks(this, false)
        fragmentClass = fragment.javaClass
    }

    private fun onViewCreated(view: View) {
        fragmentView = view

        // Only call our listener once
        view.setOnApplyWindowInsetsListener { _, insets ->
            cachedInsets = insets
            // Clearing the listener here means later inset dispatches cannot add the layout
            // listener a second time.
            view.setOnApplyWindowInsetsListener(null)
            view.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
            insets
        }

        if (ViewCompat.isAttachedToWindow(view)) {
            view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) = Unit
                // On detach, this drops the insets and layout listeners and the view reference so
                // the fragment view is not held.
                override fun onViewDetachedFromWindow(v: View) {
                    view.removeOnAttachStateChangeListener(this)
                    view.setOnApplyWindowInsetsListener(null)
                    fragment.parentFragment?.childFragmentManager?.unregisterFragmentLifecycleCallbacks(this@FragmentKeyboardHelper)
                    fragmentView?.viewTreeObserver?.removeOnGlobalLayoutListener(layoutListener)
                    fragmentView = null
                }
            })
        } else {
            // Not attached yet, as while the activity is being created: the view is tracked, and
            // released on detach, once it is attached.
            view.doOnAttach { onViewCreated(it) }
        }
    }

    override fun onFragmentViewCreated(fm: FragmentManager, fragment: Fragment, view: View, savedInstanceState: Bundle?) {
        // This comparison uses the callback's fragment parameter, not the tracked fragment.
        if (fragmentClass == fragment.javaClass) {
            onViewCreated(view)
        }
    }

    fun isKeyboardVisible() = isKeyboardVisible

    /**
     * Returns true only when a hide was attempted, which depends on the last state reported.
     */
    fun hideKeyboard(): Boolean =
        if (isKeyboardVisible) {
            fragment.hideKeyboard(fragmentView)
            true
        } else {
            false
        }
}

/**
 * Whether the soft keyboard covers part of [activity]'s window, and how high it is, judged from the
 * window's visible frame less the navigation bar of [insets].
 */
private fun isKeyboardVisible(activity: Activity, insets: WindowInsets): Pair<Boolean, Int>? {
    val decorView = activity.window?.decorView ?: return null
    val frame = android.graphics.Rect()
    decorView.getWindowVisibleDisplayFrame(frame)
    // For example, decor height 2000, frame bottom 1100 and navigation inset 100 give 800. A
    // negative result is raised to 0.
    val keyboardSize = (decorView.height - frame.bottom - insets.systemWindowInsetBottom).coerceAtLeast(0)
    // The keyboard counts as visible only above 15% of the decor height. Here 800 > 300, so it is
    // visible.
    return (keyboardSize > decorView.height * KEYBOARD_MIN_SHARE) to keyboardSize
}

private const val KEYBOARD_MIN_SHARE = 0.15
