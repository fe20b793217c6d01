/*
 * Names the screens a server screen code can resolve to; mapToActivityName returns a constant's
 * name string, so renaming a constant changes its output.
 */
package com.jaltatix.lyft.services

enum class ActivityName {
    SettingsActivity,
    AtmLocatorActivity,
    RewardsMapActivity,
    SendMoneyActivity,
    BillPaymentActivity,
    SavingsMoneyTransferActivity,
    TransactionListActivity,
    StatementsActivity,
    ProfileActivity,
    CashDepositActivity,
    DirectDepositActivity,
    CardStatusActivity,
    CardManagementActivity,
    HelpCategoryActivity,
    SplashLegalActivity,
    CardActivationManualInputActivity ,
}
