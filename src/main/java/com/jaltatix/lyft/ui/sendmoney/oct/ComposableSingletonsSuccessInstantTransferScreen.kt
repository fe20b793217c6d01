/*
 * Holds the three lazy-list item composables for the top of the payment-success screen: a centered
 * green check, the success title, and an estimated-delivery banner. The banner uses the same
 * string and the same 16dp top padding as the banner in the sending screen's singletons. Each
 * lambda reads only resources and fixed colors, so each is a single shared value.
 */
package com.jaltatix.lyft.ui.sendmoney.oct

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.jaltatix.lyft.R
import com.jaltatix.lyft.ui.compose.elements.InfoDisclaimerBanner
import com.jaltatix.lyft.ui.compose.styles.ComposeUiColor
import com.jaltatix.lyft.ui.compose.styles.s_26_lyft_pro_700

internal object ComposableSingletonsSuccessInstantTransferScreenKt {
    /**
     * The Column fills the width with 16dp padding on every side and centers its one child
     * horizontally, which places the check icon in the middle of the row.
     */
    internal val lambda_1: @Composable LazyItemScope.() -> Unit = {
        Column(
            modifier = Modifier.fillMaxWidth().padding(
                16.dp
            ),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // tint recolors the drawable with the shared green check color, so the drawable's own
            // colors do not show.
            Icon(
                painter = painterResource(
                    id = R.drawable.green_check_icon
                ),
                contentDescription = stringResource(R.string.payment_successful),
                tint = ComposeUiColor.greenCheckMarkColor
            )
        }
    }

    /**
     * Positional padding runs start, top, end, bottom, so the title gets 16dp above it, 20dp below
     * it and no side padding.
     */
    internal val lambda_2: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(R.string.payment_successful),
            modifier = Modifier.padding(
                0.dp,
                16.dp,
                0.dp,
                20.dp
            ),
            style = s_26_lyft_pro_700
        )
    }

    internal val lambda_3: @Composable LazyItemScope.() -> Unit = {
        InfoDisclaimerBanner(
            stringResource(R.string.oct_estimated_delivery_time),
            Modifier.padding(
                top = 16.dp
            )
        )
    }
}
