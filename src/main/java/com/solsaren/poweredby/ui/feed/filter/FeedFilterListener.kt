package com.solsaren.poweredby.ui.feed.filter

import dosh.core.ui.common.adapter.GenericListener

/** Told when an option of the filter's groups is checked or unchecked; a row's tap alone does nothing. */
interface FeedFilterListener : GenericListener<FeedFilterItemWrapper> {
    override fun onItemClicked(wrapperItem: FeedFilterItemWrapper) {}
    fun onOptionSelected(selectorId: String, optionId: String, isSelected: Boolean)
}
