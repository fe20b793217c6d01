/*
 * Starts the offers list activity from the OK dialog, building its intent with the dialog's own
 * context.
 */
package com.jaltatix.lyft.ui.rewards

import com.jaltatix.lyft.ui.upside.UpsideOffersListActivity
import com.jaltatix.lyft.widgets.OkDialog

internal class OfferLimitDialogAction(
    private val dialog: OkDialog,
) : () -> Unit {
    override fun invoke() {
        dialog.startActivity(UpsideOffersListActivity.getIntent(dialog.requireContext()))
    }
}
