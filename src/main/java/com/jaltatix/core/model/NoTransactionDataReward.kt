package com.jaltatix.core.model

/**
 * List item shown in place of reward transactions when there are none.
 */
class NoTransactionDataReward
