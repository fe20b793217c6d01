/*
 * Renders a confirmation screen for an instant transfer. A scrolling list shows a header bar, a
 * fee explanation, then total, fee, amount, recipient card and date rows, and finally an info card
 * with clickable links. A continue button sits below the list. The screen holds no state of its
 * own: every value arrives as a parameter and every user action leaves through one of four
 * callbacks, so the caller owns navigation and link handling. Only the total is computed here, as
 * amount plus fee.
 */
package com.jaltatix.lyft.ui.sendmoney.oct

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.jaltatix.core.ext.MoneyUtil
import com.jaltatix.lyft.R
import com.jaltatix.lyft.ui.compose.elements.HeadingBar
import com.jaltatix.lyft.ui.compose.elements.LyftMultiClickableText
import com.jaltatix.lyft.ui.compose.elements.PrimaryButton
import com.jaltatix.lyft.ui.compose.styles.ComposeUiColor
import com.jaltatix.lyft.ui.compose.styles.pageSubTitleText
import com.jaltatix.lyft.ui.compose.styles.s_15_pro_nova_400
import com.jaltatix.lyft.ui.compose.styles.s_15_pro_nova_400_lightBlue
import com.jaltatix.lyft.ui.compose.styles.s_17_pro_nova_500

/**
 * Display parameters default to empty strings and zero, so callers may omit them. All four
 * callbacks have no default and must be supplied.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun ConfirmInstantTransferDetailsScreen(
    cardName:String = "",
    date:String = "",
    amount:Double=0.0,
    fee:Double=0.0,
    onGoBack:()-> Unit,
    onContinueClicked:()-> Unit,
    onHelpIconClicked:(String) -> Unit,
    onHyperLinkClicked:(String) -> Unit,
) {
    // Routes the system back gesture to onGoBack, the same callback the header's back arrow uses,
    // so both ways out of the screen behave identically.
    BackHandler(onBack = { onGoBack() })
    Column(modifier = Modifier.padding(horizontal = 16.dp)) {
        // weight(1f) gives the list only the height left over after the button, so the button
        // stays pinned at the bottom while the rows scroll above it.
        LazyColumn(
            modifier = Modifier
                .weight(1f),
        ) {

            item {
                // The help icon passes a fixed identifier string to onHelpIconClicked, and the
                // caller decides what that identifier opens.
                HeadingBar(
                    endIconClick = { onHelpIconClicked("4vxQV1N9K7L2fvp9DdFxGu") },
                    showNavigationIcon = true,
                    showInfoIcon = true,
                    onBackClick = onGoBack)
            }
            item(content = ComposableSingletonsConfirmInstantTransferDetailsScreenKt.lambda_1)

            item {
                HorizontalDivider()
            }
            item {
                // The fee is inserted into the resource string as a format argument, so the
                // resource's placeholder must accept a Double value.
                Text(
                    modifier = Modifier.padding(top = 8.dp, bottom = 16.dp),
                    text = stringResource(R.string.formatted_fee_description, fee),
                    style = pageSubTitleText,
                )
            }
            item {
                Column(modifier = Modifier.padding(vertical = 16.dp)) {
                    Text(
                        text = stringResource(R.string.total),
                        style = s_15_pro_nova_400_lightBlue
                    )
                    // The total is derived as amount + fee before formatting; with the preview's
                    // values, 20.0 + 1.0 gives 21.0. The amount parameter should therefore exclude
                    // the fee, or the fee would be counted twice.
                    Text(
                        modifier = Modifier.semantics {
                            // Setting testTagsAsResourceId exposes the tag as a resource id, so UI
                            // automation outside Compose can locate this field. Renaming any of
                            // these tags breaks tests that look them up.
                            testTag = "totalField"
                            testTagsAsResourceId = true
                        },
                        text = MoneyUtil.formatAmountNoCurrency(amount + fee),
                        style = s_17_pro_nova_500,
                    )
                }
            }
            item {
                Column(modifier = Modifier.padding(vertical = 16.dp)) {
                    Text(
                        text = stringResource(R.string.fee),
                        style = s_15_pro_nova_400_lightBlue
                    )
                    Text(
                        modifier = Modifier.semantics {
                            testTag = "feeField"
                            testTagsAsResourceId = true
                        },
                        text = MoneyUtil.formatAmountNoCurrency(fee),
                        style = s_17_pro_nova_500,
                    )
                }
            }
            item {
                Column(modifier = Modifier.padding(vertical = 16.dp)) {
                    Text(
                        text = stringResource(R.string.amount),
                        style = s_15_pro_nova_400_lightBlue
                    )
                    Text(
                        modifier = Modifier.semantics {
                            testTag = "amountField"
                            testTagsAsResourceId = true
                        },
                        text = MoneyUtil.formatAmountNoCurrency(amount),
                        style = s_17_pro_nova_500,
                    )
                }
            }
            item {
                Column(modifier = Modifier.padding(vertical = 16.dp)) {
                    Text(
                        text = stringResource(R.string.recipient_card),
                        style = s_15_pro_nova_400_lightBlue
                    )
                    // cardName is shown verbatim with no formatting, so the empty default produces
                    // a row with a label and no value.
                    Text(
                        modifier = Modifier.semantics {
                            testTag = "recipientField"
                            testTagsAsResourceId = true
                        },
                        text = cardName,
                        style = s_17_pro_nova_500,
                    )
                }
            }
            item {
                Column(modifier = Modifier.padding(vertical = 16.dp)) {
                    Text(
                        text = stringResource(R.string.date), style = s_15_pro_nova_400_lightBlue
                    )
                    Text(
                        modifier = Modifier.semantics {
                            testTag = "dateField"
                            testTagsAsResourceId = true
                        },
                        text = date,
                        style = s_17_pro_nova_500,
                    )
                }
            }
            item {
                Surface(
                    modifier = Modifier.padding(top = 16.dp),
                    shape = RoundedCornerShape(8.dp),
                    color = ComposeUiColor.limitsCardBorder
                ) {
                    Row(
                        modifier = Modifier.padding(16.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The icon's content description reuses the paragraph text, so screen
                        // readers announce the same sentence that appears beside it.
                        Icon(
                            painter = painterResource(id = R.drawable.ic_per_icon_congrats_cash_app),
                            contentDescription = stringResource(R.string.know_the_details_for_receiving_funds))
                        // weight(1f) lets the text column take the row width left after the icon,
                        // so long text wraps instead of pushing the icon off screen.
                        Column(modifier = Modifier.weight(1f).padding(start = 16.dp)) {
                            // The link texts are map keys, so mapOf keeps only the last entry if
                            // two resource strings resolve to the same text. The two link strings
                            // must differ to stay separately clickable. Each link reports its own
                            // identifier through onHyperLinkClicked.
                            LyftMultiClickableText(
                                paragraph = stringResource(R.string.know_the_details_for_receiving_funds),
                                clickableTextList = mapOf(
                                    stringResource(
                                        R.string.cash_app_hyperlink_text
                                    ) to { onHyperLinkClicked("4XfP9TmqumHXcnlHj0jNkj") },
                                    stringResource(R.string.hyperlink_about_tipping) to { onHyperLinkClicked("BySvhuTXrlJFmLhMjbAXw")},
                                ),
                                style = s_15_pro_nova_400
                            )
                        }
                    }
                }
            }
        }
        // The button sits in the outer Column rather than the LazyColumn, so it never scrolls out
        // of view.
        PrimaryButton(
            text = stringResource(id = R.string.continue_),
            onClick = { onContinueClicked() },
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 16.dp)
                .semantics {
                    testTag = "continueBtn"
                    testTagsAsResourceId = true
                }
        )
    }

}

/**
 * The preview supplies sample values with a fee of 1.0 on an amount of 20.0, so the rendered total
 * should read as 21.0 once formatted. Its no-op callbacks mean clicks do nothing in the preview.
 */
@Preview
@Composable
fun ConfirmInstantTransferDetailsScreenPreview() {
    ConfirmInstantTransferDetailsScreen(
        cardName = "Visa (**** 9123)",
        date = "Aug 4, 2024",
        amount = 20.0,
        fee = 1.0,
        onGoBack = {},
        onContinueClicked = {},
        onHelpIconClicked = {},
        onHyperLinkClicked = {},
    )
}
