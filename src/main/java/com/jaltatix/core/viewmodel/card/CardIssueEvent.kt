/*
 * Events sent once each, for the email and phone requests.
 */
package com.jaltatix.core.viewmodel.card

internal sealed class CardIssueEvent {
    internal object OnEmailRequestSent: CardIssueEvent()
    internal data class OnPhoneRequestSent(val message: String): CardIssueEvent()
}
