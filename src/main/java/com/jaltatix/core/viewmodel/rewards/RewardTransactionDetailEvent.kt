/*
 * Sealed event type that parameterizes the transaction detail view model.
 */
package com.jaltatix.core.viewmodel.rewards

sealed class RewardTransactionDetailEvent
