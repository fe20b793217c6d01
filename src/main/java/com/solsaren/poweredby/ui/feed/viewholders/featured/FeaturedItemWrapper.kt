/*
 * Wraps a featured feed item together with its lock state and a flag for a responsive background.
 * It also gives the Differentiator checks used to compare list entries. The two subclasses differ
 * only in the flag's fixed value and in which class they accept as equal. Entries count as the
 * same item when the item ids match, and as the same content when the chosen display fields and
 * locked match.
 */
package com.solsaren.poweredby.ui.feed.viewholders.featured

import dosh.core.SectionContentItem
import dosh.core.ui.common.Differentiator

sealed class FeaturedItemWrapper : Differentiator {
    abstract val item: SectionContentItem.ContentFeedItemFeatured
    abstract val locked: Boolean
    abstract val hasResponsiveBackground: Boolean

    data class Item(
        override val item: SectionContentItem.ContentFeedItemFeatured,
        override val locked: Boolean,
    ) : FeaturedItemWrapper() {
        override val hasResponsiveBackground: Boolean
            get() = false

        /**
         * An Item never matches an ItemResponsiveBackground, even when both have the same id.
         * Changing the background kind therefore makes the two entries count as different items.
         */
        override fun areItemsTheSame(instance: Differentiator): Boolean {
            return instance is Item && instance.item.id == this.item.id
        }

        override fun areContentsTheSame(instance: Differentiator): Boolean {
            // Includes locked, so locking or unlocking an otherwise unchanged item counts as a
            // content change.
            return (instance is Item && areItemContentsTheSame(instance.item, this.item) && instance.locked == this.locked)
        }
    }

    data class ItemResponsiveBackground(
        override val item: SectionContentItem.ContentFeedItemFeatured,
        override val locked: Boolean,
    ) : FeaturedItemWrapper() {

        override val hasResponsiveBackground: Boolean
            get() = true

        override fun areItemsTheSame(instance: Differentiator): Boolean {
            return instance is ItemResponsiveBackground && instance.item.id == this.item.id
        }

        override fun areContentsTheSame(instance: Differentiator): Boolean {
            return (instance is ItemResponsiveBackground && areItemContentsTheSame(instance.item, this.item) && instance.locked == this.locked)
        }
    }

    /**
     * Compares only the nine fields listed. A change in any other field of the item still counts
     * as the same contents.
     */
    protected fun areItemContentsTheSame(item1: SectionContentItem.ContentFeedItemFeatured, item2: SectionContentItem.ContentFeedItemFeatured): Boolean = item1.analytics == item2.analytics &&
        item1.background == item2.background &&
        item1.displaySize == item2.displaySize &&
        item1.icon == item2.icon &&
        item1.iconActionButton == item2.iconActionButton &&
        item1.pill == item2.pill &&
        item1.title == item2.title &&
        item1.subtitle == item2.subtitle &&
        item1.details == item2.details
}
