/*
 * Invoking it forwards to the activity's lock card click handler.
 */
package com.jaltatix.lyft.ui.card

class LockCardClickAction(
    private val activity: CardManagementActivity,
) : () -> Unit {
    override fun invoke() {
        activity.onLockCardClick()
    }
}
