/*
 * Gives screens a common base that pads their content for system bars, turns clicks and text edits
 * into debounced flows, and subscribes to view-model state and events. Every setContentView
 * overload routes its root view into one insets listener unless shouldApplyEdgeToEdge is false.
 * The collect helpers hand back a Job and default to this activity as lifecycle owner with STARTED
 * as the minimum state. startAnimating and stopAnimating share the progressDialog field and are
 * meant to be called in pairs. The toast flow lives in the companion object, so every instance of
 * every subclass shares it.
 */
package com.jaltatix.lyft.ext

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.PersistableBundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import com.google.android.material.snackbar.Snackbar
import com.jaltatix.core.ext.BaseJaltatixActivity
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
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import timber.log.Timber

// Base activity for all Lyft activities. Extends BaseJaltatixActivity by
// adding ViewBinding helpers, MVI state/event collection helpers,
// toast emission, edge-to-edge insets, and Lyft UI dialogs for loading,
// errors, and service-down states.
abstract class LyftMvpActivity : BaseJaltatixActivity() {

    /**
     * Subclasses override this with false to keep the system-bar padding off in all three
     * setContentView overloads.
     */
    protected open val shouldApplyEdgeToEdge: Boolean = true

    // Lazily inflates the binding with the activity's layout inflater.
    fun <T : ViewBinding> AppCompatActivity.viewBinding(factory: (LayoutInflater) -> T): Lazy<T> =
        lazy(LazyThreadSafetyMode.NONE) { factory(layoutInflater) }

    /**
     * Padding is set, not added, so any padding the root view had in its layout is replaced
     * whenever insets arrive.
     */
    private fun applyEdgeToEdgeInsets(rootView: View) {
        ViewCompat.setOnApplyWindowInsetsListener(rootView) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // The top edge uses the status-bar inset, while the other three edges use the
            // system-bar insets.
            val statusBars = insets.getInsets(WindowInsetsCompat.Type.statusBars())
            view.setPadding(systemBars.left, statusBars.top, systemBars.right, systemBars.bottom)
            // The insets are returned without being consumed, so child views still receive them.
            insets
        }
    }

    // Applies the insets to the first child of the layout's container view.
    private fun applyInsets() {
        // If either the lookup or the first child is null, nothing is padded and no error is
        // raised.
        findViewById<ViewGroup>(2131362172)?.getChildAt(0)?.let { rootView ->
            applyEdgeToEdgeInsets(rootView)
        }
    }

    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
        if (shouldApplyEdgeToEdge) {
            applyInsets()
        }
    }

    override fun setContentView(view: View?) {
        super.setContentView(view)
        // A null view skips the listener, because there is nothing to pad.
        if (shouldApplyEdgeToEdge && view != null) {
            applyEdgeToEdgeInsets(view)
        }
    }

    override fun setContentView(view: View?, params: ViewGroup.LayoutParams?) {
        super.setContentView(view, params)
        if (shouldApplyEdgeToEdge && view != null) {
            applyEdgeToEdgeInsets(view)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        super.onCreate(savedInstanceState, persistentState)
    }

    // Emits each click on the view until the collector stops.
    private fun View.clicks(): Flow<View> = callbackFlow {
        // This replaces any click listener already on the view, so a view can feed only one of
        // these flows at a time.
        setOnClickListener { trySend(it) }
        // When the collector is cancelled, the listener is removed, so the view no longer holds
        // the flow.
        awaitClose { setOnClickListener(null) }
    }

    /**
     * A click passes only after debounceTime ms with no further click. For clicks at 0, 100 and
     * 200 ms with the default 300, a single view is emitted at 500 ms.
     */
    fun View.scopedClickAndDebounce(debounceTime: Long = 300L): Flow<View> =
        clicks().debounce(debounceTime)

    /**
     * Both this and the extension above compile to scopedClickAndDebounce(View, long) on the JVM,
     * so this one is renamed to avoid the clash.
     */
    @JvmName("scopedClickAndDebounceOf")
    fun scopedClickAndDebounce(view: View, debounceTime: Long = 300L): Flow<View> =
        view.scopedClickAndDebounce(debounceTime)

    // Text changes of component, debounced by startWithEvent ms (see EditText.scopedTextChangesAndDebounce).
    fun scopedTextChangesAndDebounce(component: EditText, startWithEvent: Long = 300L): Flow<String> =
        component.scopedTextChangesAndDebounce(startWithEvent)

    /**
     * This collects one-off events from the view model and forwards them to collector under the
     * given owner and minimum lifecycle state.
     */
    fun <E> MviBaseViewModel<*, E>.collectEvents(
        owner: LifecycleOwner = this@LyftMvpActivity,
        minState: Lifecycle.State = Lifecycle.State.STARTED,
        collector: FlowCollector<E>
    ): Job = events.collectWithLifecycle(owner, minState, collector)

    /**
     * The state flow is forwarded to collector under the same owner and minimum state rules as
     * collectEvents.
     */
    fun <S : MviBaseViewState> MviBaseViewModel<S, *>.collectState(
        owner: LifecycleOwner = this@LyftMvpActivity,
        minState: Lifecycle.State = Lifecycle.State.STARTED,
        collector: FlowCollector<S>
    ): Job = state.collectWithLifecycle(owner, minState, collector)

    /**
     * The collector runs only when the selected value differs from the last one. If the state goes
     * from (loading=true, name="a") to (loading=true, name="b") and prop selects loading, no call
     * is made.
     */
    fun <S : MviBaseViewState, P> MviBaseViewModel<S, *>.collectStateProperty(
        prop: (S) -> P,
        owner: LifecycleOwner = this@LyftMvpActivity,
        minState: Lifecycle.State = Lifecycle.State.STARTED,
        collector: FlowCollector<P>
    ): Job = state.map { prop(it) }.distinctUntilChanged().collectWithLifecycle(owner, minState, collector)

    // The view model passed first instead of as receiver, as many screens call these.
    fun <E> collectEvents(viewModel: MviBaseViewModel<*, E>, collector: FlowCollector<E>): Job =
        viewModel.collectEvents(collector = collector)

    /**
     * This uses the default owner and minimum state, which are this activity and STARTED.
     */
    fun <S : MviBaseViewState, P> collectStateProperty(
        viewModel: MviBaseViewModel<S, *>,
        prop: (S) -> P,
        collector: FlowCollector<P>
    ): Job = viewModel.collectStateProperty(prop, collector = collector)

    /**
     * It reads the latest value at the moment of the call and does not subscribe.
     */
    val <S : MviBaseViewState> MviBaseViewModel<S, *>.currentState: S
        get() = state.value

    // The two call forms of currentState that the screens use: getCurrentState(viewModel) and
    // viewModel.getCurrentState().
    @JvmName("currentStateOf")
    fun <S : MviBaseViewState> getCurrentState(viewModel: MviBaseViewModel<S, *>): S = viewModel.state.value

    /**
     * The property getter above also compiles to getCurrentState(viewModel), so both functions
     * carry JvmNames to keep the three JVM signatures distinct.
     */
    @JvmName("currentStateOfReceiver")
    fun <S : MviBaseViewState> MviBaseViewModel<S, *>.getCurrentState(): S = state.value

    /**
     * Show the login screen, in case we do not have a valid session.
     */
    fun goToLogin() {
        // Constants.SESSION_EXPIRED tells the login screen why it was opened.
        startActivity(LoginActivity.getIntent(this, Constants.SESSION_EXPIRED))
    }

    //region - maintenance mode
    fun onMaintenanceMode(activity: Activity, date: String) {
        // The intent is built with the activity parameter, but it is started from this activity.
        val intent = LoginActivity.getIntent(activity, Constants.MAINTENANACE_MODE_ERROR_CODE, date)
        intent.apply {
            // Assigning flags replaces any flags getIntent may have set. If a login screen is
            // already in the task, the activities above it are finished.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
        startActivity(intent)
    }
    //endregion - maintenance mode

    //region - screen alert messages
    /**
     * Show an error using the Snackbar widget.
     */
    override fun showError(message: String) {
        // The decor view's root serves as the anchor, so the snackbar does not depend on the
        // screen's own layout.
        val view = window.decorView.rootView
        val snackBarMessage = SnackBarMessage.make(view, message, Snackbar.LENGTH_LONG)

        snackBarMessage.show()
    }

    /**
     * Show a message using the Snackbar widget.
     */
    override fun showMessage(message: String) {
        val view = window.decorView.rootView
        val snackBarMessage = SnackBarMessage.make(view, message, Snackbar.LENGTH_LONG)

        snackBarMessage.show()
    }

    /**
     * The string resource is resolved here, so callers may pass an id.
     */
    override fun showMessage(@StringRes resId: Int) {
        val view = window.decorView.rootView
        val messageString = getString(resId)
        val snackBarMessage = SnackBarMessage.make(view, messageString, Snackbar.LENGTH_LONG)

        snackBarMessage.show()
    }

    /**
     * Show a toast message using the Snackbar widget.
     */
    override fun showToast(message: String) {
        val view = window.decorView.rootView
        val snackBarMessage = SnackBarMessage.make(view, message, Snackbar.LENGTH_LONG)

        snackBarMessage.show()
    }

    /**
     * Show a message using the Snackbar widget.
     */
    fun showTitledMessage(title: String, message: String) {
        val view = window.decorView.rootView
        val snackBarMessage = SnackBarMessage.make(view, message, Snackbar.LENGTH_LONG)
        snackBarMessage.show()
    }

    /**
     * Show a message using the Snackbar widget.
     */
    fun showTitledMessage(title: String, message: String, duration: Int = Snackbar.LENGTH_LONG) {
        val view = window.decorView.rootView
        val snackBarMessage = SnackBarMessage.make(view, message, duration)
        snackBarMessage.show()
    }

    /**
     * Show a message using the Snackbar widget.
     */
    fun showTitledMessage(@StringRes title: Int, @StringRes message: Int) {
        val view = window.decorView.rootView
        val messageString = getString(message)
        val snackBarMessage = SnackBarMessage.make(view, messageString, Snackbar.LENGTH_LONG)

        snackBarMessage.show()
    }

    /**
     * Show a message using the Snackbar widget.
     */
    fun showTitledMessage(@StringRes title: Int, @StringRes message: Int, duration: Int = Snackbar.LENGTH_LONG) {
        val view = window.decorView.rootView
        val messageString = getString(message)
        val snackBarMessage = SnackBarMessage.make(view, messageString, duration)

        snackBarMessage.show()
    }
    //endregion - screen alert messages

    override fun startAnimating() {
        // Any earlier dialog is dismissed first, so only one progress dialog is tracked and shown
        // at a time.
        checkIfSupportFragmentManagerDestroyer(this) { supportFManager ->
            progressDialog?.dismiss()
            val dialog = LyftProgressDialog()
            dialog.show(supportFManager, "PROGRESS")
            // show() commits later on the main thread; the dialog's view exists only after that.
            Handler(Looper.getMainLooper()).post { dialog.startAnimation() }
            // The reference is kept so that stopAnimating can stop and dismiss this same dialog.
            progressDialog = dialog
        }
    }

    override fun stopAnimating() {
        // Exceptions raised by stopping or dismissing are logged rather than thrown, so a dialog
        // in an odd state cannot crash the caller.
        checkIfSupportFragmentManagerDestroyer(this) { _ ->
            try {
                progressDialog?.stopAnimation()
                progressDialog?.dismiss()
                // Clearing the field makes a second stopAnimating call do nothing.
                progressDialog = null
            } catch (e : Exception ) {
                Timber.e(e)
            }
        }
    }

    fun showFunctionalityUnavailableDialog(
        onYesClick: () -> Unit
    ) {
        val functionalityUnavailableDialog = ServiceDownDialog.newInstance(
                getString(R.string.service_down_functionality_down_tittle),
                getString(R.string.service_down_functionality_down_description),
                getString(R.string.service_down_button),
            drawableID = R.drawable.ic_banner_error)
        // The caller's action runs only when the dialog's primary button is pressed.
        functionalityUnavailableDialog.onPrimaryButtonPressed = {
            onYesClick()
        }
        functionalityUnavailableDialog.show(supportFragmentManager, "ServiceDownDialog")
    }

    /**
     * Show an OkDialog with the given title, message and button label.
     */
    fun showOkDialog(
        title: String, message: String, buttonName: String,
        cancelButtonVisible: Boolean? = true
    ) {
        val okDialog = OkDialog.newInstance(title, message, buttonName, cancelButtonVisible!!)
        okDialog.show(supportFragmentManager, "OkDialog")
    }

    companion object {
        /**
         * The value starts empty, and the filter hides the empty value, so a new collector sees
         * nothing until emitToast is called.
         */
        private val _toastMessageFlow = MutableStateFlow("")
        val toastMessageFlow: Flow<String>
            get() = _toastMessageFlow.filter { !it.isEmpty() }
    }

    /**
     * A state flow drops a value equal to the current one. Emitting the same text twice in a row
     * therefore reaches collectors once, unless stopEmitToast runs in between.
     */
    fun emitToast(message: String) {
        _toastMessageFlow.value = message
    }

    fun stopEmitToast() {
        // This resets the shared value to empty, which the filter drops, so the next message is
        // treated as a change even if its text repeats the last one.
        _toastMessageFlow.value = ""
    }

    /**
     * This holds the dialog from the latest startAnimating until stopAnimating clears it, and is
     * null when no dialog is tracked.
     */
    private var progressDialog: LyftProgressDialog? = null
}
