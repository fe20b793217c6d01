/*
 * Builds the info sheet's Compose content: a white column with rounded top corners that holds a
 * centred title, a start-aligned description and a full-width button that calls onGotItPressed.
 * The JvmName fixes the generated class name that Java callers see. The semantics test tags are
 * exposed as resource ids so UI tests can find the title and the button. The preview draws the
 * sheet with a click handler that does nothing.
 */
@file:JvmName("CardLessDisabledAmountInfoBottomSheetKt")

package com.jaltatix.lyft.ui.cardless

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.jaltatix.lyft.R
import com.jaltatix.lyft.ui.compose.elements.PrimaryButton
import com.jaltatix.lyft.ui.compose.styles.limitsTitleText
import com.jaltatix.lyft.ui.compose.styles.pageSubTitleText

/**
 * The opt-in is needed because testTagsAsResourceId is an experimental Compose UI API.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun AmountInfoBottomSheet(
    onGotItPressed: () -> Unit
) {
    // Modifier order matters here: background comes before padding, so the white fill also covers
    // the 16dp side padding. navigationBarsPadding comes last, so the inset space stays white and
    // the content stays clear of the navigation bar.
    Column(
        modifier = Modifier
            .then(Modifier.fillMaxWidth())
            .background(
                color = Color.White,
                shape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp, bottomStart = 0.dp, bottomEnd = 0.dp)
            )
            .padding(horizontal = 16.dp)
            .navigationBarsPadding(),
        verticalArrangement = Arrangement.Center
    ) {
        Text(
            text = stringResource(id = R.string.disabled_cardless_amount_info),
            modifier = Modifier
                .padding(top = 25.dp, bottom = 16.dp)
                .align(Alignment.CenterHorizontally)
                .semantics {
                    testTag = "limitsTitleText"
                    // This maps the test tag to a view resource id, so tools that work with view
                    // ids can also find the node.
                    testTagsAsResourceId = true
                },
            textAlign = TextAlign.Center,
            style = limitsTitleText
        )
        // The text fills the width with start alignment, so longer text wraps from the left edge.
        // The title above is centred instead.
        Text(
            text = stringResource(id = R.string.disabled_cardless_amount_info_description),
            modifier = Modifier.then(Modifier.fillMaxWidth())
                .padding(end = 0.dp, bottom = 8.dp),
            textAlign = TextAlign.Start,
            style = pageSubTitleText
        )
        // The button only calls onGotItPressed. Nothing here closes the sheet.
        PrimaryButton(
            text = stringResource(id = R.string.got_it),
            modifier = Modifier
                .then(Modifier.fillMaxWidth())
                .padding(top = 30.dp, bottom = 34.dp)
                .semantics {
                    testTag = "gotItBtn"
                    testTagsAsResourceId = true
                },
            onClick = onGotItPressed
        )
    }
}

@Preview
@Composable
fun AmountInfoBottomSheetPreview() {
    // The empty lambda lets the preview render without a real handler.
    AmountInfoBottomSheet({})
}
