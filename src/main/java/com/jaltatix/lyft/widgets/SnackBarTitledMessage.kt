/*
 * Builds a snackbar that shows a title and a message in an inflated layout and attaches it to a
 * parent view group. The activity and fragment overloads look up the android.R.id.content view and
 * pass it to the ViewGroup overload, which does all the work. The title, the message and the tap
 * handling are set up only once the bar is shown. A tap then calls onDismiss before dismissing the
 * bar.
 */
package com.jaltatix.lyft.widgets

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.jaltatix.core.widgets.CustomSnackBar
import com.jaltatix.core.widgets.CustomSnackBarContentViewCallback
import com.jaltatix.lyft.databinding.SnackBarTitledMessageBinding
import com.jaltatix.lyft.ext.scopedClickAndDebounce
import kotlinx.coroutines.launch

object SnackBarTitledMessage {
    fun make(
        title: String,
        message: String,
        activity: Activity,
        duration: Int = BaseTransientBottomBar.LENGTH_LONG,
        onDismiss: () -> Unit = {},
    ): CustomSnackBar {
        // The !! throws a NullPointerException if the activity has no view with the id
        // android.R.id.content.
        val parent = activity.findViewById<ViewGroup>(android.R.id.content)!!
        return make(title, message, parent, duration, onDismiss)
    }

    fun make(
        title: String,
        message: String,
        fragment: Fragment,
        duration: Int = BaseTransientBottomBar.LENGTH_LONG,
        onDismiss: () -> Unit = {},
    ): CustomSnackBar {
        // requireActivity throws an IllegalStateException if the fragment is not attached to an
        // activity.
        val parent = fragment.requireActivity().findViewById<ViewGroup>(android.R.id.content)!!
        return make(title, message, parent, duration, onDismiss)
    }

    fun make(
        title: String,
        message: String,
        parent: ViewGroup,
        duration: Int = BaseTransientBottomBar.LENGTH_LONG,
        onDismiss: () -> Unit = {},
    ): CustomSnackBar {
        // attachToRoot is false, so the layout is not added to parent here; the CustomSnackBar
        // takes it as its content.
        val binding = SnackBarTitledMessageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val content = binding.root
        val callback = CustomSnackBarContentViewCallback(content)

        val snackbar = CustomSnackBar(
            parent,
            content,
            callback
        )
        // Clearing the snackbar view's own padding lets the inflated layout reach its edges.
        snackbar.view.setPadding(0, 0, 0, 0)
        snackbar.duration = duration
        snackbar.addCallback(object : BaseTransientBottomBar.BaseCallback<CustomSnackBar>() {
            override fun onShown(transientBottomBar: CustomSnackBar) {
                binding.snackbarTitle.text = title
                binding.snackbarMessage.text = message

                // A tap anywhere on the snackbar dismisses it
                for (view in listOf(
                    binding.snackbarTitle,
                    binding.snackbarMessage,
                    binding.snackbarActionButton,
                    binding.root,
                )) {
                    // Each of the four views gets its own coroutine collecting debounced clicks,
                    // so a tap on any of them runs onDismiss and then dismiss.
                    snackbar.customSnackBarScope.launch {
                        view.scopedClickAndDebounce().collect {
                            onDismiss.invoke()
                            snackbar.dismiss()
                        }
                    }
                }
            }

            // Left empty, so onDismiss runs only for a tap and never for a timeout or another
            // dismissal.
            override fun onDismissed(transientBottomBar: CustomSnackBar, event: Int) {
            }
        })

        return snackbar
    }


}
