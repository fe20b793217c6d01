/*
 * Turns server-provided screen data into navigation. callInterceptingDialog launches the
 * intercepting screen activity with a popup, and mapToActivityName translates a short screen code
 * into an ActivityName constant's name for the caller to act on.
 */
package com.jaltatix.lyft.services

import androidx.appcompat.app.AppCompatActivity
import com.jaltatix.api.client.model.Popup
import com.jaltatix.lyft.widgets.InterceptingViewScreenActivity

class InterceptingScreenHandler {

    /**
     * Starts the screen from the given activity; the popup may be null and is passed unchanged to
     * the intent built by getInstance.
     */
    fun callInterceptingDialog(context: AppCompatActivity, data: Popup?) {
        context.startActivity(InterceptingViewScreenActivity.getInstance(context,data))
    }


}

// Maps a server-side screen code to the name of the activity that handles it
fun String.mapToActivityName(): String {

    // The match is exact and case-sensitive: "trnhis" yields "TransactionListActivity", both
    // "mngcrd" and "rprtcrd" yield "CardManagementActivity", and any unknown code yields an empty
    // string.
    return when (this) {
        "settng" -> ActivityName.SettingsActivity.name
        "ml" -> ActivityName.RewardsMapActivity.name
        "atml" -> ActivityName.AtmLocatorActivity.name
        "achsm" -> ActivityName.SendMoneyActivity.name
        "bpsm" -> ActivityName.BillPaymentActivity.name
        "glacnt" -> ActivityName.SavingsMoneyTransferActivity.name
        "trnhis" -> ActivityName.TransactionListActivity.name
        "statment" -> ActivityName.StatementsActivity.name
        "settngci" -> ActivityName.ProfileActivity.name
        "cshdepos" -> ActivityName.CashDepositActivity.name
        "drdepos" -> ActivityName.DirectDepositActivity.name
        "lckcrd" -> ActivityName.CardStatusActivity.name
        "mngcrd" -> ActivityName.CardManagementActivity.name
        "rprtcrd" -> ActivityName.CardManagementActivity.name
        "hlp" -> ActivityName.HelpCategoryActivity.name
        "tclgl" -> ActivityName.SplashLegalActivity.name
        "actcard" -> ActivityName.CardActivationManualInputActivity.name
        else -> ""
    }

}
