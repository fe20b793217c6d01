package com.jaltatix.core.viewmodel.rewards

import androidx.recyclerview.widget.DiffUtil

import com.jaltatix.core.widgets.RecyclerViewDiffUtilForAny

/**
 * Factory that returns diff callback for transaction data
 */
object TransactionDataDiffCallbackFactory : (List<Any>, List<Any>) -> DiffUtil.Callback {
    /**
     * Same comparison as the reward transactions factory; kept separate so each list can change
     * independently.
     */
    override fun invoke(old: List<Any>, new: List<Any>): DiffUtil.Callback {
        return RecyclerViewDiffUtilForAny(old, new)
    } // invoke()
} // TransactionDataDiffCallbackFactory
