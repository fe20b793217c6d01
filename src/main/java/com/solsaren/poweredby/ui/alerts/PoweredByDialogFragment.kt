/*
 * Shows a themed modal with an icon, a title, a message and up to two buttons, all read back from
 * the arguments Bundle. A factory in the companion fills that Bundle. The system then builds the
 * view in onCreateView, where the dialog window is made transparent and titleless. Next,
 * onViewCreated binds the layout, styles the text and fills each view from the stored values. The
 * primary button only dismisses, while the secondary one runs secondaryButtonCallback, which a
 * caller sets on the instance before showing it.
 */
package com.solsaren.poweredby.ui.alerts

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.solsaren.poweredby.ui.common.extensions.setColorFilter
import com.solsaren.poweredby.ui.common.extensions.setTextColor
import com.solsaren.poweredby.ui.common.extensions.setTypeface
import dosh.core.model.UrlAlert
import dosh.core.theme.PoweredByDoshFontStyle
import s7.R
import x7.DialogPoweredByBinding

/**
 * PoweredBy Custom Dialog
 */
internal class PoweredByDialogFragment : DialogFragment() {

    /**
     * Note: these arguments go directly into the [Bundle]
     *       see [newInstance]
     */
    companion object {
        private const val ARG_LAYOUT_RES: String = "ARG_LAYOUT_RES"

        private const val ARG_IMAGE_RES: String = "ARG_IMAGE_RES"
        private const val ARG_IMAGE_URL: String = "ARG_IMAGE_URL"
        private const val ARG_TITLE: String = "ARG_TITLE"
        private const val ARG_MESSAGE: String = "ARG_MESSAGE"

        private const val ARG_IS_DISMISSIBLE: String = "ARG_IS_DISMISSIBLE"
        private const val ARG_DISMISSIBLE_TYPE: String = "ARG_DISMISSIBLE_TYPE"
        private const val ARG_ORIENTATION: String = "ARG_ORIENTATION"
        private const val ARG_MESSAGE_GRAVITY: String = "ARG_MESSAGE_GRAVITY"

        private const val ARG_SHOULD_HIDE_IMAGE: String = "ARG_SHOULD_HIDE_IMAGE"
        private const val ARG_ADD_SYSTEM_INSETS: String = "ARG_ADD_SYSTEM_INSETS"

        private const val ARG_SHOULD_POP_WHEN_DISMISSED = "ARG_SHOULD_POP_WHEN_DISMISSED"

        private const val ARG_PRIMARY_BUTTON_TEXT: String = "ARG_PRIMARY_BUTTON_TEXT"
        private const val ARG_SECONDARY_BUTTON_TEXT: String = "ARG_SECONDARY_BUTTON_TEXT"
        private const val ARG_TERTIARY_BUTTON_TEXT: String = "ARG_TERTIARY_BUTTON_TEXT"

        fun newInstance(
            title: String,
            subTitle: String,
            icon: Int,
            buttonText: String
        ) : PoweredByDialogFragment = PoweredByDialogFragment().apply {
            // Fills only the title, message, icon and primary button, so this dialog shows a
            // single button that dismisses it.
            arguments = Bundle().apply {
                putString(ARG_TITLE, title)
                putString(ARG_MESSAGE, subTitle)
                putInt(ARG_IMAGE_RES, icon)
                putString(ARG_PRIMARY_BUTTON_TEXT, buttonText)
            }
        }

        fun newInstance(
            urlAlert: UrlAlert,
            icon: Int
        ) : PoweredByDialogFragment = PoweredByDialogFragment().apply {
            // The cancel label becomes the primary button, which dismisses, and the action label
            // becomes the secondary button, which runs secondaryButtonCallback, so a UrlAlert
            // gives two buttons.
            arguments = Bundle().apply {
                putString(ARG_TITLE, urlAlert.title)
                putString(ARG_MESSAGE, urlAlert.body)
                putString(ARG_SECONDARY_BUTTON_TEXT, urlAlert.actionButton)
                putString(ARG_PRIMARY_BUTTON_TEXT, urlAlert.cancelButton)
                putInt(ARG_IMAGE_RES, icon)
            }
        }
    }

    /**
     * Held on this instance only, not in the arguments, so callers assign it after newInstance and
     * before show; while it is null the secondary button does nothing on click.
     */
    var secondaryButtonCallback: (() -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
        = inflater.inflate(R.layout.dialog_powered_by, container, false).also {

        // Clearing the window background means only the inflated layout is drawn. The no-title
        // feature is requested here, before the dialog's content is set, as Window requires.
        dialog?.window?.let {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.requestFeature(Window.FEATURE_NO_TITLE)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = DialogPoweredByBinding.bind(view)

        with(binding) {
            title.setTextColor { darkText }
            title.setTypeface(PoweredByDoshFontStyle.Bold)

            message.setTextColor { mediumGray }
            message.setTypeface(PoweredByDoshFontStyle.Regular)
        }

        // Set data
        arguments?.let { args ->
            with(binding) {
                // Both factories store an image resource; getInt would give 0 if the key were
                // absent. The drawable is then tinted through setColorFilter with the primary
                // colour.
                args.getInt(ARG_IMAGE_RES).also { imageRes ->
                    icon.setImageDrawable(
                        ContextCompat.getDrawable(requireContext(), imageRes)
                    )
                    icon.setColorFilter { it.primary }
                }

                // A missing title or message shows as empty text rather than null.
                title.text = (args.getString(ARG_TITLE, ""))
                message.text = (args.getString(ARG_MESSAGE, ""))

                // A null or blank label leaves both the primary button's text and its click
                // handler unset.
                args.getString(ARG_PRIMARY_BUTTON_TEXT)?.let {
                    if (it.isNotBlank()) {
                        buttons.primaryButtonText = args.getString(ARG_PRIMARY_BUTTON_TEXT)

                        buttons.setOnPrimaryButtonClick {
                            dismiss()
                        }
                    }

                }

                // The same guard applies to the secondary button; once it is shown,
                // shouldApplyOutline is cleared for the button group.
                args.getString(ARG_SECONDARY_BUTTON_TEXT)?.let {
                    if (it.isNotBlank()) {
                        buttons.secondaryButtonText = args.getString(ARG_SECONDARY_BUTTON_TEXT)
                        buttons.setOnSecondaryButtonClick {
                            secondaryButtonCallback?.invoke()
                        }
                        buttons.shouldApplyOutline = false
                    }

                }
            }
        }

        // Called once, after every button property above has been assigned, and also when there
        // are no arguments.
        binding.buttons.refreshUI()
    }

}
