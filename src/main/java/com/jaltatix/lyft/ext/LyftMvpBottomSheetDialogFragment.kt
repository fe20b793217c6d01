/*
 * Abstract base for bottom sheet dialogs that shows view messages as snackbars on the activity's
 * root view and opens the login screen for session-expired or maintenance cases. It also gives
 * lifecycle-bound helpers for collecting a view model's state and events. The default owner is
 * viewLifecycleOwner, so calls that rely on it need the fragment's view to exist, or Fragment
 * throws.
 */
package com.jaltatix.lyft.ext

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.snackbar.Snackbar
import com.jaltatix.core.ext.BaseJaltatixBottomSheetDialogFragment
import com.jaltatix.core.ext.JaltatixView
import com.jaltatix.core.view.collectWithLifecycle
import com.jaltatix.core.viewmodel.MviBaseViewModel
import com.jaltatix.core.viewmodel.MviBaseViewState
import com.jaltatix.lyft.custom.Constants
import com.jaltatix.lyft.ui.authentication.LoginActivity
import com.jaltatix.lyft.widgets.SnackBarMessage
import com.jaltatix.lyft.widgets.SnackBarTitledMessage
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * An Helper class to handling the simple view option for Mvp model
 */
abstract class LyftMvpBottomSheetDialogFragment : BaseJaltatixBottomSheetDialogFragment(), JaltatixView{

    /**
     * Passes the session-expired code so the login screen receives that code as its reason.
     */
    fun goToLogin() {
        startActivity(LoginActivity.getIntent(requireContext(), Constants.SESSION_EXPIRED))
    }

    fun onMaintenanceMode(fragment: Fragment, date: String) {
        // The context comes from the passed fragment, but the activity is started from this one.
        val intent = LoginActivity.getIntent(fragment.requireContext(), Constants.MAINTENANACE_MODE_ERROR_CODE, date).apply {
            // Assigning flags replaces any flags getIntent set, so CLEAR_TOP is the only flag on
            // this intent.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
        startActivity(intent)
    }


    /**
     * These four overrides build the same long snackbar, so an error and a toast look alike.
     * requireActivity throws once the fragment is detached.
     */
    override fun showError(message: String) {
        SnackBarMessage.make(requireActivity().window.decorView.rootView, message, Snackbar.LENGTH_LONG).show()
    }

    override fun showMessage(resId: Int) {
        SnackBarMessage.make(requireActivity().window.decorView.rootView, this.getString(resId), Snackbar.LENGTH_LONG).show()
    }

    override fun showMessage(message: String) {
        SnackBarMessage.make(requireActivity().window.decorView.rootView, message, Snackbar.LENGTH_LONG).show()
    }

    override fun showToast(message: String) {
        SnackBarMessage.make(requireActivity().window.decorView.rootView, message, Snackbar.LENGTH_LONG).show()
    }

    /**
     * Resource ids are resolved with getString before passing them, and this fragment is handed to
     * the titled snackbar.
     */
    fun showTitledMessage(title: Int, message: Int) {
        SnackBarTitledMessage.make(this.getString(title),
            this.getString(message), this).show()
    }

    fun showTitledMessage(title: String, message: String) {
        SnackBarTitledMessage.make(title,
            message, this).show()
    }

    /**
     * The caller chooses the duration here, while the two-argument overloads leave it to make's
     * own default.
     */
    fun showTitledMessage(title: String, message: String, duration: Int) {
        SnackBarTitledMessage.make(title,
            message, this, duration).show()
    }

    fun showTitledMessage(title: Int, message: Int, duration: Int) {
        SnackBarTitledMessage.make(this.getString(title),
            this.getString(message), this, duration).show()
    }

    /**
     * Forwards state, owner and minimum lifecycle state to collectWithLifecycle.
     */
    fun<S: MviBaseViewState> MviBaseViewModel<S, *>.collectState(
        owner: LifecycleOwner = viewLifecycleOwner,
        minState: Lifecycle.State = Lifecycle.State.STARTED,
        collector: FlowCollector<S>
    ) = state.collectWithLifecycle(owner, minState, collector)


    /**
     * Same as collectState, but for the events stream.
     */
    fun<E> MviBaseViewModel<*, E>.collectEvents(
        owner: LifecycleOwner = viewLifecycleOwner,
        minState: Lifecycle.State = Lifecycle.State.STARTED,
        collector: FlowCollector<E>
    ) = events.collectWithLifecycle(owner, minState, collector)

    /**
     * The collector receives prop applied to each state emission, passed through
     * distinctUntilChanged before collection.
     */
    fun<S: MviBaseViewState, P> MviBaseViewModel<S, *>.collectStateProperty(
        prop: (S) -> P,
        owner: LifecycleOwner = viewLifecycleOwner,
        minState: Lifecycle.State = Lifecycle.State.STARTED,
        collector: FlowCollector<P>
    )  = state.map { prop(it) }.distinctUntilChanged().collectWithLifecycle(
        owner,
        minState,
        collector
    )

    // The view model passed first instead of as receiver, as many screens call these.
    fun <E> collectEvents(viewModel: MviBaseViewModel<*, E>, collector: FlowCollector<E>): Job =
        viewModel.collectEvents(collector = collector)

    /**
     * Only prop and collector are set here; owner and minState use the extension's defaults. If
     * prop yields 1, 1, 2 across three states, the collector gets 1 then 2.
     */
    fun <S : MviBaseViewState, P> collectStateProperty(
        viewModel: MviBaseViewModel<S, *>,
        prop: (S) -> P,
        collector: FlowCollector<P>
    ): Job = viewModel.collectStateProperty(prop, collector = collector)

    /**
     * Reads state.value at once, with no lifecycle check and no later updates.
     */
    val<S: MviBaseViewState> MviBaseViewModel<S, *>.currentState: S get()  = state.value

    // The two call forms of currentState that the screens use: getCurrentState(viewModel) and
    // viewModel.getCurrentState().
    @JvmName("currentStateOf")
    fun<S: MviBaseViewState> getCurrentState(viewModel: MviBaseViewModel<S, *>): S = viewModel.state.value

    /**
     * Distinct JVM names keep these two functions from clashing with the currentState property
     * getter.
     */
    @JvmName("currentStateOfReceiver")
    fun<S: MviBaseViewState> MviBaseViewModel<S, *>.getCurrentState(): S = state.value
}
