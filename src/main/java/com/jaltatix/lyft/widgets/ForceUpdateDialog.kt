/*
 * Shows a dialog with one primary button that runs onYes and then dismisses. onCreateView turns
 * off cancelling on both the Dialog and the fragment and stops outside taps from closing it, so in
 * this code that button is the only way it closes. The onYes callback is a plain field the caller
 * sets before showing.
 */
package com.jaltatix.lyft.widgets

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.lifecycle.lifecycleScope
import com.jaltatix.core.ext.BaseJaltatixDialogFragment
import com.jaltatix.lyft.databinding.DialogForceUpdateBinding
import com.jaltatix.lyft.ext.scopedClickAndDebounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@SuppressLint("ValidFragment")
class ForceUpdateDialog : BaseJaltatixDialogFragment() {

    private lateinit var binding: DialogForceUpdateBinding
    var onYes: (() -> Unit)? = null
    @JvmName("setOnYesAction")
    fun setOnYes(onYes: () -> Unit) { this.onYes = onYes }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = DialogForceUpdateBinding.inflate(inflater, container, false)
        requireDialog().window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        requireDialog().window?.requestFeature(Window.FEATURE_NO_TITLE)
        requireDialog().setCancelable(false)
        requireDialog().setCanceledOnTouchOutside(false)
        // DialogFragment keeps its own cancelable setting and applies it to its dialog, so the
        // fragment flag is set too, not only the Dialog's.
        this.setCancelable(false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.dialogButtonPrimary.scopedClickAndDebounce().onEach {
            onYes?.invoke()
            dismiss()
        }.launchIn(lifecycleScope)

    }

    companion object {
        const val tag = "ForceUpdateDialog"
    }
}
