package com.jaltatix.core.viewmodel.savings

import androidx.recyclerview.widget.DiffUtil
import com.jaltatix.core.widgets.RecyclerViewDiffUtilForAny

/**
 * Constructs the [DiffUtil.Callback] used to compute a minimal diff between
 * two lists.
 */
internal object OnDataLoaded1Lambda1 : (List<Any>, List<Any>) -> DiffUtil.Callback {
    /**
     * Builds a new callback for each call, bound to that old and new list pair.
     */
    override fun invoke(old: List<Any>, new: List<Any>): DiffUtil.Callback =
        RecyclerViewDiffUtilForAny(old, new)
}
