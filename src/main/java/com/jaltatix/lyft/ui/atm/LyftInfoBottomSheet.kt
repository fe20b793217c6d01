/*
 * Shows a full-height bottom sheet with a title, a message and one primary button, all configured
 * through the arguments bundle that newInstance builds. When the dialog is shown, onCreateDialog
 * stretches the sheet to full height and opens it expanded. onCreateView inflates the binding,
 * then onViewCreated calls setupView, which applies the arguments and wires debounced clicks. The
 * primary button runs onButtonClick and then dismisses, while the close icon only dismisses.
 */
package com.jaltatix.lyft.ui.atm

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
import com.jaltatix.core.ext.setVisible
import com.jaltatix.lyft.R
import com.jaltatix.lyft.databinding.BottomSheetInfoLyftBinding
import com.jaltatix.lyft.ext.LyftMvpBottomSheetDialogFragment
import com.jaltatix.lyft.ext.scopedClickAndDebounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class LyftInfoBottomSheet: LyftMvpBottomSheetDialogFragment() {

    /**
     * Assigned in onCreateView, so setupView may only run after it; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: BottomSheetInfoLyftBinding

    /**
     * Held only as a field and not in the arguments, so an instance rebuilt from its arguments
     * starts with this null and the button then only dismisses.
     */
    var onButtonClick: (() -> Unit)? = null

    companion object {
        const val tag = "LyftInfoBottomSheet"

        private const val TITLE = "title"
        private const val MESSAGE = "message"
        private const val PRIMARY_LABEL = "primaryLabel"
        private const val SHOW_CLOSE = "showCloseIcon"

        /**
         * With the defaults, the title and message are empty strings, the button reads "Ok" and
         * the close icon is shown.
         */
        fun newInstance(
            title: String = "",
            message: String = "",
            primaryLabel: String = "Ok",
            showCloseIcon: Boolean = true
        ): LyftInfoBottomSheet {
            val bottomSheetDialogFragment = LyftInfoBottomSheet()
            val bundle = Bundle()
            bundle.putString(TITLE, title)
            bundle.putString(MESSAGE, message)
            bundle.putString(PRIMARY_LABEL, primaryLabel)
            bundle.putBoolean(SHOW_CLOSE, showCloseIcon)
            bottomSheetDialogFragment.arguments = bundle
            return bottomSheetDialogFragment
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Create and return the base Dialog instance
        val dialog = BottomSheetDialog(requireContext(), theme)
        // The sheet container is looked up once the dialog is shown, after the fragment's view has
        // been placed inside it.
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            val bottomSheet = bottomSheetDialog.findViewById<View>(
                com.google.android.material.R.id.design_bottom_sheet
            )
            // If the container is not found, the sheet keeps its default height and state.
            bottomSheet?.let {
                val behavior = BottomSheetBehavior.from(it)
                setupFullHeight(it)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                // Skipping the collapsed state means a downward drag hides the sheet instead of
                // leaving it half open.
                behavior.skipCollapsed = true
            }
        }
        return dialog
    }

    private fun setupFullHeight(bottomSheet: View) {
        // The cast requires the sheet's parent to be a CoordinatorLayout, otherwise it throws
        // ClassCastException.
        val layoutParams = bottomSheet.layoutParams as CoordinatorLayout.LayoutParams
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        // Margins are in pixels, so the 20 leaves a small gap above the full-height sheet.
        layoutParams.setMargins(0,20,0,0)
        // Setting the params again is what triggers a new layout with the changed height and
        // margin.
        bottomSheet.layoutParams = layoutParams
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetInfoLyftBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
    }

    /**
     * Initialize view
     */
    fun setupView() {
        // Without arguments the layout's own texts stay, but the click handlers below are still
        // wired.
        arguments?.let { b ->
            if (b.getBoolean(SHOW_CLOSE)) {
                binding.llToolbar.imvToolbarClose.setVisible()
            } else {
                binding.llToolbar.imvToolbarClose.setGone()
            }

            val title = b.getString(TITLE)
            // The title view is made visible even when the title is empty or null.
            binding.llToolbar.tvToolbarScreenTitle.setVisible()
            binding.llToolbar.tvToolbarScreenTitle.text = title
            b.getString(MESSAGE)?.run {
                binding.tvSubTitle.text = this
            }
            b.getString(PRIMARY_LABEL)?.run {
                binding.btnPrimary.text = this
            }
        }


        // Each click flow is collected in lifecycleScope and stops when the fragment's lifecycle
        // is destroyed; the callback runs before dismiss.
        binding.btnPrimary.scopedClickAndDebounce()
            .onEach {
                onButtonClick?.invoke()
                dismiss()
            }
            .launchIn(lifecycleScope)

        binding.llToolbar.imvToolbarClose.scopedClickAndDebounce()
            .onEach {
                dismiss()
            }
            .launchIn(lifecycleScope)
    }

    /**
     * onCreateDialog reads this through theme when it builds the BottomSheetDialog.
     */
    override fun getTheme(): Int = R.style.ThemeOverlay_MyApp_BottomSheetDialog
}
