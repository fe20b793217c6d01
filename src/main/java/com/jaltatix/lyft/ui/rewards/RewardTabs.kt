/*
 * Pairs each rewards screen tab with the string resource for its title.
 */
package com.jaltatix.lyft.ui.rewards

import com.jaltatix.lyft.R

enum class RewardTabs(val tabName:Int) {
    REWARDS_TILES(R.string.title_rewards), REWARDS_HISTORY(R.string.title_rewards_history)
}
