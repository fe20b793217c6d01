/*
 * Invoking it makes the activity show its service-unavailable help topic.
 */
package com.jaltatix.lyft.ui.card

class ServiceUnavailableHelpAction9(private val receiver: CardManagementActivity) :
    () -> Unit {
    override fun invoke() {
        receiver.openServiceUnavailableHelpTopic()
    }
}
