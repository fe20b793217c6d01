/*
 * Holds the lines that BulletedText shows in order, one numbered row per string.
 */
package com.jaltatix.lyft.ui.compose.elements

data class BulletTextData(val text: List<String>)
