package com.jaltatix.lyft.ui.cardless

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jaltatix.api.client.model.Limit
import com.jaltatix.core.ext.JaltatixBottomSheetDialogFragment
import com.jaltatix.lyft.R
import com.jaltatix.lyft.ui.compose.elements.TransferLimitsBottomSheet

class CardLessTransferLimitsBottomSheet : JaltatixBottomSheetDialogFragment() {

    /**
     * Stays empty unless set before the view is created. The composable receives whatever list is
     * present at that time.
     */
    var limits: List<Limit> = emptyList()

    /**
     * While this is null, the got-it action does nothing.
     */
    var gotItCallback: (() -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        requireDialog().window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        requireDialog().window?.requestFeature(Window.FEATURE_NO_TITLE)

        // Unlike the transaction detail sheet, skipCollapsed is not set here, so the sheet can
        // still be dragged to its collapsed state.
        requireDialog().setOnShowListener {
            val bottomSheetDialog = it as BottomSheetDialog
            val bottomSheet =
                bottomSheetDialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                val bottomSheetBehaviour = BottomSheetBehavior.from(bottomSheet)
                bottomSheetBehaviour.state = BottomSheetBehavior.STATE_EXPANDED
                bottomSheet.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.bottomsheet_rounded_corners)
            }
        }

        return ComposeView(requireContext()).apply {
            setContent {
                TransferLimitsBottomSheet(
                    limits = this@CardLessTransferLimitsBottomSheet.limits,
                    {},
                    gotItCallback = {
                        gotItCallback?.invoke()
                    },
                )
            }
        }
    }

    companion object {

        const val tag = "CardlessTransferLimitsBottomSheet"

        fun newInstance(limits: List<Limit>): CardLessTransferLimitsBottomSheet {
            val fragment = CardLessTransferLimitsBottomSheet()
            // The list is assigned to the property rather than placed in a Bundle.
            fragment.limits = limits
            return fragment
        }
    }
}
