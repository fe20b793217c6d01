/*
 * Supplies the constant pieces of the instant-transfer sending screen: a bold title and an
 * estimated-delivery banner as lazy-list item content, plus an icon for a plain composable slot.
 * Each lambda reads only resources, so one shared instance serves every composition.
 */
package com.jaltatix.lyft.ui.sendmoney.oct

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.jaltatix.lyft.R
import com.jaltatix.lyft.ui.compose.elements.InfoDisclaimerBanner
import com.jaltatix.lyft.ui.compose.styles.s_26_lyft_pro_700

internal object ComposableSingletonsSendInstantTransferScreenKt {
    internal val lambda_1: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(R.string.send_an_instant_payment),
            modifier = Modifier,
            style = s_26_lyft_pro_700
        )
    }

    /**
     * The banner takes the message and then the modifier, by position, and the 16dp top padding
     * separates it from the content above.
     */
    internal val lambda_2: @Composable LazyItemScope.() -> Unit = {
        InfoDisclaimerBanner(
            stringResource(R.string.oct_estimated_delivery_time),
            Modifier.padding(
                top = 16.dp
            )
        )
    }

    /**
     * Unlike the two lambdas above, this one has no receiver, so it fits any composable slot; the
     * 12dp end padding keeps space clear after the icon.
     */
    internal val lambda_3: @Composable () -> Unit = {
        Icon(
            painter = painterResource(
                id = R.drawable.ic_instant_transfer
            ),
            contentDescription = stringResource(R.string.instant_transfer_icon),
            modifier = Modifier.padding(
                end = 12.dp
            )
        )
    }
}
