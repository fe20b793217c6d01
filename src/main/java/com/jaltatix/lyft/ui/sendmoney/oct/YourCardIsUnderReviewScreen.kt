/*
 * Shows a full-screen notice with a scrollable body above a pinned continue button. System back,
 * the heading's close control and the button all call the same onGoBack callback, so the caller
 * alone decides where the user goes next.
 */
package com.jaltatix.lyft.ui.sendmoney.oct

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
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

/**
 * The opt-in is needed for testTagsAsResourceId, which is set on the button below.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun YourCardIsUnderReviewScreen(onGoBack: () -> Unit) {
    // Back presses are intercepted and sent to onGoBack instead of the default back navigation.
    BackHandler { onGoBack() }
    Column(modifier = Modifier.padding(horizontal = 16.dp)) {
        // weight(1f) gives the list only the height left over after the button, so the button
        // stays visible while the list scrolls.
        LazyColumn(modifier = Modifier.weight(1f)) {
            item {
                HeadingBar(isClose = true, onBackClick = onGoBack)
            }
            item(content = ComposableSingletonsYourCardIsUnderReviewScreenKt.lambda_1)
            item(content = ComposableSingletonsYourCardIsUnderReviewScreenKt.lambda_2)
        }
        PrimaryButton(
            text = stringResource(R.string.host_dialog_button_continue),
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 16.dp)
                .semantics {
                    testTag = "continueBtn"
                    // Exposes the test tag as a resource id, so UI automation outside Compose test
                    // APIs can find the button.
                    testTagsAsResourceId = true
                },
            onClick = onGoBack
        )
    }
}

@Preview
@Composable
fun YourCardIsUnderReviewScreenPreview() {
    // The no-op callback makes every tap do nothing in the preview.
    YourCardIsUnderReviewScreen({})
}
