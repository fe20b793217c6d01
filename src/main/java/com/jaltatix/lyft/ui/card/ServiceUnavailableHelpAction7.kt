/*
 * When invoked, it asks the activity to open the service-unavailable help topic.
 */
package com.jaltatix.lyft.ui.card

class ServiceUnavailableHelpAction7(private val receiver: CardManagementActivity) :
    () -> Unit {
    override fun invoke() {
        receiver.openServiceUnavailableHelpTopic()
    }
}
