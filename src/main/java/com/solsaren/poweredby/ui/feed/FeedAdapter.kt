/*
 * Builds the views of a feed list from FeedItemWrapper items by giving the shared GenericAdapter
 * one view holder factory per item class. The base adapter picks a factory by the runtime class of
 * each item, and the factory inflates the matching holder. Factories for featured items and the
 * video header also enrol their holders in a listener list, so that onStart and onStop calls from
 * the host reach those holders. The adapter also keeps a caller-supplied map of scroll positions,
 * which clear() empties. It can flip the exit animation of any search bar items and rebind just
 * those rows.
 */
package com.solsaren.poweredby.ui.feed

import android.content.Context
import android.view.ViewGroup

import com.solsaren.poweredby.ui.feed.viewholders.AccountSummaryViewHolder
import com.solsaren.poweredby.ui.feed.viewholders.ActivationCardRowViewHolder
import com.solsaren.poweredby.ui.feed.viewholders.AlertFullWidthViewHolder
import com.solsaren.poweredby.ui.feed.viewholders.BrandInfoViewHolder
import com.solsaren.poweredby.ui.feed.viewholders.CalloutViewHolder
import com.solsaren.poweredby.ui.feed.viewholders.CardRowViewHolder
import com.solsaren.poweredby.ui.feed.viewholders.CardTypeInfoViewHolder
import com.solsaren.poweredby.ui.feed.viewholders.CashBackCalculatorViewHolder
import com.solsaren.poweredby.ui.feed.viewholders.FavoriteItemsViewHolder
import com.solsaren.poweredby.ui.feed.viewholders.FeaturedItemViewHolder
import com.solsaren.poweredby.ui.feed.viewholders.FullWidthCardViewHolder
import com.solsaren.poweredby.ui.feed.viewholders.GridViewHolder
import com.solsaren.poweredby.ui.feed.viewholders.HTMLTextViewHolder
import com.solsaren.poweredby.ui.feed.viewholders.HeroOfferViewHolder
import com.solsaren.poweredby.ui.feed.viewholders.HeroProductOfferActivationViewHolder
import com.solsaren.poweredby.ui.feed.viewholders.InlineOfferViewHolder
import com.solsaren.poweredby.ui.feed.viewholders.LoadingViewHolder
import com.solsaren.poweredby.ui.feed.viewholders.MapItemViewHolder
import com.solsaren.poweredby.ui.feed.viewholders.OfferShareViewHolder
import com.solsaren.poweredby.ui.feed.viewholders.ProductOfferActivationViewHolder
import com.solsaren.poweredby.ui.feed.viewholders.SearchItemViewHolder
import com.solsaren.poweredby.ui.feed.viewholders.SectionMarginViewHolder
import com.solsaren.poweredby.ui.feed.viewholders.SeparatorViewHolder
import com.solsaren.poweredby.ui.feed.viewholders.SettingViewHolder
import com.solsaren.poweredby.ui.feed.viewholders.TitleViewHolder
import com.solsaren.poweredby.ui.feed.viewholders.TravelDestinationViewHolder
import com.solsaren.poweredby.ui.feed.viewholders.VenuesViewHolder
import com.solsaren.poweredby.ui.feed.viewholders.VerticalListItemSeparatorViewHolder
import com.solsaren.poweredby.ui.feed.viewholders.VideoHeaderViewHolder
import com.solsaren.poweredby.ui.feed.viewholders.ViewHolderLifeCycleListener
import com.solsaren.poweredby.ui.feed.viewholders.bankoffers.BankOfferHorizontalViewHolder
import com.solsaren.poweredby.ui.feed.viewholders.bonus.BonusViewHolder
import com.solsaren.poweredby.ui.feed.viewholders.items.ActionItemViewHolder
import com.solsaren.poweredby.ui.feed.viewholders.items.ActivationViewHolder
import com.solsaren.poweredby.ui.feed.viewholders.items.CardImageViewHolder
import com.solsaren.poweredby.ui.feed.viewholders.items.CardViewHolder
import com.solsaren.poweredby.ui.feed.viewholders.items.EducationCardViewHolder
import com.solsaren.poweredby.ui.feed.viewholders.items.IconTitleViewHolder
import com.solsaren.poweredby.ui.feed.viewholders.items.ImageCardViewHolder
import com.solsaren.poweredby.ui.feed.viewholders.items.LargeIconViewHolder
import com.solsaren.poweredby.ui.feed.viewholders.items.SmallFavoriteViewHolder
import com.solsaren.poweredby.ui.feed.viewholders.items.SmallLogoViewHolder
import com.solsaren.poweredby.ui.feed.viewholders.items.TimeBaseOfferCardViewHolder
import com.solsaren.poweredby.ui.feed.viewholders.revealed.TimeBaseOfferRevealCardViewHolder
import com.solsaren.poweredby.ui.feed.viewholders.welcomeoffer.WelcomeOfferViewHolder

import dosh.core.SectionContentItem
import dosh.core.ui.common.adapter.GenericAdapter
import dosh.core.ui.common.adapter.GenericViewHolder

/**
 * The scrollingPositionMap is held by reference, not copied, so the caller and this adapter see
 * the same map; the adapter itself only ever clears it.
 */
class FeedAdapter(
    context: Context,
    listener: FeedListener,
    val scrollingPositionMap: MutableMap<String, Any>
) : GenericAdapter<FeedItemWrapper, FeedListener>(context, listener) {

    /**
     * Holds every holder that a factory has enrolled, in the order the factories ran. Entries are
     * only added, never removed, and only through addLifeCycleListener. So a holder stays here for
     * as long as this adapter lives, even after it leaves the screen.
     */
    private val viewHolderLifeCycleListeners = mutableListOf<ViewHolderLifeCycleListener>()

    /**
     * The expression body returns the Boolean result of List.add. Callers inside .also ignore it.
     */
    private fun addLifeCycleListener(listener: ViewHolderLifeCycleListener) =
        viewHolderLifeCycleListeners.add(listener)

    /**
     * Sets the animateExit flag on each search bar item and rebinds only those rows. Its holder
     * can then read the flag when it binds again.
     */
    fun animateSearchFlow(animateExit: Boolean) {
        // The index from forEachIndexed is used as the adapter position, so this assumes items is
        // in the same order as the rows on screen. Example: with the search bar at index 0 and
        // cards at 1 to 5, only position 0 is notified.
        items.forEachIndexed { index, item ->
            if (item is FeedItemWrapper.HeaderItem.SearchBarItem) {
                // The flag is changed in place on the existing item object. No new item is made,
                // so the list keeps the same instance at that position.
                item.animateExit = animateExit
                // Calling this once for each match means several search bar items would each get
                // their own change event. With no search bar item, no row is notified.
                notifyItemChanged(index)
            }
        }
    }

    /**
     * Empties only the shared scroll position map. The feed items and the enrolled lifecycle
     * listeners are left as they are, so isEmpty() gives the same answer before and after.
     */
    fun clear() {
        // The map is the caller's own object, so this clear is seen by every other holder of that
        // reference.
        scrollingPositionMap.clear()
    }

    // A later entry for the same item class replaces an earlier one.
    override fun getViewHolderCreators(): MutableMap<Class<out FeedItemWrapper>, (ViewGroup) -> GenericViewHolder<*, *>> =
        mutableMapOf<Class<out FeedItemWrapper>, (ViewGroup) -> GenericViewHolder<*, *>>(
            FeedItemWrapper.Title::class.java to { parent -> TitleViewHolder.create(layoutInflater, parent) },
            FeedItemWrapper.MapItem::class.java to { parent -> MapItemViewHolder.create(layoutInflater, parent) },
            FeedItemWrapper.Loading::class.java to { parent -> LoadingViewHolder.create(layoutInflater, parent) },
            FeedItemWrapper.BrandInfo::class.java to { parent -> BrandInfoViewHolder.create(layoutInflater, parent) },
            FeedItemWrapper.VerticalListItemSeparator::class.java to { parent -> VerticalListItemSeparatorViewHolder.create(layoutInflater, parent) },
            FeedItemWrapper.SectionItem.IconTitle::class.java to { parent -> BrandInfoViewHolder.create(layoutInflater, parent) },
            FeedItemWrapper.SectionItem.Card::class.java to { _ -> CardViewHolder.create(layoutInflater) },
            FeedItemWrapper.SectionItem.TravelDestination::class.java to { parent -> TravelDestinationViewHolder.create(layoutInflater, parent) },
            FeedItemWrapper.SectionItem.CardImage::class.java to { parent -> CardImageViewHolder.create(layoutInflater, parent) },
            FeedItemWrapper.SectionItem.TimeBasedCard::class.java to { _ -> TimeBaseOfferCardViewHolder.create(layoutInflater) },
            FeedItemWrapper.SectionItem.SmallLogo::class.java to { parent -> SmallLogoViewHolder.create(layoutInflater, parent) },
            FeedItemWrapper.SectionItem.SmallFavorite::class.java to { parent -> SmallFavoriteViewHolder.create(layoutInflater, parent) },
            FeedItemWrapper.SectionItem.LargeIcon::class.java to { parent -> LargeIconViewHolder.create(layoutInflater, parent) },
            FeedItemWrapper.SectionItem.IconTitle::class.java to { parent -> IconTitleViewHolder.create(layoutInflater, parent) },
            FeedItemWrapper.SectionItem.ImageCard::class.java to { parent -> ImageCardViewHolder.create(layoutInflater, parent) },
            FeedItemWrapper.ActionItemCTA::class.java to { parent -> ActionItemViewHolder.create(layoutInflater, parent) },
            FeedItemWrapper.FullWidthCard::class.java to { parent -> FullWidthCardViewHolder.create(layoutInflater, parent) },
            FeedItemWrapper.AlertCard::class.java to { parent -> AlertFullWidthViewHolder.create(layoutInflater, parent) },
            FeedItemWrapper.HTMLText::class.java to { parent -> HTMLTextViewHolder.create(layoutInflater, parent) },
            FeedItemWrapper.OfferShare::class.java to { parent -> OfferShareViewHolder.create(layoutInflater, parent) },
            FeedItemWrapper.Venues::class.java to { parent -> VenuesViewHolder.create(layoutInflater, parent) },
            FeedItemWrapper.FeaturedItem::class.java to {
                // This lambda ignores its ViewGroup argument and passes the adapter itself (this)
                // along with the DEFAULT display size. The holder gets no parent for inflation.
                FeaturedItemViewHolder.create(layoutInflater, SectionContentItem.ContentFeedItemFeatured.DisplaySize.DEFAULT, this).also {
                    // Enrols the holder as soon as it is created. Every featured holder the
                    // adapter inflates then gets later onStart and onStop calls.
                    addLifeCycleListener(it)
                }
            },
            FeedItemWrapper.FeaturedItemShort::class.java to {
                // It is the same holder class as FeaturedItem, told apart only by the SHORT
                // display size. Both item classes share the listener path.
                FeaturedItemViewHolder.create(layoutInflater, SectionContentItem.ContentFeedItemFeatured.DisplaySize.SHORT, this).also {
                    // Short featured holders are enrolled in the same way, so they share one list
                    // with the default-size ones.
                    addLifeCycleListener(it)
                }
            },
            FeedItemWrapper.RevealCard::class.java to { parent -> TimeBaseOfferRevealCardViewHolder.create(layoutInflater, parent) },
            FeedItemWrapper.VideoHeader::class.java to {
                // Here the outer it is the parent ViewGroup, passed through to create. The it
                // inside also is the new holder, which shadows the parent.
                VideoHeaderViewHolder.create(layoutInflater, it).also {
                    // Enrolls the video header holder, so the host's onStart and onStop reach it
                    // along with the featured holders.
                    addLifeCycleListener(it)
                }
            },
            FeedItemWrapper.CardRow::class.java to { parent -> CardRowViewHolder.create(layoutInflater, parent) },
            FeedItemWrapper.BonusItem::class.java to { parent -> BonusViewHolder.create(layoutInflater, parent, this) },
            FeedItemWrapper.WelcomeOffer::class.java to { parent -> WelcomeOfferViewHolder.create(layoutInflater, parent) },
            FeedItemWrapper.SectionMargin::class.java to { parent -> SectionMarginViewHolder.create(layoutInflater, parent) },
            FeedItemWrapper.AccountSummaryCard::class.java to { parent -> AccountSummaryViewHolder.create(layoutInflater, parent)},
            FeedItemWrapper.FavoritedItem::class.java to { parent -> FavoriteItemsViewHolder.create(layoutInflater, parent)},
            FeedItemWrapper.SectionItem.Activation::class.java to { parent -> ActivationViewHolder.create(layoutInflater, parent)},
            FeedItemWrapper.EducationCard::class.java to { parent -> EducationCardViewHolder.create(layoutInflater, parent)},
            FeedItemWrapper.Callout::class.java to { parent -> CalloutViewHolder.create(layoutInflater, parent)},
            FeedItemWrapper.ActivationCardRow::class.java to { parent -> ActivationCardRowViewHolder.create(layoutInflater, parent)},
            FeedItemWrapper.BankOffer::class.java to { parent -> BankOfferHorizontalViewHolder.create(layoutInflater, parent)},
            FeedItemWrapper.HeroOffer::class.java to { parent -> HeroOfferViewHolder.create(layoutInflater, parent) },
            FeedItemWrapper.CardTypeInfo::class.java to { parent -> CardTypeInfoViewHolder.create(layoutInflater, parent) },
            FeedItemWrapper.InlineOffer::class.java to { parent -> InlineOfferViewHolder.create(layoutInflater, parent)},
            FeedItemWrapper.Separator::class.java to { parent -> SeparatorViewHolder.create(layoutInflater, parent)},
            FeedItemWrapper.SectionItem.ProductOfferActivation::class.java to { parent -> ProductOfferActivationViewHolder.create(layoutInflater, parent) },
            FeedItemWrapper.SettingRow::class.java to { parent -> SettingViewHolder.create(layoutInflater, parent)},
            FeedItemWrapper.HeaderItem.SearchBarItem::class.java to { parent -> SearchItemViewHolder.create(layoutInflater, parent)},
            FeedItemWrapper.HeroProductOfferActivation::class.java to { parent -> HeroProductOfferActivationViewHolder.create(layoutInflater, parent) },
            FeedItemWrapper.CashBackCalculator::class.java to { parent -> CashBackCalculatorViewHolder.create(layoutInflater, parent) },
            FeedItemWrapper.Grid::class.java to { parent -> GridViewHolder.create(layoutInflater, parent, this) }
        )

    /**
     * Passes the host's start call to each enrolled holder, in the order the holders were created.
     * If no featured or video header holder has been made yet, this does nothing.
     */
    fun onStart() {
        // This walks the list while the call runs. A listener that made a factory enrol a new
        // holder during this loop would be changing the list it is being iterated over.
        viewHolderLifeCycleListeners.forEach {
            it.onStart()
        }
    }

    /**
     * This mirrors onStart for the stop event. It reaches the same holders in the same creation
     * order, including any no longer bound to a row.
     */
    fun onStop() {
        // It stops no holder by itself. Each listener decides in its own onStop what to do with
        // the event.
        viewHolderLifeCycleListeners.forEach {
            it.onStop()
        }
    }

    /**
     * Checks only the adapter's item list. The scroll map and the listener list play no part, so
     * an adapter that has just been cleared with clear() can still report false.
     */
    fun isEmpty(): Boolean = items.isEmpty()
}
