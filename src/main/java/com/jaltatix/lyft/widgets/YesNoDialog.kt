/*
 * Shows a modal question whose texts and cancel-button visibility come from the arguments bundle
 * built by newInstance, and whose button actions come from callbacks set on the instance. The
 * caller creates the dialog with newInstance, sets the callbacks, then shows it. onCreateView
 * readies the window, and onViewCreated fills the texts and wires each button to run its callback
 * and dismiss.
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
import com.jaltatix.lyft.R
import com.jaltatix.lyft.databinding.DialogYesNoBinding
import com.jaltatix.lyft.ext.scopedClickAndDebounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Asks a yes/no question: the message, a yes button with the given label and a cancel button.
 * Each button runs its callback, then closes the dialog. The callbacks are not kept in the
 * arguments, so a recreated dialog only closes.
 */
class YesNoDialog : BaseJaltatixDialogFragment() {

    /**
     * Set in onCreateView and read in onViewCreated, so it is valid only once the view exists.
     */
    private lateinit var binding: DialogYesNoBinding
    /**
     * Null until setOnYes or setOnNo is called; a null callback makes its button just dismiss.
     */
    private var onYes: (() -> Unit)? = null
    private var onNo: (() -> Unit)? = null

    fun setOnYes(onYes: () -> Unit) {
        this.onYes = onYes
    }

    fun setOnNo(onNo: () -> Unit) {
        this.onNo = onNo
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DialogYesNoBinding.inflate(inflater, container, false)
        // A transparent window background leaves only the inflated layout visible, without the
        // dialog's default frame.
        requireDialog().window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        requireDialog().window?.requestFeature(Window.FEATURE_NO_TITLE)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without arguments, the texts and the cancel button's visibility stay as the layout sets
        // them.
        arguments?.let {
            // The layout has no title line; the title names the dialog's window.
            requireDialog().setTitle(it.getString(TITLE))
            binding.dialogYesNoMessage.text = it.getString(MESSAGE)
            // A null yes label keeps the layout's own text on the primary button.
            it.getString(YES_LABEL)?.let { label -> binding.dialogYesNoButtonPrimary.text = label }
            binding.dialogYesNoButtonSecondary.text = getString(R.string.cancel)
            if (it.getBoolean(IS_NO_VISIBLE)) {
                binding.dialogYesNoButtonSecondary.setVisible()
            } else {
                binding.dialogYesNoButtonSecondary.setGone()
            }
        }

        // Collected in the fragment's lifecycle scope; the callback runs before dismiss is called.
        binding.dialogYesNoButtonPrimary.scopedClickAndDebounce()
            .onEach {
                onYes?.invoke()
                dismiss()
            }.launchIn(lifecycleScope)

        binding.dialogYesNoButtonSecondary.scopedClickAndDebounce()
            .onEach {
                onNo?.invoke()
                dismiss()
            }.launchIn(lifecycleScope)
    }

    companion object {
        private const val TITLE = "title"
        private const val MESSAGE = "message"
        private const val YES_LABEL = "yesLabel"
        private const val IS_NO_VISIBLE = "isNoVisible"

        /**
         * Nulls are stored as they are, so a null message leaves the text empty. isNoVisible
         * defaults to true, so the cancel button shows unless false is passed.
         */
        fun newInstance(
            title: String?,
            message: String?,
            yesLabel: String?,
            isNoVisible: Boolean = true,
        ): YesNoDialog = YesNoDialog().apply {
            arguments = Bundle().apply {
                putString(TITLE, title)
                putString(MESSAGE, message)
                putString(YES_LABEL, yesLabel)
                putBoolean(IS_NO_VISIBLE, isNoVisible)
            }
        }
    }
}
