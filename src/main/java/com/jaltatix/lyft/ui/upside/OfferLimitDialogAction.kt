/*
 * Opens the offers list screen from the given OkDialog's context, the same way
 * DailyLimitOfferAction does.
 */
package com.jaltatix.lyft.ui.upside

import com.jaltatix.lyft.widgets.OkDialog

internal class OfferLimitDialogAction(private val dialog: OkDialog) :
    Function0<Unit> {
    override fun invoke() {
        dialog.startActivity(UpsideOffersListActivity.getIntent(dialog.requireContext()))
    }
}
