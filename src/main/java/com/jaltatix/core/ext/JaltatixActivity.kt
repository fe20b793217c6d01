/*
 * Gives screens a shared way to report feedback: errors and messages become snackbars on the
 * window's content view that stay until the user taps OK, toasts show for a long duration, and one
 * progress dialog is tracked in a field. Callers pair startAnimating with stopAnimating; each
 * start dismisses whatever dialog the field still holds before showing a new one, and each stop
 * dismisses it and clears the field, so extra stops do nothing.
 */
package com.jaltatix.core.ext

import android.content.res.Configuration
import android.view.View
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.snackbar.Snackbar
import com.jaltatix.core.R
import com.jaltatix.core.widgets.ProgressDialog

/**
 * An Activity that implements [JaltatixView], showing loading dialogs and snackbars
 */
open class JaltatixActivity : AppCompatActivity(), JaltatixView {

    /**
     * Holds only the dialog from the latest startAnimating call; it is null when none is shown.
     */
    private var progressDialog: ProgressDialog? = null

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Asks the content view to redraw after a configuration change that this activity handles
        // itself.
        window.decorView.findViewById<View>(android.R.id.content)?.invalidate()
    }

    override fun showError(message: String) {
        val rootView: View = findViewById(android.R.id.content)
        Snackbar.make(rootView, message, Snackbar.LENGTH_INDEFINITE).apply {
            setAction(R.string.generic_button_ok) {
                dismiss()
            }
        }.show()
    }

    override fun showMessage(message: String) {
        val rootView: View = findViewById(android.R.id.content)
        Snackbar.make(rootView, message, Snackbar.LENGTH_INDEFINITE).apply {
            setAction(R.string.generic_button_ok) {
                dismiss()
            }
        }.show()
    }

    override fun showToast(message: String) {
        android.widget.Toast.makeText(this, message, android.widget.Toast.LENGTH_LONG).show()
    }

    override fun startAnimating() {
        progressDialog?.dismiss()
        progressDialog = ProgressDialog()
        progressDialog?.show(supportFragmentManager, "PROGRESS")
    }

    override fun stopAnimating() {
        progressDialog?.dismiss()
        progressDialog = null
    }

    override fun showMessage(@StringRes resId: Int) {
        val rootView: View = findViewById(android.R.id.content)
        Snackbar.make(rootView, getString(resId), Snackbar.LENGTH_INDEFINITE).apply {
            setAction(R.string.generic_button_ok) {
                dismiss()
            }
        }.show()
    }
}
