package com.jaltatix.lyft.services

// Maps a server-side screen code to the name of the activity that handles it
fun String.mapToActivityName(): String {

    // Matching is exact and case-sensitive. An unknown code returns an empty string, not null, so
    // callers must test for empty. "mngcrd" and "rprtcrd" both open card management. Every other
    // result is an ActivityName constant's name.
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
