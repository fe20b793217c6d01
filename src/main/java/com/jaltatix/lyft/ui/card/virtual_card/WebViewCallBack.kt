/*
 * Receives success or error strings; ViewVirtualCardActivity implements it.
 */
package com.jaltatix.lyft.ui.card.virtual_card

interface WebViewCallBack {
    fun onSuccess(response: String)
    fun onError(errorResponse: String)
}
