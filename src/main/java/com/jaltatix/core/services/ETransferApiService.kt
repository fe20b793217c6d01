package com.jaltatix.core.services

import com.jaltatix.api.client.model.RecipientsItem
import k7.g_2
import org.threeten.bp.LocalDate

/**
 * Recipients, transfers and aliases are passed by their ting strings, and each call returns a g_2.
 */
interface ETransferApiService {

    fun getETransferRecipientListFlow(): g_2<Any?>
    /**
     * If the caller omits checkAutoDeposit, it is false.
     */
    fun getETransferRecipient(
        recipientTing: String,
        checkAutoDeposit: Boolean = false
    ): g_2<Any?>
    fun addETransferRecipientFlow(eTransferAddRecipientRequest: RecipientsItem): g_2<Any?>
    fun updateETransferRecipientFlow(
        recipientTing: String,
        eTransferAddRecipientRequest: RecipientsItem
    ): g_2<Any?>

    fun getETransferInfoFlow(recipientTing: String): g_2<Any?>

    //Recipient Activation through OTP
    fun sendOTPForETransferRecipient(recipientTing: String): g_2<Any?>
    fun resendOTPForETransferRecipient(recipientTing: String): g_2<Any?>
    fun verifyOTPForETransferRecipient(recipientTing: String, otpDigits: String): g_2<Any?>

    //OCT eTransfer transaction history
    fun getETransferHistoryFlow(start: LocalDate, end: LocalDate): g_2<Any?>

    //Remove Recipient for eTransfer
    fun deleteETransferRecipientFlow(recipientTing: String): g_2<Any?>

    fun getETransferTransactionDetail(transferTing: String, referenceType: String): g_2<Any?>

    fun getIncomingETransferTransactionDetail(transferTing: String): g_2<Any?>
    fun cancelETransferFlow(transferTing: String): g_2<Any?>

    fun performOCTFraudCheck(deviceId: String): g_2<Any?>
    /**
     * transferAmount is a Double, so values such as 0.1 are not exact in binary.
     */
    fun sendETransferFlow(
        recipientTing: String,
        transferAmount: Double,
        message: String
    ): g_2<Any?>

    fun deleteContactMethod(aliasTing: String, userTing: String): g_2<Any>
    fun getContactMethods(): g_2<Any?>
    fun addReceiveMoneyContactMethod(email: String, mobile: String): g_2<Any>
    /**
     * Either email or mobile can be omitted, in which case it is null.
     */
    fun setupReceiveMoneyMethod(autoManaged: Boolean, email: String? = null, mobile: String? = null): g_2<Any>
}
