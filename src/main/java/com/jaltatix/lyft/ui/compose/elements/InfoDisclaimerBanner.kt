/*
 * Draws a rounded informational banner with an icon on the left and a text column on the right.
 * The column holds an optional title above the required body text. Background color and icon are
 * parameters with defaults. Two previews render the banner with and without a title.
 */
package com.jaltatix.lyft.ui.compose.elements

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.jaltatix.lyft.ui.compose.styles.ComposeUiColor
import com.jaltatix.lyft.ui.compose.styles.s_15_pro_nova_400
import com.jaltatix.lyft.ui.compose.styles.s_17_pro_nova_500

/**
 * The caller's modifier is applied only to the outer Surface, so size and outer spacing are the
 * caller's choice. The 16dp inner padding and 8dp corner radius are fixed.
 */
@Composable
fun InfoDisclaimerBanner(
    contentText: String,
    modifier: Modifier = Modifier,
    titleText: String? = null,
    color: Color = ComposeUiColor.infoBannerBgBlue,
    @DrawableRes icon: Int = 2131231175
) {
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(8.dp),
        color = color
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
            modifier = Modifier.padding(16.dp)
        ) {
            // The body text doubles as the icon's content description, so screen readers announce
            // it for the icon as well.
            Icon(
                painter = painterResource(id = icon),
                contentDescription = contentText
            )
            // weight(1f) gives the column whatever row width the icon leaves, so long text wraps
            // rather than overflowing.
            Column(
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Top,
                modifier = Modifier
                    .weight(1f)
                    .padding(top = 0.dp, start = 16.dp, end = 0.dp, bottom = 0.dp)
            ) {
                // A null title emits no Text at all, so its 4dp bottom gap disappears too.
                titleText?.let {
                    Text(
                        text = it,
                        modifier = Modifier.padding(
                            start = 0.dp,
                            top = 0.dp,
                            end = 0.dp,
                            bottom = 4.dp
                        ),
                        style = s_17_pro_nova_500,
                    )
                }
                Text(
                    text = contentText,
                    style = s_15_pro_nova_400,
                )
            }
        }
    }
}

@Preview
@Composable
fun InfoDisclaimerBannerPreview() {
    InfoDisclaimerBanner(
        contentText = "*Funds typically arrive within 30 minutes."
    )
}

/**
 * Shows the title stacked above the body.
 */
@Preview
@Composable
fun InfoDisclaimerBannerWithTitlePreview() {
    InfoDisclaimerBanner(
        contentText = "*Funds typically arrive within 30 minutes.",
        titleText = "Title"
    )
}
