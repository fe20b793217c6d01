/*
 * A flow collector that turns each received TransactionResponseData into one list of Transaction
 * values and passes that list to the downstream collector. Every upstream emission produces
 * exactly one downstream emission, so a response with no usable items still sends an empty list.
 */
package com.jaltatix.core.viewmodel.spendinsights

import com.jaltatix.api.client.model.TransactionResponseData
import com.jaltatix.core.ext.UsdFormattedMoneyAmount
import com.jaltatix.core.spendinsights.Transaction
import kotlinx.coroutines.flow.FlowCollector

// Converts API transactions to display transactions, skipping those missing a date, amount or description.
internal class MappedTransactionCollector(private val downstream: FlowCollector<List<Transaction>>) : FlowCollector<TransactionResponseData> {
    override suspend fun emit(value: TransactionResponseData) = downstream.emit(value.transactions.mapNotNull {
        val date = it.transactionDate?.toLocalDateTime()
        // The amount is converted to Double before it is wrapped as a USD amount.
        val amount = it.amount?.let { amount -> UsdFormattedMoneyAmount(amount.toDouble()) }
        val description = it.description
        // An item missing any of the three values is dropped, and the rest of the batch is kept.
        if (date != null && amount != null && description != null) {
            Transaction(date, description, amount)
        } else {
            null
        }
    })
}
