/*
 * Property reference to the view state's transactions, whose getter returns java.util.List; get
 * casts its receiver and throws ClassCastException for any other type.
 */
package com.jaltatix.core.viewmodel.savings

import kotlin.jvm.internal.PropertyReference1Impl

internal object TransactionsReference : PropertyReference1Impl(
    HighYieldTransactionViewState::class.java,
    "transactions",
    "getTransactions()Ljava/util/List;",
    0,
) {
    override fun get(receiver: Any?): Any? = (receiver as HighYieldTransactionViewState).transactions
}
