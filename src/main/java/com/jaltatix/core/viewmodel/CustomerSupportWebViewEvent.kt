/*
 * Defines the one-off events the customer support web view model sends.
 */
package com.jaltatix.core.viewmodel

sealed class CustomerSupportWebViewEvent {
    object LoadWebView : CustomerSupportWebViewEvent()
}
