/*
 * Shows a bottom sheet with a caller-supplied message, rendered as HTML, and a single button whose
 * text is also supplied by the caller. A debounced tap on the button runs the onDismiss callback
 * and then dismisses the sheet. The view binding is created in onCreateView and must exist before
 * setupView runs, which onViewCreated ensures.
 */
package com.jaltatix.lyft.widgets

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope

import com.jaltatix.core.ext.BaseJaltatixBottomSheetDialogFragment
import com.jaltatix.core.ext.setHtml
import com.jaltatix.lyft.databinding.SheetConfirmBinding
import com.jaltatix.lyft.ext.scopedClickAndDebounce

import kotlinx.coroutines.launch

@SuppressLint("ValidFragment")
class ConfirmBottomSheet(
    val button: String,
    val message: String,
) : BaseJaltatixBottomSheetDialogFragment() {

    private lateinit var binding: SheetConfirmBinding

    /**
     * Defaults to a no-op, and it is read at click time, so it can be assigned any time before the
     * button is tapped.
     */
    var onDismiss: (() -> Unit) = {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SheetConfirmBinding.inflate(
            inflater, container, false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
    }

    fun setupView() {
        binding.viewSnackbarConfirmButton.text = button
        binding.viewSnackbarConfirmMessage.setHtml(message)
        // The collection runs in the fragment's lifecycleScope, so it is cancelled when the
        // fragment is destroyed.
        lifecycleScope.launch {
            binding.viewSnackbarConfirmButton.scopedClickAndDebounce().collect {
                onDismiss()
                dismiss()
            }
        }
    }

    companion object {
        const val tag = "ConfirmBottomSheet"
    }
}
