/*
 * Fixed SDK defaults: travel results sort by most cash back.
 */
package dosh.core

object Constants {
    object Travel {
        val DEFAULT_SORT_BY = TravelSortByType.MOST_CASH_BACK
    }
}
