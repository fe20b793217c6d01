/*
 * Shows a dialog where the user enters a contribution percentage, passes that text to the injected
 * view model, and turns the view model's events into error display, dismissal and caller
 * callbacks. Callers register results with onSubmit and onCancelPressed and may seed the field
 * with initialPercentValue. All three go through flows, so they can be called before setupView
 * runs. The view model must be injected in onCreateView before onViewCreated calls setupView,
 * because every collector there uses it.
 */
package com.jaltatix.lyft.ui.compose.autocontribution

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.lifecycle.lifecycleScope
import com.jaltatix.core.custom.Percent
import com.jaltatix.core.custom.UnknownPercent
import com.jaltatix.core.ext.hideKeyboard
import com.jaltatix.core.ext.setGone
import com.jaltatix.core.ext.setVisible
import com.jaltatix.core.viewmodel.JaltatixMviDialogFragment
import com.jaltatix.core.viewmodel.autosavings.ContributionPercentInputDialogActions
import com.jaltatix.core.viewmodel.autosavings.ContributionPercentInputDialogEvents
import com.jaltatix.core.viewmodel.autosavings.ContributionPercentInputDialogState
import com.jaltatix.core.viewmodel.autosavings.ContributionPercentageInputDialogViewModel
import com.jaltatix.lyft.App
import com.jaltatix.lyft.databinding.DialogContributionPercentageInputBinding
import com.jaltatix.lyft.ext.scopedClickAndDebounce
import com.jaltatix.lyft.ext.scopedTextChangesAndDebounce
import com.jaltatix.lyft.ext.showError
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

open class ContributionPercentageInputDialog : JaltatixMviDialogFragment() {
    lateinit var viewModel: ContributionPercentageInputDialogViewModel

    private lateinit var bind: DialogContributionPercentageInputBinding

    /**
     * replay = 1 keeps the last signal, so a callback registered after tryEmit still receives it.
     * With DROP_LATEST, tryEmit never returns false for lack of buffer space.
     */
    private val _onSubmitFlow = MutableSharedFlow<Unit>(replay = 1, onBufferOverflow = BufferOverflow.DROP_LATEST)

    private val _onCancelFlow = MutableSharedFlow<Unit>(replay = 1, onBufferOverflow = BufferOverflow.DROP_LATEST)

    /**
     * Starts as unknown, so setupView's filter ignores it until initialPercentValue supplies a
     * real value. The OnCancel branch also reads it to decide whether the cancel callback fires.
     */
    private val _initialPercentFlow = MutableStateFlow<Percent>(Percent.unknown())

    fun initialPercentValue(percent:Percent){
        _initialPercentFlow.value = percent
    }
    /**
     * Each call launches another collector in the fragment's lifecycleScope, so registering twice
     * runs both callbacks on one cancel.
     */
    fun onCancelPressed(onCancel:() -> Unit){
       _onCancelFlow.onEach {
           onCancel.invoke()
       }.launchIn(lifecycleScope)
    }

    fun onSubmit(onSubmit: (percent: Percent) -> Unit) {
        _onSubmitFlow.onEach {
            // The percent is read from the view model's state when the signal is collected, not
            // from the text field.
            onSubmit.invoke(viewModel.state.value.percent)
        }.launchIn(lifecycleScope)
    }

    private fun setupView() {
        // set initial percent value on change
        _initialPercentFlow
            .filterNot { it is UnknownPercent }
            .map { Percent.toDouble(it).toString() }
            .onEach { percentString ->
                bind.viewContributionText.text?.append(percentString)
            }
            .onEach {
                viewModel.setPercent(it)
            }.launchIn(lifecycleScope)

        // Typed text reaches the view model only after 500 ms with no further changes.
        bind.viewContributionText.scopedTextChangesAndDebounce(500).onEach {
            viewModel.setPercent(it)
        }.launchIn(lifecycleScope)

        bind.btnCancel.scopedClickAndDebounce().onEach {
            viewModel.onCancel()
        }.launchIn(lifecycleScope)

        bind.btnSubmit.scopedClickAndDebounce().onEach {
            viewModel.onSubmit()
        }.launchIn(lifecycleScope)

        // The view model decides what each button press leads to; the dialog only reacts to the
        // events it sends back here.
        viewModel.collectEvents { event ->
            when (event) {
                ContributionPercentInputDialogEvents.OnSubmit -> {
                    // The caller's submit callback runs in its own collector, reading the view
                    // model's percent at that point.
                    _onSubmitFlow.tryEmit(Unit)
                    hideKeyboard()
                    this.dismiss()
                }
                ContributionPercentInputDialogEvents.OnCancel -> {
                    val percent = _initialPercentFlow.value
                    // The cancel callback fires only when the initial percent is zero or unknown. Any
                    // other value just dismisses.
                    val hasInitial = !percent.isZeroPercent && percent !is UnknownPercent
                    if(hasInitial) {
                        this.dismiss()
                    } else {
                        _onCancelFlow.tryEmit(Unit)
                        hideKeyboard()
                        this.dismiss()
                    }
                }
                // The popup and the field's error style are switched together here and in
                // HideError, so they stay in step.
                ContributionPercentInputDialogEvents.InvalidPercentError -> {
                    bind.popupContributionError.setVisible()
                    bind.viewContributionText.showError(true)
                }

                ContributionPercentInputDialogEvents.HideError -> {
                    bind.popupContributionError.setGone()
                    bind.viewContributionText.showError(false)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        bind = DialogContributionPercentageInputBinding.inflate(
            inflater,
            container,
            false
        )
        // Fills viewModel. This must happen before onViewCreated calls setupView, which reads it
        // in every collector.
        App.instance().applicationComponent.viewModelComponentBuilder().build().inject(this)

        // The transparent background leaves only the layout's own drawing visible.
        // Window.requestFeature must run before content is set on the window, so it is done here
        // before the root view is returned.
        requireDialog().window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            requestFeature(Window.FEATURE_NO_TITLE)
        }
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
    }

    companion object {
        const val TAG: String = "ContributionPercentageInputDialog"
    }

}
