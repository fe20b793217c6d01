/*
 * Shows a bottom sheet dialog whose content is the Compose AmountInfoBottomSheet, and passes its
 * button press on to an optional callback set by the host. onCreateView gives the dialog window a
 * transparent background and no title. When the dialog is shown, it opens the sheet fully expanded
 * and gives it a rounded background.
 */
package com.jaltatix.lyft.ui.cardless

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jaltatix.core.ext.JaltatixBottomSheetDialogFragment
import com.jaltatix.lyft.R

class CardLessDisabledAmountInfoBottomSheet: JaltatixBottomSheetDialogFragment() {
    companion object {
        /**
         * This is a getter, so each read builds a new fragment with an empty arguments Bundle.
         */
        val instance
            get() = CardLessDisabledAmountInfoBottomSheet().apply {
                arguments = Bundle()
            }
        const val tag = "CardLessDisabledAmountInfoBottomSheet"
    }

    /**
     * If this is still null when the button is tapped, the tap does nothing.
     */
    var gotItCallback: (()->Unit)? = null
    /**
     * The property's own setter already has this JVM signature, so the JvmName is needed to avoid
     * a clash; Java sees this function as setGotItCallbackAction.
     */
    @JvmName("setGotItCallbackAction")
    fun setGotItCallback(gotItCallback: () -> Unit) { this.gotItCallback = gotItCallback }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The transparent window background lets the rounded sheet background set in the show
        // listener show at its corners.
        requireDialog().window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        requireDialog().window?.requestFeature(Window.FEATURE_NO_TITLE)
        // This runs after the dialog is shown, once the sheet's design_bottom_sheet container
        // exists; the cast expects the dialog to be a BottomSheetDialog.
        requireDialog().setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            val bottomSheetInternal = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)
            bottomSheetInternal?.let {
                val behaviour = BottomSheetBehavior.from(it)
                // Opening expanded shows all the content without dragging.
                behaviour.state = BottomSheetBehavior.STATE_EXPANDED
                it.background = ContextCompat.getDrawable(requireContext(), R.drawable.background_rounded_corner_4)
            }
        }

        // The click lambda reads gotItCallback when tapped, not when the view is built, so a
        // callback set after creation is still called.
        return ComposeView(requireContext())
            .apply {
                setContent {
                    AmountInfoBottomSheet(
                        onGotItPressed = {
                            gotItCallback?.invoke()
                        }
                    )
                }
            }
    }

}
