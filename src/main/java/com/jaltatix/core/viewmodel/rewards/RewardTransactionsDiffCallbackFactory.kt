package com.jaltatix.core.viewmodel.rewards

import androidx.recyclerview.widget.DiffUtil

import com.jaltatix.core.widgets.RecyclerViewDiffUtilForAny

/**
 * Factory that returns diff callback for reward transactions
 */
object RewardTransactionsDiffCallbackFactory : (List<Any>, List<Any>) -> DiffUtil.Callback {
    /**
     * A fresh callback is built per call, holding this exact old and new pair for one diff pass.
     */
    override fun invoke(old: List<Any>, new: List<Any>): DiffUtil.Callback {
        return RecyclerViewDiffUtilForAny(old, new)
    } // invoke()
} // RewardTransactionsDiffCallbackFactory
