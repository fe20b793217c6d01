package com.jaltatix.api.client.model

/**
 * The two sides of a savings transfer; [title] is the account type text the API and screens use.
 */
enum class AccountType(private val value: String) {
    ACCOUNT("Account"),
    PURSE("Goal");

    fun title(): String = value
}
