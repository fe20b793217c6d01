/*
 * Gives the filter screen's generic adapter one holder creator for each of its three wrapper
 * kinds: radio group, check-box group and divider. The adapter is built with a FeedFilterListener,
 * the listener type its holders bind against.
 */
package com.solsaren.poweredby.ui.feed.filter

import android.content.Context
import android.view.ViewGroup
import com.solsaren.poweredby.ui.feed.filter.view.FeedFilterCheckBoxGroupViewHolder
import com.solsaren.poweredby.ui.feed.filter.view.FeedFilterDividerViewHolder
import com.solsaren.poweredby.ui.feed.filter.view.FeedFilterRadioGroupViewHolder
import dosh.core.ui.common.adapter.GenericAdapter
import dosh.core.ui.common.adapter.GenericViewHolder

/** The filter's selectors: a radio group for a single choice, check boxes for several, dividers between. */
class FeedFilterAdapter(context: Context, listener: FeedFilterListener) :
    GenericAdapter<FeedFilterItemWrapper, FeedFilterListener>(context, listener) {

    /**
     * A wrapper subtype missing from this map has no creator here, so a new kind of filter row
     * needs an entry pairing its class with its holder's create.
     */
    override fun getViewHolderCreators() = mapOf<Class<out FeedFilterItemWrapper>, (ViewGroup) -> GenericViewHolder<*, *>>(
        FeedFilterItemWrapper.RadioGroup::class.java to { FeedFilterRadioGroupViewHolder.create(layoutInflater, it) },
        FeedFilterItemWrapper.CheckBoxGroup::class.java to { FeedFilterCheckBoxGroupViewHolder.create(layoutInflater, it) },
        FeedFilterItemWrapper.Divider::class.java to { FeedFilterDividerViewHolder.create(layoutInflater, it) }
    )
}
