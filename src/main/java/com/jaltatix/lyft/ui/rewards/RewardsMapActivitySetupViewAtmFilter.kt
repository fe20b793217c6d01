/*
 * Sets the ATM filter field's compound drawables from its text. The search icon is always at the
 * start, and the cross icon is at the end only while the text is non-empty.
 */
package com.jaltatix.lyft.ui.rewards

import androidx.core.content.ContextCompat

import com.jaltatix.lyft.R
import com.jaltatix.lyft.databinding.ActivityRewardsMapBinding

suspend fun updateAtmFilterDrawables(s: String, binding: ActivityRewardsMapBinding, activity: RewardsMapActivity) {
    if (s.isEmpty()) {
        // The slots are left, top, right and bottom, so an empty string leaves the right slot
        // null.
        binding.viewAtmLocatorFilterField.setCompoundDrawablesWithIntrinsicBounds(
            ContextCompat.getDrawable(activity, R.drawable.ic_search), null, null, null
        )
    } else {
        // The cross goes in the right slot, index 2, which is the slot RewardsMapTouchListener
        // reads to decide whether a tap can clear the field.
        binding.viewAtmLocatorFilterField.setCompoundDrawablesWithIntrinsicBounds(
            ContextCompat.getDrawable(activity, R.drawable.ic_search), null,
            ContextCompat.getDrawable(activity, R.drawable.ic_cross), null
        )
    }
}
