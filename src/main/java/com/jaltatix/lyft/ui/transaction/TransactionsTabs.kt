/*
 * Lists the transaction screen tabs, each with the string resource used as its title.
 */
package com.jaltatix.lyft.ui.transaction

import androidx.annotation.StringRes
import com.jaltatix.lyft.R

enum class TransactionsTabs(
    @StringRes val tabName: Int
) {
    TRANSACTIONS(R.string.transactions),
    ACCOUNT_INFO(R.string.account_info)
}
