/*
 * Exposes a function value that builds a DiffUtil.Callback comparing an old and a new list of any
 * items.
 */
package com.jaltatix.core.viewmodel.rewards

import androidx.recyclerview.widget.DiffUtil
import com.jaltatix.core.widgets.RecyclerViewDiffUtilWithPositionForAny

val CreateAtmListDiffCallback: (List<Any>, List<Any>) -> DiffUtil.Callback = { oldList, newList ->
    RecyclerViewDiffUtilWithPositionForAny(oldList, newList)
}
