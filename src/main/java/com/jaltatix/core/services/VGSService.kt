package com.jaltatix.core.services

import kotlinx.coroutines.flow.Flow
import com.jaltatix.api.client.model.VGSResponseBody
import com.jaltatix.api.client.model.VGSToken

/**
 * Card numbers go to the vault (VGS), which hands back a token or an alias in their place.
 */
interface VGSService {
    fun saveCardNumberWithVGSFlow(cardNumber: String): Flow<VGSToken>

    fun tokenizeOctCardWithVGS(cardNumber: String): Flow<VGSResponseBody>
}
