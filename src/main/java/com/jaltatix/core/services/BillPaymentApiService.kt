/*
 * Declares the bill pay calls, each returning a Flow of its response model. Payees are listed or
 * searched by name and ZIP code, then added as certified or custom. After that they are edited,
 * removed or limit-checked by their ting string. Payments are sent to a payee ting, then edited or
 * cancelled by the payment's own ting, and listed by status over a date range.
 */
package com.jaltatix.core.services

import kotlinx.coroutines.flow.Flow
import org.threeten.bp.LocalDate
import com.jaltatix.api.client.model.AddCertifiedBillPayeeResponseData
import com.jaltatix.api.client.model.AddCustomBillPayeeResponseData
import com.jaltatix.api.client.model.BillPayee
import com.jaltatix.api.client.model.BillPayeeLimitResponseData
import com.jaltatix.api.client.model.BillPayeesResponseData
import com.jaltatix.api.client.model.BillPaymentHistoryResponseData
import com.jaltatix.api.client.model.BillPaymentStatus
import com.jaltatix.api.client.model.EditCustomBillPayeeResponseData
import com.jaltatix.api.client.model.GenericResponse
import com.jaltatix.api.client.model.SendBillPaymentResponseData

/**
 * Bill pay calls: payees (searched, certified or custom), their limits, and the payments sent to
 * them.
 */
interface BillPaymentApiService {
    fun getBillPayeesFlow(): Flow<BillPayeesResponseData>

    /**
     * Emits the matching payees as a plain list, not wrapped in a response model.
     */
    fun searchBillPayeesFlow(name: String, zipCode: String): Flow<List<BillPayee>>

    fun addBillPayeeFlow(billPayee: BillPayee): Flow<AddCustomBillPayeeResponseData>

    fun addCertifiedBillPayeeFlow(billPayee: BillPayee): Flow<AddCertifiedBillPayeeResponseData>

    /**
     * ting picks the payee, and billPayee holds the details sent with it.
     */
    fun editBillPayeeFlow(ting: String, billPayee: BillPayee): Flow<EditCustomBillPayeeResponseData>

    fun removeBillPayeeFlow(ting: String): Flow<GenericResponse>

    fun getBillPayeeLimitFlow(payeeTing: String): Flow<BillPayeeLimitResponseData>

    /**
     * sendOnDate is a threetenbp LocalDate, a calendar day with no time or zone.
     */
    fun sendBillPaymentFlow(payeeTing: String, amount: Double, memo: String, sendOnDate: LocalDate): Flow<SendBillPaymentResponseData>

    /**
     * Takes the same amount, memo and date as sendBillPaymentFlow, but is keyed by the payment's
     * ting instead of the payee's, and emits the same response type.
     */
    fun editBillPaymentFlow(paymentTing: String, amount: Double, memo: String, sendOnDate: LocalDate): Flow<SendBillPaymentResponseData>

    fun cancelBillPaymentFlow(paymentTing: String): Flow<GenericResponse>

    /**
     * status narrows the history to one BillPaymentStatus, and both bounds of the range are
     * LocalDate values.
     */
    fun getBillPaymentHistoryFlow(status: BillPaymentStatus, fromDate: LocalDate, toDate: LocalDate): Flow<BillPaymentHistoryResponseData>
}
