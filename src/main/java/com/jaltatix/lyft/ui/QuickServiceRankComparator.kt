/*
 * Orders quick services by ascending rank using compareValues, which sorts nulls first.
 */
package com.jaltatix.lyft.ui

import com.jaltatix.core.contentful.QuickService

class QuickServiceRankComparator : Comparator<QuickService> {
    override fun compare(a: QuickService, b: QuickService): Int = compareValues(a.rank, b.rank)
}
