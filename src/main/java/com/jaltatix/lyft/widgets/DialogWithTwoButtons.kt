/*
 * Shows a dialog with a title, message, primary button, optional second button and optional close
 * icon, all configured through the arguments Bundle that newInstance builds. onViewCreated reads
 * that Bundle to hide empty text views and set labels and visibility. It then collects debounced
 * click flows in lifecycleScope that call the onYes, onCancel and onCloseIconClick callbacks.
 * Those callbacks are plain fields the caller sets before showing, and they are not stored in the
 * Bundle. The second button and close icon dismiss the dialog after their callback, while the
 * primary button leaves that to onYes.
 */
package com.jaltatix.lyft.widgets

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.lifecycle.lifecycleScope
import com.jaltatix.core.ext.BaseJaltatixDialogFragment
import com.jaltatix.core.ext.setGone
import com.jaltatix.core.ext.setVisible
import com.jaltatix.lyft.databinding.DialogWithTwoButtonsBinding
import com.jaltatix.lyft.ext.scopedClickAndDebounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class DialogWithTwoButtons : BaseJaltatixDialogFragment() {

    private lateinit var binding: DialogWithTwoButtonsBinding
    var onYes: (() -> Unit)? = null
    /**
     * The function and the property's generated setter would share one JVM signature, so JvmName
     * renames the function to avoid the clash; Kotlin callers still write setOnYes { ... }, and
     * the same applies to the two setters below.
     */
    @JvmName("setOnYesAction")
    fun setOnYes(onYes: () -> Unit) { this.onYes = onYes }
    var onCancel: (() -> Unit)? = null
    @JvmName("setOnCancelAction")
    fun setOnCancel(onCancel: () -> Unit) { this.onCancel = onCancel }
    var onCloseIconClick: (() -> Unit)? = null
    @JvmName("setOnCloseIconClickAction")
    fun setOnCloseIconClick(onCloseIconClick: () -> Unit) { this.onCloseIconClick = onCloseIconClick }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DialogWithTwoButtonsBinding.inflate(inflater, container, false)
        requireDialog().window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // requestFeature is only accepted before the window receives its content, so it is called
        // here while the view is still being built.
        requireDialog().window?.requestFeature(Window.FEATURE_NO_TITLE)
        requireDialog().setCancelable(false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            // This flag only sets the starting state: a non-null secondary label further down
            // makes the button visible even when the flag is false.
            if (it.getBoolean(IS_SECONDARY_BUTTON_VISIBLE)) {
                binding.btnTwo.setVisible()
            } else {
                binding.btnTwo.setGone()
            }
            val title = it.getString(TITLE)
            // A null or empty title hides the label; newInstance defaults title to an empty
            // string, so the label is hidden unless a title is passed.
            if (title.isNullOrEmpty()) {
                binding.label1.setGone()
            } else {
                binding.label1.text = title
            }
            val message = it.getString(MESSAGE)
            if (message.isNullOrEmpty()) {
                binding.label2.setGone()
            } else {
                binding.label2.text = message
            }
            val btnOneText = it.getString(PRIMARY_BUTTON_LABEL)
            // A null label keeps the layout's text; since newInstance defaults to "Ok", only an
            // explicit null gets here.
            btnOneText?.let {
                binding.btnOne.text = btnOneText
            }
            // A secondary label always shows the second button
            val btnTwoText = it.getString(SECONDARY_BUTTON_LABEL)
            btnTwoText?.let {
                binding.btnTwo.let {
                    it.setVisible()
                    it.text = btnTwoText
                }
            }
            if (it.getBoolean(CLOSE_ICON_VISIBLE)) {
                binding.closeIcon.setVisible()
            } else {
                binding.closeIcon.setGone()
            }
        }

        // This handler does not call dismiss, so the dialog stays open unless onYes closes it.
        binding.btnOne.scopedClickAndDebounce().onEach {
            onYes?.invoke()

        }.launchIn(lifecycleScope)

        binding.btnTwo.scopedClickAndDebounce().onEach {
            onCancel?.invoke()
            dismiss()
        }.launchIn(lifecycleScope)

        binding.closeIcon.scopedClickAndDebounce().onEach {
            onCloseIconClick?.invoke()
            dismiss()
        }.launchIn(lifecycleScope)
    }

    companion object {
        private const val TITLE = "title"
        private const val MESSAGE = "message"
        private const val PRIMARY_BUTTON_LABEL = "primaryButtonLabel"
        private const val SECONDARY_BUTTON_LABEL = "secondaryButtonLabel"
        private const val IS_SECONDARY_BUTTON_VISIBLE = "isSecondaryButtonVisible"
        private const val CLOSE_ICON_VISIBLE = "closeVisible"
        const val tag = "DialogWithTwoButtons"

        fun newInstance(
            title: String? = "",
            message: String? = "",
            primaryButtonLabel: String? = "Ok",
            secondaryButtonLabel: String? = null,
            secondaryButtonVisible: Boolean? = false,
            closeVisible: Boolean? = false,
        ): DialogWithTwoButtons {

            return DialogWithTwoButtons().apply {
                arguments = Bundle().also {
                    it.putString(TITLE, title)
                    it.putString(MESSAGE, message)
                    it.putString(
                        PRIMARY_BUTTON_LABEL,
                        primaryButtonLabel
                    )
                    it.putString(
                        SECONDARY_BUTTON_LABEL,
                        secondaryButtonLabel
                    )
                    // A null flag is stored as true, while the default false hides the view; for
                    // example, closeVisible = null shows the close icon but leaving it out does
                    // not.
                    it.putBoolean(IS_SECONDARY_BUTTON_VISIBLE, secondaryButtonVisible ?: true)
                    it.putBoolean(CLOSE_ICON_VISIBLE, closeVisible ?: true)

                }
            }
        }


    }
}
