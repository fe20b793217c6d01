/*
 * Gives screens a shared base fragment that connects them to MVI view models and shows common
 * feedback. Extension helpers collect a view model's state and event flows against a lifecycle
 * owner, by default the view's at STARTED, and read the current state directly. Snackbars are
 * anchored on the activity window. The OK, service-down and progress dialogs are shown through
 * fragManager, which is captured in onViewCreated, so those dialog methods only work after that
 * callback. startAnimating and stopAnimating share the one progressDialog reference, and both do
 * nothing once the fragment manager has saved its state.
 */
package com.jaltatix.lyft.ext

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.snackbar.Snackbar
import com.jaltatix.core.ext.BaseJaltatixFragment
import com.jaltatix.core.view.collectWithLifecycle
import com.jaltatix.core.viewmodel.MviBaseViewModel
import com.jaltatix.core.viewmodel.MviBaseViewState
import com.jaltatix.lyft.R
import com.jaltatix.lyft.custom.Constants
import com.jaltatix.lyft.ui.authentication.LoginActivity
import com.jaltatix.lyft.widgets.LyftProgressDialog
import com.jaltatix.lyft.widgets.OkDialog
import com.jaltatix.lyft.widgets.ServiceDownDialog
import com.jaltatix.lyft.widgets.SnackBarMessage
import com.jaltatix.lyft.widgets.SnackBarTitledMessage
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import timber.log.Timber

abstract class LyftMvpFragment : BaseJaltatixFragment() {

    /**
     * Holds the last progress dialog shown: startAnimating replaces it and stopAnimating dismisses
     * it.
     */
    private var progressDialog: LyftProgressDialog? = null
    /**
     * Assigned only in onViewCreated, so any dialog method called before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var fragManager: FragmentManager

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // parentFragmentManager throws IllegalStateException when the fragment is not attached, so
        // it is read only while added.
        if (isAdded) {
            fragManager = parentFragmentManager
        }
    }

    /**
     * The default owner is viewLifecycleOwner, which throws if it is read before the view exists,
     * so call this from onViewCreated or later.
     */
    fun <E> MviBaseViewModel<*, E>.collectEvents(
        owner: LifecycleOwner = viewLifecycleOwner,
        minState: Lifecycle.State = Lifecycle.State.STARTED,
        collector: FlowCollector<E>
    ) = events.collectWithLifecycle(owner, minState, collector)

    /**
     * Passes on every state emission, so a change to a field the screen ignores still reaches the
     * collector.
     */
    fun <S : MviBaseViewState> MviBaseViewModel<S, *>.collectState(
        owner: LifecycleOwner = viewLifecycleOwner,
        minState: Lifecycle.State = Lifecycle.State.STARTED,
        collector: FlowCollector<S>
    ) = state.collectWithLifecycle(owner, minState, collector)

    // Emits only when the selected part of the state changes.
    fun <S : MviBaseViewState, P> MviBaseViewModel<S, *>.collectStateProperty(
        prop: (S) -> P,
        owner: LifecycleOwner = viewLifecycleOwner,
        minState: Lifecycle.State = Lifecycle.State.STARTED,
        collector: FlowCollector<P>
    ) = state.map { prop(it) }.distinctUntilChanged().collectWithLifecycle(owner, minState, collector)

    // The view model passed first instead of as receiver, as many screens call these.
    fun <E> collectEvents(viewModel: MviBaseViewModel<*, E>, collector: FlowCollector<E>): Job =
        viewModel.collectEvents(collector = collector)

    /**
     * This form always uses the default owner and STARTED, so callers cannot change when
     * collection runs.
     */
    fun <S : MviBaseViewState, P> collectStateProperty(
        viewModel: MviBaseViewModel<S, *>,
        prop: (S) -> P,
        collector: FlowCollector<P>
    ): Job = viewModel.collectStateProperty(prop, collector = collector)

    /**
     * Reads the latest state once, without collecting, so the result does not follow later
     * changes.
     */
    val <S : MviBaseViewState> MviBaseViewModel<S, *>.currentState: S
        get() = state.value

    // The two call forms of currentState that the screens use: getCurrentState(viewModel) and
    // viewModel.getCurrentState().
    @JvmName("currentStateOf")
    fun <S : MviBaseViewState> getCurrentState(viewModel: MviBaseViewModel<S, *>): S = viewModel.state.value

    /**
     * Without these JvmName values, both functions and the currentState getter would compile to
     * the same JVM signature, getCurrentState taking the view model, and clash.
     */
    @JvmName("currentStateOfReceiver")
    fun <S : MviBaseViewState> MviBaseViewModel<S, *>.getCurrentState(): S = state.value

    fun showTitledMessage(title: String, message: String) {
        SnackBarTitledMessage.make(title, message, this).show()
    }

    fun showTitledMessage(title: String, message: String, duration: Int) {
        SnackBarTitledMessage.make(title, message, this, duration).show()
    }

    /**
     * Resource ids are resolved with getString first, which throws if the fragment is not
     * attached.
     */
    fun showTitledMessage(title: Int, message: Int) {
        SnackBarTitledMessage.make(getString(title), getString(message), this).show()
    }

    fun showTitledMessage(title: Int, message: Int, duration: Int) {
        SnackBarTitledMessage.make(getString(title), getString(message), this, duration).show()
    }

    fun goToLogin() {
        startActivity(LoginActivity.getIntent(requireContext(), Constants.SESSION_EXPIRED))
    }

    /**
     * Anchored on the activity's root decor view rather than the fragment's view, so the snackbar
     * does not depend on this fragment's layout.
     */
    override fun showMessage(message: String) {
        val parentLayout = requireActivity().window.decorView.rootView
        SnackBarMessage.make(parentLayout, message, Snackbar.LENGTH_LONG).show()
    }

    override fun showMessage(resId: Int) {
        val parentLayout = requireActivity().window.decorView.rootView
        val msg = getString(resId)
        SnackBarMessage.make(parentLayout, msg, Snackbar.LENGTH_LONG).show()
    }

    /**
     * The date goes to the login screen together with the maintenance code.
     */
    fun onMaintenanceMode(activity: Activity, date: String) {
        val intent =
            LoginActivity.getIntent(activity, Constants.MAINTENANACE_MODE_ERROR_CODE, date)
        // Assignment replaces any flags the intent already had with CLEAR_TOP alone.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
    }

    /**
     * Shows the same long snackbar as showMessage and showError, not a toast.
     */
    override fun showToast(message: String) {
        val parentLayout = requireActivity().window.decorView.rootView
        SnackBarMessage.make(parentLayout, message, Snackbar.LENGTH_LONG).show()
    }

    override fun showError(message: String) {
        val parentLayout = requireActivity().window.decorView.rootView
        SnackBarMessage.make(parentLayout, message, Snackbar.LENGTH_LONG).show()
    }

    fun showOkDialog(
        title: String,
        message: String,
        buttonName: String,
        cancelButtonVisible: Boolean? = true
    ) {
        // The default is true; an explicit null is unwrapped with !! and throws
        // NullPointerException.
        OkDialog.newInstance(title, message, buttonName, cancelButtonVisible!!)
            .show(fragManager, "OkDialog")
    }

    override fun startAnimating() {
        // Committing a dialog after state is saved throws IllegalStateException, so the request is
        // dropped here, not queued.
        if (!fragManager.isStateSaved) {
            // The previous dialog is dismissed and its animation stopped before the reference is
            // replaced by the new dialog.
            progressDialog?.dismiss()
            progressDialog?.stopAnimation()
            val dialog = LyftProgressDialog()
            dialog.show(fragManager, "PROGRESS")
            // show() commits later on the main thread; the dialog's view exists only after that.
            Handler(Looper.getMainLooper()).post { dialog.startAnimation() }
            // It is stored at once, so stopAnimating can dismiss this dialog even before the
            // posted animation starts.
            progressDialog = dialog
        }
    }

    override fun stopAnimating() {
        // Any exception from dismissing or stopping the dialog is logged and not rethrown.
        try {
            if (!fragManager.isStateSaved && progressDialog != null) {
                progressDialog?.dismiss()
                progressDialog?.stopAnimation()
            }
        } catch (ex: Exception) {
            Timber.e(ex)
        }
    }

    /**
     * The title, text, button and icon come from fixed resources; only the primary-button action
     * is up to the caller.
     */
    fun showFunctionalityUnavailableDialog(onYesClick: () -> Unit) {
        val dialog = ServiceDownDialog.newInstance(
            getString(R.string.sorry),
            getString(R.string.referral_code_unavailable),
            getString(R.string.ok),
            buttonIcon = R.drawable.ic_code
        )
        dialog.onPrimaryButtonPressed = { onYesClick() }
        dialog.show(fragManager, "ServiceDownDialog")
    }
}
