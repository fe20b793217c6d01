/*
 * Adds progress-dialog handling to a bottom sheet, keeping one dialog reference that each start
 * replaces and each stop clears.
 */
package com.jaltatix.core.ext

import android.content.res.Configuration
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.jaltatix.core.widgets.ProgressDialog

/**
 * A BottomSheetDialogFragment that implements [JaltatixDialogView], showing loading dialogs
 */
open class JaltatixBottomSheetDialogFragment : BottomSheetDialogFragment(), JaltatixDialogView {

    private var progressDialog: ProgressDialog? = null

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Each step is null-checked because the sheet may have no activity or window when this
        // runs.
        activity?.window?.decorView?.findViewById<View>(android.R.id.content)?.invalidate()
    }

    override fun startAnimating() {
        progressDialog?.dismiss()
        progressDialog = ProgressDialog()
        // The dialog is shown through the child manager, so it belongs to this sheet.
        progressDialog?.show(childFragmentManager, "PROGRESS")
    }

    override fun stopAnimating() {
        progressDialog?.dismiss()
        progressDialog = null
    }
}
