/*
 * A snackbar-style transient bar that owns a coroutine scope tied to its lifetime: dismiss() runs
 * the normal dismissal and then cancels the scope, stopping any work launched on it.
 */
package com.jaltatix.core.widgets

import android.view.View
import android.view.ViewGroup
import com.google.android.material.snackbar.BaseTransientBottomBar
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import timber.log.Timber

class CustomSnackBar(
    parent: ViewGroup,
    content: View,
    callback: CustomSnackBarContentViewCallback
) : BaseTransientBottomBar<CustomSnackBar>(parent,content,callback) {
  /**
   * SupervisorJob keeps one failed child from cancelling the others, and the handler logs uncaught
   * failures.
   */
  val customSnackBarScope = CoroutineScope(SupervisorJob() + Dispatchers.Main + Dispatchers.IO + CoroutineExceptionHandler { _, exception ->
      Timber.e(exception)
  })

  override fun dismiss() {
    super.dismiss()
    customSnackBarScope.cancel()
  }
}
