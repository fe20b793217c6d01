/*
 * Renders a bottom sheet of transfer limits: a title, a header supplied by the caller, one block
 * per Limit, and a button that runs the caller's callback. Each block shows a period label, the
 * used amount against the total, and a progress bar. TransferLimitsForOCTBottomSheet turns
 * LimitDetails into a list of zero, one or two Limit entries and then hands off to the main sheet.
 * limitPeriodText maps a period in seconds to a label. The two previews feed the same sample daily
 * and monthly limits.
 */
package com.jaltatix.lyft.ui.compose.elements

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jaltatix.api.client.model.Limit
import com.jaltatix.core.ext.MoneyUtil
import com.jaltatix.core.viewmodel.sendmoney.LimitDetails
import com.jaltatix.lyft.R
import com.jaltatix.lyft.ui.compose.ext.parseHtml
import com.jaltatix.lyft.ui.compose.styles.ComposeUiColor
import com.jaltatix.lyft.ui.compose.styles.amountTitleText
import com.jaltatix.lyft.ui.compose.styles.cardTitleText
import com.jaltatix.lyft.ui.compose.styles.primaryTextRegular
import com.jaltatix.lyft.ui.compose.styles.s_17_pro_nova_500

/**
 * The opt-in is required because testTagsAsResourceId, set on the title and the button, is an
 * experimental Compose UI API.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun TransferLimitsBottomSheet(
    limits: List<Limit>,
    header: @Composable ColumnScope.() -> Unit,
    gotItCallback: () -> Unit,
) {
    // Only the top corners are rounded, so the sheet sits flush with the bottom edge.
    // navigationBarsPadding is added after the fixed padding, so the button also clears the system
    // navigation bar.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = Color.White,
                shape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp)
            )
            .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
            .navigationBarsPadding()
    ) {
        Text(
            text = stringResource(R.string.transfer_limits_title),
            style = s_17_pro_nova_500,
            modifier = Modifier
                .padding(top = 25.dp, bottom = 16.dp)
                .align(Alignment.CenterHorizontally)
                .semantics {
                    // testTagsAsResourceId lets UI automation that looks up views by resource id
                    // find this tag.
                    testTag = "limitsTitleText"
                    testTagsAsResourceId = true
                },
            textAlign = TextAlign.Start,
        )
        // header
        header()
        // Items follow the order of limits. An empty list renders nothing between the header and
        // the button.
        LazyColumn(
            content = {
                // each item stacks the period title, the used amount and a progress bar
                items(count = limits.size) { index ->
                    Text(
                        text = limitPeriodText(limits[index].limitPeriod),
                        style = cardTitleText,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 16.dp),
                        textAlign = TextAlign.Center,
                        color = ComposeUiColor.primaryColor,
                    )

                    // The used amount is limitAmount minus available. For the preview's daily
                    // limit, 4000 − 3980 = 20. The used amount fills the first placeholder of the
                    // string resource and the total fills the second, and the result is then
                    // parsed as HTML.
                    Text(
                        text = stringResource(
                            R.string.x_of_y_transfer_x_andrdoud,
                            MoneyUtil.formatAmountForUber(
                                limits[index].limitAmount - limits[index].available
                            ),
                            MoneyUtil.formatAmountForUber(
                                limits[index].limitAmount
                            ),
                        ).parseHtml(),
                        style = amountTitleText,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 8.dp),
                        textAlign = TextAlign.Center,
                        color = ComposeUiColor.primaryColor
                    )

                    // Progress is the fraction of the limit already used. For the daily preview it
                    // is (4000 − 3980) / 4000 = 0.005. The branch for both values being zero
                    // returns 0 instead of evaluating 0 / 0.
                    val progress = if (limits[index].limitAmount == 0.0 && limits[index].available == 0.0) {0f}else {
                                    ((limits[index].limitAmount - limits[index].available) / limits[index].limitAmount)
                                        .toFloat()
                   }

                    // coerceIn keeps the bar within 0 to 1. For example, a negative fraction,
                    // which happens when available exceeds limitAmount, is drawn as empty.
                    ProgressBar(
                        modifier = Modifier
                            .padding(
                                top = 16.dp
                            ),
                        progress = progress.coerceIn(
                            0f,
                            1f
                        )
                    )
                }
            },
            modifier = Modifier
        )

        // Tapping only invokes gotItCallback. The sheet never closes itself, so closing it is up
        // to the caller.
        PrimaryButton(
            onClick = gotItCallback,
            text = stringResource(R.string.got_it_andriod),
            modifier = Modifier.fillMaxWidth().padding(top = 30.dp, bottom = 34.dp).semantics {
                testTag = "gotItBtn"
                testTagsAsResourceId = true
            },
        )
    }
}


@Composable
@Preview(
    showBackground = true, name = "Transfer Limits Bottom sheet", device = Devices.PIXEL_4
)
/**
 * Preview with an empty header. It shows a daily limit (86400 seconds) at 20/4000 used and a
 * monthly limit (2592000 seconds) at 20/12000 used.
 */
fun TransferLimitsBottomSheetViewPreview() {
    TransferLimitsBottomSheet(
        limits = listOf(
            Limit(available = 3980.00, limitAmount = 4000.00, limitPeriod = 86400),
            Limit(available = 11980.00, limitAmount = 12000.00, limitPeriod = 2592000)
        ),
        gotItCallback = {},
        header = {}
    )
}

@Composable
@Preview(
    showBackground = true, name = "Transfer Limits Bottom sheet", device = Devices.PIXEL_4
)
/**
 * Same sample limits, with a header made of a short title and the limits description, to check
 * spacing under the main title.
 */
fun TransferLimitsBottomSheetViewWithHeaderPreview() {
    TransferLimitsBottomSheet(
        limits = listOf(
            Limit(available = 3980.00, limitAmount = 4000.00, limitPeriod = 86400),
            Limit(available = 11980.00, limitAmount = 12000.00, limitPeriod = 2592000)
        ),
        gotItCallback = {},
        header = {
            Column {
                Text(
                    "Limits",
                )

                Text(
                    text = stringResource(R.string.limits_desc),
                    lineHeight = 20.sp,
                    style = primaryTextRegular,
                    fontWeight = FontWeight(500)
                )
            }
        }
    )
}

/**
 * With isCardNew left at its default of false, both the 24-hour and the 30-day limits are shown.
 */
@Composable
fun TransferLimitsForOCTBottomSheet(
    limits: LimitDetails,
    header: @Composable ColumnScope.() -> Unit,
    isCardNew: Boolean = false,
    gotItCallback: () -> Unit
) {

    // The list is empty when a count limit is reached for either window while both the 24-hour and
    // the 30-day amounts still have money left. For example, limitCountReachedFor24h is true, 24h
    // available is 100 and 30d available is 500. In that case the sheet shows only the title, the
    // header and the button. Otherwise a new card gets only the 24-hour limit and any other card
    // gets both limits.
    val octLimits =
        if ((limits.limitCountReachedFor24h || limits.limitCountReachedFor30d) && limits.limit24hAvailable > 0.0 && limits.limit30dAvailable > 0.0) listOf() else
            if (isCardNew) {
                listOf(
                    Limit(
                        available = limits.limit24hAvailable,
                        limitAmount = limits.limit24hAmount,
                        limitPeriod = 86400
                    )
                )
            }else{
                listOf(
                    Limit(
                        available = limits.limit24hAvailable,
                        limitAmount = limits.limit24hAmount,
                        limitPeriod = 86400
                    ),
                    Limit(
                        available = limits.limit30dAvailable,
                        limitAmount = limits.limit30dAmount,
                        limitPeriod = 2592000
                    )
                )
            }
    // The header and the callback are passed through unchanged. Only the limits are reshaped here.
    TransferLimitsBottomSheet(octLimits, header, gotItCallback)

}

/**
 * Periods are in seconds: 86400 is one day, 604800 is seven days and 2592000 is thirty days. Any
 * other value yields an empty string, which leaves that item's title blank.
 */
@Composable
fun limitPeriodText(limitPeriod: Int): String {
    return when (limitPeriod) {
        86400 -> stringResource(R.string.daily_limit_title)
        604800 -> stringResource(R.string.weekly_limit_title)
        2592000 -> stringResource(R.string.monthly_limit_title)
        else -> ""
    }
}
