/*
 * Routes a notification's short action code to a destination: most codes start one screen through
 * that screen's getIntent helper on the supplied context, and a few open a link or an external app
 * instead. Two entry points share the code table. The logged-in one finishes the calling activity
 * in many branches, while the logged-out one leaves it open in every branch and also accepts an
 * email-verification token code. Each matched branch returns at once. Only codes whose branches
 * are empty fall past the when into a shared step that shows the rewards tab on a menu screen. The
 * handler keeps no state, so calls are independent of each other.
 */
package com.jaltatix.lyft.notifications

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

import com.jaltatix.api.client.model.Balances
import com.jaltatix.api.client.model.GetBalanceResponseData
import com.jaltatix.core.contentful.HelpTopic
import com.jaltatix.core.ext.openExternalApp
import com.jaltatix.lyft.ui.MenuActivity
import com.jaltatix.lyft.ui.WebViewActivity
import com.jaltatix.lyft.ui.atm.AtmLocatorActivity
import com.jaltatix.lyft.ui.authentication.SplashLegalActivity
import com.jaltatix.lyft.ui.billpay.BillPaymentActivity
import com.jaltatix.lyft.ui.card.CardActivationManualInputActivity
import com.jaltatix.lyft.ui.card.CardIssueAddressActivity
import com.jaltatix.lyft.ui.card.CardManagementActivity
import com.jaltatix.lyft.ui.card.ViewCardShippingDetailsActivity
import com.jaltatix.lyft.ui.card.status.CardStatusActivity
import com.jaltatix.lyft.ui.cardless.CardLessWithdrawalActivity
import com.jaltatix.lyft.ui.deposit.CashDepositActivity
import com.jaltatix.lyft.ui.deposit.DirectDepositActivity
import com.jaltatix.lyft.ui.help.HelpCategoryActivity
import com.jaltatix.lyft.ui.help.HelpTopicActivity
import com.jaltatix.lyft.ui.onboarding.VerifyEmailInterceptingActivity
import com.jaltatix.lyft.ui.rewards.RewardsMapActivity
import com.jaltatix.lyft.ui.savings.HighYieldSavingsAnnouncementActivity
import com.jaltatix.lyft.ui.savings.HighYieldTransactionMainActivity
import com.jaltatix.lyft.ui.savings.SavingsListActivity
import com.jaltatix.lyft.ui.security_questions.SecurityQuestionsActivity
import com.jaltatix.lyft.ui.sendmoney.SendMoneyActivity
import com.jaltatix.lyft.ui.settings.ProfileActivity
import com.jaltatix.lyft.ui.settings.SettingsActivity
import com.jaltatix.lyft.ui.statements.StatementsNavigationActivity
import com.jaltatix.lyft.ui.taxforms.TaxFormsListActivity
import com.jaltatix.lyft.ui.transaction.TransactionListActivity

/**
 * Both handlers compare these action codes with exact, case-sensitive string equality. Each value
 * must stay distinct: when takes the first matching branch, so a duplicate would make later
 * branches unreachable. Private codes are used only in this file; internal ones may also be
 * referenced elsewhere in the module.
 */
private  const val  CASH_DEPOSITE = "cshdepos"
private  const val DIRECT_DEPOSITE = "drdepos"
internal  const val  REWARDS_CATEGORY = "reward_category"
private  const val  CONFIRM_ADDRESS = "cnfadd"
private  const val  EXPIRED_CARD = "expired"
private  const val  EXTERNAL_LINK = "exlink"
private  const val  GET_LINK_ACCOUNT = "glacnt"
internal  const val  CARD_ACTIVATION = "actcard"
private  const val  LOCK_CARD = "lckcrd"
internal  const val  MANAGE_CARD = "mngcrd"
private  const val  REPORT_CARD = "rprtcrd"
internal  const val  SETTING = "settng"
internal  const val  SETTINGCI = "settngci"
private  const val  TRANSACTION_HISTORY = "trnhis"
internal  const val  WALLET = "wallet"
/**
 * Only the logged-in handler matches this code; when logged out it falls to the else branch and
 * opens the menu.
 */
internal  const val  SAVINGTAXFORMS = "savingstaxforms"
internal  const val  HYSAHIST = "hysahist"
internal  const val  HYSAANN = "hysaann"
internal  const val  BILL_PAYMENT = "bp"
internal  const val  MAP = "ml"
/**
 * This branch and the rwsct branch are empty in both handlers, so these two codes are the ones
 * that reach the rewards-tab step after the when.
 */
internal  const val  RATE_SCREEN = "rs"
internal  const val  RWSCT = "rwsct"
internal  const val  DASHBOARD = "hlp"
internal  const val  ATM_LOCATOR = "atml"
internal  const val  BILL_PAY_SEND_MONEY = "bpsm"
internal  const val  ACH_SEND_MONEY = "achsm"
internal  const val  TERMS_CONDITION = "tclgl"
/**
 * Handled only when logged out; the logged-in handler sends this code to its else branch, which
 * just finishes the activity.
 */
internal  const val  TOKEN = "token"
internal  const val  SHIPPING_TRACKING = "trckshipping"
/**
 * Mixed-case value; both handlers also match its lowercase form, so either spelling reaches the
 * same branch.
 */
internal  const val  EXTERNAL_WEBVIEW = "FullScreenWebView"
internal  const val  INTERNAL_WEBVIEW = "webview"
internal  const val  GOTO_HELP_TOPIC = "hlptopic"
private const val  GOTO_STATEMENT = "statment"
private const val CARDLESS_WITHDRAWAL = "cardlswdr"
private const val  GOTO_HIGH_YIELD = "hysa"
private const val  GOTO_SECQUES = "secques"

/**
 * Stateless dispatcher: an instance holds nothing, and its two methods do not depend on each
 * other.
 */
class DeepLinkHandler {

    /**
     * Dispatches clickAction for a signed-in user. context must be an Activity for every branch
     * that calls finish, for the else branch and for the rewards-tab step, because it is cast with
     * as and a non-Activity would throw ClassCastException. helpTopic is read only by the
     * help-topic code, and additionalData only by the rewards, map, link and web-view codes.
     */
    fun handleDeepLinkInLoggedInState(
        clickAction: String,
        context: Context,
        helpTopic: HelpTopic?,
        additionalData: String?,
        )
    {
        // when compares clickAction by string equality; any code not listed reaches else.
        when (clickAction) {
            CASH_DEPOSITE -> {
                // The new screen is launched first and the caller finished second, so the
                // destination replaces it and Back does not return to the screen that handled the
                // link.
                context.startActivity(CashDepositActivity.getIntent(context))
                (context as Activity).finish()
                return
            }
            REWARDS_CATEGORY -> {
                // additionalData.toString() turns a null into the text "null" rather than failing;
                // the two "1%" arguments are fixed for every call from here.
                context.startActivity(
                    RewardsMapActivity.getIntent(
                        context, additionalData.toString(), "1%", "1%"
                    )
                )
                (context as Activity).finish()
                return
            }

            CONFIRM_ADDRESS -> {
                // Started without finishing, so the calling screen stays beneath it on the back
                // stack.
                context.startActivity(CardIssueAddressActivity.getIntent(context, true))
                return
            }
            EXPIRED_CARD -> {
                // Same screen as the manage and report codes, but with the flag set to true; those
                // two pass no flag.
                context.startActivity(CardManagementActivity.getIntent(context, true))
                return
            }
            EXTERNAL_LINK -> {
                // Generic view intent whose data is additionalData parsed as a URI. If no
                // installed app handles it, startActivity throws ActivityNotFoundException, which
                // nothing here catches.
                context.startActivity(
                    Intent(Intent.ACTION_VIEW).setData(Uri.parse(additionalData))
                )
                return
            }
            GET_LINK_ACCOUNT -> {
                context.startActivity(SavingsListActivity.getIntent(context))
                (context as Activity).finish()
                return

            }
            CARD_ACTIVATION -> {
                context.startActivity(CardActivationManualInputActivity.getIntent(context,true))
                return
            }
            LOCK_CARD -> {
                context.startActivity(CardStatusActivity.getIntent(context))
                (context as Activity).finish()
                return
            }
            MANAGE_CARD -> {
                context.startActivity(CardManagementActivity.getIntent(context))
                (context as Activity).finish()
                return
            }
            // Uses the same intent as the manage-card code, so report and manage behave
            // identically.
            REPORT_CARD -> {
                context.startActivity(CardManagementActivity.getIntent(context))
                (context as Activity).finish()
                return
            }
            SETTING -> {
                context.startActivity(SettingsActivity.getIntent(context))
                (context as Activity).finish()
                return
            }
            SETTINGCI -> {
                context.startActivity(ProfileActivity.getIntent(context))
                (context as Activity).finish()
                return
            }
            TRANSACTION_HISTORY -> {
                // The transaction list gets a balance object built from a default Balances(),
                // since this handler has no fetched balance to pass.
                context.startActivity(
                    TransactionListActivity.getIntent(
                        context, GetBalanceResponseData(Balances())
                    )
                )
                (context as Activity).finish()
                return
            }
            HYSAHIST -> {
                // Opened on top of the caller without finishing it, like the announcement and
                // tax-form codes.
                context.startActivity(HighYieldTransactionMainActivity.getIntent(context))
                return
            }
            HYSAANN -> {
                context.startActivity(HighYieldSavingsAnnouncementActivity.getIntent(context))
                return
            }
            DIRECT_DEPOSITE -> {
                context.startActivity(DirectDepositActivity.getIntent(context))
                (context as Activity)?.finish()
                return
            }
            BILL_PAYMENT -> {
                context.startActivity(BillPaymentActivity.getIntent(context))
                (context as Activity).finish()
                return

            }
            SAVINGTAXFORMS ->{
                context.startActivity(TaxFormsListActivity.getIntent(context))
                return
            }
            // Same as the rewards-category branch: same map screen, same fixed arguments, and
            // additionalData again converted with toString.
            MAP -> {
                context.startActivity(
                    RewardsMapActivity.getIntent(
                        context, additionalData.toString(), "1%", "1%"
                    )
                )
                (context as Activity)?.finish()
                return
            }
            // No statements and no return, so control leaves the when and continues to the
            // rewards-tab code below; the rwsct branch does the same.
            RATE_SCREEN ->{

            }
            DASHBOARD ->{
                context.startActivity(HelpCategoryActivity.getIntent(context))
                (context as Activity)?.finish()
                return
            }
            ATM_LOCATOR ->{
                context.startActivity(AtmLocatorActivity.getIntent(context))
                (context as Activity)?.finish()
                return
            }
            BILL_PAY_SEND_MONEY ->{
                // Uses the same intent as the bill-payment code, so both codes land on one screen.
                context.startActivity(BillPaymentActivity.getIntent(context))
                (context as Activity).finish()
                return
            }
            ACH_SEND_MONEY ->{
                context.startActivity(SendMoneyActivity.getIntent(context))
                (context as Activity)?.finish()
                return
            }
            RWSCT ->{

            }

            TERMS_CONDITION -> {
                context.startActivity(SplashLegalActivity.getIntent(context))
                (context as Activity)?.finish()
                return
            }
            WALLET ->{
                // Hands a fixed link to the openExternalApp extension and leaves the current
                // screen open.
                context.openExternalApp("https://pay.app.goo.gl/gettheapp-en-ca")
                return
            }
            SHIPPING_TRACKING->{
                context.startActivity(ViewCardShippingDetailsActivity.getIntent(context))
                return
            }
            // Matches both the mixed-case constant and its lowercase form. It passes false as the
            // third argument, where the internal web-view code passes true, and forwards
            // additionalData unchanged, null included.
            EXTERNAL_WEBVIEW, EXTERNAL_WEBVIEW.lowercase() ->{
                context.startActivity(
                    WebViewActivity.getIntent(
                        context, additionalData, false
                    )
                )
                return
            }
            INTERNAL_WEBVIEW->{
                context.startActivity(
                    WebViewActivity.getIntent(
                        context, additionalData, true
                    )
                )
                return
            }
            GOTO_HELP_TOPIC -> {
                // Without a topic no intent is built and nothing starts, yet the activity is still
                // finished below, so a missing topic just closes the current screen.
                val topicDetail: Intent? = if (helpTopic != null) {
                    HelpTopicActivity.getIntent(context, helpTopic)
                } else {
                    null
                }
                topicDetail?.let { context.startActivity(it) }
                (context as Activity)?.finish()
                return
            }
            GOTO_STATEMENT -> {
                context.startActivity(StatementsNavigationActivity.getIntent(context))
                (context as Activity)?.finish()
                return
            }
            GOTO_SECQUES -> {
                // Security questions, cardless withdrawal and high-yield all open without
                // finishing the caller.
                context.startActivity(SecurityQuestionsActivity.getIntent(context))
                return
            }
            CARDLESS_WITHDRAWAL->{
                context.startActivity(CardLessWithdrawalActivity.getIntent(context))
                return
            }
            GOTO_HIGH_YIELD ->{
                // Same destination as the hysaann code.
                context.startActivity(HighYieldSavingsAnnouncementActivity.getIntent(context))
                return
            }
            else -> {
                (context as Activity).finish()
                // An unrecognised code, the token code included, launches nothing; the line above
                // only closes the current activity.
                return
            }
        }
        // Only the rate-screen and rewards-section actions reach here: open the rewards tab
        if (context is MenuActivity) {
            // The is check smart-casts context, so on a menu screen the tab switches in place,
            // with no new activity and no finish.
            context.navigateTabRewardDashboard(true)
        } else {
            // From any other screen, the menu is started with true and the caller finished; that
            // finish cast again requires an Activity.
            context.startActivity(MenuActivity.getIntent(context, true))
            (context as Activity).finish()
        }
    }

    /**
     * Dispatches clickAction for a signed-out user with the same code table, but no when branch
     * finishes the caller, so each destination opens on top of it. Three differences from the
     * logged-in handler: the token code is handled here, the tax-forms code is not, and unknown
     * codes open the menu instead of closing the screen.
     */
    fun handleDeepLinkInLoggedOutState(
        clickAction: String,
        context: Context,
        helpTopic: HelpTopic?,
        additionalData: String?,
    )
    {
        when (clickAction) {
            CASH_DEPOSITE -> {
                context.startActivity(CashDepositActivity.getIntent(context))
                return
            }
            REWARDS_CATEGORY -> {
                // Same map launch as when logged in, minus the finish; a null additionalData still
                // becomes the text "null".
                context.startActivity(
                    RewardsMapActivity.getIntent(
                        context, additionalData.toString(), "1%", "1%"
                    )
                )
                return
            }

            CONFIRM_ADDRESS -> {
                context.startActivity(CardIssueAddressActivity.getIntent(context, true))
                return
            }
            EXPIRED_CARD -> {
                context.startActivity(CardManagementActivity.getIntent(context, true))
                return
            }
            EXTERNAL_LINK -> {
                // As when logged in, a URI with no handling app makes startActivity throw
                // ActivityNotFoundException.
                context.startActivity(
                    Intent(Intent.ACTION_VIEW).setData(Uri.parse(additionalData))
                )
                return
            }
            GET_LINK_ACCOUNT -> {
                context.startActivity(SavingsListActivity.getIntent(context))
                return
            }
            CARD_ACTIVATION -> {
                context.startActivity(CardActivationManualInputActivity.getIntent(context,true))
                return
            }
            LOCK_CARD -> {
                context.startActivity(CardStatusActivity.getIntent(context))
                return
            }
            MANAGE_CARD -> {
                context.startActivity(CardManagementActivity.getIntent(context))
                return
            }
            REPORT_CARD -> {
                context.startActivity(CardManagementActivity.getIntent(context))
                return
            }
            SETTING -> {
                context.startActivity(SettingsActivity.getIntent(context))
                return
            }
            SETTINGCI -> {
                context.startActivity(ProfileActivity.getIntent(context))
                return
            }
            TRANSACTION_HISTORY -> {
                context.startActivity(
                    TransactionListActivity.getIntent(
                        context, GetBalanceResponseData(Balances())
                    )
                )
                return
            }
            HYSAHIST -> {
                context.startActivity(HighYieldTransactionMainActivity.getIntent(context))
                return
            }
            HYSAANN -> {
                context.startActivity(HighYieldSavingsAnnouncementActivity.getIntent(context))
                return
            }
            DIRECT_DEPOSITE -> {
                context.startActivity(DirectDepositActivity.getIntent(context))
                return
            }
            BILL_PAYMENT -> {
                context.startActivity(BillPaymentActivity.getIntent(context))
                return
            }
            MAP -> {
                context.startActivity(
                    RewardsMapActivity.getIntent(
                        context, additionalData.toString(), "1%", "1%"
                    )
                )
                return
            }
            // Empty like its logged-in twin, so this code and rwsct fall through to the
            // rewards-tab step at the end.
            RATE_SCREEN ->{

            }
            DASHBOARD ->{
                context.startActivity(HelpCategoryActivity.getIntent(context))
                return
            }
            ATM_LOCATOR ->{
                context.startActivity(AtmLocatorActivity.getIntent(context))
                return
            }
            BILL_PAY_SEND_MONEY ->{
                context.startActivity(BillPaymentActivity.getIntent(context))
                return
            }
            GOTO_HIGH_YIELD ->{
                context.startActivity(HighYieldSavingsAnnouncementActivity.getIntent(context))
                return
            }
            ACH_SEND_MONEY ->{
                context.startActivity(SendMoneyActivity.getIntent(context))
                return
            }
            RWSCT ->{

            }
            CARDLESS_WITHDRAWAL->{
                context.startActivity(CardLessWithdrawalActivity.getIntent(context))
                return
            }
            TERMS_CONDITION -> {
                context.startActivity(SplashLegalActivity.getIntent(context))
                return
            }
            WALLET ->{
                context.openExternalApp("https://pay.app.goo.gl/gettheapp-en-ca")
                return
            }
            SHIPPING_TRACKING->{
                context.startActivity(ViewCardShippingDetailsActivity.getIntent(context))
                return
            }
            // Both spellings match here too, with false as the third argument.
            EXTERNAL_WEBVIEW, EXTERNAL_WEBVIEW.lowercase() ->{
                context.startActivity(
                    WebViewActivity.getIntent(
                        context, additionalData, false
                    )
                )
                return
            }
            INTERNAL_WEBVIEW->{
                context.startActivity(
                    WebViewActivity.getIntent(
                        context, additionalData, true
                    )
                )
                return
            }
            GOTO_HELP_TOPIC -> {
                val topicDetail: Intent? = if (helpTopic != null) {
                    HelpTopicActivity.getIntent(context, helpTopic)
                } else {
                    null
                }
                // A null helpTopic means no intent is built, and unlike the logged-in path nothing
                // is finished either, so the call has no visible effect.
                topicDetail?.let { context.startActivity(it) }
                return
            }
            TOKEN ->{
                // Only this handler accepts the token code; a null additionalData is replaced with
                // an empty token before the verification screen's intent is built.
                val topicDetail: Intent? = VerifyEmailInterceptingActivity.getIntent(context, token = additionalData?:"")
                context.startActivity(topicDetail)
                return
            }
            GOTO_STATEMENT ->{
                context.startActivity(StatementsNavigationActivity.getIntent(context))
                return
            }
            GOTO_SECQUES -> {
                context.startActivity(SecurityQuestionsActivity.getIntent(context))
                return
            }
            else -> {
                // Unknown codes, the tax-forms code included, open the menu with its default
                // arguments and keep the caller open.
                context.startActivity(MenuActivity.getIntent(context))
                return
            }
        }

        // Only the rate-screen and rewards-section actions reach here: open the rewards tab
        if (context is MenuActivity) {
            // Same rewards-tab step as when logged in: switch tabs on a menu screen; otherwise
            // start the menu with true and finish the caller, which must then be an Activity.
            context.navigateTabRewardDashboard(true)
        } else {
            context.startActivity(MenuActivity.getIntent(context, true))
            (context as Activity).finish()
        }
    }

}
