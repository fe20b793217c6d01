/*
 * Sets whether BoostExpiration re-renders on a timer and how often, in milliseconds.
 */
package com.solsaren.poweredby.ui.boost

data class BoostExpirationMode(
        val autoUpdate: Boolean = true, val updateInterval: Long = 1000L * 60)
