/*
 * Measures and draws count dots, 6dp wide and 6dp apart, centred across the width it is given. A
 * looping pager supplies its realItemCount and re-checks it on every scroll callback. A ViewPager
 * gives its adapter count once, and then only page selections are followed.
 */
package com.solsaren.poweredby.ui.common.pager

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.solsaren.poweredby.ui.common.extensions.dp

/** A row of dots, one a page, the page shown in the selected colour; it follows a pager it is attached to. */
class DotsIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var count = 0
    private var selected = 0
    private var selectedColor = Color.DKGRAY
    private val color = Color.LTGRAY
    private val diameter = 6.dp
    private val spacing = 6.dp

    fun dotSelectColor(color: Int) {
        selectedColor = color
        invalidate()
    }

    /** Follows the pages of a looping pager. */
    fun attach(pager: LoopRecyclerViewPager) {
        // An adapter that is not a LoopRecyclerViewPager.PagerAdapter gives no dots.
        count = (pager.adapter as? LoopRecyclerViewPager.PagerAdapter<*, *>)?.realItemCount ?: 0
        pager.dotsIndicatorOnScrolled = { position, _, _ ->
            val realCount = (pager.adapter as? LoopRecyclerViewPager.PagerAdapter<*, *>)?.realItemCount ?: count
            if (realCount != count) {
                count = realCount
                // The measured width depends on count, so a new count needs a new layout.
                requestLayout()
            }
            select(position)
        }
        requestLayout()
    }

    /** Follows the pages of [pager]. */
    fun setViewPager(pager: ViewPager) {
        // Read once; later changes to the adapter's count are not followed.
        count = pager.adapter?.count ?: 0
        select(pager.currentItem)
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = select(position)
        })
        requestLayout()
    }

    private fun select(position: Int) {
        selected = position
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Four pages at 6dp: 4 × 6 + 3 × 6 = 42dp plus padding; no pages measure 0 wide.
        val width = if (count == 0) 0 else count * diameter + (count - 1) * spacing
        setMeasuredDimension(resolveSize(width + paddingLeft + paddingRight, widthMeasureSpec), resolveSize(diameter + paddingTop + paddingBottom, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        val radius = diameter / 2f
        // Centres the row in the width it actually got; the coercion keeps zero pages from
        // subtracting a spacing.
        val start = (width - (count * diameter + (count - 1).coerceAtLeast(0) * spacing)) / 2f
        for (i in 0 until count) {
            // A selected index outside 0 until count colours no dot.
            paint.color = if (i == selected) selectedColor else color
            canvas.drawCircle(start + i * (diameter + spacing) + radius, height / 2f, radius, paint)
        }
    }
}
