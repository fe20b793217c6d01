/*
 * Takes one text value and drops it; invoking changes no state.
 */
package com.jaltatix.lyft.ui.sendmoney.oct

private val BillingAddressTextChangeIgnored: (String) -> Unit = {}
