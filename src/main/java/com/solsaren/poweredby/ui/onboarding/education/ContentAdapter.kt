/*
 * Feeds the onboarding image pager one StepImageFragment per image, so the page count is the image
 * list's size and null entries still get a page.
 */
package com.solsaren.poweredby.ui.onboarding.education

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import dosh.core.model.Image

// Behavior 1: only the current fragment is resumed
class ContentAdapter(fragmentManager: FragmentManager, val images: List<Image?>) :
    FragmentPagerAdapter(fragmentManager, 1) {
    override fun getCount(): Int {
        return images.size
    }

    override fun getItem(position: Int): StepImageFragment {
        return StepImageFragment.newInstance(images[position])
    }
}
