package com.solsaren.poweredby.ui.tracking

import androidx.recyclerview.widget.RecyclerView
import com.solsaren.poweredby.ui.tracking.viewtrackers.RecyclerViewImpressionExtractor
import com.solsaren.poweredby.ui.tracking.viewtrackers.RecyclerViewTracker

/** Makes the impression tracker of a list: the rows it shows, as its extractor reports them. */
internal object ImpressionViewTrackerFactory {
    fun getImpressionViewTracker(recyclerView: RecyclerView, extractor: RecyclerViewImpressionExtractor<Int>): ImpressionViewTracker =
        RecyclerViewTracker(recyclerView, extractor)
}
