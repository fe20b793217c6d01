/*
 * Builds each page of the onboarding description pager by inflating a layout, filling its title
 * and formatted body from one pair in descriptionData, and styling both texts. The inflated View
 * itself is the page key that isViewFromObject and destroyItem check.
 */
package com.solsaren.poweredby.ui.onboarding.education

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import com.solsaren.poweredby.ui.common.extensions.setFormattedText
import com.solsaren.poweredby.ui.common.extensions.setTextColor
import com.solsaren.poweredby.ui.common.extensions.setTypeface
import dosh.core.model.FormattedText
import dosh.core.theme.PoweredByDoshFontStyle
import s7.k_2
import s7.m_2

class DescriptionAdapter(
    context: Context,
    private val descriptionData: List<Pair<String?, FormattedText?>>
) : PagerAdapter() {
    private val layoutInflater = LayoutInflater.from(context)

    override fun destroyItem(collection: ViewGroup, position: Int, any: Any) {
        if (any is View) {
            collection.removeView(any)
        }
    }

    override fun getCount(): Int {
        return descriptionData.size
    }

    override fun instantiateItem(collection: ViewGroup, position: Int): Any {
        // The layout is inflated without attaching so it can be added once by hand, then returned
        // as the page key.
        val view = layoutInflater.inflate(m_2.O, collection, false)
        collection.addView(view)

        val descriptionItem = descriptionData[position]
        val titleView: TextView? = view.findViewById(k_2.l9)
        // Either TextView may be missing from the layout, in which case that part is skipped.
        if (titleView != null) {
            titleView.text = descriptionItem.first
            titleView.setTextColor { primary }
            titleView.setTypeface(PoweredByDoshFontStyle.Medium)
        }
        val descriptionTextView: TextView? = view.findViewById(k_2.P8)
        if (descriptionTextView != null) {
            descriptionTextView.setFormattedText(descriptionItem.second)
            descriptionTextView.setTextColor { primary }
            descriptionTextView.setTypeface(PoweredByDoshFontStyle.Regular)
        }
        return view
    }

    /**
     * The identity check works because instantiateItem returns the view itself as the key.
     */
    override fun isViewFromObject(view: View, any: Any): Boolean {
        return view === any
    }
}
