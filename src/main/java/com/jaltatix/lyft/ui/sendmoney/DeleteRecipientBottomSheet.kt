/*
 * Shows a bottom sheet asking the user to confirm deleting a recipient, optionally naming that
 * recipient in the message. The caller builds it with newInstance, which stores the name in the
 * fragment arguments, and registers a callback through setOnYes before showing it. Once the view
 * exists, setupView reads the name back. It then wires the confirm button to run the callback and
 * dismiss, and the close button to dismiss alone.
 */
package com.jaltatix.lyft.ui.sendmoney

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.jaltatix.core.ext.setGone
import com.jaltatix.lyft.R
import com.jaltatix.lyft.databinding.BottomSheetDeleteRecipientBinding
import com.jaltatix.lyft.ext.LyftMvpBottomSheetDialogFragment
import com.jaltatix.lyft.ext.scopedClickAndDebounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class DeleteRecipientBottomSheet : LyftMvpBottomSheetDialogFragment() {

    companion object {
        const val tag = "DeleteRecipientBottomSheet"
        private const val NAME = "NAME"

        /**
         * The name defaults to empty, which setupView treats like no name, so the layout's default
         * message stays.
         */
        fun newInstance(name: String = ""): DeleteRecipientBottomSheet {
            return DeleteRecipientBottomSheet().apply {
                arguments = Bundle().apply {
                    putString(NAME, name)
                }
            }
        }
    }

    private lateinit var binding: BottomSheetDeleteRecipientBinding
    var onYes: (() -> Unit)? = null
    /**
     * The var onYes already produces a JVM setter named setOnYes taking the same function type, so
     * this method needs a different JVM name to avoid a signature clash.
     */
    @JvmName("setOnYesAction")
    fun setOnYes(onYes: () -> Unit) { this.onYes = onYes }

    override fun getTheme() = R.style.TransparentBottomSheetDialog

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = BottomSheetDeleteRecipientBinding.inflate(inflater, container, false).run {
        binding = this
        root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupView()
    }

    fun setupView() = with(binding) {
        val name = arguments?.getString(NAME)
        if (!name.isNullOrEmpty()) {
            dialogMessage.text = getString(R.string.confirm_delete_description).format(name)
        }

        dialogOkButtonPrimary.scopedClickAndDebounce()
            .onEach {
                onYes?.invoke()
                dismiss()
            }
            .launchIn(lifecycleScope)
        dialogCloseButtonPrimary.scopedClickAndDebounce()
            .onEach {
                dismiss()
            }
            .launchIn(lifecycleScope)

        with(toolbar) {
            imvBack.setGone()
            tvScreenTitle.text = getString(R.string.delete_recipient)
        }
    }
}
