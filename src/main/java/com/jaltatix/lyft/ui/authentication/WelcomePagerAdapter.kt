/*
 * Supplies welcome carousel pages to a ViewPager2, building each page fragment from the entries at
 * the same index in three parallel arrays.
 */
package com.jaltatix.lyft.ui.authentication

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.adapter.FragmentStateAdapter

class WelcomePagerAdapter(
    fragmentManager: FragmentManager,
    activity: FragmentActivity,
    private val imageResourcesList: IntArray,
    private val headingTextList: Array<String>,
    private val comingSoonBadgeList: Array<Boolean>
) : FragmentStateAdapter(fragmentManager, activity.lifecycle) {

    /**
     * The page count comes only from the image array, so the heading and badge arrays must be at
     * least as long or createFragment goes out of bounds.
     */
    override fun getItemCount(): Int = imageResourcesList.size
    override fun createFragment(position: Int): Fragment {
        return WelcomeCarouselFragment().newInstance(
            Triple(
                imageResourcesList[position],
                headingTextList[position],
                comingSoonBadgeList[position]
            )
        )
    }
}
