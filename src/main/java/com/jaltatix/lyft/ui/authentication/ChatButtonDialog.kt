/*
 * Shows a dialog built from the chat-button question layout, drawn on a transparent window with no
 * title bar. newInstance gives it an empty arguments bundle. onCreateView inflates the layout and
 * configures the window, and onViewCreated keeps the parent fragment manager only while the
 * fragment is attached.
 */
package com.jaltatix.lyft.ui.authentication

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.FragmentManager
import com.jaltatix.core.ext.BaseJaltatixDialogFragment
import com.jaltatix.lyft.R

class ChatButtonDialog : BaseJaltatixDialogFragment() {

    private var fragManager: FragmentManager? = null

    var onYes: (() -> Unit)? = null

    companion object {

        const val tag = "InfoDialog"

        @JvmStatic
        fun newInstance() =
            ChatButtonDialog().apply {
                // An empty bundle, so arguments is never null for instances made here.
                arguments = Bundle()
            }
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {

        val view = inflater.inflate(R.layout.bottom_sheet_question_chat_button, container, false)
        // A transparent window background leaves only the inflated layout visible around the
        // dialog's edges.
        requireDialog().window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The no-title request is made while the view is inflated, before the dialog's content is
        // set.
        requireDialog().window?.requestFeature(Window.FEATURE_NO_TITLE)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // parentFragmentManager throws when the fragment is not attached, so it is read only while
        // isAdded is true.
        if (isAdded)
            fragManager = parentFragmentManager

    }
}
