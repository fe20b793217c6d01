/*
 * Describes each kind of row in the nearby-offers list as a subclass of one sealed type, so the
 * row types form a closed set. Each subclass implements two comparisons against another row:
 * areItemsTheSame decides whether two rows are the same entry, and areContentsTheSame decides
 * whether that entry's shown data is unchanged. A row counts as unchanged only when both checks
 * return true. Fields left out of both checks are not seen as changes when an old row is compared
 * with a new one.
 */
package com.solsaren.poweredby.ui.offers.nearby

import dosh.core.model.OfferCategoryRow
import dosh.core.model.feed.Venue
import dosh.core.ui.common.Differentiator
import dosh.core.ui.loadingadapter.ListIndexInformation

sealed class NearbyOffersWrapper : Differentiator {

    /**
     * Any BlankCell matches any other, and its contents always compare equal, so it is never
     * treated as changed.
     */
    object BlankCell : NearbyOffersWrapper() {
        override fun areItemsTheSame(instance: Differentiator): Boolean = instance is BlankCell
        override fun areContentsTheSame(instance: Differentiator): Boolean = true
    }

    /**
     * Shown when there are no linked cards.
     */
    class CardsNotLinked : NearbyOffersWrapper() {
        /**
         * Every instance counts as the same item with equal contents, so two separate instances
         * compare like one shared object.
         */
        override fun areItemsTheSame(instance: Differentiator): Boolean = instance is CardsNotLinked
        override fun areContentsTheSame(instance: Differentiator): Boolean = true
    }

    class Loading(val showDivider: Boolean) : NearbyOffersWrapper() {
        /**
         * Both checks compare showDivider, so flipping it makes a different item rather than the
         * same item with changed contents.
         */
        override fun areContentsTheSame(instance: Differentiator): Boolean =
            instance is Loading && showDivider == instance.showDivider
        override fun areItemsTheSame(instance: Differentiator): Boolean =
            instance is Loading && showDivider == instance.showDivider
    }

    class DisabledLocation(
        var showEnableLocation: Boolean = false,
        var showRequestLocationPermission: Boolean = false
    ) : NearbyOffersWrapper() {

        /**
         * Both checks compare the two flags, so a change in either flag counts as a new item
         * rather than an update.
         */
        override fun areContentsTheSame(instance: Differentiator): Boolean =
            instance is DisabledLocation &&
                showEnableLocation == instance.showEnableLocation &&
                showRequestLocationPermission == instance.showRequestLocationPermission

        override fun areItemsTheSame(instance: Differentiator): Boolean =
            instance is DisabledLocation &&
                showEnableLocation == instance.showEnableLocation &&
                showRequestLocationPermission == instance.showRequestLocationPermission
    }

    object Divider : NearbyOffersWrapper() {
        override fun areItemsTheSame(instance: Differentiator): Boolean = instance is Divider
        override fun areContentsTheSame(instance: Differentiator): Boolean = true
    }

    /**
     * The text id is the identity and contents always compare equal, so a header with the same id
     * is never treated as changed.
     */
    class Header(val text: Int) : NearbyOffersWrapper() {
        override fun areItemsTheSame(instance: Differentiator): Boolean =
            instance is Header && text == instance.text
        override fun areContentsTheSame(instance: Differentiator): Boolean = true
    }

    class Subtitle(val text: Int) : NearbyOffersWrapper() {
        override fun areItemsTheSame(instance: Differentiator): Boolean =
            instance is Subtitle && text == instance.text
        override fun areContentsTheSame(instance: Differentiator): Boolean = true
    }

    /**
     * Rows are matched by string equality, and matching rows are never treated as changed.
     */
    class SubtitleText(val text: String) : NearbyOffersWrapper() {
        override fun areItemsTheSame(instance: Differentiator): Boolean =
            instance is SubtitleText && text == instance.text
        override fun areContentsTheSame(instance: Differentiator): Boolean = true
    }

    class NearbyOffer(
        val venue: Venue,
        val instantOffersIconFeatureAllowed: Boolean,
        val listIndexInformation: ListIndexInformation,
        val showDivider: Boolean
    ) : NearbyOffersWrapper() {
        /**
         * Only venue is compared, so a change to just showDivider, listIndexInformation or
         * instantOffersIconFeatureAllowed is not seen as a change.
         */
        override fun areContentsTheSame(instance: Differentiator): Boolean =
            instance is NearbyOffer && venue == instance.venue

        override fun areItemsTheSame(instance: Differentiator): Boolean =
            instance is NearbyOffer && venue == instance.venue
    }

    class Categories(
        val categoryRows: List<OfferCategoryRow>,
        val isLoading: Boolean
    ) : NearbyOffersWrapper() {
        /**
         * Any two Categories rows are the same item, so the list treats this as one row whose
         * content changes.
         */
        override fun areItemsTheSame(instance: Differentiator): Boolean = instance is Categories

        /**
         * Contents differ when the row list (compared with List equality) or the loading flag
         * differs.
         */
        override fun areContentsTheSame(instance: Differentiator): Boolean =
            instance is Categories && categoryRows == instance.categoryRows && isLoading == instance.isLoading
    }
}
