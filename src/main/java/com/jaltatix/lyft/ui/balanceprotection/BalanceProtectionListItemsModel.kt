/*
 * Holds one list row's title text and drawable resource ID.
 */
package com.jaltatix.lyft.ui.balanceprotection

import androidx.annotation.DrawableRes

data class BalanceProtectionListItemsModel(val title: String, @DrawableRes val icon: Int)
