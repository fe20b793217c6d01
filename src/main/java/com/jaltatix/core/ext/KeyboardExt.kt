/*
 * Shows and hides the soft keyboard through the input method system service. Hiding needs a view's
 * window token, so it does nothing without a view. The Fragment version throws if the fragment has
 * no activity.
 */
package com.jaltatix.core.ext

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment

fun Fragment.hideKeyboard(target: View? = view) {
    activity!!.hideKeyboard()
    target?.let { activity!!.inputMethodManager().hideSoftInputFromWindow(it.windowToken, 0) }
}

fun Activity.openKeyboardForced() {
    inputMethodManager().toggleSoftInput(InputMethodManager.SHOW_FORCED, 1)
}

fun Activity.hideKeyboard(view: View? = currentFocus) {
    view?.let { inputMethodManager().hideSoftInputFromWindow(it.windowToken, 0) }
}

fun Activity.showKeyboard() {
    inputMethodManager().toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
}

fun Context.inputMethodManager(): InputMethodManager {
    return getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
}
