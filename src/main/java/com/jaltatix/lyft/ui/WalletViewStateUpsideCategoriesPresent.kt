/*
 * Returns the nullable flag for whether upside categories are present.
 */
package com.jaltatix.lyft.ui

import com.jaltatix.core.viewmodel.dashboard.WalletViewState

internal fun WalletFragment.upsideCategoriesPresentOf(receiver: WalletViewState): Boolean? = receiver.isUpsideCategoriesPresent
