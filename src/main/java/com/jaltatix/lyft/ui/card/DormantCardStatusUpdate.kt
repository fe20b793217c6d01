/*
 * Styles the card status label for a dormant card, with white text on a tinted background, then
 * shows its container and hides the lock card control.
 */
package com.jaltatix.lyft.ui.card

import com.jaltatix.core.ext.setGone
import com.jaltatix.core.ext.setVisible
import com.jaltatix.lyft.R
import com.jaltatix.lyft.databinding.ActivityCardManagementBinding

class DormantCardStatusUpdate(
    private val binding: ActivityCardManagementBinding,
    private val activity: CardManagementActivity,
) : () -> Unit {
    override fun invoke() {
        binding.tvCardStatus.setTextColor(activity.getColor(R.color.colorWhite))
        // Tints the label's current background drawable instead of replacing it.
        binding.tvCardStatus.background.setTint(
            activity.getColor(R.color.colorPrimaryVariant3),
        )
        binding.llCardStatus.setVisible()
        binding.lockCard.setGone()
    }
}
