package com.jaltatix.lyft.ext

import androidx.annotation.StringRes
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.jaltatix.core.ext.BaseJaltatixDialogFragment
import com.jaltatix.core.view.collectWithLifecycle
import com.jaltatix.core.viewmodel.MviBaseViewModel
import com.jaltatix.core.viewmodel.MviBaseViewState
import com.jaltatix.lyft.custom.Constants
import com.jaltatix.lyft.ui.authentication.LoginActivity
import com.jaltatix.lyft.widgets.SnackBarMessage
import com.jaltatix.lyft.widgets.SnackBarTitledMessage
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * Base for dialog fragments backed by an MVI view model. The collect helpers default to
 * viewLifecycleOwner, so calls that use the default must run between onCreateView and
 * onDestroyView, or reading it throws IllegalStateException. Collection runs only while the owner
 * is at least STARTED.
 */
abstract class LyftMvpDialogFragment: BaseJaltatixDialogFragment() {

    //region 1. State
    /**
     * Collects the ViewModel's [state] flow in a lifecycle-aware manner.
     */
    fun <S : MviBaseViewState> MviBaseViewModel<S, *>.collectState(
        owner: LifecycleOwner = viewLifecycleOwner,
        minState: Lifecycle.State = Lifecycle.State.STARTED,
        collector: FlowCollector<S>
    ) = state.collectWithLifecycle(
        owner,
        minState,
        collector
    )

    /**
     * Collects a specific property from the ViewModel's [state] flow in a lifecycle-aware manner.
     */
    fun <S : MviBaseViewState, P> MviBaseViewModel<S, *>.collectStateProperty(
        prop: S.() -> P,
        owner: LifecycleOwner = viewLifecycleOwner,
        minState: Lifecycle.State = Lifecycle.State.STARTED,
        collector: FlowCollector<P>
    ) = state
        .map { it.prop() }.distinctUntilChanged()
        .collectWithLifecycle(
            owner,
            minState,
            collector
        )

    /**
     * A convenience property to get the current state value immediately.
     * Note: Use with caution, as this represents the state at a single moment in time.
     */
    val <S : MviBaseViewState> MviBaseViewModel<S, *>.currentState: S
        get() = state.value
    //endregion

    //region 2. Events
    /**
     * Collects the ViewModel's [events] flow in a lifecycle-aware manner.
     */
    fun <E> MviBaseViewModel<*, E>.collectEvents(
        owner: LifecycleOwner = viewLifecycleOwner,
        minState: Lifecycle.State = Lifecycle.State.STARTED,
        collector: FlowCollector<E>
    ) = events.collectWithLifecycle(
        owner,
        minState,
        collector
    )
    //endregion

    //region 3. Error/Message Display Helpers
    /**
     * Displays an error message using the Snackbar API.
     */
    fun  showError(message: String) {
        // The snackbar is anchored to the host activity's root view, not this dialog's view.
        // requireActivity() throws if the fragment is detached.
        SnackBarMessage.make(
            requireActivity().window.decorView.rootView,
            message,
            0
        ).show()
    }

    /**
     * Displays a general informational message using the Snackbar API.
     */
    fun showMessage(message: String) {
        SnackBarMessage.make(
            requireActivity().window.decorView.rootView,
            message,
            0
        ).show()
    }

    /**
     * Title and body are passed as given; SnackBarTitledMessage receives this fragment and decides
     * where the message appears.
     */
    fun  showTitledMessage(title: String, message: String) {
        SnackBarTitledMessage.make(
            title,message,this@LyftMvpDialogFragment
        ).show()
    }

    /**
     * Displays a general informational message using the Snackbar API.
     */
    fun showToast(message: String) {
        SnackBarMessage.make(
            requireActivity().window.decorView.rootView,
            message,
            0
        ).show()
    }

    /**
     * Displays a general informational message using the Snackbar API.
     */
    fun showTitledMessage(title: String, message: String, duration:Int) {
        SnackBarTitledMessage.make(
            title,message,this@LyftMvpDialogFragment,duration
        ).show()
    }

    /**
     * Displays a general informational message using the Snackbar API.
     */
    fun showTitledMessage(@StringRes title: Int, @StringRes message: Int) {
        // getString resolves both ids before building the snackbar, so an invalid id throws before
        // anything is shown. It also needs the fragment to be attached.
        SnackBarTitledMessage.make(
           getString(title),getString(message),this@LyftMvpDialogFragment
        ).show()
    }

    /**
     * Displays a general informational message using the Snackbar API.
     */
    fun showMessage(@StringRes resId: Int) {
        SnackBarMessage.make(
            requireActivity().window.decorView.rootView,
            getString(resId),
            0
        ).show()
    }

    /**
     * Displays a general informational message using the Snackbar API.
     */
    fun showTitledMessage(@StringRes title: Int, @StringRes message: Int, duration: Int) {
        SnackBarTitledMessage.make(
            getString(title),getString(message),this@LyftMvpDialogFragment,duration
        ).show()
    }
    //endregion

    /**
     * Starts the Login Activity.
     */
    fun goToLogin() {
        // requireContext() throws IllegalStateException if the dialog is no longer attached, so
        // call this only while attached.
        startActivity(
            LoginActivity.getIntent(
                requireContext(),
                Constants.SESSION_EXPIRED
            )
        )
    }
}
