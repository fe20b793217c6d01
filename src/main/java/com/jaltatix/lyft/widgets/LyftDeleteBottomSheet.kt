/*
 * Shows a bottom-sheet confirmation dialog whose title, message and button labels come from the
 * arguments Bundle built by newInstance. onCreateView inflates the binding, onViewCreated injects
 * the fragment and then calls setupView, which fills the views and wires both buttons. The primary
 * button runs onYes and the secondary button runs onCancel, each before dismissing. The onDismiss
 * callback runs on every dismissal, including the ones that follow those buttons.
 */
package com.jaltatix.lyft.widgets

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.jaltatix.core.ext.setGone
import com.jaltatix.core.ext.setVisible
import com.jaltatix.lyft.App
import com.jaltatix.lyft.R
import com.jaltatix.lyft.databinding.DeleteBottomSheetLyftBinding
import com.jaltatix.lyft.ext.LyftMvpBottomSheetDialogFragment
import com.jaltatix.lyft.ext.scopedClickAndDebounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class LyftDeleteBottomSheet : LyftMvpBottomSheetDialogFragment() {

    companion object {
        private const val TITLE = "title"
        private const val MESSAGE = "message"
        private const val PRIMARY_LABEL = "primaryLabel"
        private const val SECONDARY_LABEL = "secondaryLabel"
        private const val MESSAGE_GRAVITY = "messageGravity"

        /**
         * Callers should pass a non-null secondaryLabel to show the second button, because the
         * default null leaves that button hidden.
         */
        fun newInstance(
            title: String = "",
            message: String = "",
            primaryLabel: String = "Ok",
            secondaryLabel: String? = null
        ): LyftDeleteBottomSheet {
            return LyftDeleteBottomSheet().apply {
                arguments = Bundle().apply {
                    putString(TITLE, title)
                    putString(MESSAGE, message)
                    putString(PRIMARY_LABEL, primaryLabel)
                    putString(SECONDARY_LABEL, secondaryLabel)
                }
            }
        }

        /**
         * Tag string for the caller to use when showing this sheet through a FragmentManager.
         */
        const val tag = "LyftBottomSheet"
    }

    var onYes: (() -> Unit)? = null
    /**
     * The var's generated setter already has the JVM signature setOnYes(Function0), so this
     * explicit setter is renamed to avoid a clash; the same applies to setOnCancel.
     */
    @JvmName("setOnYesAction")
    fun setOnYes(onYes: () -> Unit) { this.onYes = onYes }
    var onCancel: (() -> Unit)? = null
    @JvmName("setOnCancelAction")
    fun setOnCancel(onCancel: () -> Unit) { this.onCancel = onCancel }
    /**
     * This defaults to a no-op rather than null, so onDismiss(dialog) can invoke it without a null
     * check.
     */
    var onDismiss: () -> Unit = {}
    /**
     * This is assigned in onCreateView, so setupView must not run before the view is created.
     */
    private lateinit var binding: DeleteBottomSheetLyftBinding

    override fun getTheme(): Int {
        return R.style.BackPressedEnabledBottomSheetDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return DeleteBottomSheetLyftBinding.inflate(inflater, container, false).also {
            binding = it
        }.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // With no arguments, this call resolves to the onDismiss property's invoke, not this
        // override, so it runs the caller's callback instead of recursing.
        onDismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A component is built from the application component and this fragment is injected before
        // setupView, so injected members exist when the views are wired.
        App.instance()
            .applicationComponent
            .viewModelComponentBuilder()
            .build()
            .inject(this)
        setupView()
    }

    fun setupView() {
        arguments?.let {
            val title: String? = it.getString(TITLE)
            // A null or empty title hides the toolbar back container instead of showing blank
            // text.
            if (!title.isNullOrEmpty())
                binding.toolbar.tvScreenTitle.text = title
            else
                binding.toolbar.llToolbarBack.setGone()

            val message: String? = it.getString(MESSAGE)
            // newInstance always stores a message, with a default of "", so this branch runs
            // unless the arguments came from elsewhere.
            if (message != null) {
                binding.dialogOkMessage.text = message
            }
            var primaryLabel: String? = it.getString(PRIMARY_LABEL)
            if (primaryLabel != null) {
                binding.run {
                    dialogOkButtonPrimary.text = primaryLabel

                }
            }
            var secondaryLabel: String? = it.getString(SECONDARY_LABEL)
            // The secondary button is only made visible when a label was supplied.
            if (secondaryLabel != null) {
                binding.run {
                    dialogCloseButtonPrimary.setVisible()
                    dialogCloseButtonPrimary.text = secondaryLabel
                }
            }
            // getInt returns 0 for a missing key, so the containsKey check keeps the layout's
            // gravity unless one was stored.
            val messageGravity: Int = it.getInt(MESSAGE_GRAVITY)
            if (it.containsKey(MESSAGE_GRAVITY)) binding.run {
                dialogOkMessage.gravity = messageGravity
            }
        }

        // Clicks are debounced and collected in the fragment's lifecycleScope, and the callback
        // runs before dismiss.
        binding.dialogOkButtonPrimary.scopedClickAndDebounce().onEach {
            onYes?.invoke()
            this@LyftDeleteBottomSheet.dismiss()
        }.launchIn(lifecycleScope)

        binding.dialogCloseButtonPrimary.scopedClickAndDebounce().onEach {
            onCancel?.invoke()
            this@LyftDeleteBottomSheet.dismiss()
        }.launchIn(lifecycleScope)
    }
}
