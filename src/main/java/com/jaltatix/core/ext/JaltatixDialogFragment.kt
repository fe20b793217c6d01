/*
 * Shows and hides one ProgressDialog as a child of this fragment, keeping the reference so
 * stopAnimating can dismiss it and clear it.
 */
package com.jaltatix.core.ext

import androidx.appcompat.app.AppCompatDialogFragment
import com.jaltatix.core.widgets.ProgressDialog

/**
 * A dialog fragment that implements [JaltatixDialogView], showing a loading dialog over itself.
 */
open class JaltatixDialogFragment : AppCompatDialogFragment(), JaltatixDialogView {

    private var progressDialog: ProgressDialog? = null

    override fun startAnimating() {
        // Dismissing first keeps repeated starts from stacking dialogs.
        progressDialog?.dismiss()
        progressDialog = ProgressDialog()
        progressDialog?.show(childFragmentManager, "PROGRESS")
    }

    override fun stopAnimating() {
        progressDialog?.dismiss()
        progressDialog = null
    }
}
