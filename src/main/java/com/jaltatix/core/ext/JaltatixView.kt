package com.jaltatix.core.ext

import androidx.annotation.StringRes

/**
 * A screen that shows progress, messages, errors and toasts to the user.
 */
interface JaltatixView : JaltatixDialogView {
    fun showError(message: String)
    fun showMessage(message: String)
    fun showMessage(@StringRes resId: Int)
    fun showToast(message: String)
}
