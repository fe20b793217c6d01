/*
 * Receives a text value and ignores it; the call has no effect.
 */
package com.jaltatix.lyft.ui.sendmoney.oct

private val InformationSectionTextChangeIgnored1: (String) -> Unit = {}
