/*
 * Turns the feed's filter-bar selectors into a flat list of adapter rows and keeps the user's
 * picks as a map from selector id to a set of option ids. Assigning filterBarSelectors rebuilds
 * both the rows and the map, and options already marked selected seed the map. The view holders
 * call onOptionSelected as buttons change. applyFilters and resetFilters send the result to the
 * store as a FeedAction.ApplyFilters, but only when feedActionDeepLink is set.
 */
package com.solsaren.poweredby.ui.feed.filter

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import dosh.core.deeplink.DeepLinkAction
import dosh.core.extensions.update
import dosh.core.model.feed.ContentFeedFilterBar
import dosh.core.model.feed.FeedContext
import dosh.core.redux.action.FeedAction
import lf.FeedAnalyticsService
import org.rekotlin.StoreType
import dosh.core.redux.appstate.PoweredByAppState

class FeedFilterViewModel(
    private val store: StoreType<PoweredByAppState>,
    private val feedAnalyticsService: FeedAnalyticsService
) : ViewModel() {

    /**
     * Supplies the feedId for analytics and is passed with each dispatched action; while it is
     * null, apply and reset do nothing.
     */
    var feedActionDeepLink: DeepLinkAction.FeedNavigation? = null

    /**
     * Setting a new value throws away earlier picks, because the rebuild clears showByOptionsMap
     * first.
     */
    var filterBarSelectors: List<ContentFeedFilterBar.Selector>? = null
        set(value) {
            field = value
            updateItemsAndShowByOptionsMap()
        }

    val adapterItems = MutableLiveData<List<FeedFilterItemWrapper>>()
    /**
     * The values are sets, so picking the same option twice keeps one entry.
     */
    val showByOptionsMap = mutableMapOf<String, MutableSet<String>>()

    /**
     * Each selector id becomes one ShowByOption holding its option ids in the set's iteration
     * order.
     */
    private fun toShowByOptionsList(map: Map<String, Set<String>>): List<FeedContext.ShowByOption> = map.keys.mapNotNull { key ->
        val optionsList = map[key]?.toList()
        if (optionsList != null) FeedContext.ShowByOption(key, optionsList) else null
    }

    /**
     * Clearing before the loop matters: the loop re-adds only the options the new selectors mark
     * as selected.
     */
    private fun updateItemsAndShowByOptionsMap() {
        showByOptionsMap.clear()

        val list = mutableListOf<FeedFilterItemWrapper>()
        val optionsList = filterBarSelectors

        // A null or empty list gives -1 here, so no dividers are added and an empty list is
        // posted.
        val optionsList_lastIndex = (optionsList?.size ?: 0) - 1

        optionsList?.forEachIndexed { i, selector ->

            list.add(when (selector.mode) {
                ContentFeedFilterBar.Selector.Mode.SINGLE -> {
                    FeedFilterItemWrapper.RadioGroup(
                        id = selector.id,
                        title = selector.title,
                        items = selector.options.map { option ->
                            if (option.isSelected) {
                                // Server-selected options go into the map during mapping, so
                                // applying without touching anything sends them back unchanged.
                                onOptionSelected(selector.id, option.id, true)
                            }
                            FeedFilterItemWrapper.RadioGroup.Item(
                                id = option.id,
                                title = option.title,
                                isChecked = option.isSelected
                            )
                        }
                    )
                }

                ContentFeedFilterBar.Selector.Mode.MULTIPLE -> {
                    FeedFilterItemWrapper.CheckBoxGroup(
                        id = selector.id,
                        title = selector.title,
                        items = selector.options.map { option ->
                            if (option.isSelected) {
                                onOptionSelected(selector.id, option.id, true)
                            }
                            FeedFilterItemWrapper.CheckBoxGroup.Item(
                                id = option.id,
                                title = option.title,
                                isChecked = option.isSelected
                            )
                        }
                    )
                }
            })

            // Dividers go only between groups; for example, three selectors give a last index of
            // 2, dividers follow groups 0 and 1, and the result is five rows.
            if (i < optionsList_lastIndex)
                list.add(FeedFilterItemWrapper.Divider)


        }

        this.adapterItems.update(list)
    }

    fun applyFilters() {
        feedActionDeepLink?.run {
            val showByOptions = toShowByOptionsList(showByOptionsMap)
            feedAnalyticsService.trackApplyFilters(feedId, showByOptions)
            store.dispatch(FeedAction.ApplyFilters(showByOptions, this))
        }
    }

    /**
     * Unchecking removes the option, and when that leaves a selector with no options its key is
     * dropped, so no empty ShowByOption is sent.
     */
    fun onOptionSelected(selectorId: String, optionId: String, isSelected: Boolean) {
        if (isSelected) {
            val selectorOptions = showByOptionsMap.getOrPut(selectorId){ mutableSetOf(optionId)}
            selectorOptions.add(optionId)
        } else {
            showByOptionsMap[selectorId]?.remove(optionId)

            if (showByOptionsMap[selectorId]?.isEmpty() == true) {
                showByOptionsMap.remove(selectorId)
            }
        }
    }

    fun resetFilters() {
        feedActionDeepLink?.run {
            feedAnalyticsService.trackResetFilters(feedId)
            // Dispatches null options instead of the current map.
            store.dispatch(FeedAction.ApplyFilters(null, this))
        }
    }
}
