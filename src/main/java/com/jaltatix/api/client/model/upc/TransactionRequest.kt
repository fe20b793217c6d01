/*
 * Holds one transaction notification as a data class of mostly String fields, where callers must
 * supply the identifiers, message type, date, time, card acceptor and amount.
 */
package com.jaltatix.api.client.model.upc

/**
 * Omitted optional text fields become empty strings, not null, except OriginalTransId, which is
 * untyped and defaults to null; a call that leaves out the preset fields gets, for example,
 * TransactionType "00" and TransactionCurrency "CAD".
 */
data class TransactionRequest(
    val NotificationEventId: String,
    val TransactionId: String,
    val MessageType: String,
    val Date: String,
    val Time: String,
    val ARN: String = "",
    val CardAcceptor: CardAcceptor,
    val PaymentType: String = "",
    val TransactionType: String = "00",
    val Service: String = "pos pin purchase",
    val TransactionAmount: String,
    val TransactionCurrency: String = "CAD",
    val TransactionResponseCode: String = "00",
    val AuthorizationCode: String = "",
    val OriginalTransId: Any? = null,
    val TransferID: String = "",
    val BankAccountNumber: String = "",
    val TransactionDescription: String = "",
    val ExternalTransReference: String = "",
    val ExternalUserReference: String = "",
    val RetrievalReferenceNo: String = "",
    val AdditionTransDataField1: String = "",
)
