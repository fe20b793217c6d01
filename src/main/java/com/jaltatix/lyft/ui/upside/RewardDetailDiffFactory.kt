/*
 * Builds a DiffUtil callback comparing old and new lists of untyped items for the reward detail
 * list, creating a new callback on each call.
 */
package com.jaltatix.lyft.ui.upside

import androidx.recyclerview.widget.DiffUtil
import com.jaltatix.core.widgets.RecyclerViewDiffUtilForAny

internal object RewardDetailDiffFactory : Function2<List<Any>, List<Any>, DiffUtil.Callback> {

    override fun invoke(
        old: List<Any>,
        new: List<Any>
    ): DiffUtil.Callback {
        return RecyclerViewDiffUtilForAny(old, new)
    }

}
