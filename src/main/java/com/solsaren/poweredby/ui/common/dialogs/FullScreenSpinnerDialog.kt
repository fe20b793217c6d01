/*
 * Shows a full-screen dialog fragment that cannot be cancelled and holds a spinner coloured from
 * the theme. The companion show methods build the fragment, turn off cancelling and add it to the
 * activity's support fragment manager under a tag. After that the lifecycle drives it in order:
 * onCreate sets a style with no title, onCreateView inflates the binding, and onViewCreated sets
 * the spinner's stroke and colour. onResume then starts the spinner, onDismiss stops it, and
 * onDestroyView clears the binding. The binding can only be used between onCreateView and
 * onDestroyView.
 */
package com.solsaren.poweredby.ui.common.dialogs

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import dosh.core.theme.PoweredByDoshTheme
import s7.R
import x7.FullScreenSpinnerBinding

class FullScreenSpinnerDialog : DialogFragment() {

    /**
     * Holds the view binding only while the view exists, so the fragment does not keep the view
     * hierarchy alive after the view is gone.
     */
    private var _binding: FullScreenSpinnerBinding? = null
    /**
     * Non-null accessor that throws if read before onCreateView or after onDestroyView.
     */
    private val binding: FullScreenSpinnerBinding get() = _binding!!

    companion object {
        val TAG: String = FullScreenSpinnerDialog::class.java.simpleName

        @JvmStatic
        fun show(
            activity: FragmentActivity
        ): FullScreenSpinnerDialog {
            val dialog = FullScreenSpinnerDialog()
            // Back presses and outside taps do not close it, so the caller must dismiss it.
            dialog.isCancelable = false
            // Uses the simple class name as the tag, the same value as TAG.
            dialog.show(
                activity.supportFragmentManager,
                FullScreenSpinnerDialog::class.java.simpleName
            )
            return dialog
        }

        @JvmStatic
        fun show(
            activity: FragmentActivity,
            tag: String
        ): FullScreenSpinnerDialog {
            val dialog = FullScreenSpinnerDialog()
            dialog.isCancelable = false
            // With a caller-chosen tag, the dialog can be found later through findFragmentByTag.
            dialog.show(activity.supportFragmentManager, tag)
            return dialog
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.FullScreenSpinnerDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FullScreenSpinnerBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        binding.spinner.stop()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the animation starts again when the screen returns to the
        // foreground.
        binding.spinner.start()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The pixel size of the spinner_size dimension is passed as the stroke width.
        val strokeWidth = view.context.resources.getDimensionPixelSize(R.dimen.spinner_size)
        val color = PoweredByDoshTheme.getPoweredByDoshTheme(view.context).palette.primary.nativeColor
        binding.spinner.setup(
            strokeWidth = strokeWidth,
            color = color,
            isAnimated = true
        )
    }
}
