/*
 * Tells whether a list of card transactions holds posted or pending ones.
 */
package com.jaltatix.core.viewmodel.transactions

enum class CardTransactionType {
    POSTED,
    PENDING,
}
