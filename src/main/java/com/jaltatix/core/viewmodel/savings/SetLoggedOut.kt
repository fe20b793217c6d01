/*
 * State reducer returning a copy with the isLogout flag set.
 */
package com.jaltatix.core.viewmodel.savings

private val SetLoggedOut = { it: HighYieldTransactionViewState -> it.copy(isLogout = true) }
