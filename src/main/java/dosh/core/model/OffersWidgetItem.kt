/*
 * Rows of the offers widget; each one can copy itself for independent use.
 */
package dosh.core.model

import dosh.core.SectionContentItem

/** A row of the offers widget. */
sealed class OffersWidgetItem : PerformsDeepCopy<OffersWidgetItem> {
    data class OffersWidgetItemActivation(val item: SectionContentItem.ContentFeedItemActivation) : OffersWidgetItem() {
        /**
         * Copies the wrapped item along with the row.
         */
        override fun deepCopy(): OffersWidgetItem = copy(item = item.copy())
    }
}
