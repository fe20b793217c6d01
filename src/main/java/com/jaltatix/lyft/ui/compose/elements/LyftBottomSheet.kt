/*
 * Draws a white panel with rounded top corners: a heading, a description, an optional second
 * description, a primary button and an optional secondary button, all centred horizontally. The
 * caller supplies every text and click callback, and each optional piece appears only when its
 * string is non-empty. Two previews show the panel with and without the secondary action.
 */
package com.jaltatix.lyft.ui.compose.elements

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.jaltatix.lyft.ui.compose.styles.ComposeUiColor
import com.jaltatix.lyft.ui.compose.styles.s_17_pro_nova_400_light_blue
import androidx.compose.foundation.layout.navigationBarsPadding

/**
 * The opt-in is needed for testTagsAsResourceId, which is set on both buttons below.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun LyftBottomSheet(
    modifier: Modifier = Modifier,
    title: String,
    description: String,
    primaryCta: String,
    primaryCtaCallback: () -> Unit,
    secondaryCta: String? = null,
    secondaryDescriptionText: String = "",
    secondaryCtaCallback: () -> Unit = {},
    primaryButtonColor: Color = ComposeUiColor.progressBarFillColor
) {
    // Modifier order matters: the background is drawn before both paddings, so the white area
    // reaches behind the navigation bar. The content then sits 32dp plus the bar's inset above the
    // bottom edge.
    Column(
        modifier = (
            modifier
                .fillMaxWidth()
                .background(
                    color = Color.White,
                    shape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp)
                )
                .padding(bottom = 32.dp)
        ).navigationBarsPadding(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The heading is passed showNavigationIcon = false.
        HeadingBar(title = title, showNavigationIcon = false)

        Column(
            modifier = Modifier.fillMaxWidth()
                .padding(horizontal = 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = description, modifier = Modifier.fillMaxWidth(),
                style = s_17_pro_nova_400_light_blue
            )
            // The default empty string skips this Text, so it adds no 12dp gap either.
            if (secondaryDescriptionText.isNotEmpty()) {
                Text(
                    text = secondaryDescriptionText,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 12.dp),
                    style = s_17_pro_nova_400_light_blue
                )
            }

            // The top padding keeps the button 32dp below whichever description is last.
            PrimaryButton(
                text = primaryCta,
                modifier = Modifier
                    .padding(top = 32.dp)
                    .fillMaxWidth().semantics(mergeDescendants = false) {
                        testTag = "continueBtn"
                        // With this flag, UI automation can find the button by the resource id
                        // "continueBtn".
                        testTagsAsResourceId = true
                    },
                onClick = primaryCtaCallback,
                containerColor = primaryButtonColor
            )

            // A null or empty secondaryCta hides the button, and then secondaryCtaCallback is
            // never used.
            if (!secondaryCta.isNullOrEmpty()) {
                TertiaryButton(
                    secondaryCta,
                    modifier = Modifier
                        .padding(top = 8.dp, bottom = 16.dp)
                        .fillMaxWidth().semantics(mergeDescendants = false) {
                            testTag = "cancelBtn"
                            testTagsAsResourceId = true
                        },
                    secondaryCtaCallback
                )
            }
        }
    }
}

@Preview
@Composable
fun PreviewBottomSheet() {
    // This preview passes every argument by position. The "" leaves the second description hidden
    // while "Secondary" shows the secondary button.
    LyftBottomSheet(Modifier, "title", "descriptio ewhrgwer wejhrbqwejr whergwuiehrbwemr weurhgweuyrw rn", "Primary", {}, "Secondary", "", {})
}

@Preview
@Composable
fun PreviewBottomSheetWithoutSecondAction() {
    // Only the required arguments are given, so the defaults hide the secondary text and button.
    LyftBottomSheet(
        modifier = Modifier,
        title ="title",
        description = "descriptio ewhrgwer wejhrbqwejr wuiehrbwemr weurhgweuyrw rn",
        primaryCta = "Primary",
        primaryCtaCallback = {}
    )
}
