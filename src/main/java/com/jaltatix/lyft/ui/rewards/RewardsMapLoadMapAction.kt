package com.jaltatix.lyft.ui.rewards

/**
 * A singleton no-argument action whose invoke does nothing.
 */
object RewardsMapLoadMapAction : () -> Unit {
    override fun invoke() {
    }
}
