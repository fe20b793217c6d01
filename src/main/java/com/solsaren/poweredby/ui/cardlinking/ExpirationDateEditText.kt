package com.solsaren.poweredby.ui.cardlinking

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import com.solsaren.poweredby.ui.common.extensions.addInputFilter

/**
 * Expiration date field that inserts the "/" separator after the month automatically.
 */
class ExpirationDateEditText : NonCursorMoveEditText, InputFilter {

    constructor(context: Context) : super(context) {
        this.init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        this.init()
    }

    private var outterKeyListener: View.OnKeyListener? = null
    var inTransaction: Boolean = false
    var initialized = false

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        var end = end
        // While the key listener rewrites the text, input is accepted unchanged.
        if (inTransaction)
            return null

        var result: SpannableStringBuilder = SpannableStringBuilder(source)

        // If the field begins (i.e. dstart is 0), and the first character is between '2' and '9'
        if (dstart == 0 && result!!.length > 0) {
            // allow a leading zero to be inserted for things like '2 - 0'
            if (result[0] in '2' .. '9') {
                // Typing "3" into an empty field gives "03"; end grows to cover the added digit.
                result.insert(0, "0")
                end++
            }
        }

        // If there are less than two characters in front of and including where insertion started, and two (or more) characters include and after insertion started
        if (dstart - (dend - dstart) <= 2 && dstart + end - (dend - dstart) >= 2) {

            // if there are less than 2 chars before the insertion
            val offset = 2 - dstart

            // if the last character is at or beyond where a "/" should go, or one of the characters where the "/" should go is not a "/", but it goes right before the new insertion
            if ((offset == end || offset >= 0 && offset <= end - 1 && result[offset] != '/')) {
                result = result.insert(offset, "/")
                end += 1
            }
        }

        // The text as it would read after this edit, used for the month check.
        val updated = SpannableStringBuilder(dest).replace(dstart, dend, result, start, end).toString()
        if (doubleZero(result!!, dest, dstart) || invalidMonth(updated))
            // Returning an empty string rejects the whole insertion.
            return ""

        return result
    }

    /**
     * Only a leading 1 is checked; leading 2 to 9 were already padded with 0. For example, "13" is
     * rejected.
     */
    private fun invalidMonth(updated: String): Boolean {
        if (updated.length >= 2 && updated[0] == '1') {
            if (updated[1] !in '0' .. '2') {
                return true
            }
        }

        return false
    }

    /**
     * Rejects a 0 typed right after a 0 at index 0 or index 3, so "00" cannot be entered in either
     * position.
     */
    private fun doubleZero(result: SpannableStringBuilder, dest: Spanned, dstart: Int): Boolean {
        if (result.length > 0 && result[0] == '0') {
            if (dstart == 1 && dest[0] == '0') {
                return true
            }
            if (dstart == 4 && dest[3] == '0') {
                return true
            }
        }

        return false
    }

    private fun init() {
        inputType = InputType.TYPE_CLASS_NUMBER
        this.addInputFilter(this)
        setOnKeyListener { view, keyCode, keyEvent ->
            text?.let {
                // Keeps the filter from padding or re-adding the "/" when setText below trims the
                // text.
                inTransaction = true

                // The outer listener is notified, but its return value is ignored.
                outterKeyListener?.onKey(view, keyCode, keyEvent)

                val characterIsSlash = if (it.isNotEmpty())
                    it.last() == '/'
                else
                    false

                // Deleting the separator also removes the digit before it
                val result = if (keyCode == KeyEvent.KEYCODE_DEL && keyEvent.action == KeyEvent.ACTION_DOWN && characterIsSlash) {
                    // For example, "12/" becomes "1", removing the separator and the digit before
                    // it.
                    setText(it.subSequence(0, it.length - 2).toString())
                    // Consumes the key so the default delete does not remove another character.
                    true
                } else
                    false

                inTransaction = false

                result
            } ?: false
        }

        // Set after this class installs its own listener; later setOnKeyListener calls are kept as
        // the outer listener instead of replacing it.
        initialized = true
    }

    override fun setOnKeyListener(listener: View.OnKeyListener?) {
        if (initialized)
            outterKeyListener = listener
        else
            super.setOnKeyListener(listener)
    }
}
