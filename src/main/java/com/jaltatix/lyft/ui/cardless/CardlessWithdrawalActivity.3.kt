package com.jaltatix.lyft.ui.cardless

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.jaltatix.lyft.R
import com.jaltatix.lyft.ui.compose.elements.BulletTextData
import com.jaltatix.lyft.ui.compose.elements.BulletedText
import com.jaltatix.lyft.ui.compose.styles.ComposeUiColor
import com.jaltatix.lyft.ui.compose.styles.dialogPageBodyStyle
import com.jaltatix.lyft.ui.compose.styles.pageSubTitleText
import com.jaltatix.lyft.ui.compose.styles.pageTitleText

/**
 * Padding comes after fillMaxWidth, so the 16dp sits inside the full width. On a 360dp-wide list
 * the image is 328dp wide.
 */
private val lambda1: @Composable LazyItemScope.() -> Unit = {
    Image(
        painter = painterResource(R.drawable.banners_full_width),
        contentDescription = "",
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
    )
}

/**
 * Page title. The 8dp bottom gap and 16dp side inset match the two rows after it, so the top block
 * lines up.
 */
private val lambda2: @Composable LazyItemScope.() -> Unit = {
    Text(
        text = stringResource(R.string.cardless_withdrawal_header),
        modifier = Modifier
            .padding(bottom = 8.dp)
            .padding(horizontal = 16.dp)
            .fillMaxWidth(),
        textAlign = TextAlign.Start,
        style = pageTitleText
    )
}

/**
 * Same spacing as the title, in the subtitle style.
 */
private val lambda3: @Composable LazyItemScope.() -> Unit = {
    Text(
        text = stringResource(R.string.subtitle_cardlessWithdrawal_001),
        modifier = Modifier
            .padding(bottom = 8.dp)
            .padding(horizontal = 16.dp)
            .fillMaxWidth(),
        textAlign = TextAlign.Start,
        style = pageSubTitleText
    )
}

/**
 * Same spacing as the title, in the body style.
 */
private val lambda4: @Composable LazyItemScope.() -> Unit = {
    Text(
        text = stringResource(R.string.subtitle_cardlessWithdrawal_002),
        modifier = Modifier
            .padding(bottom = 8.dp)
            .padding(horizontal = 16.dp)
            .fillMaxWidth(),
        textAlign = TextAlign.Start,
        style = dialogPageBodyStyle
    )
}

/**
 * The three bullet strings are shown in list order. They are resolved during composition, so they
 * follow the current locale.
 */
private val lambda5: @Composable LazyItemScope.() -> Unit = {
    BulletedText(
        BulletTextData(
            listOf(
                stringResource(R.string.bullets_cardlessWithdrawal_001),
                stringResource(R.string.bullets_cardlessWithdrawal_002),
                stringResource(R.string.bullets_cardlessWithdrawal_003)
            )
        )
    )
}

/**
 * There is no horizontal inset, so the line runs edge to edge. It takes 2dp plus 20dp above and
 * below, 42dp in all.
 */
private val lambda6: @Composable LazyItemScope.() -> Unit = {
    Divider(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 20.dp),
        color = ComposeUiColor.borderColor,
        thickness = 2.dp
    )
}

/**
 * Rows 131–164 have no bottom padding, so these four lines stack with no gap between them.
 */
private val lambda7: @Composable LazyItemScope.() -> Unit = {
    Text(
        text = stringResource(R.string.strings_cardlessWithdrawal_001),
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        textAlign = TextAlign.Start,
        style = pageSubTitleText
    )
}

private val lambda8: @Composable LazyItemScope.() -> Unit = {
    Text(
        text = stringResource(R.string.strings_cardlessWithdrawal_002),
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        textAlign = TextAlign.Start,
        style = pageSubTitleText
    )
}

private val lambda9: @Composable LazyItemScope.() -> Unit = {
    Text(
        text = stringResource(R.string.strings_cardlessWithdrawal_003),
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        textAlign = TextAlign.Start,
        style = pageSubTitleText
    )
}

private val lambda10: @Composable LazyItemScope.() -> Unit = {
    Text(
        text = stringResource(R.string.strings_cardlessWithdrawal_004),
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        textAlign = TextAlign.Start,
        style = pageSubTitleText
    )
}
