/*
 * Stores two pieces of lazy-list item content for the card-not-verified screen: a wide warning
 * icon, then a block of a title and explanation texts. Each is a value built once in the object
 * and captures nothing, so every caller shares the same instance. The text block stacks four lines
 * whose top padding steps down from 16dp to 8dp and then 4dp, which groups the explanations under
 * the heading.
 */
package com.jaltatix.lyft.ui.sendmoney.oct

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.jaltatix.lyft.R
import com.jaltatix.lyft.ui.compose.styles.s_17_pro_nova_400_light_blue
import com.jaltatix.lyft.ui.compose.styles.s_26_lyft_pro_700

internal object ComposableSingletonsCouldNotVerifyYourCardScreenKt {
    /**
     * The icon's content description reuses the heading string, so screen readers announce the
     * same message the title shows.
     */
    internal val lambda_1: @Composable LazyItemScope.() -> Unit = {
        Icon(
            painter = painterResource(
                id = R.drawable.ic_card_not_verified
            ),
            contentDescription = stringResource(
                id = R.string.could_not_verify_your_card
            ),
            modifier = Modifier.fillMaxWidth().height(
                height = 48.dp
            ).size(
                size = 48.dp
            )
        )
    }

    /**
     * The texts carry only top padding, so each gap is set on the text below it: 16dp before the
     * heading, 8dp before the first explanation, and 4dp before each later one.
     */
    internal val lambda_2: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(
                id = R.string.could_not_verify_your_card
            ),
            modifier = Modifier.padding(
                top = 16.dp
            ),
            style = s_26_lyft_pro_700
        )
        Text(
            text = stringResource(
                id = R.string.this_may_be_because_your_card_has_just_been_issued_or_replaced
            ),
            modifier = Modifier.padding(
                top = 8.dp
            ),
            style = s_17_pro_nova_400_light_blue
        )
        Text(
            text = stringResource(
                id = R.string.the_name_address_you_provided_does_not_match_the_information_we_have_on_record
            ),
            modifier = Modifier.padding(
                top = 4.dp
            ),
            style = s_17_pro_nova_400_light_blue
        )
        Text(
            text = stringResource(
                id = R.string.learn_more_in_the_faq
            ),
            modifier = Modifier.padding(
                top = 4.dp
            ),
            style = s_17_pro_nova_400_light_blue
        )
    }
}
