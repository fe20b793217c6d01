/*
 * Card web view events: load a URL with its card web view type, or carry a thrown error.
 */
package com.jaltatix.core.viewmodel.card

import com.jaltatix.api.client.model.CardWebViewType

sealed class CardWebViewEvent {
    data class LoadWebView(val url: String, val viewType: CardWebViewType) : CardWebViewEvent()
    data class OnError(val throwable: Throwable) : CardWebViewEvent()
}
