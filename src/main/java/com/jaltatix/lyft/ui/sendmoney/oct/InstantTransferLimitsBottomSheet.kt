/*
 * Shows a bottom sheet of instant transfer limits whose header banner depends on the limit state.
 * InstantTransferLimitsBottomSheet passes the limits, new-card flag and dismiss callback to
 * TransferLimitsForOCTBottomSheet and picks at most one banner for its header slot. The banner
 * composables build their texts from string resources, and the previews render the sheet for
 * several limit states.
 */
package com.jaltatix.lyft.ui.sendmoney.oct

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.jaltatix.core.viewmodel.sendmoney.LimitDetails
import com.jaltatix.lyft.R
import com.jaltatix.lyft.ui.compose.elements.InfoDisclaimerBanner
import com.jaltatix.lyft.ui.compose.elements.TransferLimitsForOCTBottomSheet
import com.jaltatix.lyft.ui.compose.styles.ComposeUiColor

@Composable
fun InstantTransferLimitsBottomSheet(
  limits: LimitDetails,
  isNewCard: Boolean = false,
  gotItCallback: () -> Unit
) {
  TransferLimitsForOCTBottomSheet(
    limits = limits,
    header = {
      // Exhausted amounts take precedence over count limits, then the new-card notice
      when {
        // The comparison is <= 0, so a negative remaining amount also counts as exhausted; if both
        // a 24h amount and a 24h count limit are hit, only this amount banner shows, because the
        // when stops at the first match.
        limits.limit24hAvailable <= 0 -> InstantTransferLimitsErrorBanner(true)
        limits.limit30dAvailable <= 0 -> InstantTransferLimitsErrorBanner(false)
        // The configured count is passed as the format argument of the error string.
        limits.limitCountReachedFor24h -> InstantTransferLimitsCountErrorBanner(true, limits.limit24hCount)
        limits.limitCountReachedFor30d -> InstantTransferLimitsCountErrorBanner(false, limits.limit30dCount)
        // Reached only when no amount is exhausted and no count limit is hit; toInt() drops any
        // fractional part before formatting.
        isNewCard -> InstantTransferLimitsNewCardBanner(limits.limit24hAmount.toInt())
        else -> {}
      }
    },
    isCardNew = isNewCard,
    gotItCallback = gotItCallback
  )
}

@Composable
fun InstantTransferLimitsCountErrorBanner(isDaily: Boolean = false, limitCount: Long) {
  // Both count banners share this title, and only the body text changes with isDaily.
  val infoDescription = stringResource(R.string.oct_limits)
  InfoDisclaimerBanner(
    if (isDaily) stringResource(R.string.limit_exceeded_24h_error, limitCount)
    else stringResource(R.string.limit_exceeded_30d_error, limitCount),
    titleText = infoDescription,
    icon = R.drawable.info,
    color = ComposeUiColor.errorBgColor
  )
}

@Composable
fun InstantTransferLimitsErrorBanner(isDaily: Boolean = false) {
  // Unlike the count banner, the title changes with the period while the body text is the same.
  val infoDescription = stringResource(
    if (isDaily) R.string.daily_limit_exceeded_error
    else R.string.monthly_limit_exceeded_error
  )
  InfoDisclaimerBanner(
    stringResource(R.string.check_limit_card),
    titleText = infoDescription,
    icon = R.drawable.info,
    color = ComposeUiColor.errorBgColor
  )
}

@Composable
fun InstantTransferLimitsNewCardBanner(newCardDailyLimit: Int) {
  // No icon or colour is passed, so this notice uses InfoDisclaimerBanner's defaults instead of
  // the error background.
  InfoDisclaimerBanner(stringResource(R.string.limit_today_newcard, newCardDailyLimit))
}

@Preview(
  showBackground = true,
  backgroundColor = 0xffffffff
)
@Preview
@Composable
fun InstantTransferLimitsBottomSheetPreview() {
  InstantTransferLimitsBottomSheet(
    LimitDetails(
      500.00,
      100.00,
      1000.00,
      600.00
    ),
    gotItCallback = {}
  )
}

@Preview(
  showBackground = true,
  backgroundColor = 0xffffffff
)
@Preview
@Composable
fun InstantTransferLimitsBottomSheetNewCardPreview() {
  InstantTransferLimitsBottomSheet(
    LimitDetails(
      500.00,
      100.00,
      1000.00,
      200.00
    ),
    true,
    gotItCallback = {}
  )
}

@Preview(
  showBackground = true,
  backgroundColor = 0xffffffff
)
@Preview
@Composable
fun InstantTransferLimitsBottomSheetMonthlyErrorPreview() {
  InstantTransferLimitsBottomSheet(
    LimitDetails(
      500.00,
      300.00,
      1000.00,
      0.00
    ),
    gotItCallback = {}
  )
}

@Preview(
  showBackground = true,
  backgroundColor = 0xffffffff
)
@Preview
@Composable
fun InstantTransferLimitsBottomSheetDailyErrorPreview() {
  InstantTransferLimitsBottomSheet(
    LimitDetails(
      500.00,
      0.00,
      1000.00,
      600.00
    ),
    gotItCallback = {}
  )
}

@Preview(
  showBackground = true,
  backgroundColor = 0xffffffff
)
@Preview
@Composable
fun InstantTransferLimitsBottomSheetDailyCountErrorPreview() {
  // Only the 24h count is named here, so limit30dCount keeps its default.
  InstantTransferLimitsBottomSheet(
    LimitDetails(
      500.00,
      100.00,
      1000.00,
      200.00,
      true,
      limit24hCount = 3
    ),
    gotItCallback = {}
  )
}
