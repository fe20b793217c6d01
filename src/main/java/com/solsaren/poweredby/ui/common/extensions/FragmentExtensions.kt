/*
 * Fragment helpers that hide the keyboard and run code on the fragment's view only when that view
 * exists.
 */
package com.solsaren.poweredby.ui.common.extensions

import android.view.View
import androidx.annotation.MainThread
import androidx.fragment.app.Fragment
import com.solsaren.poweredby.ui.utils.UiUtil

fun Fragment.hideKeyboard(viewToClearFocus: View? = null) {
    activity?.let { activity ->
        viewToClearFocus?.clearFocus()
        // Without an activity, nothing happens, and focus is not cleared either.
        UiUtil.hideKeyboard(activity)
    }
}


@MainThread
fun Fragment.withViews(delegate: View.() -> Unit) {
    // Does nothing when the view is null.
    view?.run(delegate)
}
