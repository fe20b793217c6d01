/*
 * Draws the instant transfer form as a stateless Compose screen. Every value it shows comes in as
 * a parameter, and every user action goes out through a callback, so the caller holds the state
 * and recomposes the screen with new values. A scrolling list holds the heading, the fee subtitle,
 * an optional destination card row, the card picker, the amount field and the limits banner. The
 * Continue button sits below that list. Amount edits leave through onChangeAmount after MoneyUtil
 * formatting and come back as the amount parameter.
 */
package com.jaltatix.lyft.ui.sendmoney.oct

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.jaltatix.core.ext.MoneyUtil
import com.jaltatix.lyft.R
import com.jaltatix.lyft.ui.compose.elements.HeadingBar
import com.jaltatix.lyft.ui.compose.elements.LimitsBanner
import com.jaltatix.lyft.ui.compose.elements.LyftMoneyTextField
import com.jaltatix.lyft.ui.compose.elements.LyftTextField
import com.jaltatix.lyft.ui.compose.elements.PrimaryButton
import com.jaltatix.lyft.ui.compose.styles.pageSubTitleText
import com.jaltatix.lyft.ui.compose.styles.s_15_pro_nova_400
import com.jaltatix.lyft.ui.compose.styles.s_15_pro_nova_400_lightBlue
import com.jaltatix.lyft.ui.compose.styles.s_17_pro_nova_500

/**
 * Display values have defaults so previews can leave them out. The six callbacks have no defaults
 * and every caller must supply them.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun SendInstantTransferScreen(
    cardName: String = "",
    amount: Double = 0.0,
    currentAvailableBalance: Double = 0.0,
    feePercentage: Double = 0.0,
    mainCardLast4: String = "",
    amountError: String = "",
    cardError: String = "",
    onHelpIconClicked: (String) -> Unit,
    onSelectCardClick: () -> Unit,
    onChangeAmount: (String) -> Unit,
    onViewLimitClicked: () -> Unit,
    onGoBack: () -> Unit,
    onContinueClicked: () -> Unit,
    minFee: Double=0.0
) {
    // System back behaves like the back arrow
    BackHandler { onGoBack() }

    // imePadding lifts the whole column above the soft keyboard, so the amount field and the
    // Continue button stay visible while typing.
    Column(
        modifier = Modifier.padding(horizontal = 16.dp).imePadding()
    ) {
        // weight(1f) gives the list all the height the button does not use. This keeps Continue
        // pinned at the bottom rather than scrolling away with the list.
        LazyColumn (
            modifier = Modifier.weight(1f)
        ) {
            item {
                // The back arrow and the system back handler both route to onGoBack. The info icon
                // passes a fixed help identifier to onHelpIconClicked.
                HeadingBar(
                    showNavigationIcon = true,
                    onBackClick = onGoBack,
                    showInfoIcon = true,
                    endIconClick = {
                        onHelpIconClicked("4vxQV1N9K7L2fvp9DdFxGu")
                    }
                )
            }
            // This static item uses none of the screen's parameters, so it looks the same in every
            // state.
            item(content = ComposableSingletonsSendInstantTransferScreenKt.lambda_1)
            item {
                // feePercentage and minFee go in as format arguments, and the string resource
                // decides how they read. The preview, for example, passes 0.0175 and leaves minFee
                // at its default of 0.0.
                Text(
                    stringResource(R.string.send_instant_transfer_subtitle,feePercentage,minFee),
                    style = pageSubTitleText,
                    modifier = Modifier.padding(top = 8.dp)
                )
            }
            item(content = ComposableSingletonsSendInstantTransferScreenKt.lambda_2)
            // A blank or whitespace-only mainCardLast4 hides the whole destination row, both the
            // label and the card text.
            if (mainCardLast4.isNotBlank()) {
                item {
                    Text(
                        stringResource(R.string.to_your),
                        style = s_15_pro_nova_400_lightBlue,
                        modifier = Modifier.padding(top = 32.dp)
                    )
                    Text(
                        "${stringResource(R.string.lyft_direct_product)} ${stringResource(R.string.card_ending, mainCardLast4)}",
                        style = s_17_pro_nova_500,
                        modifier = Modifier
                            .padding(top = 4.dp)
                            .semantics {
                                // testTagsAsResourceId exposes the tag as a resource id, so UI
                                // Automator tests can find this node. The same pattern is used on
                                // the other tagged elements.
                                testTag = "lyftDirectCardNumber"
                                testTagsAsResourceId = true
                            }
                    )
                }
            }
            item {
                Text(
                    stringResource(id = R.string.send_to),
                    style = s_17_pro_nova_500,
                    modifier = Modifier.padding(top = 32.dp)
                )
                // The field is disabled and its onChange does nothing, so it is display-only. A
                // tap calls onSelectCardClick, and cardName changes only when the caller passes a
                // new value.
                LyftTextField(
                    modifier = Modifier.padding(top = 8.dp)
                        .semantics {
                            testTag = "addCardBtn"
                            testTagsAsResourceId = true
                        }
                    ,
                    text = cardName,
                    hint = stringResource(id = R.string.my_add_card),
                    errorMessage = cardError,
                    isEnabled = false,
                    trailingIcon = {
                        Icon(
                            painter = painterResource(id = com.jaltatix.core.R.drawable.chevron_right),
                            contentDescription = "chevron_right"
                        )
                    },
                    onClick = onSelectCardClick,
                    onChange = { _ -> },
                )
            }
            item {
                Text(
                    stringResource(R.string.amount),
                    style = s_17_pro_nova_500,
                    modifier = Modifier.padding(top = 16.dp)
                )
                // A zero amount shows empty text so the hint appears. Any other value is shown
                // through formatAmountNoCurrency. Each edit is prefixed with "$" before
                // formatMoneyField runs; typing "12", for instance, hands "$12" to
                // formatMoneyField, and its result goes to onChangeAmount.
                LyftMoneyTextField(
                    modifier = Modifier.padding(top = 8.dp)
                        .semantics {
                            testTag = "amountField"
                            testTagsAsResourceId = true
                        },
                    hint = stringResource(id = R.string.enter_amount),
                    errorMessage = amountError,
                    text = if (amount == 0.0) "" else MoneyUtil.formatAmountNoCurrency(amount),
                    keyboardType = KeyboardType.Number,
                    onChange = {
                        onChangeAmount(
                            MoneyUtil.formatMoneyField(
                                value = "\$$it"
                            )
                        )
                    },
                )
                // The balance line appears only while amountError is empty, so an amount error
                // takes its place instead of stacking below it.
                if (amountError.isEmpty()) {
                    Text(
                        stringResource(
                            R.string.your_current_balance,
                            MoneyUtil.formatAmountNoCurrency(
                                currentAvailableBalance
                            )
                        ),
                        style = s_15_pro_nova_400,
                        modifier = Modifier.padding(top = 8.dp)
                    )
                }
            }
            item {
                // The banner's action text hands control to onViewLimitClicked. Its content text
                // is fixed and does not depend on the amount.
                LimitsBanner(
                    contentText = stringResource(R.string.enter_an_amount),
                    actionText = stringResource(R.string.view_transfer_limits),
                    modifier = Modifier.padding(top = 16.dp),
                    onActionClick = onViewLimitClicked
                )
            }

        }
        // Button (continue)
        PrimaryButton(
            text = stringResource(id = R.string.continue_text),
            modifier = Modifier.fillMaxWidth()
                .padding(vertical = 16.dp)
                .semantics {
                    // This screen passes no enabled flag, so any check on the card or the amount
                    // belongs in the onContinueClicked handler.
                    testTag = "continueBtn"
                    testTagsAsResourceId = true
                }

            ,
            onClick = onContinueClicked
        )
    }
}

@Preview(showSystemUi = true)
@Composable
fun SendInstantTransferScreenPreview() {
    // The preview shows the card error and the "1234" destination row together. It leaves minFee
    // at 0.0 so the subtitle's second argument is visible at its default.
    SendInstantTransferScreen(
        cardName = "",
        amount = 0.00,
        currentAvailableBalance = 100.00,
        mainCardLast4 = "1234",
        amountError = "",
        cardError = "Please select a card",
        onHelpIconClicked = {},
        onSelectCardClick = {},
        onChangeAmount = {},
        onViewLimitClicked = {},
        onGoBack = {},
        onContinueClicked = {},
        feePercentage = 0.0175
    )
}
