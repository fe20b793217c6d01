/*
 * Declares the send money operations as calls that each return a Flow of a response model. They
 * fall into four groups keyed by different identifiers: ACH recipients by ting, transfer
 * recipients by recipientTing, OCT cards by recipientCardTing, and the Wise calls with no key at
 * all. The wiseWebViewLinkFlow extension below only calls getWiseWebViewLinkFlow on each read.
 */
package com.jaltatix.core.services

import kotlinx.coroutines.flow.Flow
import com.jaltatix.api.client.model.ACHRecipient
import com.jaltatix.api.client.model.EditACHRecipientResponse
import com.jaltatix.api.client.model.GenericResponse
import com.jaltatix.api.client.model.GetACHRecipientResponse
import com.jaltatix.api.client.model.GetACHRecipientsResponse
import com.jaltatix.api.client.model.GetAchTransferInfoResponse
import com.jaltatix.api.client.model.GetOCTCardResponse
import com.jaltatix.api.client.model.MoneyTransferRecipientDataItem
import com.jaltatix.api.client.model.MoneyTransferRecipientResponseData
import com.jaltatix.api.client.model.MoneyTransferRecipientsResponseData
import com.jaltatix.api.client.model.OCTCardRequest
import com.jaltatix.api.client.model.OCTGetAllCardResponse
import com.jaltatix.api.client.model.OctCardResponse
import com.jaltatix.api.client.model.SendMoneyInfoResponseData
import com.jaltatix.api.client.model.SendMoneyTransferResponse
import com.jaltatix.api.client.model.SendOCTCardTransferResponse
import com.jaltatix.api.client.model.TransferLimitDetail
import com.jaltatix.api.client.model.SendACHPaymentResponse
import com.jaltatix.api.client.model.UpdateOCTCardAliasResponse
import com.jaltatix.api.client.model.WiseWebViewLinkResponse

/**
 * Send money calls: ACH and bank transfer recipients, instant transfers to debit cards (OCT), their
 * limits and codes, and the Wise international transfers.
 */
interface SendMoneyApiService {
    fun listSendMoneyRecipientsFlow(): Flow<GetACHRecipientsResponse>

    fun getSendMoneyRecipientFlow(ting: String): Flow<GetACHRecipientResponse>

    /**
     * Returns the same GetACHRecipientResponse type as getSendMoneyRecipientFlow, while editing a
     * recipient returns EditACHRecipientResponse instead.
     */
    fun addSendMoneyRecipientFlow(recipient: ACHRecipient): Flow<GetACHRecipientResponse>

    fun editSendMoneyRecipientFlow(recipient: ACHRecipient): Flow<EditACHRecipientResponse>

    fun deleteSendMoneyRecipientFlow(ting: String): Flow<GenericResponse>

    fun getSendMoneyInfoFlow(): Flow<SendMoneyInfoResponseData>

    /**
     * headerMemo may be null, and amount is a Double here; the OCT card send, by contrast, also
     * has a String overload.
     */
    fun sendMoneyFlow(ting: String, amount: Double, headerMemo: String?, param: Boolean): Flow<SendACHPaymentResponse>

    /**
     * This resend and verifyOTPForEftRecipient below take the same recipientTing, so both refer to
     * one recipient.
     */
    fun resendOTPForEftRecipient(recipientTing: String): Flow<GenericResponse>

    fun verifyOTPForEftRecipient(recipientTing: String, otpCode: String): Flow<GenericResponse>

    fun listSendMoneyTransferRecipientsFlow(): Flow<MoneyTransferRecipientsResponseData>

    fun addSendMoneyTransferRecipientFlow(recipient: MoneyTransferRecipientDataItem): Flow<MoneyTransferRecipientResponseData>

    /**
     * Returns the recipient item type itself rather than a response wrapper, unlike the add call
     * above.
     */
    fun updateSendMoneyTransferRecipientFlow(recipient: MoneyTransferRecipientDataItem): Flow<MoneyTransferRecipientDataItem>

    fun deleteSendMoneyTransferRecipientFlow(recipientTing: String): Flow<GenericResponse>

    fun getSendMoneyTransferInfoFlow(): Flow<GetAchTransferInfoResponse>

    /**
     * transferType is an Int here, whereas transferPurseMoneyFlow in SavingsApiService takes its
     * transferType as a String.
     */
    fun sendMoneyTransferFlow(recipientTing: String, amount: Double, transferType: Int): Flow<SendMoneyTransferResponse>

    fun listSendMoneyOCTCards(): Flow<OCTGetAllCardResponse>

    fun getSendMoneyOCTCard(recipientCardTing: String): Flow<GetOCTCardResponse>

    fun addSendMoneyOCTCard(octCardRequest: OCTCardRequest): Flow<OctCardResponse>

    fun updateSendMoneyOCTCardAlias(cardAlias: String, recipientCardTing: String): Flow<UpdateOCTCardAliasResponse>

    fun deleteSendMoneyOCTCard(recipientCardTing: String): Flow<GenericResponse>

    /**
     * Pairs with validateOTPForOCTCard below; both are keyed by the same recipientCardTing.
     */
    fun resendOTPForOCTCard(recipientCardTing: String): Flow<GenericResponse>

    fun validateOTPForOCTCard(recipientCardTing: String, otpCode: String): Flow<GenericResponse>

    /**
     * The flow carries a bare list of TransferLimitDetail rather than a response object, so an
     * empty list is a possible value for a collector to handle.
     */
    fun getOCTTransferLimits(): Flow<List<TransferLimitDetail>>

    fun sendMoneyOCTToCard(recipientCardTing: String, amount: String): Flow<SendOCTCardTransferResponse>

    /**
     * An overload of the String version above that takes amount as a Double and adds a nullable
     * installationId.
     */
    fun sendMoneyOCTToCard(recipientCardTing: String, amount: Double, installationId: String?): Flow<SendOCTCardTransferResponse>

    fun getWiseWebViewLinkFlow(): Flow<WiseWebViewLinkResponse>


    /**
     * This property and the one below take no arguments and each carry a GenericResponse.
     */
    val wiseUserExistsFlow: Flow<GenericResponse>

    val cHRestrictionsFromLocationsFlow: Flow<GenericResponse>
}

/** The same flow as [SendMoneyApiService.getWiseWebViewLinkFlow], read as a property. */
val SendMoneyApiService.wiseWebViewLinkFlow: Flow<WiseWebViewLinkResponse>
    get() = getWiseWebViewLinkFlow()
