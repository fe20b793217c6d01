/*
 * Shows a list of transfer limits in a bottom sheet that opens fully expanded, with a "got it"
 * action passed back to the caller. The caller builds the sheet with newInstance, which stores the
 * limits in a plain property, and may register a callback. onCreateView hands both the limits and
 * the callback to the shared TransferLimitsBottomSheet composable. The header composable and its
 * preview draw a centered title above a large amount text.
 */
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
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.jaltatix.lyft.ui.compose.styles.ComposeUiColor
import com.jaltatix.lyft.ui.compose.styles.amountTitleText
import com.jaltatix.lyft.ui.compose.styles.cardTitleText
import androidx.compose.foundation.layout.ColumnScope

class CardLessTransferLimitsBottomSheet : JaltatixBottomSheetDialogFragment() {

    /**
     * Set by newInstance before the sheet is shown, and read when the content is composed. It is
     * not kept in the arguments bundle.
     */
    var limits: List<Limit> = emptyList()

    /**
     * Stays null until a caller sets it. A tap on "got it" with no callback set does nothing,
     * because of the safe call below.
     */
    var gotItCallback: (() -> Unit)? = null
    /**
     * JvmName is needed because the var's own generated setter has the same JVM signature as this
     * function, and the two would otherwise clash.
     */
    @JvmName("setGotItCallbackAction")
    fun setGotItCallback(gotItCallback: () -> Unit) { this.gotItCallback = gotItCallback }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        requireDialog().window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        requireDialog().window?.requestFeature(Window.FEATURE_NO_TITLE)

        // Only the state is set to expanded here. skipCollapsed is left at its default, so a drag
        // down may stop at the collapsed height.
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
                // The empty second argument leaves the header slot blank. The preview fills that
                // slot with CardLessWithdrawalTransferLimitsBottomSheetHeader.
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

        /**
         * newInstance passes the list by reference, so the sheet shows whatever that list holds
         * when it is composed.
         */
        fun newInstance(limits: List<Limit>): CardLessTransferLimitsBottomSheet {
            val fragment = CardLessTransferLimitsBottomSheet()
            fragment.limits = limits
            return fragment
        }
    }
}

@Composable
fun CardLessWithdrawalTransferLimitsBottomSheetHeader(
    amount: String = "$200"
) {
    // The localized limit title is drawn centered in the primary color, with 8dp of space before
    // the amount below it.
    Text(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 8.dp),
        text = stringResource(R.string.cardless_withdrawal_transaction_limit),
        style = cardTitleText,
        color = ComposeUiColor.primaryColor,
        textAlign = TextAlign.Center
    )

    Text(
        modifier = Modifier
            .fillMaxWidth(),
        text = amount,
        style = amountTitleText,
        textAlign = TextAlign.Center
    )
}

@Composable
@Preview(showBackground = true)
fun CardlessTransferLimitsBottomSheetViewPreview() {
    // Each sample limit has 20 left: 4000 − 3980 and 12000 − 11980. This shows how available
    // differs from limitAmount.
    val limits: List<Limit> = listOf(
        Limit(
            available = 3980.00,
            limitAmount = 4000.00,
            limitPeriod = 86400
        ),
        Limit(
            available = 11980.00,
            limitAmount = 12000.00,
            limitPeriod = 2592000
        )
    )
    TransferLimitsBottomSheet(
        limits = limits,
        { CardLessWithdrawalTransferLimitsBottomSheetHeader() },
        { }
    )
}

/**
 * Wraps the header composable as a ColumnScope content lambda with the default amount.
 */
private val lambda1: @Composable ColumnScope.() -> Unit = {
    CardLessWithdrawalTransferLimitsBottomSheetHeader()
}

/**
 * Same content as lambda1: the header with its default amount.
 */
private val lambda2: @Composable ColumnScope.() -> Unit = {
    CardLessWithdrawalTransferLimitsBottomSheetHeader()
}
