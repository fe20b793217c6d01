package com.jaltatix.core.model

/**
 * Filter of the reward history; ALL_TRANSACTION shows every entry.
 */
enum class RewardTransactionTypeEnum {
    ALL_TRANSACTION,
    EARNED,
    REDEEMED
}
