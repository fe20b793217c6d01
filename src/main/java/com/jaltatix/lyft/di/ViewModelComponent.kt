/*
 * Declares which screen classes can be passed to a ViewModelComponent, with one inject overload
 * per class, and nests a Builder that produces the component. A screen passes itself to inject,
 * and Kotlin picks the overload at compile time from the argument's declared type. A class with no
 * overload here cannot call inject at all. The overloads share no state and need no call order,
 * apart from having a component instance, such as one from Builder.build, before calling any of
 * them.
 */
package com.jaltatix.lyft.di

import com.jaltatix.lyft.ui.DeeplinkManagementActivity
import com.jaltatix.lyft.ui.MenuActivity
import com.jaltatix.lyft.ui.PdfViewActivity
import com.jaltatix.lyft.ui.WalletFragment
import com.jaltatix.lyft.ui.WebViewActivity
import com.jaltatix.lyft.ui.atm.AtmLocatorActivity
import com.jaltatix.lyft.ui.atm.CashDepositIntroActivity
import com.jaltatix.lyft.ui.authentication.Login2faVerificationActivity
import com.jaltatix.lyft.ui.authentication.LoginActivity
import com.jaltatix.lyft.ui.authentication.LoginVerificationMethodSelectionActivity
import com.jaltatix.lyft.ui.authentication.MobileCardCarouselFragment
import com.jaltatix.lyft.ui.authentication.SplashLegalActivity
import com.jaltatix.lyft.ui.authentication.WelcomeScreenActivity
import com.jaltatix.lyft.ui.balanceprotection.BalanceProtectionEnrollmentActivity
import com.jaltatix.lyft.ui.balanceprotection.BalanceProtectionLimitDecreaseActivity
import com.jaltatix.lyft.ui.balanceprotection.BalanceProtectionLimitIncreaseActivity
import com.jaltatix.lyft.ui.balanceprotection.BalanceProtectionNoLongerEligibleInterceptActivity
import com.jaltatix.lyft.ui.billpay.BillPayeeAddActivity
import com.jaltatix.lyft.ui.billpay.BillPayeeEditActivity
import com.jaltatix.lyft.ui.billpay.BillPayeeSearchActivity
import com.jaltatix.lyft.ui.billpay.BillPayeeSelectActivity
import com.jaltatix.lyft.ui.billpay.BillPaymentActivity
import com.jaltatix.lyft.ui.billpay.BillPaymentConfirmationActivity
import com.jaltatix.lyft.ui.billpay.BillPaymentEditActivity
import com.jaltatix.lyft.ui.billpay.BillPaymentListActivity
import com.jaltatix.lyft.ui.billpay.BillPaymentOptionsActivity
import com.jaltatix.lyft.ui.billpay.BillPaymentSuccessActivity
import com.jaltatix.lyft.ui.card.CardActivationActivity
import com.jaltatix.lyft.ui.card.CardActivationCompleteActivity
import com.jaltatix.lyft.ui.card.CardActivationManualInputActivity
import com.jaltatix.lyft.ui.card.CardActivationPinActivity
import com.jaltatix.lyft.ui.card.CardChangePinActivity
import com.jaltatix.lyft.ui.card.CardConfirmPinActivity
import com.jaltatix.lyft.ui.card.CardIssueActivity
import com.jaltatix.lyft.ui.card.CardIssueAddressActivity
import com.jaltatix.lyft.ui.card.CardManagementActivity
import com.jaltatix.lyft.ui.card.ConfirmCardAddressActivity
import com.jaltatix.lyft.ui.card.GooglePaySetupActivity
import com.jaltatix.lyft.ui.card.NewCardOrderedActivity
import com.jaltatix.lyft.ui.card.ViewCardShippingDetailsActivity
import com.jaltatix.lyft.ui.card.status.CardStatusActivity
import com.jaltatix.lyft.ui.card.virtual_card.ViewVirtualCardActivity
import com.jaltatix.lyft.ui.cardless.CardLessTransactionDetailBottomSheet
import com.jaltatix.lyft.ui.cardless.CardLessWithdrawalActivity
import com.jaltatix.lyft.ui.cardless.CardLessWithdrawalConfirmDetailsActivity
import com.jaltatix.lyft.ui.compose.autocontribution.AutoContributionSelectionActivity
import com.jaltatix.lyft.ui.compose.autocontribution.ContributionPercentageInputDialog
import com.jaltatix.lyft.ui.deposit.CashDepositActivity
import com.jaltatix.lyft.ui.deposit.DirectDepositActivity
import com.jaltatix.lyft.ui.featureflags.FeatureFlagsSettingsActivity
import com.jaltatix.lyft.ui.authentication.FeatureGuidedTourActivity
import com.jaltatix.lyft.ui.feedback.FeedbackFormActivity
import com.jaltatix.lyft.ui.forgot.ConfirmAccountDetailsActivity
import com.jaltatix.lyft.ui.forgot.ForgotPasswordActivity
import com.jaltatix.lyft.ui.forgot.ForgotPasswordInputActivity
import com.jaltatix.lyft.ui.forgot.ForgotPasswordValidationActivity
import com.jaltatix.lyft.ui.help.ContactMeBottomSheet
import com.jaltatix.lyft.ui.help.ContactMeNewBottomSheet
import com.jaltatix.lyft.ui.help.HelpCategoryActivity
import com.jaltatix.lyft.ui.help.HelpContactSupportActivity
import com.jaltatix.lyft.ui.help.HelpScreenBottomSheetDialog
import com.jaltatix.lyft.ui.help.HelpTopicActivity
import com.jaltatix.lyft.ui.help.HelpTopicListActivity
import com.jaltatix.lyft.ui.help.LegalActivity
import com.jaltatix.lyft.ui.more.MoreFragment
import com.jaltatix.lyft.ui.movemoney.DepositScreenFragment
import com.jaltatix.lyft.ui.movemoney.MoveMoneyFragment
import com.jaltatix.lyft.ui.onboarding.OnBoardingTwoFactorAuthenticationActivity
import com.jaltatix.lyft.ui.onboarding.OnboardingCardActivationActivity
import com.jaltatix.lyft.ui.onboarding.OnboardingConfirmEmailActivity
import com.jaltatix.lyft.ui.onboarding.OnboardingExistingUserLoginActivity
import com.jaltatix.lyft.ui.onboarding.OnboardingPasswordActivity
import com.jaltatix.lyft.ui.onboarding.OnboardingSsnVerificationActivity
import com.jaltatix.lyft.ui.onboarding.VerifyEmailInterceptingActivity
import com.jaltatix.lyft.ui.rewards.MerchantLocationDetailBottomSheet
import com.jaltatix.lyft.ui.rewards.RewardsHistoryFragment
import com.jaltatix.lyft.ui.rewards.RewardsMapActivity
import com.jaltatix.lyft.ui.rewards.RewardsTabFragment
import com.jaltatix.lyft.ui.rewards.RewardsTilesFragment
import com.jaltatix.lyft.ui.savings.HighSavingsTransferFundsSuccess
import com.jaltatix.lyft.ui.savings.HighYieldAccountInfoFragment
import com.jaltatix.lyft.ui.savings.HighYieldEnrollmentSuccessActivity
import com.jaltatix.lyft.ui.savings.HighYieldSavingEnrollmentActivity
import com.jaltatix.lyft.ui.savings.HighYieldSavingsAnnouncementActivity
import com.jaltatix.lyft.ui.savings.HighYieldTransactionDateFilterBottomSheet
import com.jaltatix.lyft.ui.savings.HighYieldTransactionHistoryFragment
import com.jaltatix.lyft.ui.savings.HighYieldTransactionMainActivity
import com.jaltatix.lyft.ui.savings.HighYieldTransferFundsActivity
import com.jaltatix.lyft.ui.savings.SavingsListActivity
import com.jaltatix.lyft.ui.savings.SavingsMoneyTransferActivity
import com.jaltatix.lyft.ui.savings.SavingsTransactionDetailBottomSheet
import com.jaltatix.lyft.ui.security_questions.LyftBottomSheet
import com.jaltatix.lyft.ui.security_questions.SecurityQuestionsActivity
import com.jaltatix.lyft.ui.sendmoney.ConfirmSendMoneyActivity
import com.jaltatix.lyft.ui.sendmoney.SendMoneyActivity
import com.jaltatix.lyft.ui.sendmoney.SendMoneyOptionsActivity
import com.jaltatix.lyft.ui.sendmoney.SendMoneyRecipientAddActivity
import com.jaltatix.lyft.ui.sendmoney.SendMoneyRecipientSelectionActivity
import com.jaltatix.lyft.ui.sendmoney.oct.OCTCardOTPVerificationActivity
import com.jaltatix.lyft.ui.sendmoney.oct.OCTTransactionDetailBottomSheet
import com.jaltatix.lyft.ui.sendmoney.oct.SendMoneyOCTActivity
import com.jaltatix.lyft.ui.settings.ChangePasswordActivity
import com.jaltatix.lyft.ui.settings.ConfirmAddressActivity
import com.jaltatix.lyft.ui.settings.NotificationDetailsActivity
import com.jaltatix.lyft.ui.settings.NotificationsActivity
import com.jaltatix.lyft.ui.settings.PasswordCheckBottomSheet
import com.jaltatix.lyft.ui.settings.ProfileActivity
import com.jaltatix.lyft.ui.settings.ProfileAddressActivity
import com.jaltatix.lyft.ui.settings.ProfileBankInfoActivity
import com.jaltatix.lyft.ui.settings.ProfileEmailActivity
import com.jaltatix.lyft.ui.settings.ProfilePhoneActivity
import com.jaltatix.lyft.ui.settings.PushNotificationActivity
import com.jaltatix.lyft.ui.settings.SettingsActivity
import com.jaltatix.lyft.ui.settings.TwoFactorAuthenticationForEmailActivity
import com.jaltatix.lyft.ui.settings.TwoFactorAuthenticationForPhoneActivity
import com.jaltatix.lyft.ui.spend_insights.SpendInsightsBudgetCreationActivity
import com.jaltatix.lyft.ui.spend_insights.SpendInsightsCategoriesActivity
import com.jaltatix.lyft.ui.spend_insights.SpendInsightsDashboardActivity
import com.jaltatix.lyft.ui.spend_insights.SpendInsightsIntroductionActivity
import com.jaltatix.lyft.ui.spend_insights.SpendInsightsTransactionActivity
import com.jaltatix.lyft.ui.statements.AccountStatementViewActivity
import com.jaltatix.lyft.ui.statements.StatementsActivity
import com.jaltatix.lyft.ui.statements.StatementsNavigationActivity
import com.jaltatix.lyft.ui.taxforms.TaxFormDocumentViewActivity
import com.jaltatix.lyft.ui.taxforms.TaxFormsListActivity
import com.jaltatix.lyft.ui.transaction.TransactionDateFilterBottomSheet
import com.jaltatix.lyft.ui.transaction.TransactionDetailBottomSheet
import com.jaltatix.lyft.ui.transaction.TransactionListActivity
import com.jaltatix.lyft.ui.transaction.TransactionsAccountInfoFragment
import com.jaltatix.lyft.ui.transaction.TransactionsHistoryFragment
import com.jaltatix.lyft.ui.twofactor.TwoFactorAuthenticationValidationActivity
import com.jaltatix.lyft.ui.upside.UpsideOffersListActivity
import com.jaltatix.lyft.ui.upside.UpsideRewardDetailActivity
import com.jaltatix.lyft.widgets.InfoWithTitleDialog
import com.jaltatix.lyft.widgets.InterceptingViewScreenActivity
import com.jaltatix.lyft.widgets.LyftDeleteBottomSheet

/**
 * Every member is an abstract overload named inject that takes one non-null parameter and returns
 * Unit. Because they all share one name, each parameter type may appear only once: a second
 * overload for a type already listed is a conflicting-overloads compile error. Declaration order,
 * the blank-line grouping and the section headings have no effect on which overload is chosen.
 */
interface ViewModelComponent {
    /**
     * The parameter type is not nullable, so a caller holding a nullable reference to its screen
     * must unwrap it before calling inject. A bare null argument does not compile.
     */
    fun inject(activity: WebViewActivity)
    fun inject(activity: LoginActivity)
    fun inject(activity: LoginVerificationMethodSelectionActivity)
    fun inject(activity: Login2faVerificationActivity)
    /**
     * Fragments, activities and dialogs all share the one name. Resolution uses the argument's
     * declared type, so code that holds a screen typed only as a general framework base class
     * matches no overload here and fails to compile.
     */
    fun inject(fragment: WalletFragment)
    /**
     * The parameter names (activity, dialog, fragment, bottomSheet) are only labels. In a
     * positional call they play no part in choosing the overload. They matter only if a caller
     * uses named-argument syntax, where the label must match.
     */
    fun inject(dialog: HelpScreenBottomSheetDialog)
    fun inject(dialog: SavingsTransactionDetailBottomSheet)
    fun inject(activity: HighYieldSavingEnrollmentActivity)
    fun inject(fragment: RewardsHistoryFragment)
    fun inject(fragment: RewardsTilesFragment)
    fun inject(activity: RewardsMapActivity)
    fun inject(dialog: MerchantLocationDetailBottomSheet)
    fun inject(dialog: InfoWithTitleDialog)
    fun inject(activity: SavingsMoneyTransferActivity)
    fun inject(activity: HighYieldSavingsAnnouncementActivity)
    /**
     * LyftBottomSheet resolves through the security_questions import above. If that class moves to
     * another package, the import must change or this overload stops compiling.
     */
    fun inject(dialog: LyftBottomSheet)

    //High Yield Screens
    fun inject(dialog: SavingsListActivity)                                                 //SavingsListActivity
    /**
     * Several entries in this group label an activity parameter as dialog. For a positional call,
     * only the type, such as HighYieldTransactionMainActivity, selects the overload. Adding
     * another high yield screen means adding one more inject line with that screen's exact type.
     */
    fun inject(dialog: HighYieldTransactionMainActivity)                                    //HighYieldTransactionMainActivity
    fun inject(fragment: HighYieldAccountInfoFragment)                                      //HighYieldAccountInfoFragment
    fun inject(dialog: HighYieldTransactionDateFilterBottomSheet)                           //HighYieldTransactionDateFilterBottomSheet
    fun inject(fragment: HighYieldTransactionHistoryFragment)                               //HighYieldTransactionHistoryFragment
    fun inject(activity: HighYieldEnrollmentSuccessActivity)
    fun inject(activity: HighYieldTransferFundsActivity)
    /**
     * HighSavingsTransferFundsSuccess is registered under that exact class name from the savings
     * package. It resolves like every other entry, by its type alone.
     */
    fun inject(activity: HighSavingsTransferFundsSuccess)


    /**
     * MobileCardCarouselFragment is imported from the authentication package although it sits
     * among rewards and upside entries. Each overload is keyed on the imported class, so a
     * different class with the same simple name would need an import alias to get its own
     * overload.
     */
    fun inject(fragment: MobileCardCarouselFragment)
    fun inject(fragment: RewardsTabFragment)
    fun inject(activity: UpsideOffersListActivity)
    fun inject(activity: UpsideRewardDetailActivity)

    fun inject(activity: PushNotificationActivity)
    /**
     * These four two-factor screens come from three packages: twofactor, settings and onboarding.
     * Sharing a feature does not let one overload serve several classes; each class needs its own
     * line, unless a class is a subtype of a type already listed.
     */
    fun inject(activity: TwoFactorAuthenticationValidationActivity)
    fun inject(activity: TwoFactorAuthenticationForPhoneActivity)
    fun inject(activity: TwoFactorAuthenticationForEmailActivity)
    fun inject(activity: OnBoardingTwoFactorAuthenticationActivity)

    fun inject(activity: NotificationsActivity)
    /**
     * LyftDeleteBottomSheet comes from the widgets package, not from a ui feature package. The
     * import above is what ties this overload to that class.
     */
    fun inject(dialog: LyftDeleteBottomSheet)

    /**
     * CashDepositActivity from the deposit package and CashDepositIntroActivity from the atm
     * package, declared further down, are different types. Each therefore has its own overload.
     */
    fun inject(activity: CashDepositActivity)

    /**
     * InterceptingViewScreenActivity is also imported from widgets. Its overload sits with the
     * cardless withdrawal screens only for grouping, which has no effect on resolution.
     */
    fun inject(activity: InterceptingViewScreenActivity)
    fun inject(activity: CardLessWithdrawalActivity)
    fun inject(activity: CardLessWithdrawalConfirmDetailsActivity)
    fun inject(dialog: CardLessTransactionDetailBottomSheet)

    fun inject(fragment: MoveMoneyFragment)
    fun inject(fragment: DepositScreenFragment)
    fun inject(activity: DirectDepositActivity)

    /**
     * The transaction list screen, its two fragments and its two bottom sheets are each registered
     * separately. An overload accepts only its own class or a subtype of it, so each of these
     * classes passes itself to its own overload.
     */
    fun inject(activity: TransactionListActivity)
    fun inject(fragment: TransactionsHistoryFragment)
    fun inject(fragment: TransactionsAccountInfoFragment)
    fun inject(dialog: TransactionDetailBottomSheet)
    fun inject(dialog: TransactionDateFilterBottomSheet)
    
    /**
     * WelcomeScreenActivity and SplashLegalActivity come from the authentication package, while
     * the rest of this group comes from onboarding. The grouping follows the feature flow, not the
     * package layout.
     */
    fun inject(activity: WelcomeScreenActivity)
    fun inject(activity: SplashLegalActivity)
    fun inject(activity: VerifyEmailInterceptingActivity)
    fun inject(activity: OnboardingExistingUserLoginActivity)
    fun inject(activity: OnboardingSsnVerificationActivity)
    fun inject(activity: OnboardingPasswordActivity)
    fun inject(activity: OnboardingConfirmEmailActivity)
    fun inject(activity: OnboardingCardActivationActivity)
    
    fun inject(activity: ConfirmSendMoneyActivity)
    fun inject(activity: SendMoneyActivity)
    fun inject(activity: SendMoneyOptionsActivity)
    fun inject(activity: SendMoneyRecipientAddActivity)
    fun inject(activity: SendMoneyRecipientSelectionActivity)

    /**
     * The OCT screens live in the sendmoney.oct subpackage and are registered apart from the plain
     * send money screens. Each is still matched by its exact type.
     */
    fun inject(activity: SendMoneyOCTActivity)
    fun inject(dialog: OCTTransactionDetailBottomSheet)
    fun inject(activity: OCTCardOTPVerificationActivity)
    
    fun inject(activity: TaxFormsListActivity)
    fun inject(activity: TaxFormDocumentViewActivity)

    fun inject(activity: SettingsActivity)
    fun inject(activity: ChangePasswordActivity)
    /**
     * PasswordCheckBottomSheet is the only non-activity in the settings group. Its overload
     * resolves the same way as the activity entries around it.
     */
    fun inject(dialog: PasswordCheckBottomSheet)
    fun inject(activity: ProfileActivity)
    fun inject(activity: ProfileAddressActivity)
    fun inject(activity: ProfileBankInfoActivity)
    fun inject(activity: NotificationDetailsActivity)
    fun inject(activity: ProfilePhoneActivity)
    fun inject(activity: ProfileEmailActivity)

    fun inject(activity: StatementsActivity)
    fun inject(activity: AccountStatementViewActivity)
    fun inject(activity: StatementsNavigationActivity)

    fun inject(activity: ForgotPasswordActivity)
    fun inject(activity: ForgotPasswordInputActivity)
    fun inject(activity: ForgotPasswordValidationActivity)
    fun inject(activity: ConfirmAccountDetailsActivity)
    
    /**
     * Fifteen card overloads follow, drawn from the card package and its status and virtual_card
     * subpackages. CardStatusActivity and ViewVirtualCardActivity resolve only through their
     * subpackage imports above.
     */
    fun inject(activity: CardIssueActivity)
    fun inject(activity: NewCardOrderedActivity)
    fun inject(activity: CardIssueAddressActivity)
    fun inject(activity: CardManagementActivity)
    fun inject(activity: CardActivationActivity)
    fun inject(activity: CardActivationManualInputActivity)
    fun inject(activity: CardActivationPinActivity)
    fun inject(activity: CardActivationCompleteActivity)
    fun inject(activity: CardConfirmPinActivity)
    fun inject(activity: GooglePaySetupActivity)
    fun inject(activity: CardStatusActivity)
    fun inject(activity: CardChangePinActivity)
    fun inject(activity: ViewVirtualCardActivity)
    fun inject(activity: ViewCardShippingDetailsActivity)
    fun inject(activity: ConfirmCardAddressActivity)

    fun inject(activity: HelpCategoryActivity)
    fun inject(activity: HelpTopicListActivity)
    fun inject(activity: HelpContactSupportActivity)
    /**
     * ContactMeBottomSheet and ContactMeNewBottomSheet are distinct classes, so each needs its own
     * overload even though their names differ by one word.
     */
    fun inject(bottomSheet: ContactMeBottomSheet)
    fun inject(bottomSheet: ContactMeNewBottomSheet)
    fun inject(activity: LegalActivity)
    fun inject(activity: HelpTopicActivity)

    fun inject(activity: SecurityQuestionsActivity)
    fun inject(activity: AtmLocatorActivity)
    fun inject(activity: ConfirmAddressActivity)
    fun inject(fragment: MoreFragment)

    /**
     * Ten bill pay overloads follow, one per screen, covering payee add, edit, search and select
     * as well as payment entry, editing, listing, options, confirmation and success. A new bill
     * pay screen needs its own line here.
     */
    fun inject(activity: BillPayeeAddActivity)
    fun inject(activity: BillPaymentSuccessActivity)
    fun inject(activity: BillPayeeEditActivity)
    fun inject(activity: BillPayeeSelectActivity)
    fun inject(activity: BillPaymentConfirmationActivity)
    fun inject(activity: BillPaymentEditActivity)
    fun inject(activity: BillPaymentListActivity)
    fun inject(activity: BillPaymentOptionsActivity)
    fun inject(activity: BillPaymentActivity)
    fun inject(activity: BillPayeeSearchActivity)

    fun inject(activity: CashDepositIntroActivity)

    /**
     * Each of the four balance protection screens has its own entry, including the intercept
     * screen, which is registered like any other activity.
     */
    fun inject(activity: BalanceProtectionNoLongerEligibleInterceptActivity)
    fun inject(activity: BalanceProtectionLimitDecreaseActivity)
    fun inject(activity: BalanceProtectionLimitIncreaseActivity)
    fun inject(activity: BalanceProtectionEnrollmentActivity)

    /**
     * AutoContributionSelectionActivity and ContributionPercentageInputDialog come from the
     * compose.autocontribution package. They are registered the same way as the other screens, by
     * their class type.
     */
    fun inject(activity: AutoContributionSelectionActivity)
    fun inject(dialog: ContributionPercentageInputDialog)

    fun inject(activity: SpendInsightsIntroductionActivity)
    fun inject(activity: SpendInsightsTransactionActivity)
    fun inject(activity: SpendInsightsCategoriesActivity)
    fun inject(activity: SpendInsightsBudgetCreationActivity)
    fun inject(activity: SpendInsightsDashboardActivity)

    fun inject(activity: FeatureFlagsSettingsActivity)
    /**
     * FeatureGuidedTourActivity is imported from the authentication package, not from
     * featureflags, even though it is listed beside FeatureFlagsSettingsActivity. Moving either
     * class means updating its own import.
     */
    fun inject(activity: FeatureGuidedTourActivity)
    fun inject(activity: PdfViewActivity)
    fun inject(activity: FeedbackFormActivity)

    fun inject(activity: MenuActivity)

    /**
     * DeeplinkManagementActivity is the last overload. Appending new overloads here or anywhere
     * else in the interface makes no difference to resolution.
     */
    fun inject(activity: DeeplinkManagementActivity)
    /**
     * Builder Interface
     */
    interface Builder {
        // Builder declares no setter methods, so build takes no arguments and anything the
        // component needs must come from whatever implements Builder. Whether repeated build calls
        // return the same component is left to that implementation.
        fun build(): ViewModelComponent
    }
}
