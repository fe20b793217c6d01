package com.solsaren.poweredby.ui.feed

import androidx.core.view.doOnNextLayout
import androidx.core.view.updatePadding
import dosh.core.performance.PerformanceEvent
import x7.FeedFragmentBinding

/** Run when the feed's rows are set: the feed is rendered, the last step the performance inspector measures. */
internal class FeedItemsSetCallback(private val fragment: FeedFragment) : () -> Unit {
    override fun invoke() {
        fragment.performanceInspector.register(PerformanceEvent.FeedRendered)
    }
}

/** Run when the inline header's rows are set: once laid out, the feed starts below the header's new height. */
internal class InlineHeaderItemsSetCallback(private val binding: FeedFragmentBinding, private val fragment: FeedFragment) : () -> Unit {
    override fun invoke() {
        binding.feedInlineHeader.doOnNextLayout { binding.feedList.updatePadding(top = fragment.topPadding + it.height) }
    }
}
