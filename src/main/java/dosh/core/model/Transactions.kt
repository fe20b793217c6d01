package dosh.core.model

import org.joda.time.DateTime
import org.joda.time.LocalDateTime

enum class TransactionType { CASH_BACK, TRAVEL, WITHDRAWAL }

enum class TransactionStatus { PENDING, SUCCEEDED, FAILED, UNKNOWN }

/** A settled (succeeded or failed) wallet transaction. */
data class TransactionItem(
    val id: String,
    val type: TransactionType,
    val description: String?,
    val timestamp: DateTime,
    val amount: MoneyDetails?,
    val icon: Image?,
    val isCashback: Boolean,
    val status: TransactionStatus = TransactionStatus.SUCCEEDED,
    /** What a tap on the transaction shows, if anything. */
    val alert: Alert? = null
)

/** A wallet transaction still pending, with a line about when it settles: money coming in or going out. */
sealed class PendingTransaction {
    abstract val icon: Image?
    abstract val amount: MoneyDetails?
    abstract val description: String?
    abstract val information: String?
    abstract val localDateTime: LocalDateTime
    abstract val alert: Alert?
    abstract val transactionStatus: TransactionStatus?

    data class Deposit(
        override val icon: Image?, override val amount: MoneyDetails?, override val description: String?,
        override val information: String?, override val localDateTime: LocalDateTime,
        override val alert: Alert? = null, override val transactionStatus: TransactionStatus? = TransactionStatus.PENDING
    ) : PendingTransaction()

    data class Withdrawal(
        override val icon: Image?, override val amount: MoneyDetails?, override val description: String?,
        override val information: String?, override val localDateTime: LocalDateTime,
        override val alert: Alert? = null, override val transactionStatus: TransactionStatus? = TransactionStatus.PENDING
    ) : PendingTransaction()
}

/** A note shown above the transactions. */
data class TransactionInfo(val info: String?)

/** What the wallet shows when it has no transactions. */
data class WalletEmpty(val title: String?, val description: String?, val image: Image? = null)

/** A page of the wallet's transactions, with the texts shown around them. */
data class AccountTransactionInfo(
    val transactionsTitle: String?,
    val transactions: Page,
    val pendingTransactionsTitle: String?,
    val pendingTransactions: List<PendingTransaction>?,
    val headerDetail: String?,
    val transactionInfo: TransactionInfo?,
    val walletEmpty: WalletEmpty?
) {
    data class Page(val items: List<TransactionItem>, val pagination: Pagination?)
}
