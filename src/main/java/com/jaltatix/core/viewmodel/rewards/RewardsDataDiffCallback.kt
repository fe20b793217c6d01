/*
 * Pairs old and new untyped item lists into a DiffUtil.Callback built by
 * RecyclerViewDiffUtilForAny.
 */
package com.jaltatix.core.viewmodel.rewards

import androidx.recyclerview.widget.DiffUtil
import com.jaltatix.core.widgets.RecyclerViewDiffUtilForAny

internal val RewardsDataDiffCallback: (List<Any?>, List<Any?>) -> DiffUtil.Callback = { oldItems: List<Any?>, newItems: List<Any?> ->
    RecyclerViewDiffUtilForAny(oldItems, newItems)
}
