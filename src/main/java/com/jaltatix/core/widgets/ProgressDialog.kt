package com.jaltatix.core.widgets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatDialogFragment

/**
 * A modal spinner shown while work runs; it can't be cancelled by the user.
 */
class ProgressDialog : AppCompatDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply {
            addView(ProgressBar(inflater.context))
        }

    /** Dismisses even after the state was saved, so a late stop never throws. */
    override fun dismiss() {
        if (isAdded) dismissAllowingStateLoss()
    }
}
