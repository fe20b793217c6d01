/*
 * Defines the closed set of row kinds a transaction list can hold, each carrying the data it shows
 * and implementing Differentiator's two comparisons. Every areItemsTheSame checks the subtype
 * alone, so any two rows of the same kind count as the same item. Every areContentsTheSame also
 * requires that subtype and then compares the wrapped fields with ==. Loading and LineSeparator
 * have no fields, so both checks pass whenever the types agree.
 */
package dosh.core.ui

import dosh.core.model.PendingTransaction
import dosh.core.model.TransactionItem
import dosh.core.ui.common.Differentiator

/**
 * Because the class is sealed, a when over a wrapper can list every kind below and needs no else
 * branch.
 */
sealed class TransactionItemWrapper : Differentiator {

    /**
     * All three fields default to null, so Header() alone is valid, and a null field matches only
     * another null.
     */
    class Header(val userName: String? = null, val userProfileImage: String? = null, val description: String? = null) : TransactionItemWrapper() {
        override fun areContentsTheSame(instance: Differentiator): Boolean {
            return if (instance is Header) {
                instance.userName == userName &&
                        instance.userProfileImage == userProfileImage &&
                        instance.description == description
            } else false
        }

        /**
         * For example, Header("A") against Header("B") gives true here but false from
         * areContentsTheSame.
         */
        override fun areItemsTheSame(instance: Differentiator): Boolean {
            return instance is Header
        }
    }

    /**
     * Although this is a data class, the content check compares title explicitly rather than
     * relying on the generated equals.
     */
    data class PendingHeader(val title: String?) : TransactionItemWrapper() {
        override fun areContentsTheSame(instance: Differentiator): Boolean {
            return if (instance is PendingHeader) {
                instance.title == title
            } else false
        }

        override fun areItemsTheSame(instance: Differentiator): Boolean {
            return instance is PendingHeader
        }
    }

    data class RecentHeader(val title: String?) : TransactionItemWrapper() {
        override fun areContentsTheSame(instance: Differentiator): Boolean {
            return if (instance is RecentHeader) {
                instance.title == title
            } else false
        }

        override fun areItemsTheSame(instance: Differentiator): Boolean {
            return instance is RecentHeader
        }
    }

    /**
     * Loading has no fields, so two Loading rows always match on both checks.
     */
    class Loading : TransactionItemWrapper() {
        override fun areContentsTheSame(instance: Differentiator): Boolean {
            return instance is Loading
        }

        override fun areItemsTheSame(instance: Differentiator): Boolean {
            return instance is Loading
        }

    }

    /**
     * The content check depends on how PendingTransaction defines ==.
     */
    class Pending(val pendingTransaction: PendingTransaction) : TransactionItemWrapper() {
        override fun areContentsTheSame(instance: Differentiator): Boolean {
            return if (instance is Pending) {
                instance.pendingTransaction == pendingTransaction
            } else false
        }

        /**
         * Two different pending transactions are reported as the same item and differ only in
         * their contents.
         */
        override fun areItemsTheSame(instance: Differentiator): Boolean {
            return instance is Pending
        }
    }

    /**
     * SucceedTransaction and FailedTransaction wrap the same TransactionItem type, but as separate
     * subtypes they never match each other on either check, even when their items are equal.
     */
    class SucceedTransaction(val transactionItem: TransactionItem) : TransactionItemWrapper() {
        override fun areContentsTheSame(instance: Differentiator): Boolean {
            return if (instance is SucceedTransaction) {
                instance.transactionItem == transactionItem
            } else false
        }

        override fun areItemsTheSame(instance: Differentiator): Boolean {
            return instance is SucceedTransaction
        }
    }

    class FailedTransaction(val transactionItem: TransactionItem) : TransactionItemWrapper() {
        override fun areContentsTheSame(instance: Differentiator): Boolean {
            return if (instance is FailedTransaction) {
                instance.transactionItem == transactionItem
            } else false
        }

        override fun areItemsTheSame(instance: Differentiator): Boolean {
            return instance is FailedTransaction
        }
    }

    class LineSeparator: TransactionItemWrapper() {
        override fun areContentsTheSame(instance: Differentiator): Boolean {
            return instance is LineSeparator
        }

        override fun areItemsTheSame(instance: Differentiator): Boolean {
            return instance is LineSeparator
        }
    }

    /**
     * The content check compares info, and a null info matches only another null.
     */
    class RewardSummaryInfo(val info: String?) : TransactionItemWrapper() {
        override fun areContentsTheSame(instance: Differentiator): Boolean {
            return if (instance is RewardSummaryInfo) {
                instance.info == info
            } else false
        }

        override fun areItemsTheSame(instance: Differentiator): Boolean {
            return instance is RewardSummaryInfo
        }
    }

    /**
     * payout is non-null, unlike the titles and info of the other text rows.
     */
    data class Refer(val payout: String) : TransactionItemWrapper() {
        override fun areContentsTheSame(instance: Differentiator): Boolean {
            return if (instance is Refer) {
                instance.payout == payout
            } else false
        }

        override fun areItemsTheSame(instance: Differentiator): Boolean {
            return instance is Refer
        }
    }
}
