/*
 * Groups the fixed composables for the card-management screen: an empty-state prompt sized against
 * the lazy list, a limit banner, and three padded text labels. The first two take a LazyItemScope
 * receiver because they are lazy-list item content, and the prompt also needs that scope's
 * parent-relative sizing. The three labels take no receiver, so they fit any plain composable
 * slot. None of them reads outside state, so each stays a single shared instance.
 */
package com.jaltatix.lyft.ui.sendmoney.oct

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.jaltatix.lyft.R
import com.jaltatix.lyft.ui.compose.elements.InfoDisclaimerBanner
import com.jaltatix.lyft.ui.compose.styles.s_15_pro_nova_400_light_blue
import com.jaltatix.lyft.ui.compose.styles.s_17_pro_nova_500

internal object ComposableSingletonsManageOCTCardsScreenKt {
    /**
     * fillParentMaxSize(0.5F) sizes the item to half of the list's maximum width and height, for
     * example 180dp by 320dp in a 360dp by 640dp list. The 16dp end padding is then taken from
     * inside that box, and Arrangement.Center places the two texts in its vertical middle.
     */
    internal val lambda_1: @Composable LazyItemScope.() -> Unit = {
        Column(
            modifier = Modifier.fillParentMaxSize(
                fraction = 0.5F
            ).padding(
                end = 16.dp
            ),
            verticalArrangement = Arrangement.Center
        ) {
            Text(
                text = stringResource(
                    id = R.string.add_a_card
                ),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = s_17_pro_nova_500
            )
            // Both texts fill the width, so TextAlign.Center centers them across the column, and
            // the 8dp top gap separates the description from the title.
            Text(
                text = stringResource(
                    id = R.string.add_debitcredit_card_to_be_used_for_pay_anyone
                ),
                modifier = Modifier.fillMaxWidth().padding(
                    top = 8.dp
                ),
                textAlign = TextAlign.Center,
                style = s_15_pro_nova_400_light_blue
            )
        }
    }

    /**
     * The banner's arguments are positional: the message string first, then the modifier with 8dp
     * top, 16dp end and 16dp bottom padding.
     */
    internal val lambda_2: @Composable LazyItemScope.() -> Unit = {
        InfoDisclaimerBanner(
            stringResource(
                id = R.string.you_can_have_a_maximum_of_3_debit_cards_saved
            ),
            Modifier.padding(
                top = 8.dp,
                end = 16.dp,
                bottom = 16.dp
            )
        )
    }

    /**
     * The three label lambdas below differ only in their string. They share 8dp horizontal and 4dp
     * vertical padding, so every label has the same space around its text.
     */
    internal val lambda_3: @Composable () -> Unit = {
        Text(
            text = stringResource(
                id = R.string.add_card
            ),
            modifier = Modifier.padding(
                horizontal = 8.dp,
                vertical = 4.dp
            )
        )
    }

    internal val lambda_4: @Composable () -> Unit = {
        Text(
            text = stringResource(
                id = R.string.edit_card
            ),
            modifier = Modifier.padding(
                horizontal = 8.dp,
                vertical = 4.dp
            )
        )
    }

    internal val lambda_5: @Composable () -> Unit = {
        Text(
            text = stringResource(
                id = R.string.manage_cards
            ),
            modifier = Modifier.padding(
                horizontal = 8.dp,
                vertical = 4.dp
            )
        )
    }
}
