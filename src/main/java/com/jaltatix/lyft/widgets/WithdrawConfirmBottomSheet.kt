/*
 * Shows a bottom sheet asking the user to confirm a withdrawal and reports the answer through
 * three optional callbacks the host sets. newInstance puts the title and message in the arguments
 * bundle; once the view is inflated, onViewCreated calls setupView, which fills in the texts and
 * wires the checkbox and both buttons. Either button runs its callback, if one is set, and then
 * dismisses the sheet.
 */
package com.jaltatix.lyft.widgets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.jaltatix.lyft.R
import com.jaltatix.lyft.databinding.BottomSheetConfirmWithdrawBinding
import com.jaltatix.lyft.ext.LyftMvpBottomSheetDialogFragment
import com.jaltatix.lyft.ext.scopedClickAndDebounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class WithdrawConfirmBottomSheet :
    LyftMvpBottomSheetDialogFragment() {

    private lateinit var binding: BottomSheetConfirmWithdrawBinding
    var onConfirmWithdrawal: (() -> Unit)? = null
    /**
     * The property already has a JVM setter named setOnConfirmWithdrawal taking a function, so
     * this function needs another JVM name to avoid a signature clash; the same holds for the two
     * setters below.
     */
    @JvmName("setOnConfirmWithdrawalAction")
    fun setOnConfirmWithdrawal(onConfirmWithdrawal: () -> Unit) { this.onConfirmWithdrawal = onConfirmWithdrawal }
    var onDontAskAgain: ((Boolean) -> Unit)? = null
    @JvmName("setOnDontAskAgainAction")
    fun setOnDontAskAgain(onDontAskAgain: (Boolean) -> Unit) { this.onDontAskAgain = onDontAskAgain }
    var onCancel: (() -> Unit)? = null
    @JvmName("setOnCancelAction")
    fun setOnCancel(onCancel: () -> Unit) { this.onCancel = onCancel }

    companion object {
        const val tag = "WithdrawConfirmBottomSheet"
        private const val TITLE = "title"
        private const val MESSAGE = "message"

        fun newInstance(title: String = "", message: String = ""): WithdrawConfirmBottomSheet =
            WithdrawConfirmBottomSheet().apply {
                // Arguments survive fragment recreation, so the texts are kept here rather than in
                // fields.
                arguments = Bundle().apply {
                    putString(TITLE, title)
                    putString(MESSAGE, message)
                }
            }
    }

    override fun getTheme(): Int {
        return R.style.AppBottomSheetDialogTheme
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = BottomSheetConfirmWithdrawBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
    }

    /**
     * Reads binding, so it may only run after onCreateView.
     */
    fun setupView() {
        arguments?.let { bundle ->
            binding.toolbar.tvScreenTitle.setText(bundle.getString(TITLE))
            bundle.getString(MESSAGE)?.let {
                binding.tvMessage.setText(it)
            }
        }
        // Fires on every toggle, so the host sees each change and not only the final state.
        binding.cbDontAskAgain.setOnCheckedChangeListener { _, isChecked ->
            onDontAskAgain?.invoke(isChecked)
        }
        binding.dialogOkButtonPrimary.scopedClickAndDebounce().onEach {
            // The callback runs before dismiss, while the sheet is still shown.
            onConfirmWithdrawal?.invoke()
            dismiss()
        }
            .launchIn(lifecycleScope)
        binding.dialogCloseButtonPrimary.scopedClickAndDebounce().onEach {
            onCancel?.invoke()
            dismiss()
        }
            .launchIn(lifecycleScope)
    }

}
