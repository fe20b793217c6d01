/*
 * A horizontal pager built on RecyclerView and PagerSnapHelper that loops by padding its adapter's
 * list with copies at both edges and jumping back once an edge copy is fully visible. PagerAdapter
 * builds the padded list and a map from each position to its real index, and every assignment of
 * items fires dataSetChangedListener. setAdapter installs that listener to stop auto scroll, move
 * to the first real page plus initialScrollPosition, notify pageChangeListener and restart.
 * onScrolled reports per-page visibility offsets, then runs infiniteLoopHandler. Auto scroll is an
 * Rx interval on the main looper, paused by dragging, resumed on idle, cancelled on detach and
 * restarted on attach only in STARTED state.
 */
package com.solsaren.poweredby.ui.common.pager

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dosh.core.log.DoshLogger
import dosh.core.ui.common.Differentiator
import dosh.core.ui.common.adapter.GenericAdapter
import dosh.core.ui.common.adapter.GenericListener
import dosh.core.utils.hasActiveScreenReader
import java.util.concurrent.TimeUnit
import kotlin.math.abs

/**
 * A custom ViewPager implementation using RecyclerView.
 *
 *
 * It has support to operate in two modes. First, as a normal ViewPager, and second as an autoScroll loop.
 */
class LoopRecyclerViewPager : RecyclerView {
    /**
     * Offset in real pages added to extraItemsInEdges on each dataset reset; with one extra item
     * per edge and a value of 2, the pager starts at adapter position 3, real index 2.
     */
    var initialScrollPosition = 0
    /**
     * Receives the tracked real position, the real position being entered or -1 when a single page
     * is settled, and the leftmost view's offset as a fraction of the width.
     */
    var dotsIndicatorOnScrolled: ((Int, Int, Float) -> Unit)? = null
    /**
     * Real index last reported to dotsIndicatorOnScrolled; it is reset when the dataset changes
     * and moves at most one step per onScrolled call when the pager jumps.
     */
    private var currentPosition = 0
    var pageChangeListener: LoopPageChangeListener? = null
    private val snapHelper = androidx.recyclerview.widget.PagerSnapHelper()
    /**
     * With the default one extra item per edge and real items A, B, C, the list is C, A, B, C, A;
     * a fully visible last item (copy of A) jumps to position 1 (real A), and a fully visible
     * position 0 (copy of C) jumps to itemCount - 2 = 3 (real C).
     */
    var infiniteLoopHandler: (LoopRecyclerViewPager, PagerAdapter<*, *>) -> Unit =
        { loopRecyclerView: LoopRecyclerViewPager, pagerAdapter: PagerAdapter<*, *> ->
            val layoutManager = loopRecyclerView.layoutManager as LinearLayoutManager
            var itemCount = pagerAdapter.itemCount
            val index = layoutManager.findFirstCompletelyVisibleItemPosition()
            if (index == itemCount - 1) {
                layoutManager.scrollToPosition(1)
            } else if (index == 0) {
                itemCount -= 2
                layoutManager.scrollToPositionWithOffset(itemCount, 0)
            }
        }
    /**
     * If no item is completely visible, the lookup returns RecyclerView.NO_POSITION (-1), so the
     * target becomes position 0.
     */
    var scrollToNextPosition: (LoopRecyclerViewPager) -> Unit = { loopRecyclerView: LoopRecyclerViewPager ->
        smoothScrollToPosition(
            (loopRecyclerView.layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition() + 1
        )
    }
    /**
     * Non-null only while an interval stream is running; startAutoScrollInternal checks it so a
     * second stream is never created.
     */
    private var autoScrollSubscription: rx.Subscription? = null

    /**
     * Amount of time to wait after the auto scroll starts before the first scroll.
     */
    var initialScrollDelay: Long = 4000L

    /**
     * The time in milliseconds to wait between every automatic swipe.
     */
    var scrollDelay: Long = 4000L

    /**
     * Flag that enables or disables the automatic swipe (autoScroll loop).
     */
    var autoScroll: Boolean = true
        set(autoScroll) {
            // An active screen reader forces false whatever value is assigned.
            field = autoScroll && !hasActiveScreenReader(context)
        }

    /**
     * Flag that defines if the user can drag (swipe) between items.
     */
    var draggable = true

    /**
     * Current [AutoScrollState] state.
     */
    private var autoScrollState = AutoScrollState.STOPPED

    constructor(context: Context) : super(context) {
        snapHelper.attachToRecyclerView(this)
        // The property initializer does not go through the setter, so each constructor repeats the
        // screen-reader check.
        if (hasActiveScreenReader(context)) {
            autoScroll = false
        }
    }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        snapHelper.attachToRecyclerView(this)
        if (hasActiveScreenReader(context)) {
            autoScroll = false
        }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        snapHelper.attachToRecyclerView(this)
        if (hasActiveScreenReader(context)) {
            autoScroll = false
        }
    }

    /**
     * STOPPED and PAUSED both cancel the stream and differ only in the recorded state: PAUSED lets
     * onScrollStateChanged resume on idle, STOPPED does not.
     */
    private fun setAutoScrollState(value: AutoScrollState) {
        when (value) {
            AutoScrollState.STARTED -> startAutoScrollInternal()
            AutoScrollState.STOPPED -> stopAutoScrollInternal()
            AutoScrollState.PAUSED -> stopAutoScrollInternal()
        }
        autoScrollState = value
    }

    private fun startAutoScrollInternal() {
        // With autoScroll false nothing runs, although the caller still records STARTED.
        if (autoScrollSubscription == null && autoScroll) {
            // The first tick comes after initialScrollDelay and later ones every scrollDelay
            // milliseconds; ticks the consumer can't keep up with are dropped, and each one is
            // posted to a main-looper Handler because scrolling must happen on the UI thread.
            autoScrollSubscription =
                rx.Observable.interval(initialScrollDelay, scrollDelay, TimeUnit.MILLISECONDS).onBackpressureDrop()
                    .observeOn(rx.schedulers.Schedulers.from(android.os.Handler(android.os.Looper.getMainLooper())::post))
                    .subscribe({ scrollToNextPosition(this) },
                        {
                            DoshLogger.e("LoopRecyclerViewPager", "AutoScroll stream failed", it)
                        }
                    )
        }
    }

    private fun stopAutoScrollInternal() {
        autoScrollSubscription?.unsubscribe()
        autoScrollSubscription = null
    }

    fun startAutoScroll() {
        setAutoScrollState(AutoScrollState.STARTED)
    }

    fun stopAutoScroll() {
        setAutoScrollState(AutoScrollState.STOPPED)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Only a recorded STARTED state restarts the stream; PAUSED waits for the next idle scroll
        // state.
        if (autoScrollState == AutoScrollState.STARTED) {
            startAutoScrollInternal()
        }
    }

    override fun onDetachedFromWindow() {
        // Cancels before the view leaves the window while keeping autoScrollState, so
        // onAttachedToWindow can resume.
        stopAutoScrollInternal()
        super.onDetachedFromWindow()
    }

    val snapPosition: Int
        get() {
            return u7.SnapPositionHelper.getSnapPosition(snapHelper, this)
        }

    override fun onInterceptTouchEvent(e: MotionEvent?): Boolean {
        // With draggable false, touches are neither intercepted nor consumed, so swipes never move
        // the pager.
        return if (!draggable) false else super.onInterceptTouchEvent(e)
    }

    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        when (state) {
            // Only a running stream is paused; a stopped one stays stopped through the drag.
            SCROLL_STATE_DRAGGING -> if (autoScrollState == AutoScrollState.STARTED) {
                setAutoScrollState(AutoScrollState.PAUSED)
            }
            SCROLL_STATE_IDLE -> {
                // Idle after an automatic smooth scroll finds STARTED and does nothing; only a
                // drag-paused stream is resumed, and only if autoScroll is still enabled.
                if (autoScrollState == AutoScrollState.PAUSED && autoScroll) {
                    setAutoScrollState(AutoScrollState.STARTED)
                }
            }
        }
    }

    override fun onScrolled(dx: Int, dy: Int) {
        super.onScrolled(dx, dy)
        val pagerAdapter = adapter as? PagerAdapter<*, *> ?: return
        // With fewer than two items there is no edge padding, so nothing to report or loop.
        if (pagerAdapter.itemCount < 2) return
        val layoutManager = layoutManager as LinearLayoutManager
        val leftmostPosition = layoutManager.findFirstVisibleItemPosition()
        val rightmostPosition = layoutManager.findLastVisibleItemPosition()
        // One slot per real page, left at 0 for pages that aren't visible.
        val positionOffsets = mutableListOf<Float>()
        val realCount = pagerAdapter.realItemCount
        for (i in 0 until realCount) {
            positionOffsets.add(0F)
        }
        // go over all the visible positions and store their offset
        for (i in leftmostPosition..rightmostPosition) {
            val curView = layoutManager.findViewByPosition(i)
            curView?.let {
                // Several adapter positions can map to the same real index, so a later copy
                // overwrites an earlier one.
                val realPosition = pagerAdapter.getRealPosition(i)
                // the farther the view is from the center the smaller its offset
                positionOffsets[realPosition] = 1 - abs(curView.x) / width
            }
        }
        // Notify the listener of the offsets
        pageChangeListener?.onPageScrolled(positionOffsets)
        dotsIndicatorOnScrolled?.let { onScrolled ->
            var newStartPosition = -1
            // See if we might have moved several items and we need to update the offset manually
            if (leftmostPosition == rightmostPosition) {
                currentPosition = pagerAdapter.getRealPosition(leftmostPosition)
            } else {
                // Moving toward higher positions (dx > 0) uses the rightmost view as the page
                // being entered; otherwise the leftmost.
                newStartPosition =
                    pagerAdapter.getRealPosition(if (dx <= 0) leftmostPosition else rightmostPosition)
                // A gap above 1 comes from wrapping or flinging past pages; e.g. three real pages,
                // currentPosition 2, swiping right into the copy of A gives newStartPosition 0, so
                // currentPosition steps to 3 and is clamped back to 2.
                if (abs(currentPosition - newStartPosition) > 1) {
                    currentPosition = if (dx > 0) currentPosition + 1 else currentPosition - 1
                    if (currentPosition < 0) {
                        currentPosition = 0
                    } else if (currentPosition >= pagerAdapter.realItemCount) {
                        currentPosition = pagerAdapter.realItemCount - 1
                    }
                }
            }
            // notify the last item before the swipe and the new one after the swipe
            val currentPositionOffset = layoutManager.findViewByPosition(leftmostPosition)?.let {
                abs(it.x) / width
            } ?: 0f
            onScrolled(currentPosition, newStartPosition, currentPositionOffset)
        }
        // Runs after the listeners, so the offsets they received describe the layout before any
        // loop jump.
        infiniteLoopHandler(this, pagerAdapter)
    }

    override fun onTouchEvent(e: MotionEvent?): Boolean {
        return if (!draggable) false else super.onTouchEvent(e)
    }

    override fun setAdapter(adapter: RecyclerView.Adapter<*>?) {
        // Any other adapter, including null, is ignored and the current adapter stays.
        if (adapter !is PagerAdapter<*, *>) return
        // Enable/disable the background auto scrolling whenever the underlaying dataset changes
        adapter.dataSetChangedListener = { count ->
            // Stop the auto scrolling since the pages are being reset
            setAutoScrollState(AutoScrollState.STOPPED)
            pageChangeListener?.onPagesReset(adapter.realItemCount)
            if (count >= 2) {
                // Skipping extraItemsInEdges positions lands on the first real page rather than a
                // leading copy.
                val initialPosition = adapter.extraItemsInEdges + initialScrollPosition
                scrollToPosition(initialPosition)
                currentPosition = adapter.getRealPosition(initialPosition)
                pageChangeListener?.onPageSelected(currentPosition)
                if (autoScroll) {
                    setAutoScrollState(AutoScrollState.STARTED)
                }
            }
        }
        super.setAdapter(adapter)
    }

    override fun setLayoutManager(layout: RecyclerView.LayoutManager?) {
        // Other layout managers are ignored because the scrolling code casts to
        // LinearLayoutManager.
        if (layout is LinearLayoutManager) super.setLayoutManager(layout)
    }

    /**
     * Adapter that loops its dataset by adding extra items at both edges.
     */
    abstract class PagerAdapter<WRAPPER : Differentiator, LISTENER : GenericListener<WRAPPER>>(
        context: Context,
        listener: LISTENER
    ) :
        GenericAdapter<WRAPPER, LISTENER>(context, listener) {
        /**
         * Invoked with the padded item count after every assignment of items.
         */
        var dataSetChangedListener: ((Int) -> Unit)? = null
        var extraItemsInEdges = 1
        /**
         * Maps each adapter position to the index of its real item and always has the padded
         * list's length.
         */
        var itemIndices: MutableList<Int> = mutableListOf()

        val realItemCount: Int
            get() {
                // Lists under two items are not padded; three real items with one extra per edge
                // give 5 - 2 = 3.
                return if (itemCount < 2) itemCount else itemCount - (extraItemsInEdges * 2)
            }

        /**
         * Pads the items with [extraItemsInEdges] items at each edge so the list can loop.
         * [itemIndices] maps every position back to the index of its real item.
         */
        override var items: List<WRAPPER>
            get() = super.items
            set(newItems) {
                // Starts as 0 until n, which is all a list of fewer than two items keeps.
                itemIndices.clear()
                itemIndices.addAll(newItems.indices)
                var items: List<WRAPPER> = newItems
                if (newItems.size >= 2) {
                    val indicesAtStart = mutableListOf<Int>()
                    val indicesAtEnd = mutableListOf<Int>()
                    val itemsAtStart = mutableListOf<WRAPPER>()
                    val itemsAtEnd = mutableListOf<WRAPPER>()
                    // roundings counts whole copies per edge and leftOver the partial remainder;
                    // for items A, B with three extra per edge: roundings 1, leftOver 1, giving B,
                    // A, B | A, B | A, B, A with indices 1, 0, 1, 0, 1, 0, 1, 0.
                    val roundings = extraItemsInEdges / newItems.size
                    val leftOver = extraItemsInEdges % newItems.size
                    // An upper bound of 0 makes the range empty, so no whole copy is added.
                    for (x in 1..roundings) {
                        indicesAtStart.addAll(itemIndices)
                        indicesAtEnd.addAll(itemIndices)
                        itemsAtStart.addAll(newItems)
                        itemsAtEnd.addAll(newItems)
                    }
                    for (x in 1..leftOver) {
                        // Prepending from the reversed list keeps the start padding in forward
                        // order: with A, B, C and leftOver 2 it becomes B, C.
                        indicesAtStart.addAll(0, listOf(itemIndices.asReversed()[x - 1]))
                        indicesAtEnd.addAll(listOf(itemIndices[x - 1]))
                        itemsAtStart.add(0, newItems.asReversed()[x - 1])
                        itemsAtEnd.add(newItems[x - 1])
                    }
                    // Start indices are inserted before the end ones are appended so itemIndices
                    // stays aligned with loopedItems.
                    itemIndices.addAll(0, indicesAtStart)
                    itemIndices.addAll(indicesAtEnd)
                    val loopedItems = mutableListOf<WRAPPER>()
                    loopedItems.addAll(0, itemsAtStart)
                    loopedItems.addAll(newItems)
                    loopedItems.addAll(itemsAtEnd)
                    items = loopedItems
                }
                // The base adapter holds the padded list, so itemCount includes the copies.
                super.items = items
                dataSetChangedListener?.invoke(items.size)
            }

        /**
         * With one extra item per edge, position 0 maps to the last real index and the last
         * position to 0.
         */
        fun getRealPosition(position: Int) = itemIndices[position]
    }

    /**
     * Written only by setAutoScrollState; attach, drag and idle handling read it to decide whether
     * to restart.
     */
    private enum class AutoScrollState {
        STARTED, PAUSED, STOPPED
    }
}
