package com.jaltatix.lyft.ui.authentication

import android.annotation.SuppressLint
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.jaltatix.api.client.model.MobileCard
import com.jaltatix.api.client.model.MobileCardResponseData

/**
 * One MobileCardCarouselFragment page per mobile card of the dashboard carousel.
 */
class MobileCardPagerAdapter(
    fragmentManager: FragmentManager,
    activity: FragmentActivity
) : FragmentStateAdapter(fragmentManager, activity.lifecycle) {

    private var mobileCards: List<MobileCard> = emptyList()

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(data: MobileCardResponseData) {
        mobileCards = data.mobile_cards
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = mobileCards.size

    // Ids follow the card at each position, so a reload that changes that card recreates its page.
    override fun getItemId(position: Int): Long = (position.toLong() shl 32) + mobileCards[position].hashCode()

    override fun containsItem(itemId: Long): Boolean = mobileCards.indices.any { getItemId(it) == itemId }

    override fun createFragment(position: Int): Fragment =
        MobileCardCarouselFragment.newInstance(mobileCards[position])
}
