/*
 * Shows a Compose screen for the case where a card could not be verified. A scrolling list holds a
 * heading bar and two content items, and a fixed button column sits below it. System back, the
 * heading's back icon and the continue button all call onGoBack. Only the support button calls
 * onContactLyftSupport. The screen keeps no state, so the caller handles navigation through these
 * two callbacks.
 */
package com.jaltatix.lyft.ui.sendmoney.oct

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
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
import com.jaltatix.lyft.ui.compose.elements.TertiaryButton

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun CouldNotVerifyYourCardScreen(
    onGoBack: () -> Unit,
    onContactLyftSupport: () -> Unit,
) {
    // Sends the system back gesture to onGoBack while this screen is composed, so it behaves like
    // the on-screen back controls.
    BackHandler { onGoBack() }

    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp)
    ) {
        // weight(1f) gives the list only the height left over after the button column, which keeps
        // the buttons pinned at the bottom while the list scrolls above them.
        LazyColumn(
            modifier = Modifier.weight(1f)
        ) {
            item {
                HeadingBar(
                    modifier = Modifier.fillMaxWidth(),
                    showNavigationIcon = true,
                    onBackClick = onGoBack
                )
            }
            // The content of this item and the next comes from lambdas held in
            // ComposableSingletonsCouldNotVerifyYourCardScreenKt.
            item(content = ComposableSingletonsCouldNotVerifyYourCardScreenKt.lambda_1)
            item(content = ComposableSingletonsCouldNotVerifyYourCardScreenKt.lambda_2)
        }

        Column {
            // Continue has no callback of its own and performs the same action as going back.
            PrimaryButton(
                text = stringResource(R.string.continue_btn),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 8.dp)
                    .semantics {
                        testTag = "continueBtn"
                        // Exposes the test tag as a resource id so UI automation tools can find
                        // the button.
                        testTagsAsResourceId = true
                    },
                onClick = onGoBack
            )
            TertiaryButton(
                text = stringResource(R.string.contact_lyft_support),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 16.dp)
                    .semantics {
                        testTag = "contactLyftBtn"
                        testTagsAsResourceId = true
                    },
                onClick = onContactLyftSupport
            )
        }
    }
}

/**
 * Passes no-op callbacks, so the buttons do nothing in the preview.
 */
@Preview
@Composable
fun CouldNotVerifyYourCardScreenPreview() {
    CouldNotVerifyYourCardScreen(
        onGoBack = {},
        onContactLyftSupport = {}
    )
}
