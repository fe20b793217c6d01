/*
 * Takes a single string and returns immediately without using it anywhere.
 */
package com.jaltatix.lyft.ui.sendmoney.oct

private val InformationSectionPreviewTextChange: (String) -> Unit = {}
