/*
 * Serves as a (List<Any>, List<Any>) -> DiffUtil.Callback that hands both lists to
 * RecyclerViewDiffUtilForAny.
 */
package com.jaltatix.core.viewmodel.savings

import androidx.recyclerview.widget.DiffUtil
import com.jaltatix.core.widgets.RecyclerViewDiffUtilForAny

internal object TransactionDataDiffCallbackFactory : (List<Any>, List<Any>) -> DiffUtil.Callback {
    override fun invoke(
        oldList: List<Any>,
        newList: List<Any>,
    ): DiffUtil.Callback = RecyclerViewDiffUtilForAny(oldList, newList)
}
