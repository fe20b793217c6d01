/*
 * Empty callback with no arguments; calling it does nothing at all.
 */
package com.jaltatix.lyft.ui.sendmoney.oct

private val BillingAddressPreviewAction: () -> Unit = {}
