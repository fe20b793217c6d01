package com.jaltatix.core.viewmodel.more

import androidx.recyclerview.widget.DiffUtil
import com.jaltatix.api.client.model.Insights
import com.jaltatix.core.widgets.RecyclerViewDiffUtilForAny

/**
 * Helper class to create the diff for the RecyclerView.
 */

object SpendInsightsBarAdapterDiff : (List<Insights>, List<Insights>) -> DiffUtil.Callback {
    /**
     * Each call returns a new callback built over the given old and new lists.
     */
    override fun invoke(old: List<Insights>, new: List<Insights>): DiffUtil.Callback {
        return RecyclerViewDiffUtilForAny(old, new)
    }
}
