package com.jaltatix.core.ext

/**
 * A screen that can show a blocking progress indicator while work runs.
 */
interface JaltatixDialogView {
    fun startAnimating()
    fun stopAnimating()
}
