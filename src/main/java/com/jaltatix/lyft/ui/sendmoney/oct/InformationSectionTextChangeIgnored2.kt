/*
 * Receives a text value and discards it; nothing is updated or stored.
 */
package com.jaltatix.lyft.ui.sendmoney.oct

private val InformationSectionTextChangeIgnored2: (String) -> Unit = {}
