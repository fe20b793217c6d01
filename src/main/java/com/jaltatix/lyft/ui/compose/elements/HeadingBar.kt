/*
 * Draws a 56dp-high toolbar row with an optional back or close icon, a single-line title and an
 * optional end icon at the right. The left part sits in a weighted inner row, so the end icon gets
 * its own width first and the navigation icon and title share the rest. Clicks go straight to the
 * onBackClick and endIconClick lambdas. Both icons expose their test tags as resource ids for UI
 * automation.
 */
package com.jaltatix.lyft.ui.compose.elements

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.jaltatix.lyft.R
import com.jaltatix.lyft.ui.compose.styles.toolbarHeaderStyle

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun HeadingBar(
    title: String = "", modifier: Modifier = Modifier,
    isClose: Boolean = false, onBackClick: () -> Unit = {},
    showNavigationIcon: Boolean = true, showInfoIcon: Boolean = false,
    endIcon: Int = R.drawable.ic_info,
    endIconClick: () -> Unit = {}
) {

    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(56.dp)
    ) {

        // Weight 1f gives this inner row all the width the end icon does not take, which keeps
        // that icon at the right edge.
        Row(
            modifier = Modifier.weight(1f)
        ) {
            if (showNavigationIcon) {
                // isClose picks the drawable: true shows the close icon and false shows the back
                // arrow. Either way the click goes to onBackClick and the tag stays closeBtn. With
                // a null content description, screen readers get no label for it.
                Icon(
                    painter = painterResource(
                        if (isClose)
                            R.drawable.ic_close_with_text
                        else
                            R.drawable.ic_back_arrow_with_text
                    ),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .wrapContentSize()
                        .semantics {
                            testTag = "closeBtn"
                            // Exposes the test tag as a view resource id for UI automation
                            testTagsAsResourceId = true
                        }
                        .clickable {
                            onBackClick()
                        },
                    tint = Color.Black
                )
            }

            // One line with ellipsis cuts a long title at the width left in the weighted row,
            // minus 5dp of end padding.
            Text(
                text = title,
                modifier = Modifier
                    .fillMaxHeight()
                    .padding(end = 5.dp)
                    .align(Alignment.CenterVertically)
                    .wrapContentSize(),
                color = Color.Black,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = toolbarHeaderStyle
            )
        }

        if (showInfoIcon) {
            Icon(
                painter = painterResource(endIcon),
                contentDescription = null,
                modifier = Modifier
                    .wrapContentSize()
                    .align(Alignment.CenterVertically)
                    .semantics {
                        // The tag is helpBtn whatever drawable endIcon names, so tests find it the
                        // same way for any end icon.
                        testTag = "helpBtn"
                        testTagsAsResourceId = true
                    }
                    .clickable { endIconClick() },
                tint = Color.Black
            )
        }
    }
}

@Preview
@Composable
fun PreviewHeadingBar() {
    // The positional arguments set title, modifier and isClose = true, so the preview shows the
    // close icon, while the info icon stays hidden by default.
    HeadingBar("Heading Title", Modifier, true)
}
