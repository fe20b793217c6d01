package com.jaltatix.lyft.ui.sendmoney.oct

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.jaltatix.lyft.R
import com.jaltatix.lyft.ui.compose.elements.HeadingBar
import com.jaltatix.lyft.ui.compose.elements.PrimaryButton
import androidx.compose.foundation.Image
import androidx.compose.material.Text
import androidx.compose.ui.res.painterResource
import com.jaltatix.lyft.ui.compose.styles.s_17_pro_nova_400_light_blue
import com.jaltatix.lyft.ui.compose.styles.s_26_lyft_pro_700

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun NewCardInfoScreen(
    onGoBack: () -> Unit,
    onGoToAddCard: () -> Unit,
) {
    // System back runs the same callback as the heading's back button, so both exits behave the
    // same.
    BackHandler(onBack = onGoBack)
    Column(
        modifier = Modifier.padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Weight gives the list only the height left after the button is measured, so the button
        // stays pinned at the bottom and the list scrolls above it.
        LazyColumn(modifier = Modifier.weight(1f)) {
            item {
                HeadingBar(
                    showNavigationIcon = true,
                    onBackClick = onGoBack,
                )
            }
            item {
                Spacer(Modifier.height(24.dp))
            }
            item {
                NewCardAccountDetailsContent()
            }
        }
        PrimaryButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 16.dp)
                .semantics {
                    testTag = "addCardBtn"
                    // Exposes the test tag as a resource id so UI Automator tests can find the
                    // button.
                    testTagsAsResourceId = true
                },
            text = stringResource(id = R.string.add_card_cap),
            onClick = onGoToAddCard,
        )
    }
}

@Composable
@Preview
fun NewCardInfoScreenPreview() {
    NewCardInfoScreen(
        onGoBack = {},
        onGoToAddCard = {},
    )
}

/**
 * The card picture with the add-a-card title and the line that says what the card is for.
 */
@Composable
private fun NewCardAccountDetailsContent() {
    Column {
        Image(
            painter = painterResource(id = R.drawable.card_icon),
            contentDescription = stringResource(id = R.string.add_new_card),
            modifier = Modifier.fillMaxWidth()
        )
        Text(
            text = stringResource(id = R.string.add_new_card),
            modifier = Modifier.padding(top = 16.dp),
            style = s_26_lyft_pro_700
        )
        Text(
            text = stringResource(id = R.string.add_a_debitcredit_card_to_your_account_for_pay_anyone_transactions),
            modifier = Modifier.padding(top = 8.dp),
            style = s_17_pro_nova_400_light_blue
        )
    }
}
