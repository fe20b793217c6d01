package com.solsaren.poweredby.ui.feed.viewholders.bankoffers

import com.solsaren.poweredby.ui.boost.BoostToggle
import com.solsaren.poweredby.ui.feed.FeedItemWrapper
import com.solsaren.poweredby.ui.feed.FeedListener

/** Hands the feed listener the bank offer's activation details when its boost starts. */
internal class BankOfferBindCallback(
    private val listener: FeedListener,
    private val wrapperItem: FeedItemWrapper.BankOffer,
) : BoostToggle.BoostListener {
    override fun onBoostStarted() {
        listener.onBoost(wrapperItem.item.offerItemActivationDetails)
    }
}
