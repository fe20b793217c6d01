package com.jaltatix.lyft.ui.cardless

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.jaltatix.lyft.R
import com.jaltatix.lyft.ui.compose.styles.transactionCardText

/**
 * The two paddings add up to 6dp above and below and 10dp on each side. wrapContentWidth keeps the
 * text at its own width, centred in the space it is given.
 */
private val lambda1: @Composable ColumnScope.() -> Unit = {
    Text(
        text = stringResource(R.string.tx_details_see_all_txs),
        modifier = Modifier
            .padding(vertical = 6.dp)
            .padding(horizontal = 10.dp)
            .wrapContentWidth(),
        textAlign = TextAlign.Center,
        style = transactionCardText
    )
}
