/*
 * Builds the cash-code section shown inside one lazy list item. It shows a title, a subtitle with
 * a find-ATM link, an error row driven by the view-model state, and the available balance. Below
 * these come a two-column grid of selectable amounts and a daily-limits banner. The state and
 * callbacks come in through the constructor, and `invoke` only reads them while composing. The
 * grid's amounts come from the shared `amountsToSend` list without its first entry.
 */
package com.jaltatix.lyft.ui.cardless

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.jaltatix.core.ext.MoneyUtil
import com.jaltatix.core.viewmodel.cardlesswithdrawal.CardlessWithdrawalViewModelState
import com.jaltatix.core.viewmodel.cardlesswithdrawal.amountsToSend
import com.jaltatix.lyft.R
import com.jaltatix.lyft.ui.compose.elements.ErrorTextIcon
import com.jaltatix.lyft.ui.compose.elements.LimitsBanner
import com.jaltatix.lyft.ui.compose.ext.ClickableText
import com.jaltatix.lyft.ui.compose.ext.parseHtml
import com.jaltatix.lyft.ui.compose.styles.dialogPageBodyStyle
import com.jaltatix.lyft.ui.compose.styles.pageSubTitleText
import com.jaltatix.lyft.ui.compose.styles.pageTitleText

/**
 * The state is fixed when the object is built, so the content shows that snapshot until a new
 * instance is composed. `selectedAmountDelegate` is a MutableState passed on to the amount list,
 * so selection changes made there are seen by anyone else holding it.
 */
internal class CashCodeScreenItemContent(
    private val onFindAtm: () -> Unit,
    private val state: CardlessWithdrawalViewModelState,
    private val onShowLimitsBottomSheet: () -> Unit,
    private val onIsAmountEnabled: (Int) -> Boolean,
    private val onSelectAmount: (Int) -> Unit,
    private val onVerifyError: (Boolean) -> Unit,
    private val selectedAmountDelegate: MutableState<Int?>,
) {
    /**
     * Declared as an operator extension on LazyItemScope, so an item block can call it directly on
     * its scope. The parts are emitted in order: title, subtitle, error row, balance, grid,
     * banner.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    @Composable
    operator fun LazyItemScope.invoke() {
        Text(
            text = stringResource(R.string.cash_code),
            modifier = Modifier
                .padding(bottom = 8.dp)
                .fillMaxWidth(),
            style = pageTitleText,
            textAlign = TextAlign.Center,
        )

        // testTagsAsResourceId exposes tags below this node as resource IDs for UI automation. The
        // link calls onFindAtm on each tap.
        ClickableText(
            text = stringResource(R.string.cl_enter_below_to_get_cash_from_an_atm),
            ctaText = stringResource(R.string.cl_find_atm),
            modifier = Modifier.semantics { testTagsAsResourceId = true },
            ctaClick = { onFindAtm() },
            style = pageSubTitleText,
            ctaEnabled = true,
        )

        // every amount except the first one is offered
        val amountSet = amountsToSend.takeLast(amountsToSend.size - 1)
        // A plain Modifier, used later only as the base of the limits banner's modifier chain.
        val modifier = Modifier

        // The error row is marked as an error exactly when state.errorKey is non-null, and its
        // text is derived from that key.
        ErrorTextIcon(
            Modifier,
            text = getErrorMessage(errorKey = state.errorKey),
            Arrangement.c(),
            isError = (state.errorKey != null),
        )

        // The available balance is formatted without a currency symbol and placed into the string
        // resource. The result is then parsed as HTML so that markup in the resource is rendered.
        Text(
            text = stringResource(
                R.string.you_can_request_up_to_the_amount_of_cl1,
                MoneyUtil.formatAmountNoCurrency(state.currentAvailableBalance),
            ).parseHtml(),
            textAlign = TextAlign.Center,
            style = dialogPageBodyStyle,
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 16.dp),
        )

        // The height is fixed at 350dp so the lazy grid is measured with a bounded height inside
        // the enclosing lazy item. With two fixed columns, four amounts fill two rows. amountSet
        // needs amountsToSend to be non-empty, because takeLast rejects a negative count.
        LazyVerticalGrid(
            modifier = Modifier.height(height = 350.dp),
            columns = GridCells.Fixed(2),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            content = {
                CashCodeAmountList(
                    state = amountSet,
                    onIsAmountEnabled = onIsAmountEnabled,
                    onSelectAmount = onSelectAmount,
                    onVerifyError = onVerifyError,
                    selectedAmountDelegate = selectedAmountDelegate,
                ).invoke(this)
            },
        )

        // A tap on the banner calls onShowLimitsBottomSheet directly, without wrapping it in
        // another lambda.
        LimitsBanner(
            message1 = stringResource(R.string.cl_your_daily_limit),
            message2 = stringResource(R.string.cl_how_much_can_i_take_out),
            modifier = modifier
                .padding(top = 16.dp)
                .height(height = 50.dp)
                .fillMaxWidth(),
            onClick = onShowLimitsBottomSheet,
        )
    }
}
