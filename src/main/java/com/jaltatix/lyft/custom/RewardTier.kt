/*
 * Reward tiers; from matches names case-insensitively, returning null for null or unmatched input.
 */
package com.jaltatix.lyft.custom

enum class RewardTier {
    SILVER,
    GOLD,
    PLATINUM,
    ELITE,
    ;

    companion object {
        fun from(value: String?): RewardTier? {
            return entries.find {
                it.name.equals(value, ignoreCase = true)
            }
        }
    }
}
