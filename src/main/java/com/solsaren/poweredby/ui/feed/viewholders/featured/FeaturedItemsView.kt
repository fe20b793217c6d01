/*
 * A horizontal, looping carousel of featured feed items, with a dots indicator, auto-scroll and
 * impression tracking. Each constructor inflates the binding and gives the pager a horizontal
 * layout manager. It wraps a FeaturedItemAdapter whose callbacks go to `listener`, and starts a
 * RecyclerViewTracker that reports visible impressions back through onVisibleContentChanged. bind
 * records the section and feed adapter, then restores the saved page from the feed adapter's
 * scrollingPositionMap. The page listener writes each selected page back into that map and calls
 * onBannerVisible. startAutoScroll and stopAutoScroll always switch tracking and scrolling
 * together.
 */
package com.solsaren.poweredby.ui.feed.viewholders.featured

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.solsaren.poweredby.ui.common.extensions.gone
import com.solsaren.poweredby.ui.common.extensions.visible
import com.solsaren.poweredby.ui.common.pager.DotsIndicator
import com.solsaren.poweredby.ui.common.pager.LoopPageChangeListener
import com.solsaren.poweredby.ui.common.pager.LoopRecyclerViewPager
import com.solsaren.poweredby.ui.feed.FeedAdapter
import com.solsaren.poweredby.ui.tracking.ImpressionTrackerListener
import com.solsaren.poweredby.ui.tracking.viewtrackers.RecyclerViewTracker

import dosh.cae.event.ImpressionMetadata
import dosh.core.SectionContentItem
import dosh.core.model.UrlAction
import dosh.core.model.feed.Analytic
import dosh.core.theme.PoweredByDoshTheme

import s7.Dimens

import x7.FeaturedItemsBinding

class FeaturedItemsView : LinearLayout, ImpressionTrackerListener {

    /**
     * Joins the adapter's item callbacks with impression callbacks, so one object can receive
     * everything the carousel reports.
     */
    interface Listener : FeaturedItemAdapter.Listener, ImpressionTrackerListener {
        /**
         * Only passes through to the default body inherited from FeaturedItemAdapter.Listener, so
         * implementers may leave it out.
         */
        override fun onItemClicked(wrapperItem: FeaturedItemWrapper) {
            super.onItemClicked(wrapperItem)
        }
    }

    /**
     * While null, boost, click and impression callbacks are dropped without error.
     */
    var listener: Listener? = null
    /**
     * Read by the page listener as the key under which the selected page is saved; while null, no
     * page is saved.
     */
    var sectionId: String? = null
    var feedAdapter: FeedAdapter? = null
    var onBannerVisible: ((index: Int) -> Unit)? = null

    /**
     * Built on first access, which is the pageChangeListener assignment in the constructor; it
     * holds this view and reads its properties only when a page is selected.
     */
    private val pageListener: LoopPageChangeListener by lazy { createPageListener(this) }
    private val loopRecyclerViewPagerView: LoopRecyclerViewPager
    private val adapter: FeaturedItemAdapter
    private val binding: FeaturedItemsBinding

    private val recyclerViewTracker: RecyclerViewTracker

    /**
     * Taken from the tracker on each read, so the list reflects what is on screen at that moment.
     */
    val visibleImpressions: List<ImpressionMetadata>
        get() = recyclerViewTracker.getVisibleImpressions()

    /**
     * The default of true is only stored here; the pager gets a value only when this property is
     * assigned.
     */
    var autoScroll: Boolean = true
        set(value) {
            field = value
            loopRecyclerViewPagerView.autoScroll = value
        }

    override fun onVisibleContentChanged(impressions: List<ImpressionMetadata>) {
        listener?.onVisibleContentChanged(impressions)
    }

    /**
     * Expected to be called again when the view is reused for another section, so every
     * per-section value is reset here.
     */
    fun bind(sectionId: String, wrappers: List<FeaturedItemWrapper>, feedAdapter: FeedAdapter) {
        this.sectionId = sectionId
        this.feedAdapter = feedAdapter
        (feedAdapter.scrollingPositionMap.get(sectionId) as? Int)?.let {
            loopRecyclerViewPagerView.initialScrollPosition = it
        }

        adapter.items = wrappers

        // Dots only make sense for two or more items. Zero or one wrapper hides them, for example,
        // and two shows them.
        if (wrappers.size > 1) {
            binding.dotsIndicator.visible()
        } else {
            binding.dotsIndicator.gone()
        }
    }

    /**
     * Tracking restarts along with scrolling, so impressions are counted only while the carousel
     * is active.
     */
    fun startAutoScroll() {
        recyclerViewTracker.startTracking()
        binding.loopRecyclerViewPager.startAutoScroll()
    }

    fun stopAutoScroll() {
        recyclerViewTracker.stopTracking()
        binding.loopRecyclerViewPager.stopAutoScroll()
    }

    /**
     * All three constructors repeat the same setup, so any change must be made in each one.
     */
    constructor(context: Context) : super(context) {
        orientation = VERTICAL
        clipChildren = false
        clipToPadding = false

        binding = FeaturedItemsBinding.inflate(LayoutInflater.from(context), this)

        // Colours the selected dot with the theme's interactive palette colour.
        binding.dotsIndicator.dotSelectColor(PoweredByDoshTheme.getPoweredByDoshTheme(context).palette.interactive.nativeColor)

        loopRecyclerViewPagerView = binding.loopRecyclerViewPager
        loopRecyclerViewPagerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        // The forwarding listener reads `listener` at call time, so a listener assigned after
        // construction still receives boost and click events.
        adapter = FeaturedItemAdapter(context, object : FeaturedItemAdapter.Listener {
            override fun onBoost(item: SectionContentItem.ContentFeedItemFeatured) {
                listener?.onBoost(item)
            }

            override fun onClicked(action: UrlAction?, analytics: List<Analytic>?) {
                listener?.onClicked(action, analytics)
            }
        })
        loopRecyclerViewPagerView.pageChangeListener = pageListener
        loopRecyclerViewPagerView.adapter = adapter
        binding.dotsIndicator.attach(binding.loopRecyclerViewPager)
        // Built after the adapter exists, and started at once, so impressions can be reported
        // before bind supplies any items.
        recyclerViewTracker = RecyclerViewTracker(loopRecyclerViewPagerView, adapter)
        recyclerViewTracker.setImpressionTrackerListener(this)
        recyclerViewTracker.startTracking()

        descendantFocusability = FOCUS_AFTER_DESCENDANTS
        // Only the left padding is set to the feed margin; top, right and bottom keep their
        // current values.
        val feedHorizontalMargins = resources.getDimension(Dimens.feedHorizontalMargins).toInt()
        setPadding(feedHorizontalMargins, paddingTop, paddingRight, paddingBottom)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        orientation = VERTICAL
        clipChildren = false
        clipToPadding = false

        binding = FeaturedItemsBinding.inflate(LayoutInflater.from(context), this)

        binding.dotsIndicator.dotSelectColor(PoweredByDoshTheme.getPoweredByDoshTheme(context).palette.interactive.nativeColor)

        loopRecyclerViewPagerView = binding.loopRecyclerViewPager
        loopRecyclerViewPagerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        adapter = FeaturedItemAdapter(context, object : FeaturedItemAdapter.Listener {
            override fun onBoost(item: SectionContentItem.ContentFeedItemFeatured) {
                listener?.onBoost(item)
            }

            override fun onClicked(action: UrlAction?, analytics: List<Analytic>?) {
                listener?.onClicked(action, analytics)
            }
        })
        loopRecyclerViewPagerView.pageChangeListener = pageListener
        loopRecyclerViewPagerView.adapter = adapter
        binding.dotsIndicator.attach(binding.loopRecyclerViewPager)

        recyclerViewTracker = RecyclerViewTracker(loopRecyclerViewPagerView, adapter)
        recyclerViewTracker.setImpressionTrackerListener(this)
        recyclerViewTracker.startTracking()


        descendantFocusability = FOCUS_AFTER_DESCENDANTS
        val feedHorizontalMargins = resources.getDimension(Dimens.feedHorizontalMargins).toInt()
        setPadding(feedHorizontalMargins, paddingTop, paddingRight, paddingBottom)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        orientation = VERTICAL
        clipChildren = false
        clipToPadding = false

        binding = FeaturedItemsBinding.inflate(LayoutInflater.from(context), this)

        binding.dotsIndicator.dotSelectColor(PoweredByDoshTheme.getPoweredByDoshTheme(context).palette.interactive.nativeColor)

        loopRecyclerViewPagerView = binding.loopRecyclerViewPager
        loopRecyclerViewPagerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        adapter = FeaturedItemAdapter(context, object : FeaturedItemAdapter.Listener {
            override fun onBoost(item: SectionContentItem.ContentFeedItemFeatured) {
                listener?.onBoost(item)
            }

            override fun onClicked(action: UrlAction?, analytics: List<Analytic>?) {
                listener?.onClicked(action, analytics)
            }
        })
        loopRecyclerViewPagerView.pageChangeListener = pageListener
        loopRecyclerViewPagerView.adapter = adapter
        binding.dotsIndicator.attach(binding.loopRecyclerViewPager)
        recyclerViewTracker = RecyclerViewTracker(loopRecyclerViewPagerView, adapter)
        recyclerViewTracker.setImpressionTrackerListener(this)
        recyclerViewTracker.startTracking()


        descendantFocusability = FOCUS_AFTER_DESCENDANTS
        val feedHorizontalMargins = resources.getDimension(Dimens.feedHorizontalMargins).toInt()
        setPadding(feedHorizontalMargins, paddingTop, paddingRight, paddingBottom)
    }
}

/** Keeps the page the carousel shows, so that the section comes back to it, and reports it as the visible banner. */
private fun createPageListener(view: FeaturedItemsView) = object : LoopPageChangeListener {
    // Scroll offsets and page resets are ignored; only selection matters here.
    override fun onPageScrolled(positionOffsets: List<Float>) {}

    override fun onPagesReset(pageCount: Int) {}

    // If page 3 is selected in section "s", the map stores "s" → 3, and the next bind for "s"
    // starts there. onBannerVisible still fires when sectionId or feedAdapter is null.
    override fun onPageSelected(position: Int) {
        view.sectionId?.let { view.feedAdapter?.scrollingPositionMap?.put(it, position) }
        view.onBannerVisible?.invoke(position)
    }
}
