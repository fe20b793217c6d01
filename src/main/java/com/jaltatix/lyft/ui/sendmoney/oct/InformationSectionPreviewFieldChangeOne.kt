/*
 * Accepts a card field plus its text and returns without acting.
 */
package com.jaltatix.lyft.ui.sendmoney.oct

import com.jaltatix.core.utils.OCTCardField

private val InformationSectionPreviewFieldChangeOne: (OCTCardField, String) -> Unit = { _, _ -> }
