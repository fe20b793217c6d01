/*
 * Builds the header for the card-under-review screen as two stored lazy-list item composables: a
 * full-width card image and a block of three texts. It has the same layout as the new-card info
 * screen, with the same card drawable and the same 16dp and 8dp top-padding steps, plus a 4dp step
 * for a third line. The review title and two status lines take the place of the add-card wording.
 * Both lambdas capture nothing, so each is one shared instance.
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

internal object ComposableSingletonsYourCardIsUnderReviewScreenKt {
    /**
     * The image's content description is the title string, so assistive tools announce the review
     * status for it.
     */
    internal val lambda_1: @Composable LazyItemScope.() -> Unit = {
        Image(
            painter = painterResource(
                id = R.drawable.card_icon
            ),
            contentDescription = stringResource(
                id = R.string.your_card_is_under_review
            ),
            modifier = Modifier.fillMaxWidth()
        )
    }

    /**
     * The title uses the large bold style and is followed by two lighter explanation lines. Only
     * top padding is set, so each gap belongs to the text below it: 16dp, then 8dp, then 4dp.
     */
    internal val lambda_2: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(
                id = R.string.your_card_is_under_review
            ),
            modifier = Modifier.padding(
                top = 16.dp
            ),
            style = s_26_lyft_pro_700
        )
        Text(
            text = stringResource(
                id = R.string.its_taking_longer_than_usual_to_verify_your_card
            ),
            modifier = Modifier.padding(
                top = 8.dp
            ),
            style = s_17_pro_nova_400_light_blue
        )
        Text(
            text = stringResource(
                id = R.string.review_usually_takes_2_days_to_complete
            ),
            modifier = Modifier.padding(
                top = 4.dp
            ),
            style = s_17_pro_nova_400_light_blue
        )
    }
}
