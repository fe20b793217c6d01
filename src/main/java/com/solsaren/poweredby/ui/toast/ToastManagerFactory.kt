/*
 * Returns one ToastManager per root ViewGroup. On the first call it adds a ToastView with a fixed
 * id and stores the new manager in that view's tag. Later calls find the view by id and return the
 * tagged manager.
 */
package com.solsaren.poweredby.ui.toast

import android.view.View
import android.view.ViewGroup
import s7.R

object ToastManagerFactory {

    fun getToastManager(rootView: View?): ToastManager? {
        if (rootView !is ViewGroup) {
            return null
        }

        var toastView = rootView.findViewById<ToastView>(R.id.toast_view)

        return if (toastView == null) {

            toastView = ToastView(rootView.context)
            toastView.id = R.id.toast_view


            val params = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            rootView.addView(toastView, params)

            with(ToastManager(toastView)) {
                toastView.tag = this
                this
            }

        } else {
            // Returns null if the found view's tag does not hold a ToastManager.
            toastView.tag as? ToastManager
        }
    }
}
