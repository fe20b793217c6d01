/*
 * Defines each screen's route for Compose navigation. Screens that take arguments declare a
 * pattern whose brace placeholders are named by NavArgs keys, and a createRoute that fills those
 * segments in the same order.
 */
package com.jaltatix.lyft.ui.compose.nav

import com.jaltatix.lyft.ui.compose.nav.NavArgs.ARG_CONFIRMATION_NUMBER
import com.jaltatix.lyft.ui.compose.nav.NavArgs.ARG_FEE
import com.jaltatix.lyft.ui.compose.nav.NavArgs.ARG_TING

sealed class NavScreen(val route: String) {
    data object NewCardInfoScreen : NavScreen("newCardInfoScreen")
    data object CouldNotVerifyYourCardScreen : NavScreen("couldNotVerifyYourCardScreen")
    data object YourCardIsUnderReviewScreen : NavScreen("yourCardIsUnderReviewScreen")
    data object ManageOCTCardsScreen : NavScreen("manageOCTCardsScreen")
    data object AddEditOCTCardScreen : NavScreen("addEditOCTCardScreen/{$ARG_TING}") {
        /**
         * The default fills the placeholder with a dot, so the path segment is never empty when no
         * recipient is given.
         */
        fun createRoute(recipientTing: String = "."): String {
            return "addEditOCTCardScreen/$recipientTing"
        }
    }

    data object SendInstantTransferScreen : NavScreen("sendInstantTransfer")
    data object ConfirmInstantTransferDetailsScreen : NavScreen("confirmInstantTransferDetailsScreen")
    data object SuccessInstantTransferScreen : NavScreen("successInstantTransferScreen/{$ARG_CONFIRMATION_NUMBER}/{$ARG_FEE}") {
        /**
         * Values are inserted unencoded as path segments, in pattern order, so ("A1", "2.50")
         * gives "successInstantTransferScreen/A1/2.50".
         */
        fun createRoute(confirmationNumber: String, fee: String): String {
            return "successInstantTransferScreen/$confirmationNumber/$fee"
        }
    }
}
