/*
 * Carries the card id returned after a linked card is removed.
 */
package dosh.core.model

data class RemoveLinkedCardResponse(val cardId: String)
