/*
 * A base dialog fragment that resizes its window on every resume to a fraction of the screen
 * width. It also lets subclasses collect an MVI view model's events, its state or one state
 * property while a lifecycle is at least STARTED, and it shows snackbars and toasts. It shares two
 * pieces of state: lock, which is set by startActivityForResult and cleared in onResume, and
 * progressDialog, which is set by startAnimating and dismissed by stopAnimating.
 */
package com.jaltatix.lyft.ext

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Point
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import androidx.appcompat.app.AppCompatDialogFragment
import com.google.android.material.snackbar.Snackbar
import com.jaltatix.core.view.collectWithLifecycle
import com.jaltatix.core.viewmodel.MviBaseViewModel
import com.jaltatix.core.viewmodel.MviBaseViewState
import com.jaltatix.lyft.R
import com.jaltatix.lyft.widgets.LyftProgressDialog

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

import java.util.concurrent.atomic.AtomicBoolean

import timber.log.Timber

open class BaseMvpPasswordAuthDialogFragment : AppCompatDialogFragment() {
    /**
     * This is the fraction of the screen width used for the dialog. On a screen 1080 px wide, 0.9
     * gives a dialog 972 px wide.
     */
    open var dialogRelativeX: Double = 0.9

    fun <E> MviBaseViewModel<*, E>.collectEvents(
        owner: LifecycleOwner = this@BaseMvpPasswordAuthDialogFragment,
        minState: Lifecycle.State = Lifecycle.State.STARTED,
        collector: FlowCollector<E>,
    ) = events.collectWithLifecycle(owner, minState, collector)

    fun <S: MviBaseViewState> MviBaseViewModel<S, *>.collectState(
        owner: LifecycleOwner = this@BaseMvpPasswordAuthDialogFragment,
        minState: Lifecycle.State = Lifecycle.State.STARTED,
        collector: FlowCollector<S>,
    ) = state.collectWithLifecycle(owner, minState, collector)

    /**
     * The collector runs only when the selected property changes. A new state whose property value
     * equals the previous one causes no call.
     */
    fun <S: MviBaseViewState, P> MviBaseViewModel<S, *>.collectStateProperty(
        prop: (S) -> P,
        owner: LifecycleOwner = this@BaseMvpPasswordAuthDialogFragment,
        minState: Lifecycle.State = Lifecycle.State.STARTED,
        collector: FlowCollector<P>,
    ) = state.map(prop).distinctUntilChanged().collectWithLifecycle(owner, minState,collector)

    /**
     * dialog!! requires a dialog to exist. That holds in onResume, which is the only caller shown.
     */
    private fun setRelativeSize(relative: Double) {
        val wm = context?.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = wm.defaultDisplay
        val point = Point()
        display.getSize(point)
        // The result is truncated toward zero: 1080 * 0.9 = 972.0 becomes 972. The height is left
        // to wrap the content.
        val width = (point.x * relative).toInt()
        dialog!!.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // This forces the activity's content view to redraw after a configuration change.
        activity?.window?.decorView?.findViewById<View>(android.R.id.content)?.invalidate()
    }

    override fun onResume() {
        super.onResume()
        setRelativeSize(dialogRelativeX)
        // Coming back from a launched activity resumes the fragment, and clearing the flag here
        // lets the next launch through.
        lock.set(false)
    }

    fun showError(message: String) {
        // With LENGTH_INDEFINITE, the snackbar stays until its dismiss action is tapped or another
        // snackbar replaces it.
        val snack = Snackbar.make(requireActivity().findViewById(android.R.id.content), message, Snackbar.LENGTH_INDEFINITE)
        snack.setAction(R.string.dismiss) { snack.dismiss() }
        snack.show()
    }

    fun showMessage(message: String) {
        val snack = Snackbar.make(requireActivity().findViewById(android.R.id.content), message, Snackbar.LENGTH_INDEFINITE)
        snack.setAction(R.string.dismiss) { snack.dismiss() }
        snack.show()
    }

    fun showToast(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
    }

    // Ignores launches requested while another launch is still in progress
    private val lock = AtomicBoolean(false)
    override fun startActivityForResult(
        intent: Intent,
        requestCode: Int,
        options: Bundle?,
    ) {
        // While lock is set, the call returns without launching and without any error or log.
        if (!lock.get()) {
            lock.set(true)
            try {
                super.startActivityForResult(intent, requestCode, options)
            } catch (e: Throwable) {
                // Cleared on failure so a throwing launch does not block every later launch.
                lock.set(false)
                throw e
            }
        }
    }

    private var progressDialog: LyftProgressDialog? = null
    fun startAnimating() {
        // show() commits a fragment transaction, and a commit after state is saved throws.
        // Returning here means no progress dialog appears and the old reference is kept.
        if (parentFragmentManager.isStateSaved) return
        // Only the earlier dialog's animation is stopped before the reference is replaced.
        progressDialog?.stopAnimation()
        val dlg = LyftProgressDialog()
        dlg.show(parentFragmentManager, "PROGRESS")
        // show() commits later on the main thread; the dialog's view exists only after that.
        Handler(Looper.getMainLooper()).post { dlg.startAnimation() }
        progressDialog = dlg
    }

    fun stopAnimating() {
        // The catch also covers dismiss() and stopAnimation(). Any exception is logged and not
        // rethrown.
        try {
            if (parentFragmentManager.isStateSaved) return
            progressDialog?.also { dlg ->
                dlg.dismiss()
                dlg.stopAnimation()
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * This is the resource-id form of showMessage. The text is resolved with getString, which
     * needs the fragment to be attached.
     */
    fun showMessage(resId: Int) {
        val snack = Snackbar.make(requireActivity().findViewById(android.R.id.content), getString(resId), Snackbar.LENGTH_INDEFINITE)
        snack.setAction(R.string.dismiss) { snack.dismiss() }
        snack.show()
    }
}
