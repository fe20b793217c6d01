/*
 * Shows a bottom sheet for a fingerprint login failure, with a fixed error title, an optional
 * message, a Settings button and an optional Close button. newInstance stores the message and the
 * secondary-button flag in the arguments. onCreateView inflates the layout and sets a transparent,
 * untitled window, and onViewCreated then runs initView to apply the arguments and wire the
 * clicks. The Settings button runs onSettings and the Close button runs onDismiss, and each then
 * dismisses the sheet.
 */
package com.jaltatix.lyft.ui.authentication

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.lifecycle.lifecycleScope
import com.jaltatix.core.ext.visibility
import com.jaltatix.lyft.R
import com.jaltatix.lyft.databinding.BottomSheetLyftBinding
import com.jaltatix.lyft.ext.LyftMvpBottomSheetDialogFragment
import com.jaltatix.lyft.ext.scopedClickAndDebounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class FingerprintFailDialog : LyftMvpBottomSheetDialogFragment() {

    private lateinit var binding: BottomSheetLyftBinding
    var onSettings: (() -> Unit)? = null

    /**
     * Runs only from the Close button; dismissing the sheet in any other way does not call it.
     */
    var onDismiss: (() -> Unit)? = null

    companion object {

        const val tag = "FingerprintFailDialog"

        private const val CONTENT = "content"

        private const val SHOW_SECONDARY_BUTTON = "action"

        @JvmStatic
        fun newInstance(content: String = "", showSecondaryButton: Boolean? = false) = FingerprintFailDialog().apply {
            arguments = Bundle().apply {
                putString(CONTENT, content)
                putBoolean(SHOW_SECONDARY_BUTTON, showSecondaryButton ?: false)
            }
        }
    }

    /**
     * Initialize view
     */
    private fun initView() {
        val content = arguments?.getString(CONTENT)
        // This is null only when there are no arguments, and in that case the whole Close-button
        // block is skipped.
        val showSecondaryButton = arguments?.getBoolean(SHOW_SECONDARY_BUTTON)

        content?.let {
            // A null message leaves the layout's own text in place.
            binding.dialogOkMessage.text = it
        }

        binding.toolbar.tvScreenTitle.text = getString(R.string.lbl_chat_login_error_title)


        showSecondaryButton?.let {
            // The flag is turned into a visibility value, but the click handler below is wired
            // whether or not the button is shown.
            binding.dialogCloseButtonPrimary.visibility = it.visibility()
            binding.dialogCloseButtonPrimary.text = getString(R.string.lbl_close)
            binding.dialogCloseButtonPrimary.scopedClickAndDebounce()
                .onEach {
                    onDismiss?.invoke()
                    dismiss()
                }
                .launchIn(lifecycleScope)
        }

        // Settings is always wired; its callback runs before the sheet is dismissed.
        binding.dialogOkButtonPrimary.text = getString(R.string.lbl_settings)
        binding.dialogOkButtonPrimary.scopedClickAndDebounce()
            .onEach {
                onSettings?.invoke()
                dismiss()
            }
            .launchIn(lifecycleScope)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = BottomSheetLyftBinding.inflate(layoutInflater, container, false)
        // Window changes happen during inflation, before the dialog's content is set.
        requireDialog().window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        requireDialog().window?.requestFeature(Window.FEATURE_NO_TITLE)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    /**
     * Gives this sheet the same bottom-sheet dialog theme that LyftInfoBottomSheet uses.
     */
    override fun getTheme(): Int = R.style.ThemeOverlay_MyApp_BottomSheetDialog
}
