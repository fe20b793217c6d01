/*
 * A static Compose screen that introduces adding a new card. It holds no state; the caller
 * supplies navigation through its two callbacks. The heading bar's back arrow and the system back
 * press both call onGoBack. The scrollable content sits above an add-card button that stays at the
 * bottom and calls onGoToAddCard.
 */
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
import androidx.compose.foundation.lazy.LazyItemScope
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

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun NewCardInfoScreen(
    onGoBack: () -> Unit,
    onGoToAddCard: () -> Unit,
) {
    // The system back press is routed to the same onGoBack as the heading bar's arrow, so both
    // ways out of the screen behave the same.
    BackHandler(onBack = onGoBack)
    Column(
        modifier = Modifier.padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // weight(1f) gives the list all the height left once the button below it is measured. This
        // keeps the button pinned to the bottom edge while the content scrolls above it.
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
        // The Column is centred horizontally, but fillMaxWidth makes the button span the full
        // width inside the 16dp side padding.
        PrimaryButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 16.dp)
                .semantics {
                    // Together with testTagsAsResourceId, the "addCardBtn" tag is exposed as a
                    // resource id, so UI automation outside Compose can locate the button.
                    testTag = "addCardBtn"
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
    // The preview passes no-op callbacks, so tapping back or the button in the preview does
    // nothing.
    NewCardInfoScreen(
        onGoBack = {},
        onGoToAddCard = {},
    )
}

/**
 * The card picture with the add-a-card title and the line that says what the card is for.
 */
@Composable
private fun LazyItemScope.NewCardAccountDetailsContent() {
    ComposableSingletonsNewCardInfoScreenKt.lambda_1(this)
    ComposableSingletonsNewCardInfoScreenKt.lambda_2(this)
}
