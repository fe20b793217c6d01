package com.solsaren.poweredby.ui.offers.nearby.categories

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.solsaren.poweredby.ui.offers.nearby.NearbyOffersListener

import dosh.core.model.OfferCategoryRow

import kotlin.jvm.JvmOverloads

import x7.OfferCategoriesViewBinding

class OfferCategoriesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val adapter: OfferCategoriesAdapter = OfferCategoriesAdapter(
        context,
        object : OfferCategoriesListener {
            // Only real categories are reported. Clicks on Loading and BlankSpace cells are
            // ignored.
            override fun onItemClicked(wrapperItem: OfferCategoriesWrapper) {
                when (wrapperItem) {
                    is OfferCategoriesWrapper.Category -> listener?.categoryClicked(wrapperItem.category)
                }
            }
        }
    )

    /**
     * This is a horizontal grid, so spanCount is the number of rows. Items fill each column top to
     * bottom before moving right. It starts with two rows until bind or showLoading sets the
     * count.
     */
    private val layoutManager = GridLayoutManager(context, DEFAULT_NUMBER_OF_ROWS, RecyclerView.HORIZONTAL, false)
    private var listener: NearbyOffersListener? = null

    init {
        val binding = OfferCategoriesViewBinding.inflate(LayoutInflater.from(context), this, true)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        binding.recyclerView.isNestedScrollingEnabled = false
    }

    /**
     * Nothing is redrawn when the items and the row count are both unchanged.
     */
    private fun updateIfChanged(categories: List<OfferCategoriesWrapper>, numberOfRows: Int) {
        if (categories != adapter.items || layoutManager.spanCount != numberOfRows) {
            layoutManager.spanCount = numberOfRows
            adapter.items = categories
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * rows must not be empty. The row count becomes the span count, and GridLayoutManager rejects
     * a span count below 1.
     */
    fun bind(rows: List<OfferCategoryRow>, listener: NearbyOffersListener) {
        this.listener = listener
        updateIfChanged(mergeRows(rows), rows.size)
    }

    fun showLoading() {
        val categories = ArrayList<OfferCategoriesWrapper>()
        for (i in 1..LOADING_ITEMS_PER_ROW) {
            categories.add(OfferCategoriesWrapper.Loading())
        }
        // Shows one row of three shimmer placeholders.
        updateIfChanged(categories, 1)
    }

    companion object {
        private const val DEFAULT_NUMBER_OF_ROWS = 2
        private const val LOADING_ITEMS_PER_ROW = 3

        // mergeRows turns a collection of offer category rows into a single linear collection of categories
        // where each row is roughly the same length. It also pads out any rows that are shorter than
        // another row with blank spaces, so that the rows will appear aligned. Some care is taken to keep
        // the categories in roughly the same order.
        fun mergeRows(rows: List<OfferCategoryRow>): List<OfferCategoriesWrapper> {
            // Example: rows [A, B, C] and [D] give A, D, B, blank, C, blank. In a two-row grid
            // this makes the columns (A, D), (B, blank) and (C, blank). The result always has
            // rows.size * maxElementsPerRow items, and it is empty when there are no rows.
            var maxElementsPerRow = 0
            rows.forEach { row ->
                if (row.categories.size > maxElementsPerRow) {
                    maxElementsPerRow = row.categories.size
                }
            }
            val categories = ArrayList<OfferCategoriesWrapper>()
            for (i in 0 until maxElementsPerRow) {
                for (row in rows) {
                    if (i < row.categories.size) {
                        categories.add(OfferCategoriesWrapper.Category(row.categories[i]))
                    } else {
                        // If a row has fewer categories than other rows in the list, add a blank
                        // space to keep all the rows aligned.
                        categories.add(OfferCategoriesWrapper.BlankSpace())
                    }
                }
            }
            return categories
        }
    }
}
