/*
 * Tells the Wise transaction web view to load a URL, show an error, or log out.
 */
package com.jaltatix.core.viewmodel.sendmoney

sealed class WiseTransactionViewEvent {
    data class LoadUrl(val url: String) : WiseTransactionViewEvent()
    data class Error(val throwable: Throwable) : WiseTransactionViewEvent()
    object Logout : WiseTransactionViewEvent()
}
