package com.jaltatix.core.viewmodel.sendmoney

/**
 * The errors the instant transfer screen holds: the message of the last failed call
 * ([globalError]), cleared when the cards or limits load again.
 */
data class SendMoneyErrors(val globalError: String? = null)
