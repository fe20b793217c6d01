/*
 * Property reference to HighYieldTransactionViewState.transactionType, whose getter returns String
 * according to its JVM signature; get casts its receiver, so a receiver of any other type throws
 * ClassCastException.
 */
package com.jaltatix.core.viewmodel.savings

import kotlin.jvm.internal.PropertyReference1Impl

internal object TransactionTypeReference : PropertyReference1Impl(
    HighYieldTransactionViewState::class.java,
    "transactionType",
    "getTransactionType()Ljava/lang/String;",
    0,
) {
    override fun get(receiver: Any?): Any? = (receiver as HighYieldTransactionViewState).transactionType
}
