/*
 * Presents a locked-account dialog with three exits: contacting support through a bottom sheet,
 * opening the forgot-password screen, or simply closing. Each button's clicks are collected in
 * lifecycleScope, and every handler dismisses this dialog before starting any follow-up screen.
 */
package com.jaltatix.lyft.widgets

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.jaltatix.core.ext.BaseJaltatixDialogFragment
import com.jaltatix.lyft.databinding.DialogAccountLockBinding
import com.jaltatix.lyft.ext.scopedClickAndDebounce
import com.jaltatix.lyft.ui.forgot.ForgotPasswordActivity
import com.jaltatix.lyft.ui.help.ContactMeBottomSheet
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class PasswordLimitAccountLockedDialog : BaseJaltatixDialogFragment() {

    private lateinit var binding: DialogAccountLockBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DialogAccountLockBinding.inflate(inflater, container, false)
        requireDialog().window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Clearing the window background leaves only the inflated layout visible, and the title
        // feature is dropped before the content is set.
        requireDialog().window?.requestFeature(android.view.Window.FEATURE_NO_TITLE)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnContactSupport.scopedClickAndDebounce().onEach {
            dismiss()
            // The bottom sheet goes on the activity's fragment manager, not this dialog's, since
            // this dialog is being removed; dismiss() commits that removal asynchronously, so
            // requireActivity() still returns the activity here.
            ContactMeBottomSheet().apply {
                show(this@PasswordLimitAccountLockedDialog.requireActivity().supportFragmentManager, tag)
            }
        }.launchIn(lifecycleScope)

        binding.btnResetPassword.scopedClickAndDebounce().onEach {
            dismiss()
            startActivity(ForgotPasswordActivity.getIntent(requireActivity()))
        }.launchIn(lifecycleScope)

        binding.closeDialog.scopedClickAndDebounce().onEach {
            dismiss()
        }.launchIn(lifecycleScope)
    }

    companion object {
        const val TAG = "PasswordLimitAccountLockedDialog"
        fun newInstance() = PasswordLimitAccountLockedDialog()
    }
}
