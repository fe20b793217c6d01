/*
 * Shows a modal message dialog whose title, message, button labels, close button and top image
 * come from an arguments Bundle built in newInstance. onViewCreated reads that Bundle back with
 * the same private keys and binds each view, then turns each button's clicks into a flow collected
 * in lifecycleScope. The primary button runs onYes and the close button runs onCancel, each before
 * dismissing. Both callbacks are plain fields, so they are assigned on the instance after
 * newInstance.
 */
package com.jaltatix.lyft.widgets

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.jaltatix.core.ext.BaseJaltatixDialogFragment
import com.jaltatix.core.ext.setGone
import com.jaltatix.core.ext.setVisible
import com.jaltatix.lyft.R
import com.jaltatix.lyft.databinding.DialogOkBinding
import com.jaltatix.lyft.ext.scopedClickAndDebounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@SuppressLint("ValidFragment")
class OkDialog : BaseJaltatixDialogFragment() {

    private lateinit var binding: DialogOkBinding
    var onYes: (() -> Unit)? = null
    /**
     * The property onYes already has a JVM setter named setOnYes taking a function, so this
     * function gets another JVM name to avoid a clashing signature; Kotlin callers can use either
     * form.
     */
    @JvmName("setOnYesAction")
    fun setOnYes(onYes: () -> Unit) { this.onYes = onYes }
    var onCancel: (() -> Unit)? = null
    @JvmName("setOnCancelAction")
    fun setOnCancel(onCancel: () -> Unit) { this.onCancel = onCancel }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DialogOkBinding.inflate(inflater, container, false)
        requireDialog().window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // requestFeature is only accepted before the dialog's content view is set, and that has
        // not happened yet while the view is being inflated here.
        requireDialog().window?.requestFeature(android.view.Window.FEATURE_NO_TITLE)
        requireDialog().setCancelable(false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.let {
            if (it.getBoolean(IS_CANCEL_BUTTON_VISIBLE)) {
                binding.dialogCloseButtonPrimary.setVisible()
            } else {
                binding.dialogCloseButtonPrimary.setGone()
            }

            val title = it.getString(TITLE)
            // A null or empty title hides the title view, so a dialog built with newInstance's
            // default title shows no title row.
            if (!title.isNullOrEmpty()) {
                binding.dialogOkTitle.text = title
            } else {
                binding.dialogOkTitle.setGone()
            }
            it.getString(MESSAGE)?.let { message -> binding.dialogOkMessage.text = message }
            it.getString(PRIMARY_LABEL)?.let { primaryLabel -> binding.dialogOkButtonPrimary.text = primaryLabel }
            // A non-null secondary label forces the close button visible, overriding the flag
            // applied above; cancelButtonVisible = false with secondaryLabel = "Later" still shows
            // the button.
            it.getString(SECONDARY_LABEL)?.let { secondaryLabel ->
                binding.dialogCloseButtonPrimary.setVisible()
                binding.dialogCloseButtonPrimary.text = secondaryLabel
            }

            if (it.getBoolean(IMAGE_VISIBLE)) {
                binding.ivTop.setVisible()
            } else {
                binding.ivTop.setGone()
            }

            // When newInstance got a null imageDrawable the key is never put, and getInt then
            // returns 0.
            binding.ivTop.setImageResource(it.getInt(IMAGE_DRAWABLE))
        }

        binding.dialogOkButtonPrimary.scopedClickAndDebounce()
            .onEach {
                onYes?.invoke()
                dismiss()
            }.launchIn(lifecycleScope)

        binding.dialogCloseButtonPrimary.scopedClickAndDebounce()
            .onEach {
                onCancel?.invoke()
                dismiss()
            }.launchIn(lifecycleScope)
    }

    companion object {
        const val tag = "OkDialog"
        private const val TITLE = "title"
        private const val MESSAGE = "message"
        private const val PRIMARY_LABEL = "primaryLabel"
        private const val SECONDARY_LABEL = "secondaryLabel"
        private const val IS_CANCEL_BUTTON_VISIBLE = "isCancelButtonVisible"
        private const val IMAGE_VISIBLE = "imageVisible"
        private const val IMAGE_DRAWABLE = "imageDrawable"


        fun newInstance(
            title: String? = "",
            message: String? = "",
            primaryLabel: String? = "Ok",
            cancelButtonVisible: Boolean? = false,
            secondaryLabel: String? = null,
            imageVisible: Boolean? = false,
            imageDrawable: Int? = R.drawable.img_dialog_success_tick,
        ): OkDialog {
            val fragment = OkDialog()
            val args = Bundle().apply {
                putString(TITLE, title)
                putString(MESSAGE, message)
                putString(PRIMARY_LABEL, primaryLabel)
                putString(SECONDARY_LABEL, secondaryLabel)
                // Only a null argument falls back to true; the parameter's own default is false,
                // so omitting it hides the close button while passing null shows it.
                putBoolean(IS_CANCEL_BUTTON_VISIBLE, cancelButtonVisible ?: true)
                putBoolean(IMAGE_VISIBLE, imageVisible ?: true)
                imageDrawable?.let { putInt(IMAGE_DRAWABLE, imageDrawable) }
            }
            fragment.arguments = args
            return fragment
        }
    }
}
