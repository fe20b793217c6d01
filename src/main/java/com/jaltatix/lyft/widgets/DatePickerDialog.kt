/*
 * Shows a date picker in a dialog fragment with no title bar and reports the date the user
 * applies. Callers set currentDate, minDate and maxDate before the view is created, because
 * onViewCreated reads them once to limit and preset the picker. Clicks on each button are
 * collected as debounced flows in lifecycleScope. OK pushes the picker's date into a state flow
 * exposed as observable and then dismisses, Cancel only dismisses, and the optional Clear button
 * resets the picker to currentDate.
 */
package com.jaltatix.lyft.widgets

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.jaltatix.core.ext.BaseJaltatixDialogFragment
import com.jaltatix.core.ext.setGone
import com.jaltatix.core.ext.setVisible
import com.jaltatix.core.ext.toMillis
import com.jaltatix.core.ext.updateFromDate
import com.jaltatix.core.ext.valueAsLocalDate
import com.jaltatix.lyft.R
import com.jaltatix.lyft.databinding.DialogDatePickerBinding
import com.jaltatix.lyft.ext.scopedClickAndDebounce
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import org.threeten.bp.LocalDate

/**
 * [title] and [initialDateStr] (the prompt under it) show above the picker when given; [buttonText]
 * names the OK button in place of [labelOkButton].
 */
@SuppressLint("ValidFragment")
class DatePickerDialog(
    private val labelOkButton: String = "Apply",
    private val labelCancelButton: String = "Cancel",
    private val labelClearButton: String? = null,
    private val title: String? = null,
    private val initialDateStr: String? = null,
    private val buttonText: String? = null,
) : BaseJaltatixDialogFragment() {

    private lateinit var binding: DialogDatePickerBinding

    /**
     * This is read only when the view is set up, so changing it later does not move a picker
     * already on screen; Clear resets the picker to this value.
     */
    var currentDate: LocalDate = LocalDate.now()
    var minDate: LocalDate = LocalDate.now().minusYears(1)
    var maxDate: LocalDate = LocalDate.now().plusDays(1)

    /**
     * Collectors of observable first get this null, and after that only the latest date, because a
     * state flow keeps one value and skips emits equal to it.
     */
    private val _selectionObservable = MutableStateFlow<LocalDate?>(null)

    val observable: Flow<LocalDate?> get() = _selectionObservable.asSharedFlow()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogDatePickerBinding.inflate(inflater, container, false)
        // A window feature has to be requested before content is set on the window, so this call
        // sits here in onCreateView.
        requireDialog().window?.requestFeature(Window.FEATURE_NO_TITLE)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The limits are set before the preset date is applied; by default they run from one year
        // ago to tomorrow.
        binding.datePicker.minDate = minDate.toMillis()
        binding.datePicker.maxDate = maxDate.toMillis()

        binding.datePicker.updateFromDate(currentDate)

        title?.let { binding.root.findViewById<TextView>(R.id.date_picker_title).apply { text = it }.setVisible() }
        initialDateStr?.let { binding.root.findViewById<TextView>(R.id.date_picker_prompt).apply { text = it }.setVisible() }

        binding.datePickerButton.text = buttonText ?: labelOkButton
        binding.datePickerButtonCancel.text = labelCancelButton

        // A null or blank label hides Clear and starts no collector for it.
        if (labelClearButton?.isNotBlank() == true) {
            binding.datePickerButtonClear.setVisible()
            binding.datePickerButtonClear.text = labelClearButton
            lifecycleScope.launch {
                binding.datePickerButtonClear
                    .scopedClickAndDebounce()
                    .collect {
                        binding.datePicker.updateFromDate(currentDate)
                    }
            }
        } else {
            binding.datePickerButtonClear.setGone()
        }

        lifecycleScope.launch {
            binding.datePickerButton
                .scopedClickAndDebounce()
                .collect {
                    // Only OK emits, so Cancel and Clear leave the last value unchanged.
                    _selectionObservable.emit(binding.datePicker.valueAsLocalDate)
                    this@DatePickerDialog.dismiss()
                }
        }
        lifecycleScope.launch {
            binding.datePickerButtonCancel
                .scopedClickAndDebounce()
                .collect {
                    this@DatePickerDialog.dismiss()
                }
        }
    }

}
