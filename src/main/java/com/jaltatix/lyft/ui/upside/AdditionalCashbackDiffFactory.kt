/*
 * Builds a DiffUtil callback over an old and a new list of untyped items for position-aware
 * comparison.
 */
package com.jaltatix.lyft.ui.upside

import androidx.recyclerview.widget.DiffUtil
import com.jaltatix.core.widgets.RecyclerViewDiffUtilWithPositionForAny

internal object AdditionalCashbackDiffFactory :
    Function2<List<Any>, List<Any>, DiffUtil.Callback> {
    override fun invoke(old: List<Any>, new: List<Any>): DiffUtil.Callback {
        // Each call wraps the two given lists in a new callback, so nothing is kept between diffs.
        return RecyclerViewDiffUtilWithPositionForAny(old, new)
    }
}
