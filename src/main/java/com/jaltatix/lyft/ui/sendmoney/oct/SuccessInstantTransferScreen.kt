/*
 * Shows a read-only receipt for a completed instant transfer: a padded Column holds one LazyColumn
 * that lists a heading bar, fixed items and dividers, then labelled rows for total, fee, amount,
 * recipient, date and confirmation number. All data comes from the parameters and nothing is
 * stored or fetched, so each recomposition redraws from the values passed in. Money values are
 * formatted by MoneyUtil.formatAmountNoCurrency. Every value row carries a test tag exposed as a
 * resource id for UI tests, and onGoBack is handed to the heading bar and to a back handler.
 */
package com.jaltatix.lyft.ui.sendmoney.oct

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.jaltatix.core.ext.MoneyUtil
import com.jaltatix.core.ext.removeDot
import com.jaltatix.lyft.R
import com.jaltatix.lyft.ui.compose.elements.HeadingBar
import com.jaltatix.lyft.ui.compose.styles.s_15_pro_nova_400_lightBlue
import com.jaltatix.lyft.ui.compose.styles.s_17_pro_nova_500

/**
 * Every parameter except onGoBack has a default of an empty string or 0.0, so a caller that passes
 * only onGoBack still renders: money rows then show formatted zeros and text rows are blank. The
 * total is derived here from amount and fee rather than passed in.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun SuccessInstantTransferScreen(
    cardName: String = "",
    date: String = "",
    confirmationNumber: String = "",
    amount: Double = 0.0,
    fee: Double = 0.0,
    onGoBack: () -> Unit
) {
    // The first argument is the enabled flag; with false this handler does not intercept the
    // system back press, so onGoBack is never called from here and back navigation falls through
    // to any other registered handler or the default behaviour.
    BackHandler(false) {
        onGoBack()
    }
    // The 16dp horizontal padding applies to every row, including the dividers, so their
    // fillMaxWidth stops at the padded edges.
    Column(
        modifier = Modifier.padding(horizontal = 16.dp)
    ) {
        // weight(1f) gives the list the vertical space left in the outer Column; as the list is
        // its only child it takes all of it, and rows beyond that height scroll.
        LazyColumn(
            modifier = Modifier
                .weight(1f)
        )
        {
            item {
                // The navigation icon is turned off, yet onGoBack is still passed as the
                // back-click handler.
                HeadingBar(
                    showNavigationIcon = false,
                    onBackClick = onGoBack
                )
            }
            item(content = ComposableSingletonsSuccessInstantTransferScreenKt.lambda_1)
            item(content = ComposableSingletonsSuccessInstantTransferScreenKt.lambda_2)
            item {
                // A 1dp line at half opacity in the outline color; the two other dividers repeat
                // this exact styling, so a change here should be mirrored in both.
                HorizontalDivider(
                    modifier = Modifier
                        .height(1.dp)
                        .fillMaxWidth()
                        .alpha(alpha = 0.5f),
                    color = colorResource(id = R.color.white_outline)
                )
            }
            item(content = ComposableSingletonsSuccessInstantTransferScreenKt.lambda_3)
            item {
                HorizontalDivider(
                    modifier = Modifier
                        .height(1.dp)
                        .fillMaxWidth()
                        .alpha(alpha = 0.5f),
                    color = colorResource(id = R.color.white_outline)
                )
            }
            // Each detail row below has the same shape: a small light-blue label on top, the value
            // beneath it in the larger style, and 16dp vertical padding between rows.
            item {
                Column(
                    Modifier
                        .padding(vertical = 16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = stringResource(
                            id = R.string.label_total
                        ),
                        style = s_15_pro_nova_400_lightBlue
                    )
                    // The total is computed as amount + fee before formatting; with the preview's
                    // 20.00 and 1.00 the value passed in is 21.0.
                    Text(
                        text = MoneyUtil.formatAmountNoCurrency(amount + fee),
                        modifier = Modifier.semantics {
                            testTag = "totalField"
                            testTagsAsResourceId = true
                        },
                        style = s_17_pro_nova_500
                    )
                }
            }
            item {
                Column(
                    Modifier
                        .padding(vertical = 16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = stringResource(
                            id = R.string.label_fee_colon
                        ),
                        style = s_15_pro_nova_400_lightBlue
                    )
                    // The fee is formatted without a currency symbol, like the total and amount
                    // rows.
                    Text(
                        text = MoneyUtil.formatAmountNoCurrency(fee),
                        modifier = Modifier.semantics {
                            testTag = "feeField"
                            testTagsAsResourceId = true
                        },
                        style = s_17_pro_nova_500
                    )
                }
            }
            item {
                Column(
                    Modifier
                        .padding(vertical = 16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = stringResource(
                            id = R.string.label_amount_colon
                        ),
                        style = s_15_pro_nova_400_lightBlue
                    )
                    // The amount alone, so the total row above always equals this row plus the fee
                    // row.
                    Text(
                        text = MoneyUtil.formatAmountNoCurrency(amount),
                        modifier = Modifier.semantics {
                            testTag = "amountField"
                            testTagsAsResourceId = true
                        },
                        style = s_17_pro_nova_500
                    )
                }
            }
            item {
                Column(
                    Modifier
                        .padding(vertical = 16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = stringResource(
                            id = R.string.label_recipient_colon
                        ),
                        style = s_15_pro_nova_400_lightBlue
                    )
                    // The card name is shown exactly as given; the preview passes a masked form
                    // such as "Visa (**** 9123)".
                    Text(
                        text = cardName,
                        modifier = Modifier.semantics {
                            testTag = "recipientField"
                            testTagsAsResourceId = true
                        },
                        style = s_17_pro_nova_500
                    )
                }
            }
            item {
                Column(
                    Modifier
                        .padding(vertical = 16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = stringResource(
                            id = R.string.label_date_colon
                        ),
                        style = s_15_pro_nova_400_lightBlue
                    )
                    // The date is not parsed here; it is shown as text after removeDot, so its
                    // layout is whatever the caller supplies.
                    Text(
                        text = date.removeDot(),
                        modifier = Modifier.semantics {
                            testTag = "dateField"
                            testTagsAsResourceId = true
                        },
                        style = s_17_pro_nova_500
                    )
                }
            }
            item {
                Column(
                    Modifier
                        .padding(vertical = 16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = stringResource(
                            id = R.string.label_confirmation_number_colon
                        ),
                        style = s_15_pro_nova_400_lightBlue
                    )
                    // The confirmation number is shown verbatim and is empty when the caller omits
                    // it.
                    Text(
                        text = confirmationNumber,
                        modifier = Modifier.semantics {
                            testTag = "confirmationNumberField"
                            testTagsAsResourceId = true
                        },
                        style = s_17_pro_nova_500
                    )
                }
            }
            // A closing divider after the last detail row.
            item {
                HorizontalDivider(
                    modifier = Modifier
                        .height(1.dp)
                        .fillMaxWidth()
                        .alpha(alpha = 0.5f),
                    color = colorResource(id = R.color.white_outline)
                )
            }
        }
    }

}

/**
 * Renders on a Nexus 5 frame without system UI, using fixed sample values; the empty onGoBack
 * means nothing happens on navigation in the preview.
 */
@Preview(showSystemUi = false, device = Devices.NEXUS_5)
@Composable
fun SuccessInstantTransferScreenPreview() {
    SuccessInstantTransferScreen(
        cardName = "Visa (**** 9123)",
        date = "Aug 4, 2024",
        confirmationNumber = "1234",
        amount = 20.00,
        fee = 1.00,
        onGoBack = {}
    )
}
