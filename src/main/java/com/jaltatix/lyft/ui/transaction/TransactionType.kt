/*
 * Maps transaction type codes to display labels; UNKNOWN is the fallback chosen by
 * getTransactionTypeEnumValue, while getText returns null for a code that matches no entry.
 */
package com.jaltatix.lyft.ui.transaction

enum class TransactionType constructor(val code: String, val text: String) {
    PAYOUT("1", "Lyft Payout"),
    DEPOSIT("2", "Deposit"),
    WITHDRAWAL("3", "Withdrawal"),
    AUTO_DEPOSIT("4", "Auto Deposit"),
    BILL_PAY("5", "Bill pay"),
    SEND_MONEY("6", "Money sent"),
    ATM_WITHDRAWAL("7", "ATM Withdrawal"),
    UNKNOWN("25", "Other");

    companion object {
        fun getText(code: String): String? {
            return values().firstOrNull { it.code == code }?.text
        }
    }
}
