/*
 * Shows a dialog with a title, a message, an OK button and a contact link, taking its text from
 * the arguments bundle. newInstance stores both strings as arguments. onCreateView inflates the
 * layout and gives the window a transparent background with no title bar, and onViewCreated fills
 * the text and wires both clicks. Each click runs its optional callback and then dismisses the
 * dialog. The callbacks live only in fields and not in the arguments, so an instance the system
 * re-creates starts with them null, and its clicks only dismiss.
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
import com.jaltatix.lyft.databinding.PopupAccountLockBinding
import com.jaltatix.lyft.ext.scopedClickAndDebounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class AccountLockPopup : BaseJaltatixDialogFragment() {
    companion object {
        private const val TITLE = "title"
        private const val MESSAGE = "message"
        const val tag = "AccountLockPopup"

        /**
         * title may be null, and message must not be.
         */
        fun newInstance(title: String? = "", message: String): AccountLockPopup {
            val accountLockPopup = AccountLockPopup()
            val bundle = Bundle()
            bundle.putString(TITLE, title)
            bundle.putString(MESSAGE, message)
            accountLockPopup.arguments = bundle
            return accountLockPopup
        }
    }

    private lateinit var binding: PopupAccountLockBinding
    var onPrimaryButtonClick: (() -> Unit)? = null
    /**
     * The JvmName avoids a clash with the JVM setter that the var property already generates with
     * the same parameter type.
     */
    @JvmName("setOnPrimaryButtonClickAction")
    fun setOnPrimaryButtonClick(onPrimaryButtonClick: () -> Unit) { this.onPrimaryButtonClick = onPrimaryButtonClick }
    var onContactUsButtonClick: (() -> Unit)? = null
    @JvmName("setOnContactUsButtonClickAction")
    fun setOnContactUsButtonClick(onContactUsButtonClick: () -> Unit) { this.onContactUsButtonClick = onContactUsButtonClick }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PopupAccountLockBinding.inflate(inflater, container, false)
        requireDialog().window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        requireDialog().window?.requestFeature(Window.FEATURE_NO_TITLE)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let { bundle ->
            bundle.getString(TITLE).also {
                binding.tvAccountLockTitle.text = it
            }

            bundle.getString(MESSAGE)?.let { message ->
                binding.tvAccountLockMessage.text = message
            }
        }
        // Both click flows are collected in lifecycleScope, so they stop when the fragment is
        // destroyed. The callback runs before dismiss.
        binding.btnAccountLockOk.scopedClickAndDebounce().onEach {
            onPrimaryButtonClick?.invoke()
            dismiss()
        }.launchIn(lifecycleScope)
        binding.tvAccountLockContactUs.scopedClickAndDebounce().onEach {
            onContactUsButtonClick?.invoke()
            dismiss()
        }.launchIn(lifecycleScope)
    }
}
