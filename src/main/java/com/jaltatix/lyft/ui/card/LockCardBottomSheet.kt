/*
 * Shows a full-height bottom sheet that asks the user to confirm locking a card. onCreateDialog
 * builds the dialog and, once it is shown, stretches the sheet to full height and opens it
 * expanded. onCreateView inflates the binding, then onViewCreated calls setupView to wire the
 * buttons. Cancel only dismisses the sheet, while the lock button dismisses it and then runs the
 * onLock callback that the host set.
 */
package com.jaltatix.lyft.ui.card

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jaltatix.core.ext.setGone
import com.jaltatix.core.viewmodel.help.HelpScreenBottomSheetViewModel
import com.jaltatix.lyft.R
import com.jaltatix.lyft.databinding.BottomSheetLockCardBinding
import com.jaltatix.lyft.ext.LyftMvpBottomSheetDialogFragment
import com.jaltatix.lyft.ext.scopedClickAndDebounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class LockCardBottomSheet : LyftMvpBottomSheetDialogFragment() {

    companion object {
        const val tag = "LockCardBottomSheet"
    }

    private lateinit var binding: BottomSheetLockCardBinding

    /**
     * Callback run by the lock button; the default does nothing. It is a plain field that is not
     * saved in the fragment's state, so a recreated sheet starts with the empty default again.
     */
    var onLock: () -> Unit = {}
    /**
     * The JVM name keeps this function from clashing with the setter that the onLock property
     * already generates under the same name and signature.
     */
    @JvmName("setOnLockAction")
    fun setOnLock(onLock: () -> Unit) { this.onLock = onLock }

    lateinit var viewModel: HelpScreenBottomSheetViewModel

    override fun getTheme(): Int = R.style.CustomBottomSheetDialog

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        // The sheet's view exists only after the dialog is shown, so sizing and state changes wait
        // for this listener.
        dialog.setOnShowListener {
            val bottomSheet =
                (it as BottomSheetDialog).findViewById<View>(
                    com.google.android.material.R.id.design_bottom_sheet,
                )
            if (bottomSheet != null) {
                val behavior = BottomSheetBehavior.from(bottomSheet)
                setupFullHeight(bottomSheet)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                // With skipCollapsed set, dragging down hides the sheet instead of stopping at the
                // peek height.
                behavior.skipCollapsed = true
            }
        }
        return dialog
    }

    private fun setupFullHeight(bottomSheet: View) {
        val layoutParams = bottomSheet.layoutParams as CoordinatorLayout.LayoutParams
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        // setMargins takes raw pixels, so this top gap is 20 px on every screen density, not 20
        // dp.
        layoutParams.setMargins(0, 20, 0, 0)
        bottomSheet.layoutParams = layoutParams
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = BottomSheetLockCardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupView()
    }

    fun setupView() {
        // Toolabar elements
        binding.toolbarLockCard.imvBack.setGone()
        binding.toolbarLockCard.tvScreenTitle.text = getString(R.string.lock_card)

        // Collection runs in the fragment's lifecycleScope and stops when that scope is cancelled.
        binding.btnCancel.scopedClickAndDebounce().onEach {
            dismiss()
        }.launchIn(lifecycleScope)
        binding.btnLockCard.scopedClickAndDebounce().onEach {
            // The sheet is dismissed before onLock runs, so the callback runs while the sheet is
            // closing.
            dismiss()
            onLock.invoke()
        }.launchIn(lifecycleScope)
    }
}
