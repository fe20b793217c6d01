/*
 * Keeps the heading for the transfer-confirmation screen as one stored composable, typed as
 * lazy-list item content, that shows the localized confirm-details string in the large bold style.
 */
package com.jaltatix.lyft.ui.sendmoney.oct

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.jaltatix.lyft.R
import com.jaltatix.lyft.ui.compose.styles.s_26_lyft_pro_700

internal object ComposableSingletonsConfirmInstantTransferDetailsScreenKt {
    internal val lambda_1: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.confirm_transfer_details),
            modifier = Modifier,
            style = s_26_lyft_pro_700
        )
    }
}
