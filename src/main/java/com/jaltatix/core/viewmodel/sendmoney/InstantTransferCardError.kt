/*
 * Lists the two card-selection errors that can block an instant transfer.
 */
package com.jaltatix.core.viewmodel.sendmoney

enum class InstantTransferCardError {
    NO_CARD_SELECTED_ERROR,
    LYFT_DIRECT_CARD_SELECTED_ERROR
}
