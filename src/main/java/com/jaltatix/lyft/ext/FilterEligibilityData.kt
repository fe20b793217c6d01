/*
 * Builds the display list for balance protection eligibility. filterEligibilityData resolves the
 * reward tier once and passes its display name and validity to defineEligibilityModel for each
 * requirement. That call turns each requirement into a title and icon model, or null for codes it
 * cannot map. The surviving models are then separated by DividerItem objects.
 */
package com.jaltatix.lyft.ext

import android.content.Context
import com.jaltatix.core.viewmodel.balanceprotection.BalanceProtectEligibilityCode
import com.jaltatix.core.viewmodel.balanceprotection.EligibilityRequirementData
import com.jaltatix.lyft.R
import com.jaltatix.lyft.custom.RewardTier
import com.jaltatix.lyft.model.DividerItem
import com.jaltatix.lyft.ui.balanceprotection.BalanceProtectEligibilityModel

fun filterEligibilityData(
    context: Context,
    requirements: List<EligibilityRequirementData>,
    rewardTier: String
): List<Any> {
    val rewardTierObj = RewardTier.from(rewardTier)
    // The enum name is lowercased and its first character uppercased, so a name spelled PLATINUM
    // would become Platinum. The value stays null when RewardTier.from returns null.
    val displayTier = rewardTierObj?.name?.lowercase()?.replaceFirstChar { it.uppercaseChar() }
    val isValidTier = rewardTierObj != null
    val filterEligibilityData = requirements.mapNotNull { data ->
        defineEligibilityModel(context, data, displayTier, isValidTier)
    }
    // Join list adding divider elements between items
    val joinedEligibilityData = filterEligibilityData.flatMapIndexed { index, item ->
        if (index < filterEligibilityData.lastIndex) {
            listOf(item, DividerItem()) // add divider
        } else {
            listOf(item) // no divider at end
        }
    }
    return joinedEligibilityData
}

private fun defineEligibilityModel(
    context: Context,
    data: EligibilityRequirementData?,
    displayTier: String?,
    isValidTier: Boolean
): BalanceProtectEligibilityModel? {
    // If getCode returns null, this requirement is left out of the list entirely.
    val eligibilityCode = BalanceProtectEligibilityCode.getCode(data?.code?.code)
    if (eligibilityCode == null) return null

    val message = when (eligibilityCode) {
        BalanceProtectEligibilityCode.ACTIVE_ACCOUNT -> R.string.balance_protect_eligibility_active_account_text
        BalanceProtectEligibilityCode.MIN_EARNINGS -> R.string.balance_protect_eligibility_min_earnings_text
        BalanceProtectEligibilityCode.THREE_MONTHS_PAYOUT -> R.string.balance_protect_eligibility_three_months_text
        BalanceProtectEligibilityCode.NO_BALANCE_OWED -> R.string.balance_protect_eligibility_no_balance_owed_text
        BalanceProtectEligibilityCode.REWARD_TIER -> {
            if (isValidTier) {
                R.string.balance_protect_eligibility_reward_one_tier_text_plus
            } else {
                R.string.balance_protect_eligibility_reward_tier_text
            }
        }
    }
    // The tier name is substituted only for a valid tier with a display name; all other strings
    // are loaded without format arguments.
    val formattedMessage = if (eligibilityCode == BalanceProtectEligibilityCode.REWARD_TIER && isValidTier && displayTier != null) {
        context.getString(message, displayTier)
    } else {
        context.getString(message)
    }

    // A null data or a false or null valid flag shows the close icon.
    val eligibilityIcon = if (data?.valid == true) R.drawable.complete_icon else R.drawable.close_icon

    return BalanceProtectEligibilityModel(
        title = formattedMessage,
        icon = eligibilityIcon
    )
}
