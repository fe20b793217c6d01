/*
 * Wraps each kind of entry in the categories list so entries can be compared through
 * Differentiator. areItemsTheSame decides whether two entries are the same item, and
 * areContentsTheSame decides whether its shown data differs. Category and NewOffer match by id or
 * brandId and compare contents by equality of the wrapped model. Loading and BlankSpace hold no
 * data, so any two of the same kind match and their contents always count as equal.
 */
package com.solsaren.poweredby.ui.offers.nearby.categories

import dosh.core.model.NewOnDoshOffer
import dosh.core.model.OfferCategory
import dosh.core.ui.common.Differentiator

sealed class OfferCategoriesWrapper : Differentiator {

    class Loading : OfferCategoriesWrapper() {
        override fun areItemsTheSame(instance: Differentiator): Boolean {
            // Any Loading matches any other Loading, so placeholders are interchangeable with one
            // another.
            return instance is Loading
        }

        override fun areContentsTheSame(instance: Differentiator): Boolean {
            return true
        }
    }

    class Category(val category: OfferCategory) : OfferCategoriesWrapper() {
        override fun areContentsTheSame(instance: Differentiator): Boolean {
            return instance is Category && category == instance.category
        }

        override fun areItemsTheSame(instance: Differentiator): Boolean {
            // Matching on id alone lets a category whose title or banner changed count as the same
            // item with changed contents.
            return instance is Category && category.id == instance.category.id
        }
    }

    class NewOffer(val newOnDoshOffer: NewOnDoshOffer) : OfferCategoriesWrapper() {
        override fun areContentsTheSame(instance: Differentiator): Boolean {
            return instance is NewOffer && newOnDoshOffer == instance.newOnDoshOffer
        }

        override fun areItemsTheSame(instance: Differentiator): Boolean {
            return instance is NewOffer && newOnDoshOffer.brandId == instance.newOnDoshOffer.brandId
        }
    }

    class BlankSpace() : OfferCategoriesWrapper() {
        override fun areItemsTheSame(instance: Differentiator): Boolean {
            return instance is BlankSpace
        }

        override fun areContentsTheSame(instance: Differentiator): Boolean {
            return true
        }
    }
}
