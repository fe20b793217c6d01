package com.jaltatix.api.client.api

import com.jaltatix.api.client.infrastructure.ApiClient
import com.jaltatix.api.client.infrastructure.RequestMethod.POST
import com.jaltatix.api.client.model.VGSResponseBody
import com.jaltatix.api.client.model.VGSToken

/** The card vault: it keeps a card number and hands back a token or an alias for it. */
class VGSApi(val basePath: String) : ApiClient(basePath) {
    fun saveCardNumber(request: Any): VGSToken = call(POST, "/v6/vault/cards", request)
    fun tokenizeOctCard(request: Any): VGSResponseBody = call(POST, "/v6/vault/oct-cards", request)
}
