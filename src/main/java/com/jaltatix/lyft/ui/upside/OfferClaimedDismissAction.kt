/*
 * Dismisses the given offer-claimed bottom sheet when invoked as a callback.
 */
package com.jaltatix.lyft.ui.upside

internal class OfferClaimedDismissAction(private val sheet: OfferClaimedBottomSheet) :
    Function0<Unit> {
    override fun invoke() {
        sheet.dismiss()
    }
}
