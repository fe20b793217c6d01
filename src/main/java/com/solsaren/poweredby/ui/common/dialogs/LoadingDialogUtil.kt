/*
 * Wraps FullScreenSpinnerDialog so that each holder shows at most one spinner: show does nothing
 * while a dialog is held, and hide dismisses the dialog and forgets it.
 */
package com.solsaren.poweredby.ui.common.dialogs

import androidx.fragment.app.FragmentActivity

class LoadingDialogUtil {

    private var loadingDialog: FullScreenSpinnerDialog? = null

    companion object {
        val TAG = LoadingDialogUtil::class.java.simpleName
    }

    fun hide() {
        // Allowing state loss means hide does not throw after the activity has saved its state.
        loadingDialog?.dismissAllowingStateLoss()
        loadingDialog = null
    }

    fun show(activity: FragmentActivity, tag: String) {
        if (loadingDialog != null) return
        loadingDialog = FullScreenSpinnerDialog.show(activity, tag)
    }

    fun updateLoading(loading: Boolean, activity: FragmentActivity, tag: String) {
        if (loading) show(activity, tag) else hide()
    }
}
