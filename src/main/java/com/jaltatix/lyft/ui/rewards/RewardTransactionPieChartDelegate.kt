/*
 * Renders a pie-chart row for a RewardPieChartData item, with a two-column grid of its reward
 * categories that shows at most four until the user expands it. Each bind writes into the
 * delegate's binding and rewardsSummaryListAdapter fields. Every row shares these fields, and the
 * latest bind overwrites them. The View more listener therefore captures its own row's binding and
 * adapter, and restores the adapter field before onViewMoreClick reads it through the delegate.
 * The expand state is kept only in the label text.
 */
package com.jaltatix.lyft.ui.rewards

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jaltatix.core.ext.MoneyUtil
import com.jaltatix.core.widgets.RecyclerViewAdapterDelegate
import com.jaltatix.core.widgets.RecyclerViewAdapterImpl
import com.jaltatix.core.widgets.RecyclerViewDiffUtilForAny
import com.jaltatix.core.widgets.RecyclerViewHolder
import com.jaltatix.lyft.App
import com.jaltatix.lyft.R
import com.jaltatix.lyft.databinding.ItemRewardPieChartBinding

class RewardTransactionPieChartDelegate : RecyclerViewAdapterDelegate<Any>() {
    /**
     * Reassigned on every create and bind, so it refers only to the most recently handled row.
     */
    private lateinit var binding: ItemRewardPieChartBinding
    private lateinit var rewardsSummaryListAdapter: RecyclerViewAdapterImpl<Any>

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is RewardPieChartData
    }

    override fun onCreateViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        binding = ItemRewardPieChartBinding.inflate(layoutInflater, parent, false)
        return RecyclerViewHolder(binding.root)
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        // Binds to this holder's own view rather than reusing the field, which may still point at
        // a row created later.
        binding = ItemRewardPieChartBinding.bind(holder.itemView)
        val data = items[position] as RewardPieChartData

        // A fresh adapter is made on each bind, so a recycled row does not keep the category list
        // of its previous item.
        rewardsSummaryListAdapter = RecyclerViewAdapterImpl()
        rewardsSummaryListAdapter.delegatesManager.addDelegate(RewardCategoriesListDelegate())
        binding.rvSummary.apply {
            layoutManager =
                GridLayoutManager(context, 2)
            adapter = rewardsSummaryListAdapter
        }
        rewardsSummaryListAdapter.set(
            if (data.rewardSummaryList.size > 4) {
                data.rewardSummaryList.subList(0, 4)
            } else {
                data.rewardSummaryList
            },
            { old: List<Any>, new: List<Any> ->
                RecyclerViewDiffUtilForAny(
                    old,
                    new
                )
            }
        )

        binding.viewRewardActivitiesChart.apply {
            holeRadius = 50f
            setTouchEnabled(false)
            isDragDecelerationEnabled = false
            dragDecelerationFrictionCoef = 0f
            setDrawCenterText(false)
            // The bare data here is the local row item, because a local value takes precedence
            // over the chart's own data property, so this copies the row's chart data into the
            // chart.
            this.data = data.data
            description.isEnabled = false
            setDrawEntryLabels(false)
            setUsePercentValues(true)
            legend.isEnabled = false
            setTransparentCircleRadius(0f)

            // Called after the data and styling are applied, and passes whether the row has no
            // chart data.
            MoneyUtil.initiatePieChart(binding.viewRewardActivitiesChart, data.data.isEmpty())

        }

        // Exactly four categories is not above the cap, so no toggle is shown.
        if (data.rewardSummaryList.size > 4) {
            binding.tvViewMore.visibility = View.VISIBLE
            binding.tvViewMore.text = App.instance().getString(R.string.view_more)
            binding.tvViewMore.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.ic_chevron_down,
                0
            )
            // The listener keeps the binding and adapter of the row it was bound to
            val itemBinding = binding
            val itemAdapter = rewardsSummaryListAdapter
            binding.tvViewMore.setOnClickListener {
                // Another row's bind may have replaced the shared field, so it is pointed back at
                // this row's adapter before the toggle uses it.
                rewardsSummaryListAdapter = itemAdapter
                onViewMoreClick(itemBinding, data, this, it)
            }
        } else {
            binding.tvViewMore.visibility = View.GONE
        }
    }

    /**
     * Switches between all categories and the first four by reading the current label. If it reads
     * View more, it expands and turns the chevron up; any other label collapses the list. Example
     * with six categories: the first tap shows six and reads View less, and the next tap shows
     * four again. Collapsing takes subList(0, 4), which only runs for lists longer than four,
     * because the toggle is hidden otherwise.
     */
    private fun onViewMoreClick(
        binding: ItemRewardPieChartBinding,
        data: RewardPieChartData,
        delegate: RewardTransactionPieChartDelegate,
        view: View
    ) {
        if (binding.tvViewMore.text == App.instance().getString(R.string.view_more)) {
            binding.tvViewMore.text = App.instance().getString(R.string.view_less)
            binding.tvViewMore.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.ic_chevron_top,
                0
            )
            delegate.rewardsSummaryListAdapter.set(
                data.rewardSummaryList,
                { old: List<Any>, new: List<Any> ->
                    RecyclerViewDiffUtilForAny(
                        old,
                        new
                    )
                }
            )
        } else {
            binding.tvViewMore.text = App.instance().getString(R.string.view_more)
            binding.tvViewMore.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.ic_chevron_down,
                0
            )
            delegate.rewardsSummaryListAdapter.set(
                data.rewardSummaryList.subList(0, 4),
                { old: List<Any>, new: List<Any> ->
                    RecyclerViewDiffUtilForAny(
                        old,
                        new
                    )
                }
            )
        }
    }
}
