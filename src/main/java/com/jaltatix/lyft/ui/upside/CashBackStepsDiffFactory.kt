/*
 * Builds a DiffUtil callback that compares an old and a new list of untyped items.
 */
package com.jaltatix.lyft.ui.upside

import androidx.recyclerview.widget.DiffUtil
import com.jaltatix.core.widgets.RecyclerViewDiffUtilForAny

internal object CashBackStepsDiffFactory :
    Function2<List<Any>, List<Any>, DiffUtil.Callback> {
    override fun invoke(old: List<Any>, new: List<Any>): DiffUtil.Callback {
        // This uses RecyclerViewDiffUtilForAny rather than the WithPosition variant used by
        // AdditionalCashbackDiffFactory.
        return RecyclerViewDiffUtilForAny(old, new)
    }
}
