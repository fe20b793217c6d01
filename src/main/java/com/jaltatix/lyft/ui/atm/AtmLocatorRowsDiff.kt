/*
 * A reusable factory that builds a RecyclerViewDiffUtilForAny callback comparing the old and new
 * row lists.
 */
package com.jaltatix.lyft.ui.atm

import androidx.recyclerview.widget.DiffUtil
import com.jaltatix.core.widgets.RecyclerViewDiffUtilForAny

object AtmLocatorRowsDiff: (List<Any>, List<Any>) -> DiffUtil.Callback {
    override fun invoke(old: List<Any>, new: List<Any>) = RecyclerViewDiffUtilForAny(old, new)
}
