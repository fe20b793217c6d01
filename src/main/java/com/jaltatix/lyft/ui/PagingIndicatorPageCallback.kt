/*
 * Listens for ViewPager2 page selection and passes each selection straight to the base callback.
 */
package com.jaltatix.lyft.ui

import androidx.viewpager2.widget.ViewPager2

class PagingIndicatorPageCallback : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
    }
}
