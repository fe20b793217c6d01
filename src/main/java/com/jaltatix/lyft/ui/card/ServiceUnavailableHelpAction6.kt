/*
 * Calls the activity's service-unavailable help topic opener when invoked.
 */
package com.jaltatix.lyft.ui.card

class ServiceUnavailableHelpAction6(
    private val receiver: CardManagementActivity,
) : () -> Unit {
    override fun invoke() {
        receiver.openServiceUnavailableHelpTopic()
    }
}
