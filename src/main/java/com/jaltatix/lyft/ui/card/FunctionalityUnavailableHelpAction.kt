/*
 * Invoking it opens the activity's service-unavailable help topic.
 */
package com.jaltatix.lyft.ui.card

class FunctionalityUnavailableHelpAction(private val receiver: CardManagementActivity) :
    () -> Unit {
    override fun invoke() {
        receiver.openServiceUnavailableHelpTopic()
    }
}
