/*
 * A no-argument action that, when invoked, starts the activity built by
 * UpsideOffersListActivity.getIntent, using the dialog it holds.
 */
package com.jaltatix.lyft.ui.rewards

import com.jaltatix.lyft.ui.upside.UpsideOffersListActivity
import com.jaltatix.lyft.widgets.OkDialog

class DailyLimitOfferAction(
    private val dialog: OkDialog
) : () -> Unit {
    override fun invoke() {
        // The dialog both supplies the context for the intent and launches it.
        dialog.startActivity(UpsideOffersListActivity.getIntent(dialog.requireContext()))
    }
}
