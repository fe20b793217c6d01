/*
 * Takes a card field and its new text, then ignores both.
 */
package com.jaltatix.lyft.ui.sendmoney.oct

import com.jaltatix.core.utils.OCTCardField

private val BillingAddressPreviewFieldChangeOne: (OCTCardField, String) -> Unit = { _, _ -> }
