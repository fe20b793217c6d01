/*
 * Extension helpers for input views: they filter EditText input, turn click, spinner-selection and
 * text-change listeners into Flows, and swap backgrounds to show or clear an error state. Each
 * listener flow registers its listener when collection starts and removes it in awaitClose when
 * the collector is cancelled, and the debounced variants wrap these flows.
 */
package com.jaltatix.lyft.ext

import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.AdapterView
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import com.goodiebag.pinview.Pinview
import com.jaltatix.lyft.R
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.debounce

fun EditText.allowOnlyAlphaNumericCharacters(){
    // Assigning filters replaces any filters already set. Each inserted chunk is kept or dropped
    // whole: typing "a" passes, but pasting "ab-1" inserts nothing.
    filters = arrayOf(InputFilter { source: CharSequence, _: Int, _: Int, _: Spanned?, _: Int, _: Int ->
        if (source.matches(Regex("[a-zA-Z0-9]+"))) {
            source
        } else {
            ""
        }
    })
}

@FlowPreview
@ExperimentalCoroutinesApi
fun View.clicks(): Flow<View> = callbackFlow {
    // Replaces any click listener already on the view; trySend does not suspend, so a click is
    // dropped rather than blocking the UI thread when the buffer is full.
    setOnClickListener {
        trySend(it)
    }
    awaitClose {
        setOnClickListener(null)
    }
}

/**
 * Emits only the last click after debounceTime ms of quiet: with 300, clicks at 0, 100 and 200 ms
 * give one emission at 500 ms.
 */
@FlowPreview
@ExperimentalCoroutinesApi
fun View.scopedClickAndDebounce(debounceTime: Long = 300L): Flow<*> =
    clicks()
            .debounce(debounceTime)

@FlowPreview
@ExperimentalCoroutinesApi
fun Spinner.scopedSelectAndDebounce(debounceTime: Long = 300L): Flow<Spinner> =
    selectItem()
            .debounce(debounceTime)

@FlowPreview
@ExperimentalCoroutinesApi
fun EditText.scopedTextChangesAndDebounce(debounceTime: Long = 300L): Flow<String> =
        textChanges()
            .debounce(debounceTime)

@FlowPreview
@ExperimentalCoroutinesApi
fun Spinner.selectItem(): Flow<Spinner> = callbackFlow {
    onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onNothingSelected(parent: AdapterView<*>?) {}

        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            // Emits the spinner itself rather than the position, so collectors read the current
            // selection from it.
            trySend(parent as Spinner)
        }
    }

    awaitClose {
        onItemSelectedListener = null
    }
}

@ExperimentalCoroutinesApi
fun TextView.setDrawableRightClick(onClick:() -> Unit){
    setOnTouchListener { _, event ->
        // A press inside the right padding area hits the right compound drawable
        if (event.action == MotionEvent.ACTION_DOWN) {
            // With width at 500 and total right padding at 60, an x of 440 or more counts as a
            // drawable press.
            if (event.x >= (this.width - this.totalPaddingRight) ) {
                onClick()
                // Returning true consumes the press; otherwise false leaves normal TextView
                // handling such as focus and cursor placement.
                return@setOnTouchListener true
            }
        }
        return@setOnTouchListener false
    }
}

@ExperimentalCoroutinesApi
fun EditText.showError(show: Boolean, isMultiline: Boolean = false) {
    background = if (show){
        AppCompatResources.getDrawable(context, R.drawable.bg_edittext_error)
    }else{
        AppCompatResources.getDrawable(context, R.drawable.bg_edittext_normal)
    }

    // Padding is set after the background because a new background may replace padding with the
    // drawable's own; the values are raw pixels, not dp.
    if(isMultiline){
        this.setPadding(50, 50, 50, 50)
    }
}

@FlowPreview
@ExperimentalCoroutinesApi
fun EditText.textChanges(): Flow<String> = callbackFlow {
    val listener = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            // Sends the whole text after each edit, with null mapped to an empty string.
            trySend(s?.toString() ?: "")
        }
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    }
    addTextChangedListener(listener)
    awaitClose { removeTextChangedListener(listener) }
}

@ExperimentalCoroutinesApi
fun LinearLayout.showError(show: Boolean) {
    background = if (show) {
        AppCompatResources.getDrawable(context, R.drawable.bg_edittext_error)
    }else{
        AppCompatResources.getDrawable(context, R.drawable.bg_edittext_normal)
    }
}


@ExperimentalCoroutinesApi
fun TextView.showError(show: Boolean) {
    background = if (show) {
        AppCompatResources.getDrawable(context, R.drawable.bg_edittext_error)
    }else{
        AppCompatResources.getDrawable(context, R.drawable.bg_edittext_normal)
    }
}

fun Pinview.showError(show: Boolean) {
    if (show) setPinBackgroundRes(R.drawable.bg_pin_view_input_error) else setPinBackgroundRes(R.drawable.bg_pin_view_input)
}
