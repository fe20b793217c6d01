/*
 * Draws a rounded banner with a message on the left and a pill-shaped action button on the right
 * that calls a caller-supplied callback. The outer surface takes the content colour and the button
 * takes the action colour, and both default to shared theme colours. A preview renders it with
 * sample text.
 */
package com.jaltatix.lyft.ui.compose.elements

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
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
import com.jaltatix.lyft.ui.compose.styles.s_15_pro_nova_400

/**
 * Opting in is needed because testTagsAsResourceId, used on the button, is experimental Compose UI
 * API.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun LimitsBanner(
    contentText: String,
    actionText: String,
    modifier: Modifier = Modifier,
    onActionClick: () -> Unit = {},
    contentColor: Color = ComposeUiColor.limitsCardBorder,
    actionColor: Color = ComposeUiColor.limitDetailsCardBorder
){
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(8.dp),
        color = contentColor
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 6.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the message whatever width the button leaves, so long text wraps
            // instead of pushing the button out of the row, and SpaceBetween then has no spare
            // space to spread.
            Text(
                style = s_15_pro_nova_400,
                modifier = Modifier
                    .weight(1f),
                text = contentText
            )
            // The click target is the whole pill, including the inner text's 12dp and 10dp
            // padding, because clickable sits on this Surface rather than on the Text.
            Surface(
                modifier = Modifier
                    .clickable(onClick = onActionClick)
                    .semantics(mergeDescendants = false) {
                        testTag = "viewLimitsBtn"
                        // This exposes "viewLimitsBtn" as an Android resource id, so view-based
                        // test tools can find the button by id.
                        testTagsAsResourceId = true
                    },
                shape = RoundedCornerShape(20.dp),
                color = actionColor
            ) {
                Text(
                    modifier = Modifier.padding(horizontal = 12.dp, vertical = 10.dp),
                    style = s_15_pro_nova_400,
                    text = actionText
                )
            }
        }
    }
}

/**
 * The preview keeps the default colours and the empty click handler.
 */
@Preview
@Composable
fun LimitsBannerPreview(){
    LimitsBanner(
        contentText = "Transaction limits apply",
        actionText = "View limit",
    )
}
