/*
 * Accepts a card field plus its text and does nothing with them.
 */
package com.jaltatix.lyft.ui.sendmoney.oct

import com.jaltatix.core.utils.OCTCardField

private val InformationSectionPreviewFieldChangeTwo: (OCTCardField, String) -> Unit = { _, _ -> }
