/*
 * Builds a Snackbar whose bar is transparent and unpadded, holds an inflated custom layout with
 * the message, fades in and, under a FrameLayout or CoordinatorLayout, sits at the top center.
 */
package com.jaltatix.lyft.widgets

import android.annotation.SuppressLint
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.jaltatix.lyft.R

object SnackBarMessage {

    @SuppressLint("RestrictedApi")
    fun make(view: View, message: String, duration: Int) : Snackbar {

        // Throws when no CoordinatorLayout or FrameLayout ancestor exists; the parent only
        // supplies layout params for the inflation.
        val parent = view.findSuitableParent() ?: throw IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.")

        val customView =
            LayoutInflater.from(view.context).inflate(R.layout.snackbar_custom_layout, parent, false) as LinearLayout
        // The Snackbar text stays empty; only the custom view shows the message.
        val snackBar = Snackbar.make(view, "", duration)

        val snackbarLayout = snackBar.view

        val textView = customView.findViewById<TextView>(R.id.tv_snackbar_text)
        textView.text = message

        snackbarLayout.setBackgroundColor(view.context.getColor(R.color.transparent))
        snackbarLayout.setPadding(0,0,0,0)

        val layoutParams = snackbarLayout.layoutParams
        when (layoutParams) {
            is FrameLayout.LayoutParams -> layoutParams.gravity = Gravity.CENTER_HORIZONTAL or Gravity.TOP
            is CoordinatorLayout.LayoutParams -> layoutParams.gravity = Gravity.CENTER_HORIZONTAL or Gravity.TOP
        }

        // The custom view goes in at index 0, ahead of the default content, and shares the bar's
        // own layout params object, gravity included.
        snackBar.setAnimationMode(BaseTransientBottomBar.ANIMATION_MODE_FADE)
        (snackbarLayout as Snackbar.SnackbarLayout).addView(customView, 0, layoutParams)


        return snackBar

    }
}
