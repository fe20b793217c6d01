package com.jaltatix.lyft.di;
import com.jaltatix.core.di.AppModule_ProvideDispatchersProviderFactory;
import com.jaltatix.core.di.CoreUIViewModelModule_ProvideViewVirtualCardViewModelFactory;
import com.jaltatix.core.di.CoreUIViewModelModule_ProvideWalletViewModelFactory;
import com.jaltatix.core.di.CoreUIViewModelModule_ProvideWebViewModelFactory;
import com.jaltatix.core.di.CoreUIViewModelModule_ProvideWelcomeScreenViewModelFactory;
import com.jaltatix.core.viewmodel.card.ViewVirtualCardViewModel;
import com.jaltatix.core.viewmodel.dashboard.WalletViewModel;
import com.jaltatix.core.viewmodel.rewards.WebViewModel;
import com.jaltatix.core.viewmodel.welcome.WelcomeScreenViewModel;
import com.jaltatix.lyft.ui.MenuActivity;
import com.jaltatix.lyft.ui.WalletFragment;
import com.jaltatix.lyft.ui.WebViewActivity;
import com.jaltatix.lyft.ui.atm.AtmLocatorActivity;
import com.jaltatix.lyft.ui.authentication.Login2faVerificationActivity;
import com.jaltatix.lyft.ui.authentication.LoginActivity;
import com.jaltatix.lyft.ui.authentication.LoginVerificationMethodSelectionActivity;
import com.jaltatix.lyft.ui.authentication.MobileCardCarouselFragment;
import com.jaltatix.lyft.ui.authentication.SplashLegalActivity;
import com.jaltatix.lyft.ui.authentication.WelcomeScreenActivity;
import com.jaltatix.lyft.ui.balanceprotection.BalanceProtectionEnrollmentActivity;
import com.jaltatix.lyft.ui.billpay.BillPayeeAddActivity;
import com.jaltatix.lyft.ui.billpay.BillPayeeEditActivity;
import com.jaltatix.lyft.ui.billpay.BillPayeeSearchActivity;
import com.jaltatix.lyft.ui.billpay.BillPayeeSelectActivity;
import com.jaltatix.lyft.ui.billpay.BillPaymentActivity;
import com.jaltatix.lyft.ui.billpay.BillPaymentConfirmationActivity;
import com.jaltatix.lyft.ui.billpay.BillPaymentEditActivity;
import com.jaltatix.lyft.ui.billpay.BillPaymentListActivity;
import com.jaltatix.lyft.ui.billpay.BillPaymentOptionsActivity;
import com.jaltatix.lyft.ui.card.CardActivationActivity;
import com.jaltatix.lyft.ui.card.CardActivationCompleteActivity;
import com.jaltatix.lyft.ui.card.CardActivationManualInputActivity;
import com.jaltatix.lyft.ui.card.CardActivationPinActivity;
import com.jaltatix.lyft.ui.card.CardChangePinActivity;
import com.jaltatix.lyft.ui.card.CardConfirmPinActivity;
import com.jaltatix.lyft.ui.card.CardIssueActivity;
import com.jaltatix.lyft.ui.card.CardIssueAddressActivity;
import com.jaltatix.lyft.ui.card.CardManagementActivity;
import com.jaltatix.lyft.ui.card.ConfirmCardAddressActivity;
import com.jaltatix.lyft.ui.card.GooglePaySetupActivity;
import com.jaltatix.lyft.ui.card.NewCardOrderedActivity;
import com.jaltatix.lyft.ui.card.ViewCardShippingDetailsActivity;
import com.jaltatix.lyft.ui.card.status.CardStatusActivity;
import com.jaltatix.lyft.ui.card.virtual_card.ViewVirtualCardActivity;
import com.jaltatix.lyft.ui.deposit.CashDepositActivity;
import com.jaltatix.lyft.ui.deposit.DirectDepositActivity;
import com.jaltatix.lyft.ui.featureflags.FeatureFlagsSettingsActivity;
import com.jaltatix.lyft.ui.feedback.FeedbackFormActivity;
import com.jaltatix.lyft.ui.forgot.ConfirmAccountDetailsActivity;
import com.jaltatix.lyft.ui.forgot.ForgotPasswordActivity;
import com.jaltatix.lyft.ui.forgot.ForgotPasswordInputActivity;
import com.jaltatix.lyft.ui.forgot.ForgotPasswordValidationActivity;
import com.jaltatix.lyft.ui.help.ContactMeBottomSheet;
import com.jaltatix.lyft.ui.help.ContactMeNewBottomSheet;
import com.jaltatix.lyft.ui.help.HelpCategoryActivity;
import com.jaltatix.lyft.ui.help.HelpContactSupportActivity;
import com.jaltatix.lyft.ui.help.HelpScreenBottomSheetDialog;
import com.jaltatix.lyft.ui.help.HelpTopicActivity;
import com.jaltatix.lyft.ui.help.HelpTopicListActivity;
import com.jaltatix.lyft.ui.help.LegalActivity;
import com.jaltatix.lyft.ui.more.MoreFragment;
import com.jaltatix.lyft.ui.movemoney.DepositScreenFragment;
import com.jaltatix.lyft.ui.movemoney.MoveMoneyFragment;
import com.jaltatix.lyft.ui.onboarding.OnBoardingTwoFactorAuthenticationActivity;
import com.jaltatix.lyft.ui.onboarding.OnboardingExistingUserLoginActivity;
import com.jaltatix.lyft.ui.onboarding.OnboardingPasswordActivity;
import com.jaltatix.lyft.ui.onboarding.OnboardingSsnVerificationActivity;
import com.jaltatix.lyft.ui.rewards.RewardsHistoryFragment;
import com.jaltatix.lyft.ui.rewards.RewardsMapActivity;
import com.jaltatix.lyft.ui.rewards.RewardsTabFragment;
import com.jaltatix.lyft.ui.rewards.RewardsTilesFragment;
import com.jaltatix.lyft.ui.savings.HighYieldAccountInfoFragment;
import com.jaltatix.lyft.ui.savings.HighYieldSavingEnrollmentActivity;
import com.jaltatix.lyft.ui.savings.HighYieldSavingsAnnouncementActivity;
import com.jaltatix.lyft.ui.savings.HighYieldTransactionHistoryFragment;
import com.jaltatix.lyft.ui.savings.HighYieldTransactionMainActivity;
import com.jaltatix.lyft.ui.savings.HighYieldTransferFundsActivity;
import com.jaltatix.lyft.ui.savings.SavingsListActivity;
import com.jaltatix.lyft.ui.savings.SavingsTransactionDetailBottomSheet;
import com.jaltatix.lyft.ui.security_questions.LyftBottomSheet;
import com.jaltatix.lyft.ui.security_questions.SecurityQuestionsActivity;
import com.jaltatix.lyft.ui.sendmoney.ConfirmSendMoneyActivity;
import com.jaltatix.lyft.ui.sendmoney.SendMoneyActivity;
import com.jaltatix.lyft.ui.sendmoney.SendMoneyRecipientAddActivity;
import com.jaltatix.lyft.ui.sendmoney.SendMoneyRecipientSelectionActivity;
import com.jaltatix.lyft.ui.settings.ChangePasswordActivity;
import com.jaltatix.lyft.ui.settings.ConfirmAddressActivity;
import com.jaltatix.lyft.ui.settings.PasswordCheckBottomSheet;
import com.jaltatix.lyft.ui.settings.ProfileActivity;
import com.jaltatix.lyft.ui.settings.ProfileAddressActivity;
import com.jaltatix.lyft.ui.settings.ProfileBankInfoActivity;
import com.jaltatix.lyft.ui.settings.ProfileEmailActivity;
import com.jaltatix.lyft.ui.settings.ProfilePhoneActivity;
import com.jaltatix.lyft.ui.settings.PushNotificationActivity;
import com.jaltatix.lyft.ui.settings.SettingsActivity;
import com.jaltatix.lyft.ui.settings.TwoFactorAuthenticationForEmailActivity;
import com.jaltatix.lyft.ui.settings.TwoFactorAuthenticationForPhoneActivity;
import com.jaltatix.lyft.ui.statements.AccountStatementViewActivity;
import com.jaltatix.lyft.ui.statements.StatementsActivity;
import com.jaltatix.lyft.ui.transaction.TransactionDateFilterBottomSheet;
import com.jaltatix.lyft.ui.transaction.TransactionDetailBottomSheet;
import com.jaltatix.lyft.ui.transaction.TransactionListActivity;
import com.jaltatix.lyft.ui.transaction.TransactionsAccountInfoFragment;
import com.jaltatix.lyft.ui.transaction.TransactionsHistoryFragment;
import com.jaltatix.lyft.ui.twofactor.TwoFactorAuthenticationValidationActivity;
import com.jaltatix.lyft.widgets.InfoWithTitleDialog;
import com.jaltatix.lyft.widgets.InterceptingViewScreenActivity;
import com.jaltatix.lyft.widgets.LyftDeleteBottomSheet;

/**
 * Holds the component implementations for the app graph. The nested view-model component keeps no
 * providers of its own and reads every shared dependency through an AppComponentImpl.
 */
public final class DaggerAppComponent {

    /**
     * Provides one inject overload per screen type. Java picks the overload from the argument's
     * static type at compile time. A subclass passed as its parent type therefore gets only the
     * parent's injection. None of the view-model accessors below cache their result, so each call
     * builds a new instance.
     */
    private static final class ViewModelComponentImpl implements ViewModelComponent {
        /**
         * Every dependency lookup below goes through this reference. It is set once in the
         * constructor and never reassigned, so one view-model component always draws from the same
         * parent graph.
         */
        private final AppComponentImpl appComponentImpl;


        /**
         * The constructor is private, so only code inside DaggerAppComponent can create this
         * component and bind it to a parent.
         */
        private ViewModelComponentImpl(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }



        /**
         * This overload and the ones through LyftDeleteBottomSheet have empty bodies, so calling
         * them changes nothing on the target. If one of these classes later gains a member that
         * needs injection, its body must be filled in. Otherwise that member stays at its default
         * value.
         */
        @Override
        public void inject(CardActivationCompleteActivity activity) {
        }

        @Override
        public void inject(CardActivationPinActivity activity) {
        }

        @Override
        public void inject(CardChangePinActivity activity) {
        }

        @Override
        public void inject(CashDepositActivity activity) {
        }

        /**
         * Fragments and bottom sheets in this empty group behave the same way. The inject call
         * returns without setting anything, so nothing is available to read afterwards.
         */
        @Override
        public void inject(DepositScreenFragment fragment) {
        }

        @Override
        public void inject(SavingsTransactionDetailBottomSheet sheet) {
        }

        @Override
        public void inject(LyftBottomSheet sheet) {
        }

        @Override
        public void inject(LyftDeleteBottomSheet sheet) {
        }

        /**
         * From here on, each overload forwards the same instance to a private injectX helper that
         * sets that type's members. The overload only chooses the helper by type. To add a screen,
         * add both the overload and its helper, or the call will not compile.
         */
        @Override
        public void inject(MoveMoneyFragment fragment) {
            // The fragment is injected in place. Its injected members are only usable after this
            // call returns, so it must run before the fragment reads any of them.
            injectMoveMoneyFragment(fragment);
        }

        @Override
        public void inject(MoreFragment fragment) {
            injectMoreFragment(fragment);
        }

        @Override
        public void inject(DirectDepositActivity activity) {
            injectDirectDepositActivity(activity);
        }

        @Override
        public void inject(AccountStatementViewActivity activity) {
            injectAccountStatementViewActivity(activity);
        }

        @Override
        public void inject(StatementsActivity activity) {
            injectStatementsActivity(activity);
        }

        @Override
        public void inject(RewardsMapActivity activity) {
            injectRewardsMapActivity(activity);
        }

        @Override
        public void inject(RewardsTabFragment fragment) {
            injectRewardsTabFragment(fragment);
        }

        @Override
        public void inject(RewardsHistoryFragment fragment) {
            injectRewardsHistoryFragment(fragment);
        }

        @Override
        public void inject(RewardsTilesFragment fragment) {
            injectRewardsTilesFragment(fragment);
        }

        @Override
        public void inject(MobileCardCarouselFragment fragment) {
            injectMobileCardCarouselFragment(fragment);
        }

        @Override
        public void inject(ForgotPasswordActivity activity) {
            injectForgotPasswordActivity(activity);
        }

        @Override
        public void inject(OnboardingSsnVerificationActivity activity) {
            injectOnboardingSsnVerificationActivity(activity);
        }

        @Override
        public void inject(OnboardingPasswordActivity activity) {
            injectOnboardingPasswordActivity(activity);
        }

        @Override
        public void inject(LoginActivity activity) {
            injectLoginActivity(activity);
        }

        @Override
        public void inject(AtmLocatorActivity activity) {
            injectAtmLocatorActivity(activity);
        }

        @Override
        public void inject(SendMoneyActivity activity) {
            injectSendMoneyActivity(activity);
        }

        @Override
        public void inject(SendMoneyRecipientSelectionActivity activity) {
            injectSendMoneyRecipientSelectionActivity(activity);
        }

        @Override
        public void inject(SendMoneyRecipientAddActivity activity) {
            injectSendMoneyRecipientAddActivity(activity);
        }

        @Override
        public void inject(BillPayeeAddActivity activity) {
            injectBillPayeeAddActivity(activity);
        }

        @Override
        public void inject(BillPayeeEditActivity activity) {
            injectBillPayeeEditActivity(activity);
        }

        @Override
        public void inject(BillPayeeSearchActivity activity) {
            injectBillPayeeSearchActivity(activity);
        }

        @Override
        public void inject(BillPayeeSelectActivity activity) {
            injectBillPayeeSelectActivity(activity);
        }

        /**
         * This overload is resolved by the exact ViewVirtualCardActivity type. Passing the
         * activity as a plain Activity would not reach this method.
         */
        @Override
        public void inject(ViewVirtualCardActivity activity) {
            injectViewVirtualCardActivity(activity);
        }

        @Override
        public void inject(CardActivationActivity activity) {
            injectCardActivationActivity(activity);
        }

        @Override
        public void inject(CardIssueActivity activity) {
            injectCardIssueActivity(activity);
        }

        @Override
        public void inject(CardIssueAddressActivity activity) {
            injectCardIssueAddressActivity(activity);
        }

        @Override
        public void inject(CardManagementActivity activity) {
            injectCardManagementActivity(activity);
        }

        @Override
        public void inject(CardStatusActivity activity) {
            injectCardStatusActivity(activity);
        }

        @Override
        public void inject(LoginVerificationMethodSelectionActivity activity) {
            injectLoginVerificationMethodSelectionActivity(activity);
        }

        @Override
        public void inject(Login2faVerificationActivity activity) {
            injectLogin2faVerificationActivity(activity);
        }

        @Override
        public void inject(BillPaymentEditActivity activity) {
            injectBillPaymentEditActivity(activity);
        }

        /**
         * Bottom sheets in this group are injected the same way as activities. The helper sets
         * members on the sheet instance it is given.
         */
        @Override
        public void inject(PasswordCheckBottomSheet sheet) {
            injectPasswordCheckBottomSheet(sheet);
        }

        @Override
        public void inject(WalletFragment fragment) {
            injectWalletFragment(fragment);
        }

        @Override
        public void inject(CardActivationManualInputActivity activity) {
            injectCardActivationManualInputActivity(activity);
        }

        @Override
        public void inject(WelcomeScreenActivity activity) {
            injectWelcomeScreenActivity(activity);
        }

        @Override
        public void inject(ForgotPasswordValidationActivity activity) {
            injectForgotPasswordValidationActivity(activity);
        }

        @Override
        public void inject(TwoFactorAuthenticationForEmailActivity activity) {
            injectTwoFactorAuthenticationForEmailActivity(activity);
        }

        @Override
        public void inject(TwoFactorAuthenticationForPhoneActivity activity) {
            injectTwoFactorAuthenticationForPhoneActivity(activity);
        }

        @Override
        public void inject(TwoFactorAuthenticationValidationActivity activity) {
            injectTwoFactorAuthenticationValidationActivity(activity);
        }

        @Override
        public void inject(MenuActivity activity) {
            injectMenuActivity(activity);
        }

        @Override
        public void inject(ProfileEmailActivity activity) {
            injectProfileEmailActivity(activity);
        }

        @Override
        public void inject(ProfilePhoneActivity activity) {
            injectProfilePhoneActivity(activity);
        }

        @Override
        public void inject(ProfileAddressActivity activity) {
            injectProfileAddressActivity(activity);
        }

        @Override
        public void inject(ContactMeBottomSheet sheet) {
            injectContactMeBottomSheet(sheet);
        }

        @Override
        public void inject(HelpCategoryActivity activity) {
            injectHelpCategoryActivity(activity);
        }

        @Override
        public void inject(HelpTopicListActivity activity) {
            injectHelpTopicListActivity(activity);
        }

        @Override
        public void inject(HelpTopicActivity activity) {
            injectHelpTopicActivity(activity);
        }

        /**
         * Dialogs also need this call before use. Until it runs, their injected members hold
         * default values.
         */
        @Override
        public void inject(HelpScreenBottomSheetDialog dialog) {
            injectHelpScreenBottomSheetDialog(dialog);
        }

        @Override
        public void inject(SecurityQuestionsActivity activity) {
            injectSecurityQuestionsActivity(activity);
        }

        @Override
        public void inject(InterceptingViewScreenActivity activity) {
            injectInterceptingViewScreenActivity(activity);
        }

        @Override
        public void inject(SettingsActivity activity) {
            injectSettingsActivity(activity);
        }

        @Override
        public void inject(PushNotificationActivity activity) {
            injectPushNotificationActivity(activity);
        }

        @Override
        public void inject(ChangePasswordActivity activity) {
            injectChangePasswordActivity(activity);
        }

        @Override
        public void inject(LegalActivity activity) {
            injectLegalActivity(activity);
        }

        @Override
        public void inject(TransactionListActivity activity) {
            injectTransactionListActivity(activity);
        }

        @Override
        public void inject(OnBoardingTwoFactorAuthenticationActivity activity) {
            injectOnBoardingTwoFactorAuthenticationActivity(activity);
        }

        @Override
        public void inject(SplashLegalActivity activity) {
            injectSplashLegalActivity(activity);
        }

        @Override
        public void inject(ProfileBankInfoActivity activity) {
            injectProfileBankInfoActivity(activity);
        }

        @Override
        public void inject(ProfileActivity activity) {
            injectProfileActivity(activity);
        }

        @Override
        public void inject(ConfirmAccountDetailsActivity activity) {
            injectConfirmAccountDetailsActivity(activity);
        }

        @Override
        public void inject(BillPaymentListActivity activity) {
            injectBillPaymentListActivity(activity);
        }

        @Override
        public void inject(ForgotPasswordInputActivity activity) {
            injectForgotPasswordInputActivity(activity);
        }

        @Override
        public void inject(BillPaymentActivity activity) {
            injectBillPaymentActivity(activity);
        }

        @Override
        public void inject(InfoWithTitleDialog dialog) {
            injectInfoWithTitleDialog(dialog);
        }

        @Override
        public void inject(SavingsListActivity activity) {
            injectSavingsListActivity(activity);
        }

        @Override
        public void inject(FeedbackFormActivity activity) {
            injectFeedbackFormActivity(activity);
        }

        @Override
        public void inject(ContactMeNewBottomSheet sheet) {
            injectContactMeNewBottomSheet(sheet);
        }

        @Override
        public void inject(GooglePaySetupActivity activity) {
            injectGooglePaySetupActivity(activity);
        }

        @Override
        public void inject(ViewCardShippingDetailsActivity activity) {
            injectViewCardShippingDetailsActivity(activity);
        }

        @Override
        public void inject(FeatureFlagsSettingsActivity activity) {
            injectFeatureFlagsSettingsActivity(activity);
        }

        @Override
        public void inject(WebViewActivity activity) {
            injectWebViewActivity(activity);
        }

        @Override
        public void inject(OnboardingExistingUserLoginActivity activity) {
            injectOnboardingExistingUserLoginActivity(activity);
        }

        @Override
        public void inject(HighYieldSavingsAnnouncementActivity activity) {
            injectHighYieldSavingsAnnouncementActivity(activity);
        }

        @Override
        public void inject(HighYieldSavingEnrollmentActivity activity) {
            injectHighYieldSavingEnrollmentActivity(activity);
        }

        @Override
        public void inject(ConfirmAddressActivity activity) {
            injectConfirmAddressActivity(activity);
        }

        @Override
        public void inject(HighYieldTransactionMainActivity activity) {
            injectHighYieldTransactionMainActivity(activity);
        }

        @Override
        public void inject(CardConfirmPinActivity activity) {
            injectCardConfirmPinActivity(activity);
        }

        @Override
        public void inject(ConfirmCardAddressActivity activity) {
            injectConfirmCardAddressActivity(activity);
        }

        @Override
        public void inject(NewCardOrderedActivity activity) {
            injectNewCardOrderedActivity(activity);
        }

        @Override
        public void inject(HelpContactSupportActivity activity) {
            injectHelpContactSupportActivity(activity);
        }

        @Override
        public void inject(HighYieldAccountInfoFragment fragment) {
            injectHighYieldAccountInfoFragment(fragment);
        }

        @Override
        public void inject(HighYieldTransactionHistoryFragment fragment) {
            injectHighYieldTransactionHistoryFragment(fragment);
        }

        @Override
        public void inject(ConfirmSendMoneyActivity activity) {
            injectConfirmSendMoneyActivity(activity);
        }

        @Override
        public void inject(BillPaymentOptionsActivity activity) {
            injectBillPaymentOptionsActivity(activity);
        }

        @Override
        public void inject(BillPaymentConfirmationActivity activity) {
            injectBillPaymentConfirmationActivity(activity);
        }

        @Override
        public void inject(HighYieldTransferFundsActivity activity) {
            injectHighYieldTransferFundsActivity(activity);
        }

        @Override
        public void inject(BalanceProtectionEnrollmentActivity activity) {
            injectBalanceProtectionEnrollmentActivity(activity);
        }

        @Override
        public void inject(TransactionDetailBottomSheet sheet) {
            injectTransactionDetailBottomSheet(sheet);
        }

        @Override
        public void inject(TransactionsHistoryFragment fragment) {
            injectTransactionsHistoryFragment(fragment);
        }

        @Override
        public void inject(TransactionDateFilterBottomSheet sheet) {
            injectTransactionDateFilterBottomSheet(sheet);
        }

        @Override
        public void inject(TransactionsAccountInfoFragment fragment) {
            injectTransactionsAccountInfoFragment(fragment);
        }

        /**
         * Builds a new ViewVirtualCardViewModel on every call. A caller that needs one shared
         * instance must keep the result itself. The arguments are positional and must follow the
         * factory's order: API service, preference service, then dispatchers.
         */
        private ViewVirtualCardViewModel viewVirtualCardViewModel() {
            // The API and preference services come from the parent's providers through get(), so
            // their lifetime is whatever those providers supply. The dispatchers provider is
            // requested from the app module again on each call, not taken from a stored field.
            return CoreUIViewModelModule_ProvideViewVirtualCardViewModelFactory.provideViewVirtualCardViewModel(DaggerAppComponent.AppComponentImpl.getProvidesApiServiceProvider(appComponentImpl).get(), DaggerAppComponent.AppComponentImpl.getProvidePreferenceServiceProvider(appComponentImpl).get(), AppModule_ProvideDispatchersProviderFactory.provideDispatchersProvider(DaggerAppComponent.AppComponentImpl.getAppModule(appComponentImpl)));
        }

        /**
         * Has the widest set of inputs of the four accessors. In order they are: API service,
         * preference service, Contentful client, session manager, clock, dispatchers and feature
         * flag service. Each call produces a separate WalletViewModel.
         */
        private WalletViewModel walletViewModel() {
            // Seven positional arguments. If two parameters ever shared a type, swapping them
            // would still compile but wire them wrongly, so keep this order matched to
            // provideWalletViewModel. Each get() runs at the moment this method is called, not
            // when the component is built.
            return CoreUIViewModelModule_ProvideWalletViewModelFactory.provideWalletViewModel(DaggerAppComponent.AppComponentImpl.getProvidesApiServiceProvider(appComponentImpl).get(), DaggerAppComponent.AppComponentImpl.getProvidePreferenceServiceProvider(appComponentImpl).get(), DaggerAppComponent.AppComponentImpl.getProvideContentfulClientProvider(appComponentImpl).get(), DaggerAppComponent.AppComponentImpl.getProvideSessionManagerProvider(appComponentImpl).get(), DaggerAppComponent.AppComponentImpl.getProvideClockProvider(appComponentImpl).get(), AppModule_ProvideDispatchersProviderFactory.provideDispatchersProvider(DaggerAppComponent.AppComponentImpl.getAppModule(appComponentImpl)), DaggerAppComponent.AppComponentImpl.getProvideFeatureFlagServiceProvider(appComponentImpl).get());
        }

        /**
         * Takes no API service, preference service or session manager, only the Contentful client
         * and dispatchers. Building this view model therefore touches just those two lookups on
         * the parent.
         */
        private WebViewModel webViewModel() {
            // The Contentful client provider and the app module both come from the same parent
            // instance held in appComponentImpl.
            return CoreUIViewModelModule_ProvideWebViewModelFactory.provideWebViewModel(DaggerAppComponent.AppComponentImpl.getProvideContentfulClientProvider(appComponentImpl).get(), AppModule_ProvideDispatchersProviderFactory.provideDispatchersProvider(DaggerAppComponent.AppComponentImpl.getAppModule(appComponentImpl)));
        }

        /**
         * Builds a new WelcomeScreenViewModel on each call, like the other accessors. The argument
         * order differs from walletViewModel: here the Contentful client comes second, before the
         * preference service.
         */
        private WelcomeScreenViewModel welcomeScreenViewModel() {
            // Five positional arguments in this order: API service, Contentful client, preference
            // service, session manager, dispatchers. A change to provideWelcomeScreenViewModel's
            // parameter list must be mirrored here in the same order.
            return CoreUIViewModelModule_ProvideWelcomeScreenViewModelFactory.provideWelcomeScreenViewModel(DaggerAppComponent.AppComponentImpl.getProvidesApiServiceProvider(appComponentImpl).get(), DaggerAppComponent.AppComponentImpl.getProvideContentfulClientProvider(appComponentImpl).get(), DaggerAppComponent.AppComponentImpl.getProvidePreferenceServiceProvider(appComponentImpl).get(), DaggerAppComponent.AppComponentImpl.getProvideSessionManagerProvider(appComponentImpl).get(), AppModule_ProvideDispatchersProviderFactory.provideDispatchersProvider(DaggerAppComponent.AppComponentImpl.getAppModule(appComponentImpl)));
        }
    }
}
