package com.solsaren.poweredby.ui.offers

import android.view.View
import com.solsaren.poweredby.ui.boost.BoostToggle
import dosh.core.SectionContentItem
import dosh.core.model.CashBackRepresentableDetails
import dosh.core.model.Image
import dosh.core.model.OfferItemActivationDetails
import org.joda.time.DateTime

/**
 * A row that shows an offer to activate with its boost toggle (HorizontalActivationView), as the
 * feed's rows and the host app's offers widget bind it.
 */
interface ActivationView {
    fun bind(source: SectionContentItem.ContentFeedItemActivation, locked: Boolean, activationListener: BoostToggle.BoostListener)

    fun bind(source: SectionContentItem.ContentFeedItemActivationCard, locked: Boolean, activationListener: BoostToggle.BoostListener)

    fun bind(
        offerLogo: Image?,
        offerTitle: String?,
        offerDescription: String?,
        offerItemActivationDetails: OfferItemActivationDetails,
        cashBack: CashBackRepresentableDetails?,
        expiration: DateTime?,
        locked: Boolean,
        textItems: List<String>?,
        activationListener: BoostToggle.BoostListener
    )

    /** The line under the row, which a list hides under its last row. */
    fun bottomDivider(): View?
}
