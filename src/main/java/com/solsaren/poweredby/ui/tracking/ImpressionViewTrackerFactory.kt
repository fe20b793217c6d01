package com.solsaren.poweredby.ui.tracking

import androidx.recyclerview.widget.RecyclerView
import com.solsaren.poweredby.ui.tracking.viewtrackers.RecyclerViewImpressionExtractor
import com.solsaren.poweredby.ui.tracking.viewtrackers.RecyclerViewTracker

/** The view tracker of a list's impressions, which ImpressionTrackerManagerFactory's managers take. */
internal object ImpressionViewTrackerFactory {
    fun getImpressionViewTracker(
        recyclerView: RecyclerView,
        extractor: RecyclerViewImpressionExtractor<Int>
    ): ImpressionViewTracker = RecyclerViewTracker(recyclerView, extractor)
}
