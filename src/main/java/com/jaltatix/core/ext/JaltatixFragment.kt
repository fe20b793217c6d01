/*
 * Gives fragment screens the same feedback behaviour as the activity version: snackbars attach to
 * the hosting activity's content view, toasts use the fragment's context, and one progress dialog
 * is tracked per fragment. The snackbar and toast paths call requireActivity or requireContext, so
 * they throw IllegalStateException when the fragment is not attached, and callers should use them
 * only while it is attached. Progress start and stop are paired, and a new start dismisses the
 * previous dialog first.
 */
package com.jaltatix.core.ext

import android.content.res.Configuration
import android.view.View
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import com.jaltatix.core.R
import com.jaltatix.core.widgets.ProgressDialog

/**
 * A Fragment that implements [JaltatixView], showing loading dialogs and snackbars
 */
open class JaltatixFragment : Fragment(), JaltatixView {

    private var progressDialog: ProgressDialog? = null

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        activity?.window?.decorView?.findViewById<View>(android.R.id.content)?.invalidate()
    }

    override fun showError(message: String) {
        val rootView: View = requireActivity().findViewById(android.R.id.content)
        Snackbar.make(rootView, message, Snackbar.LENGTH_INDEFINITE).apply {
            setAction(R.string.generic_button_ok) {
                dismiss()
            }
        }.show()
    }

    override fun showMessage(message: String) {
        val rootView: View = requireActivity().findViewById(android.R.id.content)
        Snackbar.make(rootView, message, Snackbar.LENGTH_INDEFINITE).apply {
            setAction(R.string.generic_button_ok) {
                dismiss()
            }
        }.show()
    }

    override fun showToast(message: String) {
        android.widget.Toast.makeText(requireContext(), message, android.widget.Toast.LENGTH_LONG).show()
    }

    override fun startAnimating() {
        progressDialog?.dismiss()
        progressDialog = ProgressDialog()
        // The child manager makes the dialog belong to this fragment rather than to the activity.
        progressDialog?.show(childFragmentManager, "PROGRESS")
    }

    override fun stopAnimating() {
        progressDialog?.dismiss()
        progressDialog = null
    }

    override fun showMessage(@StringRes resId: Int) {
        val rootView: View = requireActivity().findViewById(android.R.id.content)
        Snackbar.make(rootView, getString(resId), Snackbar.LENGTH_INDEFINITE).apply {
            setAction(R.string.generic_button_ok) {
                dismiss()
            }
        }.show()
    }
}
