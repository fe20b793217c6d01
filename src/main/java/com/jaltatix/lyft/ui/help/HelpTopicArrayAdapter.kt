/*
 * Backs a search drop-down of help topics. replaceAll stores the full topic list and shows all of
 * it. getFilter narrows the shown items to topics whose titles contain every space-separated word
 * of the query. getView and getDropDownView render each shown title as HTML. The filter pass saves
 * the trimmed query in lastSearchString, and the rendering pass later reads it back to find the
 * matching words in each title.
 */
package com.jaltatix.lyft.ui.help

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import com.jaltatix.core.contentful.HelpTopic
import com.jaltatix.core.ext.setHtml
import com.jaltatix.lyft.R
import com.jaltatix.lyft.databinding.ItemHelpTopicSearchBinding
import java.util.concurrent.atomic.AtomicReference

class HelpTopicArrayAdapter(context: Context, resId: Int = R.layout.item_help_topic_search) :
    ArrayAdapter<HelpTopic>(context, resId) {

    /**
     * Master list set by replaceAll. Filtering works on a copy of it and never changes it.
     */
    private var fullDataSet: List<HelpTopic> = emptyList()

    /**
     * Written by performFiltering on the filter's worker thread and read while rows are drawn on
     * the main thread.
     */
    private val lastSearchString = AtomicReference<String>("")


    private fun customizeView(binding: ItemHelpTopicSearchBinding, item: HelpTopic) {
        // The query is split on single spaces; for example, "reset password" gives the tokens
        // reset and password.
        val tokens = lastSearchString.get().split(*charArrayOf(' '))
        var search = item.title

        // Only the first case-insensitive match of each token is found. The title's own text at
        // that spot, keeping its letter case, is what gets passed to replace.
        tokens.iterator().forEach { token ->
            val index = search.indexOf(token, 0, ignoreCase = true)
            if (index >= 0) {
                val substring = search.substring(index, index + token.length)
                search = search.replace(substring, "$substring")
            }
        }

        binding.itemHelpTopicSearchLabel.setHtml(search)
    }

    override fun getDropDownView(
        position: Int,
        convertView: View?,
        parent: ViewGroup,
    ): View {
        var view = convertView
        val binding: ItemHelpTopicSearchBinding

        // A recycled row is re-bound to its views rather than inflated again.
        if (view == null) {
            val inflater = LayoutInflater.from(parent.context)
            binding = ItemHelpTopicSearchBinding.inflate(inflater, parent, false)
            view = binding.root
        } else {
            binding = ItemHelpTopicSearchBinding.bind(view)
        }

        // The `!!` throws if the position holds no item.
        customizeView(binding, getItem(position)!!)

        return view
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                // A null constraint counts as empty, and spaces at either end are removed.
                val searchCriteria = (constraint?.toString() ?: "").trim()

                lastSearchString.set(searchCriteria)

                val results = FilterResults()
                val copyFullDataSet = fullDataSet.toMutableList()

                // An empty query shows no topics at all, not the full list.
                if (searchCriteria.isEmpty()) {
                    results.values = emptyList<HelpTopic>()
                    results.count = 0
                } else {
                    // For example, "card pay" matches "Pay with card", because every token appears
                    // somewhere in the title, in any order and ignoring case. Two spaces in a row
                    // make an empty token, which matches every title.
                    val tokens = searchCriteria.split(*charArrayOf(' '))

                    val filterData = ArrayList<HelpTopic>()

                    copyFullDataSet.forEach {
                        val isValid = tokens.all { token ->
                            it.title.contains(token, true)
                        }
                        if (isValid) {
                            filterData.add(it)
                        }
                    }

                    results.values = filterData
                    results.count = filterData.size
                }

                return results
            }

            /**
             * Runs on the main thread and replaces the visible items with the filtered list.
             */
            override fun publishResults(constraint: CharSequence?, results: FilterResults) {
                clear()

                val filterData = results.values as List<HelpTopic>
                addAll(filterData)

                notifyDataSetChanged()
            }
        }
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var view = convertView
        val binding: ItemHelpTopicSearchBinding

        if (view == null) {
            val inflater = LayoutInflater.from(parent.context)
            binding = ItemHelpTopicSearchBinding.inflate(inflater, parent, false)
            view = binding.root
        } else {
            binding = ItemHelpTopicSearchBinding.bind(view)
        }

        customizeView(binding, getItem(position)!!)

        return view
    }

    /**
     * Resets both the master list and the visible list to values, which drops any earlier filter
     * result until the filter runs again.
     */
    fun replaceAll(values: List<HelpTopic>) {
        fullDataSet = values
        clear()
        addAll(values)
        notifyDataSetChanged()
    }
}
