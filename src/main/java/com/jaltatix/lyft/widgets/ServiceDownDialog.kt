/*
 * Shows a dialog fragment with an optional title, a message, an optional warning image and up to
 * two buttons, all configured from an argument Bundle. newInstance writes the Bundle, onCreateView
 * inflates the binding and strips the window's title and background, and onViewCreated reads the
 * Bundle back into the views and starts collecting debounced clicks. Each button runs its
 * caller-assigned callback and then dismisses the dialog.
 */
package com.jaltatix.lyft.widgets

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.lifecycle.lifecycleScope
import com.jaltatix.core.ext.BaseJaltatixDialogFragment
import com.jaltatix.core.ext.isVisible
import com.jaltatix.core.ext.setGone
import com.jaltatix.core.ext.setVisible
import com.jaltatix.lyft.R
import com.jaltatix.lyft.databinding.LayoutDialogServiceDownBinding
import com.jaltatix.lyft.ext.scopedClickAndDebounce
import kotlinx.coroutines.launch

class ServiceDownDialog : BaseJaltatixDialogFragment() {

    /**
     * Assigned in onCreateView, so it must not be read before that runs.
     */
    private lateinit var binding: LayoutDialogServiceDownBinding

    /**
     * Set on the instance by the caller rather than stored in arguments, so a fragment the system
     * recreates starts with both callbacks null.
     */
    var onPrimaryButtonPressed: (() -> Unit)? = null
    var onSecondaryButtonPressed: (() -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding =  LayoutDialogServiceDownBinding.inflate(inflater, container, false)
        // A transparent window background leaves only the inflated layout visible.
        requireDialog().window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        requireDialog().window?.requestFeature(Window.FEATURE_NO_TITLE)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.let {
            // getBoolean yields false for a missing key, so the secondary button is hidden unless
            // the key was written as true.
            if (!it.getBoolean(IS_SECONDARY_BUTTON_VISIBLE)) {
                binding.viewSecondaryButton.setGone()
            }

            // Only the overload that takes a title writes this key, so the title view is filled
            // and made visible only in that form.
            it.getString(TITLE)?.let { title ->
                binding.root.findViewById<TextView>(R.id.viewTitle).apply { text = title }.setVisible()
            }

            val message = it.getString(MESSAGE)
            message?.let {
                binding.viewMessage.text = message
            }

            val primaryButtonLabel = it.getString(PRIMARY_BUTTON_LABEL)
            primaryButtonLabel?.let {
                binding.viewPrimaryButton.text = primaryButtonLabel
            }

            val secondaryButtonLabel = it.getString(SECONDARY_BUTTON_LABEL)
            secondaryButtonLabel?.let {
                binding.viewSecondaryButton.text = secondaryButtonLabel
            }

            val showImage = it.getBoolean(IS_IMAGE_VISIBLE)
            if (showImage) {
                binding.ivWarning.setVisible()
            } else {
                binding.ivWarning.setGone()
            }

            // A missing key reads as 0, which is then passed to setImageResource.
            val imageDrawable = it.getInt(IMAGE_DRAWABLE)
            binding.ivWarning.setImageResource(imageDrawable)

        }

        // Both collections run in the fragment's lifecycleScope and stop when it is cancelled; the
        // callback runs before dismiss, so a press both notifies the caller and closes the dialog.
        lifecycleScope.launch {
            binding.viewPrimaryButton.scopedClickAndDebounce().collect {
                onPrimaryButtonPressed?.invoke()
                dismiss()
            }
        }
        lifecycleScope.launch {
            binding.viewSecondaryButton.scopedClickAndDebounce().collect {
                onSecondaryButtonPressed?.invoke()
                dismiss()
            }
        }
    }

    companion object {
        private const val IS_SECONDARY_BUTTON_VISIBLE = "isCancelButtonVisible"
        private const val TITLE = "title"
        private const val MESSAGE = "message"
        private const val PRIMARY_BUTTON_LABEL = "primaryLabel"
        private const val SECONDARY_BUTTON_LABEL = "secondaryLabel"
        private const val IS_IMAGE_VISIBLE = "imageVisible"
        private const val IMAGE_DRAWABLE = "imageDrawable"


        const val TAG = "ServiceDownDialog"

        /**
         * Null booleans fall back to true, null strings are stored as null and so leave the
         * layout's text untouched, and a null imageDrawable omits the key.
         */
        fun newInstance(
            message: String? = "",
            primaryButtonLabel: String? = "Ok",
            secondaryButtonLabel: String? = "Close",
            isSecondaryButtonVisible: Boolean? = true,
            isImageVisible: Boolean? = true,
            @DrawableRes imageDrawable: Int? = R.drawable.ic_website
        ): ServiceDownDialog {
            val dialog = ServiceDownDialog()
            val bundle = Bundle()
            bundle.putString(MESSAGE, message)
            bundle.putString(PRIMARY_BUTTON_LABEL, primaryButtonLabel)
            bundle.putString(SECONDARY_BUTTON_LABEL, secondaryButtonLabel)
            bundle.putBoolean(IS_SECONDARY_BUTTON_VISIBLE, isSecondaryButtonVisible ?: true)
            bundle.putBoolean(IS_IMAGE_VISIBLE, isImageVisible ?: true)
            imageDrawable?.let { bundle.putInt(IMAGE_DRAWABLE, imageDrawable) }
            dialog.arguments = bundle
            // The title-bearing overload below reuses this result and adds TITLE to the same
            // arguments Bundle afterwards, which works because onViewCreated reads the Bundle only
            // later.
            return dialog
        }

        /** The form with a title above the message and a single button; its icon is named drawableID or buttonIcon. */
        fun newInstance(
            title: String,
            message: String,
            primaryButtonLabel: String,
            @DrawableRes drawableID: Int? = null,
            @DrawableRes buttonIcon: Int? = null,
        ): ServiceDownDialog =
            newInstance(message, primaryButtonLabel, isSecondaryButtonVisible = false, imageDrawable = drawableID ?: buttonIcon)
                .apply { requireArguments().putString(TITLE, title) }
    }
}
