/*
 * Closed set of check outcomes; only Error carries a message, which defaults to a hint about
 * defaultLoggingEnabled.
 */
package com.solsaren.poweredby.ui

sealed class CheckStatus {
    object Success: CheckStatus()
    object Warning: CheckStatus()
    object Loading: CheckStatus()
    data class Error(val message: String = "Set 'defaultLoggingEnabled' to true for more info"): CheckStatus()
}
