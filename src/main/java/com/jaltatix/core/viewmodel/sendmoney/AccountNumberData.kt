/*
 * Holds an account number and its confirmation entry, both defaulting to empty.
 */
package com.jaltatix.core.viewmodel.sendmoney

data class AccountNumberData(
    val accountNumber: String = "",
    val confirmAccountNumber: String = "",
)
