/*
 * Supplies the nearby-offers list by mapping each wrapper subclass to a factory that creates its
 * view holder. It also has helpers that inspect or prune the current items. Each pruning helper
 * assigns a filtered copy back to items instead of changing the list in place, so every change
 * goes through the items setter.
 */
package com.solsaren.poweredby.ui.offers.nearby

import android.content.Context
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import dosh.core.ui.common.adapter.GenericAdapter
import dosh.core.ui.common.adapter.GenericViewHolder

internal class NearbyOffersAdapter(
    context: Context,
    val fragmentManager: FragmentManager,
    listener: NearbyOffersListener
) : GenericAdapter<NearbyOffersWrapper, NearbyOffersListener>(context, listener) {

    /**
     * Keys are the exact runtime classes of wrapper items, so a wrapper subclass without an entry
     * has no creator in this map. Each lambda receives the parent so the inflated row gets its
     * layout params without being attached. Categories is the only entry that builds its view from
     * the parent's context instead of the inflater.
     */
    override fun getViewHolderCreators() = HashMap<Class<out NearbyOffersWrapper>,
            (ViewGroup) -> GenericViewHolder<out NearbyOffersWrapper, out NearbyOffersListener>>().also {
        it[NearbyOffersWrapper.Loading::class.java] =
            { parent: ViewGroup -> NearbyOffersLoadingViewHolder.create(layoutInflater, parent) }
        it[NearbyOffersWrapper.Header::class.java] =
            { parent: ViewGroup -> NearbyOffersHeaderViewHolder.create(layoutInflater, parent) }
        it[NearbyOffersWrapper.Subtitle::class.java] =
            { parent: ViewGroup -> NearbyOffersSubtitleViewHolder.create(layoutInflater, parent) }
        it[NearbyOffersWrapper.SubtitleText::class.java] =
            { parent: ViewGroup -> NearbyOffersSubtitleTextViewHolder.create(layoutInflater, parent) }
        it[NearbyOffersWrapper.NearbyOffer::class.java] =
            { parent: ViewGroup -> NearbyOffersOfferViewHolder.create(layoutInflater, parent) }
        it[NearbyOffersWrapper.Categories::class.java] =
            { parent: ViewGroup -> NearbyOffersCategoriesViewHolder.create(parent) }
        it[NearbyOffersWrapper.DisabledLocation::class.java] =
            { parent: ViewGroup -> NearbyOffersLocationViewHolder.create(layoutInflater, parent) }
        it[NearbyOffersWrapper.CardsNotLinked::class.java] =
            { parent: ViewGroup -> NearbyOffersCardsNotLinkedViewHolder.create(layoutInflater, parent) }
        it[NearbyOffersWrapper.Divider::class.java] =
            { parent: ViewGroup -> NearbyOffersDividerViewHolder.create(layoutInflater, parent) }
        it[NearbyOffersWrapper.BlankCell::class.java] =
            { parent: ViewGroup -> NearbyOffersBlankCellViewHolder.create(layoutInflater, parent) }
    }

    /**
     * Returns True if the list contains actual offers.
     */
    fun hasRealOfferItems(): Boolean {
        // Only NearbyOffer items count here. For example, a list of Header, Loading and
        // CardsNotLinked returns false.
        return items.any { it is NearbyOffersWrapper.NearbyOffer }
    }

    /**
     * Removes the loading indicator from the list.
     */
    fun cancelLoading() {
        // Every Loading item is dropped. If there is none, the contents stay the same, but items
        // is still reassigned.
        items = items.filter { it !is NearbyOffersWrapper.Loading }
    }

    /**
     * Remove from the list the alert informing the user that they have no cards linked.
     */
    fun hideLinkCardAlert() {
        // Drops every CardsNotLinked item and keeps all others in their order.
        items = items.filter { it !is NearbyOffersWrapper.CardsNotLinked }
    }

    /**
     * True if the contents of the data set only includes message based cells. The user won't be able to do anything
     * with the cells.
     */
    fun isEmpty(): Boolean {
        // Unlike hasRealOfferItems, this treats a Loading row as content. For example, Header plus
        // Loading gives false, while Header plus DisabledLocation gives true. An empty list gives
        // true.
        return items.none { it is NearbyOffersWrapper.NearbyOffer || it is NearbyOffersWrapper.Loading }
    }
}
