/*
 * Keeps one shared, mutable list of reward transactions, reachable without an instance.
 */
package com.jaltatix.lyft.ui.rewards

import com.jaltatix.api.client.model.RewardTransaction
import java.util.ArrayList

class RewardTransactionDataToSend {
    companion object{
        var rewardTransactions: ArrayList<RewardTransaction> = arrayListOf()
    }
}
