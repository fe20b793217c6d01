/*
 * Provides the header pieces for the add-new-card info screen as two stored lazy-list item
 * composables: a full-width card image, then a title with a one-line explanation under it. Both
 * are built once and hold no state, so every use shares the same instance.
 */
package com.jaltatix.lyft.ui.sendmoney.oct

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.jaltatix.lyft.R
import com.jaltatix.lyft.ui.compose.styles.s_17_pro_nova_400_light_blue
import com.jaltatix.lyft.ui.compose.styles.s_26_lyft_pro_700

internal object ComposableSingletonsNewCardInfoScreenKt {
    /**
     * The image fills the width, and its content description is the title string, so assistive
     * tools announce it as the add-new-card prompt.
     */
    internal val lambda_1: @Composable LazyItemScope.() -> Unit = {
        Image(
            painter = painterResource(
                id = R.drawable.card_icon
            ),
            contentDescription = stringResource(
                id = R.string.add_new_card
            ),
            modifier = Modifier.fillMaxWidth()
        )
    }

    /**
     * The heading gets 16dp above it and the explanation 8dp, and both gaps are set as top padding
     * on the text itself.
     */
    internal val lambda_2: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(
                id = R.string.add_new_card
            ),
            modifier = Modifier.padding(
                top = 16.dp
            ),
            style = s_26_lyft_pro_700
        )
        Text(
            text = stringResource(
                id = R.string.add_a_debitcredit_card_to_your_account_for_pay_anyone_transactions
            ),
            modifier = Modifier.padding(
                top = 8.dp
            ),
            style = s_17_pro_nova_400_light_blue
        )
    }
}
