package com.solsaren.poweredby.ui.feed.filter

import dosh.core.ui.common.Differentiator

/**
 * Sealed class wrapping the different item types shown in the feed filter list,
 * exposed as [Differentiator] so they can be diffed by the adapter.
 */
sealed class FeedFilterItemWrapper : Differentiator {
    data class RadioGroup(
        val id: String,
        val title: String?,
        val items: List<Item>
    ) : FeedFilterItemWrapper() {

        data class Item(
            val id: String,
            val title: String?,
            var isChecked: Boolean
        )

        override fun areContentsTheSame(instance: Differentiator): Boolean {
            /**
             * Item is a data class, so list equality also compares each isChecked; toggling one
             * option counts as a content change. The group's id is not compared.
             */
            return instance is RadioGroup && instance.title == title && instance.items == items
        }

        override fun areItemsTheSame(instance: Differentiator): Boolean {
            // The id is ignored here, so any two radio groups are treated as the same row.
            return instance is RadioGroup
        }
    }

    data class CheckBoxGroup(
        val id: String,
        val title: String?,
        val items: List<Item>
    ) : FeedFilterItemWrapper() {

        data class Item(
            val id: String,
            val title: String?,
            var isChecked: Boolean
        )

        override fun areContentsTheSame(instance: Differentiator): Boolean {
            return instance is CheckBoxGroup && instance.title == title && instance.items == items
        }

        override fun areItemsTheSame(instance: Differentiator): Boolean {
            // The id is ignored here, so any two checkbox groups are treated as the same row.
            return instance is CheckBoxGroup
        }
    }

    /**
     * A single shared instance, and both checks return true only for another divider.
     */
    object Divider : FeedFilterItemWrapper() {
        override fun areContentsTheSame(instance: Differentiator): Boolean {
            return instance is Divider
        }

        override fun areItemsTheSame(instance: Differentiator): Boolean {
            return instance is Divider
        }
    }
}
