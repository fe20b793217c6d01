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
import x7.z2_2

internal abstract class PagerFragment(@LayoutRes contentLayoutId: Int) : Fragment(contentLayoutId) {
    private var _binding: z2_2? = null
    private var isLastPage = false
    private var pageCount = 0
    private var buttonTitles: List<String> = emptyList()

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
            // Example: with pageCount 4, only position 3 counts as last. Before setContentAdapter
            // runs, pageCount is 0, so no position matches.
            isLastPage = position == pageCount - 1

            binding.e.setCurrentItem(position, true)
            this@PagerFragment.onPageSelected(position)

            binding.c.visible()
            // If there are fewer titles than pages, the remaining pages fall back to the default
            // string resource.
            binding.c.text = buttonTitles.getOrNull(position) ?: getString(q_2.b0)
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
            binding.d.setCurrentItem(position, true)
        }
    }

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
            ViewPager::class.java.getDeclaredField("mScroller").run {
                isAccessible = true
                set(viewPager, ViewPagerScroller(viewPager.context))
            }
        } catch (e: Exception) {
            // If the reflection fails, it is only logged, and the pager keeps its own scroller.
            DoshLogger.e(e.stackTraceToString())
        }
    }

    private fun nextPage() {
        val nextItem = binding.d.currentItem + 1
        // On the last page this does nothing. Advancing past it is left to onNextPage overrides.
        if (nextItem < pageCount) {
            binding.d.setCurrentItem(nextItem, true)
        }
    }

    override fun onDestroyView() {
        // Both listeners are handled while binding is still set, because binding throws once
        // _binding is null.
        binding.d.removeOnPageChangeListener(pageChangeListener)
        binding.e.removeOnPageChangeListener(descriptionPageChangeListener)
        super.onDestroyView()
        _binding = null
    }

    /**
     * By default this only advances a page. Subclasses override it to act on the last page.
     */
    open fun onNextPage(position: Int, isLastPage: Boolean) {
        nextPage()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = z2_2.a(view)

        binding.g.setTextColor(TitleTextColor)
        binding.g.setTypeface(PoweredByDoshFontStyle.Medium)
        binding.b.setTypeface(PoweredByDoshFontStyle.Bold)
        changePagerScroller(binding.d)
        binding.d.setPageTransformer(false, pageTransformer)
        binding.d.addOnPageChangeListener(pageChangeListener)
        binding.e.addOnPageChangeListener(descriptionPageChangeListener)
        binding.c.setOnClickListener {
            onNextPage(binding.d.currentItem, isLastPage)
        }
        binding.c.applyStyle(PrimaryButtonStyle())
        // The listener does not run for the first page, so the subclass hook is called directly.
        // isLastPage stays false here.
        onPageSelected(0)
    }

    fun setButtonTitles(titles: List<String>) {
        buttonTitles = titles
        binding.c.visible()
        binding.c.text = buttonTitles.firstOrNull() ?: getString(q_2.b0)
    }

    fun setContentAdapter(adapter: ContentAdapter) {
        // nextPage and isLastPage depend on pageCount, so call this before paging starts.
        pageCount = adapter.count
        binding.d.adapter = adapter
        isLastPage = binding.d.currentItem == pageCount - 1
        // The limit equals the page count, so every page stays created while swiping.
        binding.d.offscreenPageLimit = adapter.count
    }

    fun setDescriptionAdapter(adapter: DescriptionAdapter) {
        binding.e.adapter = adapter
        binding.e.offscreenPageLimit = adapter.count
        // The indicator is only attached when there is more than one description page.
        if (adapter.count > 1) {
            binding.f.setViewPager(binding.e)
        } else {
            binding.f.invisible()
        }
    }
}
