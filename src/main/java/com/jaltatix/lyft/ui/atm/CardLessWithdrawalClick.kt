package com.jaltatix.lyft.ui.atm

import android.view.View
import com.jaltatix.lyft.ui.cardless.CardLessWithdrawalActivity

/** Called when the cardless withdrawal button is clicked in the ATM locator. */
suspend fun AtmLocatorActivity.onCardLessWithdrawalClick(view: View) {
    // Launched through the result launcher so the outcome returns to this activity.
    openActivityForResult.launch(CardLessWithdrawalActivity.getIntent(this))
}
