/*
 * Declares the e-transfer calls: listing, reading, adding, updating and deleting recipients,
 * activating a recipient with a one-time code, transfer history for a date range, transfer details
 * and cancellation, a fraud check by device id, sending money, and the contact methods used to
 * receive money. Recipients, transfers and aliases are identified by their ting strings. Every
 * call returns a Flow, and the calls that return Flow<Any?> or Flow<Any> give callers no typed
 * result.
 */
package com.jaltatix.core.services

import com.jaltatix.api.client.model.ETransferInfoResponse
import com.jaltatix.api.client.model.ETransferMoneyResponse
import com.jaltatix.api.client.model.ETransferRecipientInfoResponse
import com.jaltatix.api.client.model.ETransferRecipientListResponse
import com.jaltatix.api.client.model.OctFraudDetectedCheckResponse
import com.jaltatix.api.client.model.RecipientsItem
import com.jaltatix.api.client.model.receivemoney.ReceiveMoneyResponse
import kotlinx.coroutines.flow.Flow
import org.threeten.bp.LocalDate

/**
 * Recipients, transfers and aliases are passed by their ting strings, and each call returns a Flow.
 */
interface ETransferApiService {

    fun getETransferRecipientListFlow(): Flow<ETransferRecipientListResponse>
    /**
     * Callers that leave out checkAutoDeposit get false, because an interface method's default
     * value is the one that applies.
     */
    fun getETransferRecipient(
        recipientTing: String,
        checkAutoDeposit: Boolean = false
    ): Flow<ETransferRecipientInfoResponse>
    fun addETransferRecipientFlow(eTransferAddRecipientRequest: RecipientsItem): Flow<ETransferRecipientInfoResponse>
    fun updateETransferRecipientFlow(
        recipientTing: String,
        eTransferAddRecipientRequest: RecipientsItem
    ): Flow<ETransferRecipientInfoResponse>

    fun getETransferInfoFlow(recipientTing: String): Flow<ETransferInfoResponse>

    //Recipient Activation through OTP
    fun sendOTPForETransferRecipient(recipientTing: String): Flow<Any?>
    fun resendOTPForETransferRecipient(recipientTing: String): Flow<Any?>
    fun verifyOTPForETransferRecipient(recipientTing: String, otpDigits: String): Flow<Any?>

    //OCT eTransfer transaction history
    fun getETransferHistoryFlow(start: LocalDate, end: LocalDate): Flow<Any?>

    //Remove Recipient for eTransfer
    fun deleteETransferRecipientFlow(recipientTing: String): Flow<Any?>

    fun getETransferTransactionDetail(transferTing: String, referenceType: String): Flow<Any?>

    fun getIncomingETransferTransactionDetail(transferTing: String): Flow<Any?>
    fun cancelETransferFlow(transferTing: String): Flow<Any?>

    fun performOCTFraudCheck(deviceId: String): Flow<OctFraudDetectedCheckResponse>
    /**
     * The amount is a Double, so the value sent depends on the caller's rounding.
     */
    fun sendETransferFlow(
        recipientTing: String,
        transferAmount: Double,
        message: String
    ): Flow<ETransferMoneyResponse>

    fun deleteContactMethod(aliasTing: String, userTing: String): Flow<Any>
    fun getContactMethods(): Flow<ReceiveMoneyResponse>
    fun addReceiveMoneyContactMethod(email: String?, phone: String?): Flow<Any>
    /**
     * Both contacts default to null, so a call can pass only autoManaged.
     */
    fun setupReceiveMoneyMethod(autoManaged: Boolean, email: String? = null, mobile: String? = null): Flow<Any>
}
