/*
 * Makes the error message span the full width, sit at the end edge and use 1.25 line spacing,
 * applied once when errors are first enabled.
 */
package com.solsaren.poweredby.ui.common.forms

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView

import com.google.android.material.textfield.TextInputLayout

import s7.R

class DoshTextInputLayout(context: Context, attrs: AttributeSet) : TextInputLayout(context, attrs) {
    private var errorRightAligned: Boolean = false

    private fun rightAlignErrorMessage() {
        val errorView: TextView? = findViewById(R.id.textinput_error)

        if (errorView != null) {
            errorView.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            errorView.gravity = Gravity.END
            errorView.setLineSpacing(0.0f, 1.25f)
            errorRightAligned = true
        }
    }

    /**
     * The error view exists only after super enables errors; if it isn't found, the flag stays
     * false and the next enable retries.
     */
    override fun setErrorEnabled(enabled: Boolean) {
        super.setErrorEnabled(enabled)
        if (enabled && !errorRightAligned) {
            rightAlignErrorMessage()
        }
    }
}
