package com.jaltatix.lyft.ui.cardless

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.jaltatix.api.client.model.Limit
import com.jaltatix.lyft.R
import com.jaltatix.lyft.ui.compose.elements.TransferLimitsBottomSheet
import com.jaltatix.lyft.ui.compose.styles.ComposeUiColor
import com.jaltatix.lyft.ui.compose.styles.amountTitleText
import com.jaltatix.lyft.ui.compose.styles.cardTitleText

/**
 * The default amount is what the preview shows when it calls this header without arguments.
 */
@Composable
fun CardLessWithdrawalTransferLimitsBottomSheetHeader(
    amount: String = "$200"
) {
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
    // In both sample limits, available is 20 below amount, for example 4000.00 - 20 = 3980.00.
    val limits: List<Limit?> = listOf(
        Limit(
            available = 3980.00,
            amount = 4000.00,
            limiterDuration = 86400
        ),
        Limit(
            available = 11980.00,
            amount = 12000.00,
            limiterDuration = 2592000
        )
    )
    // The second argument is the header slot. The third is an empty lambda, so the preview has no
    // action.
    TransferLimitsBottomSheet(
        limitsData = limits,
        { CardLessWithdrawalTransferLimitsBottomSheetHeader() },
        { }
    )
}
