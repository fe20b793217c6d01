/*
 * Takes a card field and text value; discards them without effect.
 */
package com.jaltatix.lyft.ui.sendmoney.oct

import com.jaltatix.core.utils.OCTCardField

private val BillingAddressPreviewFieldChangeTwo: (OCTCardField, String) -> Unit = { _, _ -> }
