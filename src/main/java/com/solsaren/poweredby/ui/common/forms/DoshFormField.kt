/*
 * Wraps a Material text input in a themed frame that reads its keyboard action, input type, hint
 * and restore flag from XML, then styles text, hint, cursor and a state-dependent background in
 * setup. Callers drive it through setValidState, setInvalidState or setValidity, which keep valid
 * and errorMessage in step with the error text, the text color and the trailing icon, either a
 * green check or a drop-down arrow. Text and focus events of the inner edit text go to optional
 * lambdas that releaseCallbacks clears. When restoreState is on, text and validity are saved under
 * this view's id and reapplied on restore.
 */
package com.solsaren.poweredby.ui.common.forms

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.InsetDrawable
import android.os.Parcel
import android.os.Parcelable
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat

import com.solsaren.poweredby.ui.PoweredByDoshIconFactory
import com.solsaren.poweredby.ui.common.extensions.dp
import com.solsaren.poweredby.ui.common.extensions.setCursorColor
import com.solsaren.poweredby.ui.common.extensions.setTextColor
import com.google.android.material.textfield.TextInputEditText

import dosh.core.model.Validity
import dosh.core.theme.PoweredByDoshColor
import dosh.core.theme.PoweredByDoshColorStateList
import dosh.core.theme.PoweredByDoshColorStateList.StateDef
import dosh.core.theme.PoweredByDoshCommonColors
import dosh.core.theme.PoweredByDoshDrawableStateList
import dosh.core.theme.PoweredByDoshDrawableStateList.StateDef as DrawableStateDef
import dosh.core.theme.PoweredByDoshFontStyle
import dosh.core.theme.PoweredByDoshStateAttrs
import dosh.core.theme.PoweredByDoshStateAttrsValue
import dosh.core.theme.PoweredByDoshTheme

import s7.R

import x7.DoshFormFieldBinding

/**
 * Encapsulates behavior of a single input field.
 */
open class DoshFormField(
    context: Context,
    attrs: AttributeSet
) : FrameLayout(context, attrs) {

    /**
     * The focused hint uses the theme's primary color at half opacity, and the empty state set is
     * the catch-all for every other state.
     */
    private val hintTextColor = PoweredByDoshColorStateList(
        listOf(
            StateDef(
                stateValues = listOf(PoweredByDoshStateAttrs.FOCUSED),
                value = PoweredByDoshTheme.getPoweredByDoshTheme(context).palette.primary.copy(alpha = .5f)
            ),
            StateDef(
                emptySet(),
                PoweredByDoshCommonColors.GRAY_LIGHT
            )
        )
    )
    private val normalTextColor = PoweredByDoshCommonColors.BLACK
    private val errorTextColor = PoweredByDoshCommonColors.RED

    /**
     * Inflated with attachToParent true, so the layout's views become children of this frame when
     * this property is initialized, which happens before the init block runs.
     */
    private val binding = DoshFormFieldBinding.inflate(LayoutInflater.from(context), this, true)
    val editText: TextInputEditText
        get() = binding.editText
    val inputLayout: DoshTextInputLayout
        get() = binding.inputLayout

    private var focusChangeListener: OnFocusChangeListener? = null

    private val defaultTypeface: Typeface

    private val hint: String

    protected var errorMessage: String? = null

    /**
     * Null until setValidState, setInvalidState or resetVisualState sets it; null means no verdict
     * yet and is saved and restored as null.
     */
    protected var valid: Boolean? = null
        set(value) {
            field = value
        }
    private var onFocusChangeCallback: ((hasFocus: Boolean) -> Unit)? = null
    private var onTextChangedCallback: ((String?) -> Unit)? = null
    private var beforeTextChangedCallback: ((String?) -> Unit)? = null
    private var afterTextChangedCallback: ((String?) -> Unit)? = null

    private val imeAction: Int
    private val inputType: Int
    /**
     * Reads always go to the edit text; assigning calls setText, which fires the attached text
     * watcher and so the registered text callbacks.
     */
    var text: String = ""
        get() = editText.text.toString()
        set(value) {
            editText.setText(value)
            field = value
        }

    private val restoreState: Boolean

    /**
     * Properties declared below this block (showGreenCheck, isAlwaysActivated, isDropDown) are not
     * yet initialized while setup runs here, so setup must not depend on them.
     */
    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.DoshFormField)

        defaultTypeface = PoweredByDoshFontStyle.Medium.toTypeface(context)
        // Values 1, 2 and 3 map to next, done and send in setup; a missing attribute defaults to
        // 1, so the keyboard offers "next" unless told otherwise.
        imeAction = typedArray.getInt(R.styleable.DoshFormField_imeAction, 1)
        // Decoded by convertInputType; the default 1 falls into its else branch and gives plain
        // text.
        inputType = typedArray.getInt(R.styleable.DoshFormField_inputType, 1)
        hint = typedArray.getString(R.styleable.DoshFormField_hint) ?: ""
        restoreState = typedArray.getBoolean(R.styleable.DoshFormField_restoreState, RESTORE_STATE_DEFAULT_VALUE)

        // Runs only after every attribute above is read, because it uses imeAction, inputType and
        // hint; the typed array is recycled afterwards.
        setup()

        typedArray.recycle()
    }

    /**
     * When true, the valid state shows a trailing check for non-empty text instead of the
     * drop-down arrow.
     */
    var showGreenCheck: Boolean = true

    var isAlwaysActivated = false
        private set
    var isDropDown = false
        private set

    /**
     * Builds the default background: the 20%-alpha inactive shape when disabled or when neither
     * focused nor pressed, otherwise the full-color active shape, with entries ordered from
     * specific conditions to the empty catch-all.
     */
    private fun loadInputBackground(): Drawable {
        val fieldInactive = processBackgroundResource(
            R.drawable.bg_input_inactive,
            PoweredByDoshTheme.getPoweredByDoshTheme(context).palette.primary.copy(alpha = 0.2f)
        )
        val fieldActive = processBackgroundResource(
            R.drawable.bg_input_active,
            PoweredByDoshTheme.getPoweredByDoshTheme(context).palette.primary
        )

        val background = PoweredByDoshDrawableStateList(
            mutableListOf<DrawableStateDef>().apply {
                add(
                    DrawableStateDef(
                        setOf(PoweredByDoshStateAttrsValue(PoweredByDoshStateAttrs.ENABLED, false)),
                        fieldInactive
                    )
                )
                add(
                    DrawableStateDef(
                        setOf(
                            PoweredByDoshStateAttrsValue(PoweredByDoshStateAttrs.FOCUSED, false),
                            PoweredByDoshStateAttrsValue(PoweredByDoshStateAttrs.PRESSED, false)
                        ),
                        fieldInactive
                    )
                )
                add(DrawableStateDef(emptySet(), fieldActive))
            }
        ).toColorStateList()

        // Insets the background 10dp at the top and 7dp at the bottom, leaving the sides flush.
        return InsetDrawable(background, 0, 10.dp, 0, 7.dp)
    }

    /**
     * Loads the drawable with a fresh theme and tints it in SRC_IN mode, so the tint color fills
     * only the drawable's opaque shape; the non-null assertion throws if the resource can't be
     * loaded.
     */
    private fun processBackgroundResource(drawableResId: Int, tintColor: PoweredByDoshColor): Drawable {
        val drawable = ResourcesCompat.getDrawable(resources, drawableResId, resources.newTheme())

        drawable!!.apply {
            DrawableCompat.setTintMode(this, PorterDuff.Mode.SRC_IN)
            DrawableCompat.setTint(this, tintColor.nativeColor)
        }
        return drawable
    }

    private fun setup() {
        editText.setCursorColor()

        editText.setMaxLines(1)
        editText.inputType = convertInputType()
        editText.imeOptions = when (imeAction) {
            1 -> EditorInfo.IME_ACTION_NEXT
            2 -> EditorInfo.IME_ACTION_DONE
            3 -> EditorInfo.IME_ACTION_SEND
            else -> EditorInfo.IME_ACTION_NONE
        }
        editText.setTextColor(normalTextColor)

        editText.background = loadInputBackground()
        inputLayout.isErrorEnabled = true
        inputLayout.setHintTextAppearance(R.style.text_appearance)
        inputLayout.setErrorTextAppearance(R.style.text_appearance)

        inputLayout.hint = hint
        inputLayout.defaultHintTextColor = hintTextColor.toColorStateList()
        // The error text view is looked up by the Material library's own id; enabling errors just
        // above is what makes that view exist.
        val errorView = inputLayout.findViewById<TextView>(R.id.textinput_error)
        errorView.setTextColor(errorTextColor)
        updateFieldAppearance(FieldState.SHOWING_TEXT)

        // Each phase is forwarded as a String, or null for a null sequence, to whichever callback
        // is set at that moment, so callbacks can be swapped or cleared later without reattaching
        // the watcher.
        editText.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    beforeTextChangedCallback?.invoke(s?.toString())
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    onTextChangedCallback?.invoke(s?.toString())
                }

                override fun afterTextChanged(s: Editable?) {
                    afterTextChangedCallback?.invoke(s?.toString())
                }
            }
        )

        // Focus events come from the inner edit text, not this frame; each goes first to the
        // onFocusChange lambda, then to any listener given through the overridden
        // setOnFocusChangeListener.
        editText.onFocusChangeListener = OnFocusChangeListener { v, hasFocus ->
            onFocusChangeCallback?.invoke(hasFocus)
            focusChangeListener?.onFocusChange(v, hasFocus)
        }

        editText.compoundDrawablePadding = 8.dp
    }

    /**
     * The arrow goes in the end slot through the relative setter; hiding clears all four compound
     * drawables, a green check included.
     */
    private fun showDropDown(shouldShow: Boolean) {
        if (shouldShow) {
            val dropDownImage = PoweredByDoshIconFactory.getFormDropdownArrow(context)
            editText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, dropDownImage, null)
        } else {
            editText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        }
    }

    /**
     * Null or false clears every compound drawable, which also removes a drop-down arrow, so
     * callers reshow the arrow afterwards when isDropDown is set.
     */
    private fun showGreenCheck(shouldShow: Boolean?) {
        if (shouldShow == true) {
            editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_green_check, 0)
        } else {
            editText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        }
    }

    /**
     * Use [beforeTextChanged], [onTextChanged], and [afterTextChanged] functions instead
     * */
    @Deprecated("Use beforeTextChanged, onTextChanged, afterTextChanged methods instead.")
    fun addTextChangedListener(watcher: TextWatcher) {
        editText.addTextChangedListener(watcher)
    }

    /**
     * Restores only this field's own entry by its id and doesn't call super, so child views get no
     * separate restore; a missing entry leaves the field untouched, and the cast expects an entry
     * written by dispatchSaveInstanceState.
     */
    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>?) {
        if (!restoreState) {
            return
        }

        container?.get(id)?.let { entry ->
            (entry as FormStateEntry).apply {
                text = value
                // True reapplies the valid look and false with a message the error look; false
                // without a message, or null, restores only the text.
                if (this.valid == true) {
                    setValidState()
                } else if (this.valid == false && this.errorMessage != null) {
                    setInvalidState(this.errorMessage)
                }
            }
        }
    }

    /**
     * Text, validity and message are stored together under this view's id, so each field needs a
     * unique id to keep its own entry.
     */
    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>?) {
        if (!restoreState) {
            return
        }

        container?.let {
            it.put(id, FormStateEntry(text, valid, errorMessage))
        }
    }

    /**
     * Returns to the neutral look but marks the field invalid with no message, so a later save and
     * restore brings back only the text; the arrow is reshown because clearing the check also
     * removes it.
     */
    fun resetVisualState() {
        editText.setCursorColor()

        valid = false
        errorMessage = null

        inputLayout.error = null
        inputLayout.setHintTextAppearance(R.style.text_appearance)
        updateFieldAppearance(FieldState.SHOWING_TEXT)

        inputLayout.defaultHintTextColor = hintTextColor.toColorStateList()
        editText.setTextColor(normalTextColor)

        if (showGreenCheck) {
            showGreenCheck(false)
        }

        if (editText.text != null && isDropDown) {
            showDropDown(true)
        }
    }

    /**
     * True applies the active shape alone, with no state list and no inset, so the field looks
     * focused in every state; false rebuilds the normal inset state background.
     */
    fun setAlwaysActivated(value: Boolean) {
        isAlwaysActivated = value
        val background = if (isAlwaysActivated) {
            processBackgroundResource(
                R.drawable.bg_input_active,
                PoweredByDoshTheme.getPoweredByDoshTheme(context).palette.primary
            )
        } else {
            loadInputBackground()
        }
        editText.background = background
    }

    /**
     * Records the flag that later state changes use to reshow the arrow, and shows or clears it
     * now; clearing also drops any green check.
     */
    fun setDropDown(value: Boolean) {
        isDropDown = value
        showDropDown(value)
    }

    fun setHint(hint: CharSequence) {
        inputLayout.hint = hint
    }

    fun setHintAnimationEnabled(isHintAnimationEnabled: Boolean) {
        inputLayout.isHintAnimationEnabled = isHintAnimationEnabled
    }

    /**
     * A null message still marks the field invalid and clears the error text but keeps the current
     * text color; only a non-null message switches to the error color, e.g. "Required" colors the
     * text and shows that message under the field.
     */
    fun setInvalidState(errorMessage: String?) {
        valid = false
        this.errorMessage = errorMessage

        errorMessage?.let {
            inputLayout.setHintTextAppearance(R.style.text_appearance)
            updateFieldAppearance(FieldState.SHOWING_ERROR)
            editText.setTextColor(errorTextColor)
        }

        inputLayout.error = errorMessage
        if (showGreenCheck) {
            showGreenCheck(false)
        }

        if (isDropDown) {
            showDropDown(true)
        }

        editText.setCursorColor()
    }

    /**
     * Clears any error and, when showGreenCheck is on, shows the check only for non-empty text.
     */
    fun setValidState() {
        valid = true
        errorMessage = null

        inputLayout.error = null
        inputLayout.setHintTextAppearance(R.style.text_appearance)
        updateFieldAppearance(FieldState.SHOWING_TEXT)

        inputLayout.defaultHintTextColor = hintTextColor.toColorStateList()
        editText.setTextColor(PoweredByDoshCommonColors.BLACK)

        if (showGreenCheck) {
            showGreenCheck(editText.text?.let {
                it.isNotEmpty()
            })
        }

        editText.text?.let {
            // The arrow shows when the check is turned off or the text is empty so no check is
            // drawn; with showGreenCheck true, text "abc" gives the check and no arrow, while ""
            // clears the check and shows the arrow.
            if (isDropDown && (!showGreenCheck || showGreenCheck && it.isEmpty()))
                showDropDown(true)
        }

        editText.setCursorColor()
    }

    /**
     * Chooses the path from isValid and passes the error message only to the invalid path.
     */
    fun setValidity(validity: Validity) {
        if (validity.isValid) {
            setValidState()
        } else {
            setInvalidState(validity.errorMessage)
        }
    }

    /**
     * Sets the text color for the state and reapplies the medium typeface to both views; with hint
     * animation on, the layout's typeface is cleared before being set again.
     */
    protected fun updateFieldAppearance(state: FieldState) {
        val textColor = when (state) {
            FieldState.SHOWING_TEXT -> normalTextColor
            FieldState.SHOWING_ERROR -> errorTextColor
        }

        editText.apply {
            setTextColor(textColor)
            typeface = defaultTypeface
        }

        if (inputLayout.isHintAnimationEnabled) {
            inputLayout.setTypeface(null)
        }

        inputLayout.setTypeface(defaultTypeface)
    }

    /**
     * For example, 4 gives text with the password variation, 2 email address text, 3 a number
     * field, and any other value plain text.
     */
    private fun convertInputType(): Int {
        return when (inputType) {
            2 -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            3 -> InputType.TYPE_CLASS_NUMBER
            4 -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            else -> InputType.TYPE_CLASS_TEXT
        }
    }

    fun afterTextChanged(callback: ((text: String?) -> Unit)?) {
        afterTextChangedCallback = callback
    }

    fun beforeTextChanged(callback: ((text: String?) -> Unit)?) {
        beforeTextChangedCallback = callback
    }

    fun onFocusChange(callback: (hasFocus: Boolean) -> Unit) {
        onFocusChangeCallback = callback
    }

    fun onTextChanged(callback: ((text: String?) -> Unit)?) {
        onTextChangedCallback = callback
    }

    /**
     * Drops every registered callback and the deprecated focus listener; the internal watcher and
     * focus listener stay attached but then forward nothing.
     */
    fun releaseCallbacks() {
        beforeTextChangedCallback = null
        onTextChangedCallback = null
        afterTextChangedCallback = null
        onFocusChangeCallback = null
        focusChangeListener = null
    }

    /**
     * Stored instead of being set on the frame, so this listener hears focus changes of the inner
     * edit text.
     */
    @Deprecated("Use onFocusChange method instead.")
    override fun setOnFocusChangeListener(l: OnFocusChangeListener?) {
        focusChangeListener = l
    }

    /**
     * Holds one field's saved text, validity and message, parceled as a string, one or two
     * validity ints and a string.
     */
    private class FormStateEntry(val value: String, val valid: Boolean?, val errorMessage: String?) : Parcelable {
        companion object CREATOR : Parcelable.Creator<FormStateEntry> {
            override fun createFromParcel(parcel: Parcel): FormStateEntry {
                // Reads in write order: a leading 0 means null validity, otherwise a second int is
                // read in which non-zero means true, so the written pair 1, 0 reads back as false.
                return FormStateEntry(
                    parcel.readString()!!,
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<FormStateEntry?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The let block writes the marker 1 before the outer writeInt writes its result, which
         * produces the order createFromParcel reads.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(value)
            // A null flag is written as 0; otherwise 1 followed by the flag's value.
            parcel.writeInt(
                valid?.let {
                    parcel.writeInt(1)
                    if (it) 1 else 0
                } ?: 0
            )
            parcel.writeString(errorMessage)
        }
    }

    protected enum class FieldState {
        SHOWING_TEXT,
        SHOWING_ERROR
    }

    companion object {
        /**
         * Fields save and restore their state unless their XML sets restoreState to false.
         */
        private const val RESTORE_STATE_DEFAULT_VALUE = true
    }
}
