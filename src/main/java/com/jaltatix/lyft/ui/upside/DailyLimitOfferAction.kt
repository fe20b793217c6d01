/*
 * When invoked, opens the offers list screen, using the given OkDialog's context to build the
 * intent.
 */
package com.jaltatix.lyft.ui.upside

import com.jaltatix.lyft.widgets.OkDialog

internal class DailyLimitOfferAction(private val dialog: OkDialog) :
    Function0<Unit> {
    override fun invoke() {
        dialog.startActivity(UpsideOffersListActivity.getIntent(dialog.requireContext()))
    }
}
