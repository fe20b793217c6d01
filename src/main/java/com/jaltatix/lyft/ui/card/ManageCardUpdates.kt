package com.jaltatix.lyft.ui.card

/**
 * An enumeration to identify different types of updates or states for a managed card.
 *
 * This enum is used to signify specific outcomes or conditions after performing
 * operations related to a card, such as PIN updates.
 *
 */
enum class ManageCardUpdates {
    /**
     * DEFAULT means no specific outcome, unlike PIN_UPDATE_SUCCESSFUL.
     */
    DEFAULT,
    PIN_UPDATE_SUCCESSFUL
}
