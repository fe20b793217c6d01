/*
 * Turns old and new lists of any item type into a DiffUtil callback by handing both to
 * RecyclerViewDiffUtilForAny.
 */
package com.jaltatix.core.viewmodel.more

import androidx.recyclerview.widget.DiffUtil
import com.jaltatix.core.widgets.RecyclerViewDiffUtilForAny

object SpendInsightsBudgetAdapterDiff: (List<Any>, List<Any>) -> DiffUtil.Callback {
    override fun invoke(old: List<Any>, new: List<Any>): DiffUtil.Callback {
        return RecyclerViewDiffUtilForAny(old, new)
    }
}
