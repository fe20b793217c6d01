/*
 * Confirmation bottom sheet with a primary button and an optional secondary button. newInstance
 * puts the title, message, labels and a button color resource into the fragment arguments. After
 * the view exists, setupView applies those values and wires both buttons. Callers set onYes,
 * onCancel and onDismiss on the instance; each button runs its callback and then dismisses. Every
 * dismissal then reaches onDismiss. The binding is assigned in onCreateView, so setupView must not
 * run before that.
 */
package com.jaltatix.lyft.ui.security_questions

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.jaltatix.core.ext.setGone
import com.jaltatix.core.ext.setVisible
import com.jaltatix.lyft.App
import com.jaltatix.lyft.R
import com.jaltatix.lyft.databinding.BottomSheetLyftBinding
import com.jaltatix.lyft.ext.LyftMvpBottomSheetDialogFragment
import com.jaltatix.lyft.ext.scopedClickAndDebounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class LyftBottomSheet : LyftMvpBottomSheetDialogFragment() {
    private lateinit var binding: BottomSheetLyftBinding

    /**
     * These callbacks are plain properties and are not in the arguments, so they are not restored
     * with them.
     */
    var onCancel: (() -> Unit)? = null
    var onYes: (() -> Unit)? = null
    /**
     * Defaults to a no-op so the dismiss override can call it without a null check.
     */
    var onDismiss: () -> Unit = {}

    companion object {
        const val tag = "LyftBottomSheet"

        private const val TITLE = "title"
        private const val MESSAGE = "message"
        private const val PRIMARY_LABEL = "primaryLabel"
        private const val SECONDARY_LABEL = "secondaryLabel"
        private const val MESSAGE_GRAVITY = "messageGravity"
        private const val PRIMARY_BUTTON_COLOR = "primaryButtonColor"

        /**
         * secondaryLabel left null keeps the close button at its layout visibility.
         * primaryButtonColor 0 keeps the default tint, because setupView applies only positive
         * values as a color resource id.
         */
        fun newInstance(
            title: String = "",
            message: String = "",
            primaryLabel: String = "Ok",
            secondaryLabel: String? = null,
            primaryButtonColor: Int = 0,
        ): LyftBottomSheet {
            val fragment = LyftBottomSheet()
            fragment.arguments = Bundle().apply {
                putString(TITLE, title)
                putString(MESSAGE, message)
                putString(PRIMARY_LABEL, primaryLabel)
                putString(SECONDARY_LABEL, secondaryLabel)
                putInt(PRIMARY_BUTTON_COLOR, primaryButtonColor)
            }
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = BottomSheetLyftBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // This runs after the button callbacks too, so pressing the primary button calls onYes
        // first and then onDismiss.
        onDismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection runs on every view creation, before setupView.
        App.instance().applicationComponent.viewModelComponentBuilder().build().inject(this)
        setupView()
    }

    fun setupView() {
        arguments?.let {
            val title = it.getString(TITLE)
            // A null or empty title hides the toolbar's llToolbarBack instead of setting the text.
            if (title.isNullOrEmpty()) {
                binding.toolbar.llToolbarBack.setGone()
            } else {
                binding.toolbar.tvScreenTitle.text = title
            }
            it.getString(MESSAGE)?.let {
                binding.dialogOkMessage.text = it
            }
            it.getString(PRIMARY_LABEL)?.let {
                binding.dialogOkButtonPrimary.text = it
            }
            // Only a non-null secondary label makes the close button visible.
            it.getString(SECONDARY_LABEL)?.let {
                binding.dialogCloseButtonPrimary.setVisible()
                binding.dialogCloseButtonPrimary.text = it
            }
            // Gravity is applied only when the key exists, because getInt would otherwise return
            // 0.
            if (it.containsKey(MESSAGE_GRAVITY)) {
                val messageGravity = it.getInt(MESSAGE_GRAVITY)
                binding.dialogOkMessage.gravity = messageGravity
            }
            val primaryButtonColor = it.getInt(PRIMARY_BUTTON_COLOR)
            if (primaryButtonColor > 0) {
                binding.dialogOkButtonPrimary.backgroundTintList =
                    ContextCompat.getColorStateList(binding.root.context, primaryButtonColor)
            }
        }
        // The callback runs before dismiss, while the sheet is still shown.
        binding.dialogOkButtonPrimary.scopedClickAndDebounce().onEach {
            onYes?.invoke()
            dismiss()
        }.launchIn(lifecycleScope)
        binding.dialogCloseButtonPrimary.scopedClickAndDebounce().onEach {
            onCancel?.invoke()
            dismiss()
        }.launchIn(lifecycleScope)
    }

    override fun getTheme(): Int {
        return R.style.RoundedBottomSheetDialog
    }
}
