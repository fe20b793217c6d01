/*
 * Each savings screen tab is paired with the string resource ID used as its title.
 */
package com.jaltatix.lyft.ui.savings

import com.jaltatix.lyft.R

enum class HYSATransactionTabs(val tabName: Int) {
    TRANSACTION_HISTORY(R.string.nav_transaction_history),
    ACCOUNT_INFO(R.string.activity_high_savings_title_account_info)
}
