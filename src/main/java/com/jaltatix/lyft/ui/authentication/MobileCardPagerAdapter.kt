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

    override fun createFragment(position: Int): Fragment =
        MobileCardCarouselFragment.newInstance(mobileCards[position])
}
