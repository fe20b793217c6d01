/*
 * Callback for a successful card submit. It refreshes the card list, leaves the form and shows the
 * message it is given in a snackbar.
 */
package com.jaltatix.lyft.ui.sendmoney.oct

import androidx.navigation.NavController
import com.jaltatix.core.viewmodel.sendmoney.SendMoneyLyftInstantTransferViewModel

internal class AddOctCardSubmit(
    private val viewModel: SendMoneyLyftInstantTransferViewModel,
    private val navController: NavController
) : Function1<String, Unit> {
    override fun invoke(it: String) {
        // The list is requested before popping, so the screen the user returns to can show the new
        // card.
        viewModel.listOctCards(true)
        navController.popBackStack()
        viewModel.onDisplaySnackbar(it)
    }
}
