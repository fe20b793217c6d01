package com.jaltatix.lyft.ui.compose.nav

/**
 * Shared navigation argument key constants.
 */
object NavArgs {
    /**
     * Each value must match the placeholder name used inside the NavScreen route templates, or the
     * argument lookup finds nothing.
     */
    const val ARG_TING = "ting"
    const val ARG_FEE = "fee"
    const val ARG_CONFIRMATION_NUMBER = "confirmationNumber"
}
