/*
 * List item holding a message and an icon flag for NoDataDelegate.
 */
package com.jaltatix.lyft.widgets

data class NoData(val message: String = "No Data to display", val showIcon: Boolean = false)
