/*
 * Outcomes of the virtual card screen: errors, a URL to load, an error code to act on and a
 * no-longer-virtual signal.
 */
package com.jaltatix.core.viewmodel.card

sealed class ViewVirtualCardEvent {
    /**
     * isCardUrlEvent defaults false; set it when the failure came from the URL request.
     */
    data class ViewVirtualCardError(
        val exception: Throwable,
        val isCardUrlEvent: Boolean = false,
    ) : ViewVirtualCardEvent()
    data class CardCallbackError(val exception: Throwable) : ViewVirtualCardEvent()
    data class LoadWebViewUrl(val url: String) : ViewVirtualCardEvent()
    data class DelegateActionUsingErrorCode(val errorCode: Int) : ViewVirtualCardEvent()
    object CardNotLongerVirtual : ViewVirtualCardEvent()
}
