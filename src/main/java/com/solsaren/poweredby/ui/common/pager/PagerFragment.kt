/*
 * Runs a two-pager walkthrough: a content ViewPager that the user swipes or advances with a next
 * button, and a description ViewPager with a dot indicator. Selecting a page in either pager moves
 * the other to the same position, so the two stay in step. The content listener also records
 * whether the last page is showing and relabels the button from a per-position title list.
 * Subclasses supply the page transformer and react to selection and scrolling through the hooks.
 * The binding exists only between onViewCreated and onDestroyView, so setButtonTitles and the
 * adapter setters must be called inside that window.
 */
package com.solsaren.poweredby.ui.common.pager

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.solsaren.poweredby.ui.common.extensions.applyStyle
import com.solsaren.poweredby.ui.common.extensions.invisible
import com.solsaren.poweredby.ui.common.extensions.setTextColor
import com.solsaren.poweredby.ui.common.extensions.setTypeface
import com.solsaren.poweredby.ui.common.extensions.visible
import com.solsaren.poweredby.ui.common.styles.PrimaryButtonStyle
import com.solsaren.poweredby.ui.onboarding.education.ContentAdapter
import com.solsaren.poweredby.ui.onboarding.education.DescriptionAdapter
import dosh.core.log.DoshLogger
import dosh.core.theme.PoweredByDoshFontStyle
import s7.q_2
import x7.PagerBinding

internal abstract class PagerFragment(@LayoutRes contentLayoutId: Int) : Fragment(contentLayoutId) {
    private var _binding: PagerBinding? = null
    /**
     * Kept current by the content listener and setContentAdapter, and handed to onNextPage on each
     * button click.
     */
    private var isLastPage = false
    /**
     * Zero until setContentAdapter runs, so before then nextPage never advances and isLastPage
     * stays false, since no position equals -1.
     */
    private var pageCount = 0
    /**
     * Indexed by page position; a position with no entry falls back to the default string
     * resource.
     */
    private var buttonTitles: List<String> = emptyList()

    /**
     * Throws if read before onViewCreated or after onDestroyView, because _binding is null outside
     * that window.
     */
    private val binding
        get() = _binding!!

    private val pageChangeListener: ViewPager.OnPageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {
            // no-op
        }

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
            this@PagerFragment.onPageScrolled(position, positionOffset, positionOffsetPixels)
        }

        override fun onPageSelected(position: Int) {
            // With three pages, position 2 sets this to true and positions 0 and 1 set it to
            // false.
            isLastPage = position == pageCount - 1

            // The description listener echoes this back to pagerContent, which is already on that
            // position.
            binding.pagerDescriptions.setCurrentItem(position, true)
            this@PagerFragment.onPageSelected(position)

            binding.pagerNextButton.visible()
            // With two titles and three pages, page index 2 gets the default label.
            binding.pagerNextButton.text = buttonTitles.getOrNull(position) ?: getString(q_2.b0)
        }
    }

    private val descriptionPageChangeListener: ViewPager.OnPageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {
            // no-op
        }

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
            // no-op
        }

        override fun onPageSelected(position: Int) {
            // Keeps the content pager in step when the descriptions are swiped directly, which in
            // turn runs pageChangeListener for the content pager.
            binding.pagerContent.setCurrentItem(position, true)
        }
    }

    /**
     * Gives subclasses the title count without exposing the list itself.
     */
    protected val buttonTitlesSize
        get() = buttonTitles.size

    abstract val pageTransformer: ViewPager.PageTransformer

    open fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
        // no-op
    }

    abstract fun onPageSelected(position: Int)

    /**
     * Replaces the ViewPager's internal scroller with a [ViewPagerScroller] through reflection.
     */
    private fun changePagerScroller(viewPager: ViewPager) {
        try {
            // Swaps ViewPager's private scroller for a ViewPagerScroller so that animated
            // setCurrentItem calls use it; on failure the error is logged and the default scroller
            // stays in place.
            ViewPager::class.java.getDeclaredField("mScroller").run {
                isAccessible = true
                set(viewPager, ViewPagerScroller(viewPager.context))
            }
        } catch (e: Exception) {
            DoshLogger.e(e.stackTraceToString())
        }
    }

    private fun nextPage() {
        val nextItem = binding.pagerContent.currentItem + 1
        // Bounded by pageCount, so a click on the last page leaves the pager where it is.
        if (nextItem < pageCount) {
            binding.pagerContent.setCurrentItem(nextItem, true)
        }
    }

    override fun onDestroyView() {
        // Listeners are detached before the binding is cleared, so no page callback can reach a
        // null binding.
        binding.pagerContent.removeOnPageChangeListener(pageChangeListener)
        binding.pagerDescriptions.removeOnPageChangeListener(descriptionPageChangeListener)
        super.onDestroyView()
        _binding = null
    }

    /**
     * Default behaviour just advances; overrides receive the current position and isLastPage to
     * decide otherwise.
     */
    open fun onNextPage(position: Int, isLastPage: Boolean) {
        nextPage()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = PagerBinding.bind(view)

        binding.pagerTitle.setTextColor(TitleTextColor)
        binding.pagerTitle.setTypeface(PoweredByDoshFontStyle.Medium)
        binding.pagerCaption.setTypeface(PoweredByDoshFontStyle.Bold)
        changePagerScroller(binding.pagerContent)
        binding.pagerContent.setPageTransformer(false, pageTransformer)
        binding.pagerContent.addOnPageChangeListener(pageChangeListener)
        binding.pagerDescriptions.addOnPageChangeListener(descriptionPageChangeListener)
        binding.pagerNextButton.setOnClickListener {
            onNextPage(binding.pagerContent.currentItem, isLastPage)
        }
        binding.pagerNextButton.applyStyle(PrimaryButtonStyle())
        // Calls the subclass hook for the first page directly, because the listener only reports
        // changes of page.
        onPageSelected(0)
    }

    fun setButtonTitles(titles: List<String>) {
        buttonTitles = titles
        binding.pagerNextButton.visible()
        // Shows the first title right away, since no selection event arrives for page 0.
        binding.pagerNextButton.text = buttonTitles.firstOrNull() ?: getString(q_2.b0)
    }

    fun setContentAdapter(adapter: ContentAdapter) {
        pageCount = adapter.count
        binding.pagerContent.adapter = adapter
        // pageCount is set before the adapter is attached so this comparison uses the new count.
        isLastPage = binding.pagerContent.currentItem == pageCount - 1
        // A limit equal to the page count keeps every page attached, so moving between pages does
        // not rebuild them.
        binding.pagerContent.offscreenPageLimit = adapter.count
    }

    fun setDescriptionAdapter(adapter: DescriptionAdapter) {
        binding.pagerDescriptions.adapter = adapter
        binding.pagerDescriptions.offscreenPageLimit = adapter.count
        // The indicator is attached only when there is more than one page; with zero or one page
        // it is hidden.
        if (adapter.count > 1) {
            binding.pagerIndicator.setViewPager(binding.pagerDescriptions)
        } else {
            binding.pagerIndicator.invisible()
        }
    }
}
